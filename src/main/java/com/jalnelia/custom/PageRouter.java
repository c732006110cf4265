/*
 * Turns page names into ARouter paths and opens them, copying a loosely typed parameter map into
 * the navigation request. nativePageName is the shared static lookup table; a name missing from it
 * opens nothing. Values go through a typed ARouter method when they are String, Integer, Boolean,
 * ArrayList or Long, and as a string otherwise. The three-argument overload navigates without a
 * request code.
 */
package com.jalnelia.custom;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PageRouter {
    /**
     * Several names share a path: "nativePage/paySelectionPage" and "paySelectionPage" both give
     * "/ui/payselecttion", and two names give "/home/choose_class".
     */
    public static final Map<String, String> nativePageName = new HashMap<String, String>(){{
        put("nativePage/ClassDetailPage", "/home/class_info");
        put("nativePage/HomePage", "/home/main");
        put("nativePage/webviewPage", "/base/web_view");
        put("nativePage/selectClassPage", "/home/choose_class");
        put("flutterPage/SubjectPage", "/home/choose_class");
        put("nativePage/orderDetailPage", "/ui/orderdetailpage");
        put("nativePage/paySelectionPage", "/ui/payselecttion");
        put("paySelectionPage", "/ui/payselecttion");
    }};

    public static boolean openPageByUrl(Context context, String pagePath, Map routerParams) {
        // Request code 0 makes the four-argument overload use plain navigation() with no result
        // request.
        return openPageByUrl(context, pagePath, routerParams, 0);
    }

    public static boolean openPageByUrl(Context context, String pagePath, Map routerParams, int requestCode) {
        String nativePath = nativePageName.get(pagePath);
        if (nativePath != null) {
            Postcard build = ARouter.getInstance().build(nativePath);
            if (build != null) {
                if (routerParams != null) {
                    // Keys are cast to String, so a non-String key throws ClassCastException. The
                    // type checks run in order: an Integer 5 goes through withInt, a Double 1.5
                    // falls through to the last branch and is sent as the string "1.5", and a null
                    // value is sent as a null string.
                    for (Object key : routerParams.keySet()) {
                        if (routerParams.get(key) instanceof String)
                            build.withString((String) key, (String) routerParams.get(key));
                        else if (routerParams.get(key) instanceof Integer)
                            build.withInt((String) key, (Integer) routerParams.get(key));
                        else if (routerParams.get(key) instanceof Boolean)
                            build.withBoolean((String) key, (Boolean) routerParams.get(key));
                        else if (routerParams.get(key) instanceof ArrayList)
                            build.withStringArrayList((String) key, (ArrayList<String>) routerParams.get(key));
                        else if (routerParams.get(key) instanceof Long)
                            build.withLong((String) key, (Long) routerParams.get(key));
                        else
                            build.withString((String) key, routerParams.get(key) == null ? null : String.valueOf(routerParams.get(key)));
                    }
                }

                // A result is requested only when requestCode is non-zero and the context is an
                // Activity; in every other case the page opens through navigation() with no
                // request code.
                if (requestCode != 0 && context instanceof Activity)
                    build.navigation((Activity) context, requestCode);
                else
                    build.navigation();
            }
        }
        // Returns true in every case, including an unknown page name.
        return true;
    }
}
