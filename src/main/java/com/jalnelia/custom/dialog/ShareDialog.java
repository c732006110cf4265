/*
 * Shows a bottom-anchored, full-width share sheet with three share rows and a cancel button, and
 * reports the chosen row to a listener as an int code. The constructor inflates the layout,
 * stretches the window and then wires the clicks. One shared click handler switches on the view
 * id. Every share row dismisses the dialog before it calls the listener, cancel only dismisses,
 * and a touch outside also closes the dialog.
 */
package com.jalnelia.custom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnelia.base.utils.AppUtils;
import com.jalnelia.custom.R;

public class ShareDialog extends Dialog {
    private TextView tv_wechat, tv_wechat_friend, tv_copy, tv_cancel;
    /**
     * The codes passed to onShareItemClick are 0, 1 and 5, which is not a contiguous range, so
     * they cannot serve as list indexes.
     */
    public static final int SHARE_WECHAT = 0;
    public static final int SHARE_WECHAT_FRIEND = 1;
    public static final int SHARE_COPY = 5;
    private LinearLayout ll_wechat, ll_wechat_friend, ll_copy;
    private OnShareDialogItemClickListener clickListener;

    public void setOnShareItemClickListener(OnShareDialogItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public ShareDialog(Context context) {
        super(context, R.style.NoBgDialog);
        setContentView(R.layout.dialog_share);
        initFullWidth();
        initView();
        setCanceledOnTouchOutside(true);
    }

    /**
     * Clearing the decor view padding and setting the width to MATCH_PARENT lets the content span
     * the screen edge to edge, and BOTTOM gravity pins it to the lower edge.
     */
    private void initFullWidth() {
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
    }

    private void initView() {
        tv_wechat = findViewById(R.id.tv_wechat);
        tv_wechat_friend = findViewById(R.id.tv_wechat_friend);
        tv_copy = findViewById(R.id.tv_copy);
        tv_cancel = findViewById(R.id.tv_cancel);
        ll_wechat = findViewById(R.id.ll_wechat);
        ll_wechat_friend = findViewById(R.id.ll_wechat_friend);
        ll_copy = findViewById(R.id.ll_copy);
        AppUtils.setTextViewMedium(tv_wechat);
        AppUtils.setTextViewMedium(tv_wechat_friend);
        AppUtils.setTextViewMedium(tv_copy);
        AppUtils.setTextViewMedium(tv_cancel);
        // The share clicks are attached to the ll_ containers rather than the text views, so the
        // whole row is tappable, while cancel is attached to its text view.
        ll_wechat.setOnClickListener(onClickListener);
        ll_wechat_friend.setOnClickListener(onClickListener);
        ll_copy.setOnClickListener(onClickListener);
        tv_cancel.setOnClickListener(onClickListener);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int viewId = v.getId();
            if (viewId == R.id.tv_cancel) {
                ShareDialog.this.dismiss();
            } else if (viewId == R.id.ll_wechat) {
                // The dialog is dismissed before the listener runs, and with no listener set a
                // share tap just closes it.
                ShareDialog.this.dismiss();
                if (clickListener != null) {
                    clickListener.onShareItemClick(SHARE_WECHAT);
                }
            } else if (viewId == R.id.ll_wechat_friend) {
                ShareDialog.this.dismiss();
                if (clickListener != null) {
                    clickListener.onShareItemClick(SHARE_WECHAT_FRIEND);
                }
            } else if (viewId == R.id.ll_copy) {
                ShareDialog.this.dismiss();
                if (clickListener != null) {
                    clickListener.onShareItemClick(SHARE_COPY);
                }
            }
        }
    };

    public interface OnShareDialogItemClickListener {
        void onShareItemClick(int type);
    }
}
