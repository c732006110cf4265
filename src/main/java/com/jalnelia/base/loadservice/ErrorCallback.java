/*
 * Supplies LoadSir's error page layout and registers tv_reload as its clickable view; after
 * attaching, the reload view is passed to AppUtils.setTextViewMedium if it is a TextView.
 */
package com.jalnelia.base.loadservice;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.kingja.loadsir.callback.Callback;
import com.jalnelia.base.R;
import com.jalnelia.base.utils.AppUtils;

/**
 * 页面中错误样式。tv_reload 可点击
 */
public class ErrorCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.error_layout;
    }

    @Override
    protected int[] getNeedClickViewIds() {
        return new int[]{R.id.tv_reload};
    }

    @Override
    public void onAttach(Context context, View view) {
        super.onAttach(context, view);

        // The instanceof check already excludes null, so the cast runs only on a real TextView.
        View reloadView = view.findViewById(R.id.tv_reload);
        if (reloadView != null && reloadView instanceof TextView)
            AppUtils.setTextViewMedium((TextView) reloadView);
    }
}
