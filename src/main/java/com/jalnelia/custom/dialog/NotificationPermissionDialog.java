/*
 * Shows a non-cancelable dialog with a looping Lottie animation that invites the user to open
 * notification settings. The constructor inflates the layout and wires the views. Tapping the open
 * text sends the user to settings through SystemIntentUtil and dismisses, while the close icon
 * only dismisses. The animation is cancelled once the window detaches.
 */
package com.jalnelia.custom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.jalnelia.base.utils.SystemIntentUtil;
import com.jalnelia.custom.R;
import com.jalnelia.custom.view.MyTextView;

public class NotificationPermissionDialog extends Dialog {
    private LottieAnimationView lav_open_anim;
    private MyTextView tv_open;
    private ImageView iv_close;

    public NotificationPermissionDialog(Context context) {
        super(context, R.style.NoBgDialog);
        setContentView(R.layout.dialog_notification_permission);
        // The back key cannot close the dialog, so only the two buttons dismiss it.
        setCancelable(false);
        initView();
    }

    private void initView() {
        lav_open_anim = findViewById(R.id.lav_open_anim);
        tv_open = findViewById(R.id.tv_open);
        iv_close = findViewById(R.id.iv_close);
        lav_open_anim.setAnimation("NotificationPermission.json");
        // A repeat count of -1 loops the animation indefinitely, which is why onDetachedFromWindow
        // has to cancel it.
        lav_open_anim.setRepeatCount(-1);
        lav_open_anim.playAnimation();
        tv_open.setOnClickListener(onClickListener);
        iv_close.setOnClickListener(onClickListener);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.iv_close) {
                dismiss();
            } else if (v.getId() == R.id.tv_open) {
                SystemIntentUtil.goNotification(getContext());
                dismiss();
            }
        }
    };

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        lav_open_anim.cancelAnimation();
    }
}
