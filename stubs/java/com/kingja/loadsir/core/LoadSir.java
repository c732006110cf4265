/* Stand-in for LoadSir (com.kingja.loadsir) in the form this app calls it (forked API with
 * getNeedClickViewIds and OnReloadListener.onViewClick), which no registry here serves:
 * the registry of page states. beginBuilder().addCallback(..).setDefaultCallback(..).commit() sets up
 * the default instance; register(target, listener) puts a LoadLayout where the target was (an
 * Activity's content view, or a View in its parent, or around a View that has no parent yet), shows the
 * default state (or the target itself when there is none) and returns the LoadService for it. */
package com.kingja.loadsir.core;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.kingja.loadsir.callback.Callback;

import java.util.ArrayList;
import java.util.List;

public class LoadSir {
    private static volatile LoadSir defaultInstance;
    private final Builder builder;

    private LoadSir(Builder builder) {
        this.builder = builder;
    }

    public static LoadSir getDefault() {
        if (defaultInstance == null) {
            synchronized (LoadSir.class) {
                if (defaultInstance == null) {
                    defaultInstance = new LoadSir(new Builder());
                }
            }
        }
        return defaultInstance;
    }

    public static Builder beginBuilder() {
        return new Builder();
    }

    public LoadService register(Object target) {
        return register(target, null);
    }

    public LoadService register(Object target, Callback.OnReloadListener onReloadListener) {
        ViewGroup parent;
        View old;
        Context context;
        if (target instanceof Activity) {
            Activity activity = (Activity) target;
            parent = activity.findViewById(android.R.id.content);
            old = parent.getChildAt(0);
            if (old == null) {
                throw new IllegalArgumentException("The activity has no content view to register");
            }
            context = activity;
        } else if (target instanceof View) {
            old = (View) target;
            parent = old.getParent() instanceof ViewGroup ? (ViewGroup) old.getParent() : null;
            context = old.getContext();
        } else {
            throw new IllegalArgumentException("LoadSir can register an Activity or a View, not " + target);
        }
        int index = 0;
        ViewGroup.LayoutParams params = old.getLayoutParams();
        if (parent != null) {
            index = parent.indexOfChild(old);
            parent.removeViewAt(index);
        }
        LoadLayout loadLayout = new LoadLayout(context, onReloadListener);
        if (params != null) {
            loadLayout.setLayoutParams(params);
        }
        loadLayout.setupSuccessLayout(old);
        for (Callback callback : builder.callbacks) {
            loadLayout.addCallback(copyOf(callback));
        }
        if (parent != null) {
            if (params != null) {
                parent.addView(loadLayout, index, params);
            } else {
                parent.addView(loadLayout, index);
            }
        }
        LoadService service = new LoadService(loadLayout);
        if (builder.defaultCallback != null) {
            service.showCallback(builder.defaultCallback);
        } else {
            service.showSuccess();
        }
        return service;
    }

    /** A fresh instance for each LoadLayout, so each page gets its own views. */
    private static Callback copyOf(Callback callback) {
        try {
            return callback.getClass().getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            return callback;
        }
    }

    public static class Builder {
        private final List<Callback> callbacks = new ArrayList<>();
        private Class<? extends Callback> defaultCallback;

        public Builder addCallback(Callback callback) {
            callbacks.add(callback);
            return this;
        }

        public Builder setDefaultCallback(Class<? extends Callback> defaultCallback) {
            this.defaultCallback = defaultCallback;
            return this;
        }

        /** Makes this configuration the one getDefault() uses. */
        public void commit() {
            synchronized (LoadSir.class) {
                defaultInstance = new LoadSir(this);
            }
        }

        public LoadSir build() {
            return new LoadSir(this);
        }
    }
}
