/* Stand-in for LoadSir (com.kingja.loadsir) in the form this app calls it (forked API with
 * getNeedClickViewIds and OnReloadListener.onViewClick), which no registry here serves:
 * one page state (loading, empty, error, ...). Its view is inflated from onCreateView() once per
 * LoadLayout, onViewCreate runs then, onAttach each time the state is shown and onDetach when it is
 * replaced; taps on the views named by getNeedClickViewIds() go to the OnReloadListener. */
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public abstract class Callback {
    private View rootView;
    private Context context;

    /** Layout resource of this state's page. */
    protected abstract int onCreateView();

    /** Called once, right after the page was inflated. */
    protected void onViewCreate(Context context, View view) {
    }

    /** Called each time the page is shown. */
    public void onAttach(Context context, View view) {
    }

    /** Called when another state replaces this one. */
    public void onDetach() {
    }

    /** Ids of views in the page whose taps are passed to the reload listener; null for none. */
    protected int[] getNeedClickViewIds() {
        return null;
    }

    public Context getContext() {
        return context;
    }

    /** The page view, inflated on first use; used by LoadLayout. */
    public View obtainRootView(Context context, final OnReloadListener onReloadListener) {
        if (rootView == null) {
            this.context = context;
            rootView = LayoutInflater.from(context).inflate(onCreateView(), null);
            onViewCreate(context, rootView);
            int[] ids = getNeedClickViewIds();
            if (ids != null) {
                for (int id : ids) {
                    View v = rootView.findViewById(id);
                    if (v == null) {
                        continue;
                    }
                    v.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View clicked) {
                            if (onReloadListener != null) {
                                onReloadListener.onViewClick(clicked);
                            }
                        }
                    });
                }
            }
        }
        return rootView;
    }

    public interface OnReloadListener {
        void onViewClick(View v);
    }
}
