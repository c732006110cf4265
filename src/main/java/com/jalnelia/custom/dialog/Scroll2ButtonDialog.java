/*
 * Builds a confirm dialog with a title, content and two buttons, whose text is set through chained
 * setters that return the dialog. The constructor finds the views in initView before any setter
 * can run, so each setter writes straight to its view. Both buttons call the optional listener and
 * then dismiss. setSingleBtn hides the cancel container so that only the confirm button remains.
 */
package com.jalnelia.custom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnelia.base.utils.AppUtils;
import com.jalnelia.custom.R;

public class Scroll2ButtonDialog extends Dialog {

    private String content, title;
    private TextView tv_content, tv_cancel, tv_title, tv_confirm;
    private OnDialogClickListener onClickLister;
    private LinearLayout ll_cancel;


    public Scroll2ButtonDialog(Context context) {
        super(context, R.style.NoBgDialog);
        setContentView(R.layout.dialog_scroll);
        initView();
    }

    public void setOnDialogClickLister(OnDialogClickListener onClickLister) {
        this.onClickLister = onClickLister;
    }

    /**
     * Subclasses must implement onConfirmClick from the private interface, while onCancelClick is
     * optional and does nothing by default.
     */
    public abstract static class OnDialogClickListener implements OnSingleClickLister {
        public void onCancelClick() {
        }
    }

    public Scroll2ButtonDialog setTitle(String title) {
        this.title = title;
        if (tv_title != null) {
            tv_title.setText(title);
            // A null or empty title hides the view with GONE, so it takes no space in the layout.
            tv_title.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        }
        return this;
    }

    public Scroll2ButtonDialog setContent(String content) {
        this.content = content;
        if (tv_content != null) {
            tv_content.setText(content);
            tv_content.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        }
        return this;
    }

    /**
     * Only changes the confirm button label, and unlike setTitle it keeps no copy of the text.
     */
    public Scroll2ButtonDialog setOkContent(String content) {
        if (tv_confirm != null) {
            tv_confirm.setText(content);
        }
        return this;
    }

    public Scroll2ButtonDialog setCancelContent(String content) {
        if (tv_cancel != null) {
            tv_cancel.setText(content);
        }
        return this;
    }

    private boolean isSingleBtn = false;

    public boolean isSingleBtn() {
        return isSingleBtn;
    }

    public Scroll2ButtonDialog setSingleBtn(boolean singleBtn) {
        if (ll_cancel != null) {
            if (singleBtn) {
                ll_cancel.setVisibility(View.GONE);
            } else {
                ll_cancel.setVisibility(View.VISIBLE);
            }
        }
        // The flag is stored even when ll_cancel is null, so isSingleBtn reports the last
        // requested value.
        isSingleBtn = singleBtn;
        return this;
    }

    private void initView() {
        ll_cancel = (LinearLayout) findViewById(R.id.ll_cancel);
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);
        AppUtils.setTextViewMedium(tv_title);
        // initView runs from the constructor before any setter, so title and content are still
        // null here and these calls set empty text.
        tv_title.setText(title);
        tv_content.setText(content);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickLister != null) {
                    onClickLister.onCancelClick();
                }
                // Dismisses after the callback has run, and also when no listener is set.
                Scroll2ButtonDialog.this.dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickLister != null) {
                    onClickLister.onConfirmClick();
                }
                Scroll2ButtonDialog.this.dismiss();
            }
        });
    }

    private interface OnSingleClickLister {
        void onConfirmClick();
    }
}
