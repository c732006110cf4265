/*
 * Builds a modal notice from dialog_notification, with setters that return the dialog for chaining
 * and a confirm handler that defers to an optional listener. Tapping outside does nothing, so only
 * the close icon or back closes it.
 */
package com.jalnelia.custom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.jalnelia.custom.R;

/**
 * 须知弹窗: a title, a long scrollable notice and one confirm button, closed by its close icon or
 * back. Unlike DefaultAlertDialog the confirm button does not dismiss; the listener decides.
 */
public class NotificationDialog extends Dialog {
    private final TextView tv_title;
    private final TextView tv_content;
    private final TextView tv_confirm;
    private OnConfirmClickListener onConfirmClickListener;

    public interface OnConfirmClickListener {
        void onConfirmClick();
    }

    public NotificationDialog(Context context) {
        super(context, R.style.NoBgDialog);
        setContentView(R.layout.dialog_notification);
        setCanceledOnTouchOutside(false);
        tv_title = findViewById(R.id.tv_title);
        tv_content = findViewById(R.id.tv_content);
        tv_confirm = findViewById(R.id.tv_confirm);
        // Lets the content TextView scroll its own text when the text is taller than the view.
        tv_content.setMovementMethod(new ScrollingMovementMethod());
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, confirm falls back to dismissing; with one, the dialog stays
                // open until the listener dismisses it.
                if (onConfirmClickListener != null) {
                    onConfirmClickListener.onConfirmClick();
                } else {
                    dismiss();
                }
            }
        });
    }

    public NotificationDialog setTitle(String title) {
        tv_title.setText(title);
        // A null or empty title hides the row instead of leaving a blank gap.
        tv_title.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    /**
     * @param isHtml true when the content is HTML (e.g. a notice edited on the admin site)
     */
    public NotificationDialog setContent(String content, boolean isHtml) {
        // Null or empty content clears the old text and hides the view; otherwise the text is
        // parsed with Html.fromHtml when isHtml is true.
        if (TextUtils.isEmpty(content)) {
            tv_content.setText(null);
            tv_content.setVisibility(View.GONE);
        } else {
            tv_content.setText(isHtml ? Html.fromHtml(content) : content);
            tv_content.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public NotificationDialog setOkContent(String okContent) {
        tv_confirm.setText(okContent);
        return this;
    }

    /**
     * Returns void, so it ends a chain; passing null restores the dismiss-on-confirm default.
     */
    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        this.onConfirmClickListener = listener;
    }
}
