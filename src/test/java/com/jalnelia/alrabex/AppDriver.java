package com.jalnelia.alrabex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.jalnelia.custom.api.ApiConst;
import com.jalnelia.stub.server.StubServer;
import com.youth.banner.Banner;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;

/**
 * The host's part of a run: starts the app's launcher activity the way the system does, follows the activities the app
 * starts, finishes and returns from, binds the app's declared services, answers permission prompts, touches the screen
 * as a finger does and reads it. No app logic lives here.
 */
public class AppDriver {
    private final Deque<Entry> stack = new ArrayDeque<>();
    /** Permission requests already answered (ShadowActivity keeps the last one). */
    private final List<ShadowActivity.PermissionsRequest> answered = new ArrayList<>();

    private static final class Entry {
        final ActivityController<? extends Activity> controller;
        final int requestCode;

        Entry(ActivityController<? extends Activity> controller, int requestCode) {
            this.controller = controller;
            this.requestCode = requestCode;
        }
    }

    /** Points the app at the server stand-in; call before the application starts its first request. */
    public static void useServerStandIn() {
        StubServer.start();
        ApiConst.API_SERVER_URL = StubServer.url();
    }

    public AppDriver() {
        bindDeclaredServices();
    }

    /**
     * Makes the app's own services that the manifest declares bindable, as Android does: Robolectric otherwise answers
     * bindService with no binder.
     */
    private static void bindDeclaredServices() {
        Application app = RuntimeEnvironment.getApplication();
        try {
            ServiceInfo[] services = app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES).services;
            for (ServiceInfo info : services == null ? new ServiceInfo[0] : services) {
                ComponentName name = new ComponentName(info.packageName, info.name);
                Intent intent = new Intent().setComponent(name);
                @SuppressWarnings("unchecked")
                Class<? extends Service> cls = (Class<? extends Service>) Class.forName(info.name);
                shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, name,
                        Robolectric.setupService(cls).onBind(intent));
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the MAIN/LAUNCHER activity the manifest declares and follows what it opens. */
    public AppDriver launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) {
            throw new IllegalStateException("no launcher activity in the manifest");
        }
        main.setClassName(app, found.get(0).activityInfo.name);
        start(main, -1);
        settle();
        return this;
    }

    /** Starts one screen directly, as the system does for an intent from outside (a notification, WeChat). */
    public AppDriver open(Intent intent) {
        start(intent, -1);
        settle();
        return this;
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent, int requestCode) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if (!stack.isEmpty()) {
                stack.peek().controller.pause().stop();
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            stack.push(new Entry(controller, requestCode));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper, waits for the server's answers, and follows starts and finishes until nothing changes. */
    public AppDriver settle() {
        for (int round = 0; round < 200; round++) {
            idle(30);
            if (!follow()) {
                if (round > 3) {
                    return this;
                }
            }
        }
        return this;
    }

    private static void idle(long millis) {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        main.idle();
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        main.idle();
    }

    /** Advances the app's clock (timers, delayed posts) by the given time. */
    public AppDriver waitFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        return settle();
    }

    /**
     * Lets the time pass as on a phone: real time too, which the app reads with System.currentTimeMillis (Robolectric
     * simulates that only in Android's classes), and then the app's clock.
     */
    public AppDriver pass(long millis) throws InterruptedException {
        Thread.sleep(millis);
        return waitFor(millis);
    }

    private boolean follow() {
        Activity top = top();
        if (top != null) {
            ShadowActivity.IntentForResult next = shadowOf(top).getNextStartedActivityForResult();
            if (next != null && next.intent.getComponent() != null) {
                start(next.intent, next.requestCode);
                return true;
            }
        }
        // A finished screen goes wherever it stands; only the top one was resumed, and the one under it that does not
        // finish comes back. One that finished while covered is never shown again, as on a phone.
        List<Entry> entries = new ArrayList<>(stack);
        boolean changed = false;
        for (int i = 0; i < entries.size(); i++) {
            Entry done = entries.get(i);
            if (!done.controller.get().isFinishing()) {
                continue;
            }
            stack.remove(done);
            ShadowActivity finished = shadowOf(done.controller.get());
            (done == entries.get(0) ? done.controller.pause().stop() : done.controller).destroy();
            Activity back = i + 1 < entries.size() ? entries.get(i + 1).controller.get() : null;
            if (done.requestCode >= 0 && back != null && !back.isFinishing()) {
                shadowOf(back).receiveResult(new Intent().setComponent(done.controller.getIntent().getComponent()),
                        finished.getResultCode(), finished.getResultIntent());
            }
            changed = true;
        }
        if (!entries.isEmpty() && entries.get(0).controller.get().isFinishing() && !stack.isEmpty()) {
            stack.peek().controller.restart().resume();
        }
        return changed;
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.peek().controller.get();
    }

    public List<Activity> activities() {
        List<Activity> list = new ArrayList<>();
        for (Entry e : stack) {
            list.add(e.controller.get());
        }
        return list;
    }

    /** The window a person sees on top: a showing pop-up, else a showing dialog, else the top activity. */
    public View screen() {
        PopupWindow popup = popup();
        if (popup != null) {
            return popup.getContentView();
        }
        Dialog dialog = dialog();
        if (dialog != null) {
            return dialog.getWindow().getDecorView();
        }
        Activity top = top();
        return top == null ? null : top.getWindow().getDecorView();
    }

    /** The latest dialog that shows over the top activity (or over any, when no activity holds it). */
    public Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog dialog = shown.get(i);
            Activity owner = activityOf(dialog.getContext());
            if (dialog.isShowing() && (owner == null || owner == top())) {
                return dialog;
            }
        }
        return null;
    }

    /** The pop-up that shows over the top activity, else null. */
    public PopupWindow popup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup != null && popup.isShowing() && activityOf(popup.getContentView().getContext()) == top() ? popup : null;
    }

    private static Activity activityOf(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /** Where the pop-up lies in its activity's window, as the window manager places it from its gravity and offsets. */
    public Rect popupBounds(PopupWindow popup) {
        View root = popup.getContentView().getRootView();
        View window = top().getWindow().getDecorView();
        WindowManager.LayoutParams lp = (WindowManager.LayoutParams) root.getLayoutParams();
        Rect bounds = new Rect();
        Gravity.apply(lp.gravity, root.getWidth(), root.getHeight(), new Rect(0, 0, window.getWidth(), window.getHeight()),
                lp.x, lp.y, bounds);
        return bounds;
    }

    public View view(String idName) {
        int id = RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(idName, "id", RuntimeEnvironment.getApplication().getPackageName());
        View found = id == 0 ? null : shown(screen(), id);
        if (found == null && top() != null && id != 0) {
            found = shown(top().getWindow().getDecorView(), id);
        }
        if (found == null) {
            throw new AssertionError("no view " + idName + " on " + describe());
        }
        return found;
    }

    /** The view with this id that is on screen, else the first one (a hidden tab's view can share the id). */
    private static View shown(View root, int id) {
        if (root == null) return null;
        View first = root.findViewById(id);
        List<View> queue = new ArrayList<>(List.of(root));
        while (!queue.isEmpty()) {
            View v = queue.remove(0);
            if (v.getId() == id && v.isShown()) return v;
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) queue.add(((ViewGroup) v).getChildAt(i));
            }
        }
        return first;
    }

    private View touchable(View v, String what) {
        return touchable(v, what, v.getWidth() / 2f, v.getHeight() / 2f);
    }

    /**
     * Fails, saying why, unless a finger can touch the view at that point (px from its corner): shown, enabled, not
     * under a dialog or a pop-up and with a size on screen.
     */
    private View touchable(View v, String what, float x, float y) {
        Dialog dialog = dialog();
        PopupWindow popup = popup();
        int[] at = new int[2];
        v.getLocationInWindow(at);
        String why = !v.isShown() ? "not shown" : !v.isEnabled() ? "disabled"
                : dialog != null && v.getRootView() != dialog.getWindow().getDecorView() ? "under a dialog"
                : popup != null && v.getRootView() != popup.getContentView().getRootView()
                        && popupBounds(popup).contains((int) (at[0] + x), (int) (at[1] + y)) ? "under a pop-up"
                : v.getWidth() <= 0 || v.getHeight() <= 0 ? "no size (" + v.getWidth() + "x" + v.getHeight() + " px)" : null;
        if (why != null) {
            throw new AssertionError("can't touch " + what + ": " + why + ", on " + describe());
        }
        touchOutsidePopup(v);
        return v;
    }

    /** A touch outside a shown pop-up that watches for one reaches the pop-up first, as the window manager sends it. */
    private void touchOutsidePopup(View target) {
        PopupWindow popup = popup();
        if (popup != null && popup.isOutsideTouchable()
                && target.getRootView() != popup.getContentView().getRootView()) {
            long now = SystemClock.uptimeMillis();
            MotionEvent outside = MotionEvent.obtain(now, now, MotionEvent.ACTION_OUTSIDE, 0, 0, 0);
            popup.getContentView().getRootView().dispatchTouchEvent(outside);
            outside.recycle();
        }
    }

    /** A finger's tap lands on the view, or on the clickable view that holds it. */
    public AppDriver click(String idName) {
        touchable(clickable(view(idName)), idName).performClick();
        return settle();
    }

    private static View clickable(View v) {
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        return v;
    }

    public AppDriver clickText(String text) {
        View v = findText(screen(), text);
        if (v == null && top() != null) {
            v = findText(top().getWindow().getDecorView(), text);
        }
        if (v == null) {
            throw new AssertionError("no text \"" + text + "\" on " + describe());
        }
        touchable(clickable(v), "\"" + text + "\"").performClick();
        return settle();
    }

    public AppDriver type(String idName, String text) {
        ((TextView) view(idName)).setText(text);
        return settle();
    }

    /** Types the last code the server stand-in sent to the phone, as the phone's SMS would. */
    public AppDriver sms(String idName, String phone) {
        String code = StubServer.lastSmsCode(phone);
        if (code == null) {
            throw new AssertionError("no SMS code was sent to " + phone);
        }
        return type(idName, code);
    }

    /** The keyboard's search key on a field. */
    public AppDriver ime(String idName) {
        ((TextView) touchable(view(idName), idName)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return settle();
    }

    /** A swipe to page n (from 0) of a ViewPager, ViewPager2 or Banner: the pager scrolls there as after a fling. */
    public AppDriver page(String idName, int n) {
        View v = touchable(view(idName), idName);
        if (v instanceof Banner) {
            Banner<?, ?> banner = (Banner<?, ?>) v;
            if (n < 0 || n >= banner.getRealCount()) {
                throw new AssertionError("no page " + n + " in " + idName);
            }
            banner.setCurrentItem(banner.isInfiniteLoop() ? n + 1 : n, true);
        } else if (v instanceof ViewPager2 && n >= 0 && n < ((ViewPager2) v).getAdapter().getItemCount()) {
            ((ViewPager2) v).setCurrentItem(n, true);
        } else if (v instanceof ViewPager && n >= 0 && n < ((ViewPager) v).getAdapter().getCount()) {
            ((ViewPager) v).setCurrentItem(n, true);
        } else {
            throw new AssertionError("no page " + n + " in " + idName + " (" + v.getClass().getSimpleName() + ")");
        }
        return waitFor(500);   // the time the swipe's scroll takes
    }

    /** A finger's tap (down, then up) at a point of a view, in dp from its top left corner. */
    public AppDriver tap(String idName, float xDp, float yDp) {
        View v = view(idName);
        float density = v.getResources().getDisplayMetrics().density;
        float x = xDp * density;
        float y = yDp * density;
        if (x < 0 || y < 0 || x >= v.getWidth() || y >= v.getHeight()) {
            throw new AssertionError("point " + xDp + "," + yDp + " dp is outside " + idName);
        }
        touchable(v, idName, x, y);
        long now = SystemClock.uptimeMillis();
        for (MotionEvent e : new MotionEvent[] {MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0),
                MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0)}) {
            v.dispatchTouchEvent(e);
            e.recycle();
        }
        return settle();
    }

    /** The permissions an open screen asked for that the system dialog has not answered yet, else null. */
    public String[] permissionPrompt() {
        Activity asking = asking();
        return asking == null ? null : shadowOf(asking).getLastRequestedPermission().requestedPermissions;
    }

    private Activity asking() {
        for (Entry e : stack) {
            ShadowActivity.PermissionsRequest request = shadowOf(e.controller.get()).getLastRequestedPermission();
            if (request != null && !answered.contains(request)) {
                return e.controller.get();
            }
        }
        return null;
    }

    /** Answers the pending permission prompt as the system dialog does: grants or not, then tells the asking screen. */
    public AppDriver answerPermissions(boolean allow) {
        Activity asking = asking();
        if (asking == null) {
            throw new AssertionError("no permission prompt on " + describe());
        }
        ShadowActivity.PermissionsRequest request = shadowOf(asking).getLastRequestedPermission();
        answered.add(request);
        if (allow) {
            shadowOf(asking.getApplication()).grantPermissions(request.requestedPermissions);
        }
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        asking.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        return settle();
    }

    public AppDriver item(String listIdName, int position) {
        RecyclerView list = (RecyclerView) touchable(view(listIdName), listIdName);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920 * 4, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("no row " + position + " in " + listIdName);
        }
        touchable(holder.itemView, "row " + position + " of " + listIdName).performClick();
        return settle();
    }

    /** Leaves the app: every screen still open is stopped and destroyed, as when the person swipes it away. */
    public void quit() {
        if (!stack.isEmpty() && !stack.peek().controller.get().isFinishing()) {
            stack.peek().controller.pause().stop();
        }
        while (!stack.isEmpty()) {
            stack.pop().controller.destroy();
        }
        settle();
    }

    public AppDriver back() {
        Dialog dialog = dialog();
        if (dialog != null) {
            dialog.onBackPressed();
        } else if (top() != null) {
            top().onBackPressed();
        }
        return settle();
    }

    private static View findText(View v, String text) {
        if (v == null || v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = findText(g.getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** The texts shown in the visible part of a window, in layout order. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v == null || v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) {
                out.add(t.toString().trim());
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    public List<String> texts() {
        return texts(screen());
    }

    public boolean shows(String text) {
        for (String t : texts()) {
            if (t.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** The text of the latest toast, plain or with the app's own toast view. */
    public static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (toast.getView() != null) {
            return String.join(" ", texts(toast.getView()));
        }
        return ShadowToast.getTextOfLatestToast();
    }

    public String describe() {
        Activity top = top();
        StringBuilder sb = new StringBuilder(top == null ? "(no activity)" : top.getClass().getSimpleName());
        if (dialog() != null) {
            sb.append(" + dialog ").append(dialog().getClass().getSimpleName());
        }
        sb.append(' ').append(texts());
        return sb.toString();
    }
}
