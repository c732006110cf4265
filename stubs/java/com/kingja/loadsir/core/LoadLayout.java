/* Stand-in for LoadSir (com.kingja.loadsir) in the form this app calls it (forked API with
 * getNeedClickViewIds and OnReloadListener.onViewClick), which no registry here serves:
 * the FrameLayout that takes the registered target's place and holds it. showSuccess() shows the
 * target; showCallback(cls) lays that state's page over it and hides the target. */
package com.kingja.loadsir.core;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

import java.util.LinkedHashMap;
import java.util.Map;

public class LoadLayout extends FrameLayout {
    private final Map<Class<? extends Callback>, Callback> callbacks = new LinkedHashMap<>();
    private final Callback.OnReloadListener onReloadListener;
    private View successView;
    private Callback current;
    private View currentView;

    public LoadLayout(Context context, Callback.OnReloadListener onReloadListener) {
        super(context);
        this.onReloadListener = onReloadListener;
    }

    void setupSuccessLayout(View view) {
        successView = view;
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    void addCallback(Callback callback) {
        callbacks.put(callback.getClass(), callback);
    }

    /** This layout's own instance of a state; made with the class's no-argument constructor if needed. */
    private Callback callbackFor(Class<? extends Callback> cls) {
        Callback callback = callbacks.get(cls);
        // Unlike LoadSir, whose showCallback throws IllegalArgumentException for a Callback class
        // that was never added to the builder, this stub builds an instance of any class that has
        // a no-argument constructor and keeps it for later calls.
        if (callback == null) {
            try {
                callback = cls.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("The Callback (" + cls.getName() + ") cannot be created", e);
            }
            callbacks.put(cls, callback);
        }
        return callback;
    }

    public Class<? extends Callback> getCurrentCallback() {
        return current == null ? null : current.getClass();
    }

    public void showCallback(final Class<? extends Callback> cls) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            post(new Runnable() {
                @Override
                public void run() {
                    showCallback(cls);
                }
            });
            return;
        }
        Callback callback = callbackFor(cls);
        if (callback == current) {
            return;
        }
        detachCurrent();
        View page = callback.obtainRootView(getContext(), onReloadListener);
        if (page.getParent() instanceof FrameLayout) {
            ((FrameLayout) page.getParent()).removeView(page);
        }
        addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (successView != null) {
            successView.setVisibility(INVISIBLE);
        }
        current = callback;
        currentView = page;
        callback.onAttach(getContext(), page);
    }

    public void showSuccess() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            post(new Runnable() {
                @Override
                public void run() {
                    showSuccess();
                }
            });
            return;
        }
        detachCurrent();
        if (successView != null) {
            successView.setVisibility(VISIBLE);
        }
    }

    private void detachCurrent() {
        if (current != null) {
            removeView(currentView);
            current.onDetach();
            current = null;
            currentView = null;
        }
    }
}
