/*
 * Shows a modal agreement dialog whose body text has up to three tappable phrases and two buttons,
 * and reports every user action as an int type code to a single OnTypeClickListenter. The
 * constructor inflates the layout, builds the styled body through getClickableSpan, and wires the
 * buttons. The buttons close the dialog before reporting CANCEL or AGREE. The phrase spans report
 * USER_AGREEMENT, PRIVACY_AGREEMENT or CHILD_PRIVACY_AGREEMENT and leave the dialog open. A null
 * listener is allowed; every callback site checks it.
 */
package com.jalnelia.alrabex.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jalnelia.alrabex.R;
import com.jalnelia.alrabex.utils.UIUtils;

public class AppAgreementDialog extends Dialog {
    TextView tv_content, tvRefuse, tvOk;
    private OnTypeClickListenter onTypeClickListenter;
    /**
     * Codes passed to changeDeviceOnClick: the buttons send CANCEL and AGREE, and the body text
     * spans send the other three.
     */
    public static final int CANCEL = 0;
    public static final int AGREE = 1;
    public static final int USER_AGREEMENT = 2;
    public static final int PRIVACY_AGREEMENT = 3;
    public static final int CHILD_PRIVACY_AGREEMENT = 4;

    public AppAgreementDialog(Activity context, OnTypeClickListenter onTypeClickListenter) {
        super(context, R.style.NoBgDialog);
        this.onTypeClickListenter = onTypeClickListenter;
        setContentView(R.layout.dialog_agreement);
        // Taps outside the window do not close it, so the user has to use one of the two buttons;
        // cancelability by other means is not changed here.
        setCanceledOnTouchOutside(false);
        tv_content = findViewById(R.id.tv_content);
        tvRefuse = findViewById(R.id.tv_refuse);
        tvOk = findViewById(R.id.tv_ok);
        tv_content.setText(getClickableSpan());
        // Without LinkMovementMethod the TextView would not route touches to ClickableSpan, and
        // the phrase callbacks would never fire.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        tvRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is cancelled first, so the listener runs after it has started closing
                // and may safely open another screen.
                cancel();
                if (onTypeClickListenter != null) {
                    onTypeClickListenter.changeDeviceOnClick(CANCEL);
                }
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
                if (onTypeClickListenter != null) {
                    onTypeClickListenter.changeDeviceOnClick(AGREE);
                }
            }
        });
    }

    /**
     * Locates each phrase string inside the full content string by its first occurrence. It then
     * attaches a click span with no underline and a colour span over the same range.
     */
    private SpannableString getClickableSpan() {
        String strContent = UIUtils.getString(R.string.privacy_agreement_content);
        String userAgreementStr = UIUtils.getString(R.string.user_agreement_tips);
        String privacyAgreementStr = UIUtils.getString(R.string.privacy_agreement_tips);
        String childPrivacyAgreementStr = UIUtils.getString(R.string.privacy_agreement_tips_child);
        // indexOf returns -1 when a phrase is absent from the content, so the index checks below
        // decide which spans get attached.
        int userAgreementIndex = strContent.indexOf(userAgreementStr);
        int privacyAgreementIndex = strContent.indexOf(privacyAgreementStr);
        int childPrivacyAgreementIndex = strContent.indexOf(childPrivacyAgreementStr);
        SpannableString spannableString = new SpannableString(UIUtils.getString(R.string.privacy_agreement_content));
        // Every span, including the privacy and child ones, is added only inside this branch, so
        // if the user-agreement phrase is not found the text is returned with no links or colour.
        if (userAgreementIndex >= 0 && userAgreementIndex < strContent.length()) {
            //设置部分文字点击事件
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // The underline is removed here; the phrase is set apart only by the
                    // ForegroundColorSpan added below.
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(@NonNull View widget) {
                    if (onTypeClickListenter != null) {
                        onTypeClickListenter.changeDeviceOnClick(USER_AGREEMENT);
                    }
                }
            }, userAgreementIndex, userAgreementIndex + userAgreementStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (privacyAgreementIndex >= 0) spannableString.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(@NonNull View widget) {
                    if (onTypeClickListenter != null) {
                        onTypeClickListenter.changeDeviceOnClick(PRIVACY_AGREEMENT);
                    }
                }
            }, privacyAgreementIndex, privacyAgreementIndex + privacyAgreementStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (childPrivacyAgreementIndex >= 0) spannableString.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(@NonNull View widget) {
                    if (onTypeClickListenter != null) {
                        onTypeClickListenter.changeDeviceOnClick(CHILD_PRIVACY_AGREEMENT);
                    }
                }
            }, childPrivacyAgreementIndex, childPrivacyAgreementIndex + childPrivacyAgreementStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            //设置部分文字颜色
            ForegroundColorSpan foregroundColorSpan3 = new ForegroundColorSpan(UIUtils.getColor(R.color.color_privacy));
            // Each range gets its own span instance because calling setSpan again with the same
            // object moves it rather than copying it.
            ForegroundColorSpan foregroundColorSpan4 = new ForegroundColorSpan(UIUtils.getColor(R.color.color_privacy));
            ForegroundColorSpan foregroundColorSpan5 = new ForegroundColorSpan(UIUtils.getColor(R.color.color_privacy));
            // The end index is exclusive. A phrase found at index 10 with length 6 covers
            // characters 10 to 15, which is the same range its ClickableSpan uses.
            spannableString.setSpan(foregroundColorSpan3, userAgreementIndex, userAgreementIndex + userAgreementStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (privacyAgreementIndex >= 0) spannableString.setSpan(foregroundColorSpan4, privacyAgreementIndex, privacyAgreementIndex + privacyAgreementStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (childPrivacyAgreementIndex >= 0) spannableString.setSpan(foregroundColorSpan5, childPrivacyAgreementIndex, childPrivacyAgreementIndex + childPrivacyAgreementStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Receives one of the five type constants; the name of the method does not limit which codes
     * arrive.
     */
    public interface OnTypeClickListenter {
        void changeDeviceOnClick(int type);
    }
}
