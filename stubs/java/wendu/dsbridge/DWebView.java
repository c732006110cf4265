/* Stand-in for DSBridge's DWebView (wendu.dsbridge), which no registry here serves. A WebView whose
 * addJavascriptObject(object, namespace) exposes the object's @JavascriptInterface methods to the page
 * through one JavaScript interface, "_dsbridge", registered with addJavascriptInterface (so Robolectric's
 * WebView records it). The page calls _dsbridge.call("[namespace.]method", data, callbackName): a method
 * taking (Object) answers at once with its String result; a method taking (Object, CompletionHandler)
 * answers later, when complete(value) runs the page function callbackName(value) on the main thread. */
package wendu.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class DWebView extends WebView {
    public static final String BRIDGE_NAME = "_dsbridge";
    private final Map<String, Object> objects = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DWebView(Context context) {
        super(context);
        addJavascriptInterface(new Bridge(), BRIDGE_NAME);
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addJavascriptInterface(new Bridge(), BRIDGE_NAME);
    }

    /** A null namespace is the default one: its methods are called without a prefix. */
    public void addJavascriptObject(Object object, String namespace) {
        objects.put(namespace == null ? "" : namespace, object);
    }

    public class Bridge {
        @JavascriptInterface
        public String call(String name, String data, String callbackName) {
            int dot = name.lastIndexOf('.');
            Object target = objects.get(dot < 0 ? "" : name.substring(0, dot));
            String methodName = name.substring(dot + 1);
            if (target == null) return null;
            try {
                for (Method method : target.getClass().getMethods()) {
                    if (!method.getName().equals(methodName) || !method.isAnnotationPresent(JavascriptInterface.class)) continue;
                    Class<?>[] params = method.getParameterTypes();
                    if (params.length == 2 && params[1] == CompletionHandler.class) {
                        method.invoke(target, data, (CompletionHandler<Object>) value -> answer(callbackName, value));
                        return null;
                    }
                    if (params.length > 1) continue;
                    Object result = params.length == 1 ? method.invoke(target, data) : method.invoke(target);
                    return result == null ? null : String.valueOf(result);
                }
            } catch (IllegalAccessException | InvocationTargetException e) {
                throw new RuntimeException(e.getCause() == null ? e : e.getCause());
            }
            return null;
        }
    }

    private void answer(String callbackName, Object value) {
        if (callbackName == null) return;
        String script = callbackName + "(" + JSONObject.quote(value == null ? "" : String.valueOf(value)) + ")";
        mainHandler.post(() -> evaluateJavascript(script, null));
    }
}
