/*
 * Shows a dialog whose body is the given content with up to three substrings made into tappable
 * links, plus agree and cancel buttons. The init block sets the layout, binds the views, builds
 * the span text and wires both buttons. show() then fills in the button labels before displaying.
 * Every tap, on a button or a link, goes through the single OnTypeClickListenter callback as one
 * of the companion's integer codes. Buttons cancel the dialog first, while links leave it open.
 */
package com.jalnelia.alrabex.dialog

import android.app.Activity
import android.app.Dialog
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import com.jalnelia.alrabex.R
import com.jalnelia.alrabex.utils.UIUtils

/**
 * describe：确定或取消的公共dialog
 */
class CommonAgreementDialog(
    activity: Activity,
    title: String = "",
    private var okContent: String = "同意",
    private var cancelContent: String = "取消",
    private var content: String,
    private val firstAgreementContent: String = "",
    private val secondAgreementContent: String = "",
    val thirdAgreementContent: String = "",
    private val onClickListenter: OnTypeClickListenter
) : Dialog(activity, R.style.NoBgDialog) {
    /**
     * Bound once in init, so these lateinit fields must not be read before the constructor
     * finishes.
     */
    lateinit var tv_title: TextView
    lateinit var tv_content: TextView
    lateinit var tvOk: TextView
    lateinit var tvRefuse: TextView

    /**
     * Codes passed to changeDeviceOnClick: 0 and 1 come from the two buttons, and 2 to 4 come from
     * the link spans in the content text.
     */
    companion object {
        const val CANCEL = 0
        const val AGREE = 1
        const val FIRST_AGREEMENT = 2
        const val SECOND_AGREEMENT = 3
        const val THIRD_AGREEMENT = 4
    }

    init {
        // The layout must be set before any findViewById, because before it the lookups return
        // null and assigning null to these non-null fields throws.
        setContentView(R.layout.dialog_agreement)
        // An outside tap cancels the dialog without reporting any code through the listener.
        setCanceledOnTouchOutside(true)
        tv_content = findViewById(R.id.tv_content)
        tvRefuse = findViewById(R.id.tv_refuse)
        tv_title = findViewById(com.velnovio.video.R.id.tv_title)
        tvOk = findViewById(R.id.tv_ok)
        tv_title.text = title
        // Spans are built once here from the constructor values, so the links reflect content as
        // it was at construction.
        tv_content.text = getClickableSpan()
        // LinkMovementMethod routes touches on the text to the ClickableSpan onClick handlers;
        // without it the links would draw but not respond to taps.
        tv_content.movementMethod = LinkMovementMethod.getInstance();
        // cancel() runs before the callback, so the dialog is already closing when the listener
        // handles CANCEL or AGREE.
        tvRefuse.setOnClickListener { cancel(); onClickListenter.changeDeviceOnClick(CANCEL) }
        tvOk.setOnClickListener { cancel();onClickListenter.changeDeviceOnClick(AGREE) }
    }

    override fun show() {

        // Labels are applied on every show rather than in init, so okContent and cancelContent are
        // read at display time.
        tvOk.text = okContent
        tvRefuse.text = cancelContent

        super.show()
    }

    /**
     * TextView设置ClickableSpan
     */
    private fun getClickableSpan(): SpannableString {
        // Each substring is found by its first occurrence only, and indexOf gives -1 when it is
        // absent, which the checks below use to skip that link. For example, content "Read A and
        // B" with first substring "A" gives start1 = 5 and a span over [5, 6).
        val start1 = content.indexOf(firstAgreementContent)
        val start2 = content.indexOf(secondAgreementContent)
        val start3 = content.indexOf(thirdAgreementContent)
        val spanableInfo = SpannableString(content)
        // The span end is start plus the substring length, which stays within content because
        // indexOf found the whole substring there. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at
        // either edge out of the link.
        if (start1 >= 0 && start1 < content.length) {
            spanableInfo.setSpan(object : ClickableSpan() {
                // Overriding without calling super also skips the default link color, so any color
                // comes only from a separate ForegroundColorSpan.
                override fun updateDrawState(ds: TextPaint) {
                    //去除下划线
                    ds.isUnderlineText = false
                }

                // A link reports its code but leaves the dialog open, unlike the buttons.
                override fun onClick(widget: View) {
                    onClickListenter.changeDeviceOnClick(FIRST_AGREEMENT)
                }
            }, start1, start1 + firstAgreementContent.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        if (start2 >= 0 && start2 < content.length) {
            spanableInfo.setSpan(object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    //去除下划线
                    ds.isUnderlineText = false
                }

                override fun onClick(widget: View) {
                    onClickListenter.changeDeviceOnClick(SECOND_AGREEMENT)
                }
            }, start2, start2 + secondAgreementContent.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        if (start3 >= 0 && start3 < content.length) {
            spanableInfo.setSpan(object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    //去除下划线
                    ds.isUnderlineText = false
                }

                override fun onClick(widget: View) {
                    onClickListenter.changeDeviceOnClick(THIRD_AGREEMENT)
                }
            }, start3, start3 + thirdAgreementContent.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (start1 >= 0 && start1 < content.length) {
                spanableInfo.setSpan(
                    ForegroundColorSpan(UIUtils.getColor(R.color.color_privacy)),
                    start1,
                    start1 + firstAgreementContent.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            if (start2 >= 0 && start2 < content.length) {
                spanableInfo.setSpan(
                    ForegroundColorSpan(UIUtils.getColor(R.color.color_privacy)),
                    start2,
                    start2 + secondAgreementContent.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            spanableInfo.setSpan(
                ForegroundColorSpan(UIUtils.getColor(R.color.color_privacy)),
                start3,
                start3 + thirdAgreementContent.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spanableInfo
    }

    /**
     * One callback handles every action in the dialog, and type is always one of the companion
     * constants.
     */
    interface OnTypeClickListenter {
        fun changeDeviceOnClick(type: Int)
    }
}
