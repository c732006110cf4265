/* Stand-in for PickerView (com.bigkoo.pickerview), which no registry here serves: the picker's frame. The custom layout
 * from setLayoutRes is inflated at build time and handed to the CustomListener; the wheels go into its ViewGroup with
 * id pickerview_wheels (or below it when it has none). isDialog shows the frame in a Dialog (getDialog returns it),
 * otherwise it is laid over the activity's decor view, the content at the bottom over a dimmed background. */
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.configure.PickerOptions;

public abstract class BasePickerView {
    protected final PickerOptions mPickerOptions;
    protected final Context context;
    /** Full-size frame; a tap on it outside the content cancels when the picker is cancelable. */
    protected final FrameLayout rootView;
    /** Holds the custom layout (and the wheels), pinned to the bottom of rootView. */
    protected final LinearLayout contentContainer;
    /** The row of wheels. */
    protected final LinearLayout wheelsRow;
    private final Activity activity;
    private Dialog mDialog;
    private boolean showing;

    protected BasePickerView(PickerOptions options) {
        mPickerOptions = options;
        context = options.context;
        activity = findActivity(context);
        rootView = new FrameLayout(context);
        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setClickable(true);
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        rootView.setOnClickListener(v -> {
            if (mPickerOptions.cancelable) dismiss();
        });
        wheelsRow = new LinearLayout(context);
        wheelsRow.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        View custom = null;
        if (options.layoutRes != 0) {
            custom = LayoutInflater.from(context).inflate(options.layoutRes, contentContainer, false);
            contentContainer.addView(custom);
        }
        View slot = custom == null ? null : custom.findViewById(R.id.pickerview_wheels);
        if (slot instanceof ViewGroup) {
            ((ViewGroup) slot).addView(wheelsRow, rowParams);
        } else {
            wheelsRow.setBackgroundColor(Color.WHITE);
            contentContainer.addView(wheelsRow, rowParams);
        }

        if (options.isDialog || activity == null) {
            mDialog = new Dialog(context);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setContentView(rootView);
            mDialog.setCancelable(options.cancelable);
            Window window = mDialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        } else {
            rootView.setBackgroundColor(0x60000000);
        }
        if (custom != null && options.customListener != null) options.customListener.customLayout(custom);
    }

    private static Activity findActivity(Context c) {
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) return (Activity) c;
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    protected ListWheel addWheel(int id, String label) {
        ListWheel wheel = new ListWheel(context, mPickerOptions, id, label);
        wheelsRow.addView(wheel, new LinearLayout.LayoutParams(0, wheel.getRowHeight() * ListWheel.ROWS, 1f));
        return wheel;
    }

    public void show() {
        if (isShowing()) return;
        if (mDialog != null) {
            mDialog.show();
        } else {
            ((ViewGroup) activity.getWindow().getDecorView()).addView(rootView,
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        showing = true;
    }

    public void dismiss() {
        if (!isShowing()) return;
        showing = false;
        if (mDialog != null) {
            mDialog.dismiss();
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    public boolean isShowing() {
        return mDialog != null ? mDialog.isShowing() : showing && rootView.getParent() != null;
    }

    /** The Dialog the picker shows in, or null when it is laid over the activity. */
    public Dialog getDialog() {
        return mDialog;
    }

    /** The content holder; it sits in a FrameLayout, so it takes FrameLayout.LayoutParams. */
    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }

    /** Reports the current selection to the select listener. */
    public abstract void returnData();
}
