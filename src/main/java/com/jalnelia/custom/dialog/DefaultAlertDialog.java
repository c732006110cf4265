package com.jalnelia.custom.dialog;

import android.content.Context;

/**
 * 通用提示框: title, content and confirm/cancel buttons (cancel hidden in single-button mode).
 * It is Scroll2ButtonDialog with setters that return DefaultAlertDialog for chaining and a
 * listener interface, so Kotlin can implement it with {@code object : OnDialogClickListener}.
 */
public class DefaultAlertDialog extends Scroll2ButtonDialog {

    public DefaultAlertDialog(Context context) {
        super(context);
    }

    public interface OnDialogClickListener {
        void onConfirmClick();

        default void onCancelClick() {
        }
    }

    public void setOnDialogClickLister(final OnDialogClickListener listener) {
        setOnDialogClickLister(listener == null ? null : new Scroll2ButtonDialog.OnDialogClickListener() {
            @Override
            public void onConfirmClick() {
                listener.onConfirmClick();
            }

            @Override
            public void onCancelClick() {
                listener.onCancelClick();
            }
        });
    }

    @Override
    public DefaultAlertDialog setTitle(String title) {
        super.setTitle(title);
        return this;
    }

    @Override
    public DefaultAlertDialog setContent(String content) {
        super.setContent(content);
        return this;
    }

    @Override
    public DefaultAlertDialog setOkContent(String content) {
        super.setOkContent(content);
        return this;
    }

    @Override
    public DefaultAlertDialog setCancelContent(String content) {
        super.setCancelContent(content);
        return this;
    }

    @Override
    public DefaultAlertDialog setSingleBtn(boolean singleBtn) {
        super.setSingleBtn(singleBtn);
        return this;
    }
}
