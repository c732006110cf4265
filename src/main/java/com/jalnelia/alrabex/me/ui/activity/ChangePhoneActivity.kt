/*
 * Lets the user change their phone number: two input fields, a button that requests a verification
 * code, and a button that completes the change. One TextWatcher re-runs isBtEnable on every edit
 * to either field, and that method decides whether each button is enabled. Both requests go to
 * ChangePhoneViewModel, which reports back through the IChangePhoneView callbacks. The
 * TimerTextView's isVerificationSending flag is shared by the click handler, isBtEnable and
 * onGetVerifySuccess, and it stops a second code request while one is in flight or counting down.
 */
package com.jalnelia.alrabex.me.ui.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.velnovio.util.ktx.clickN
import com.jalnelia.base.base.BaseMvvmTitleActivity
import com.jalnelia.base.utils.ToastHelper
import com.jalnelia.custom.utils.OutToLoginUtils
import com.jalnelia.custom.view.ConfirmButton
import com.jalnelia.alrabex.R
import com.jalnelia.alrabex.customview.TimerTextView
import com.jalnelia.alrabex.me.viewmodel.ChangePhoneViewModel
import kotlin.text.startsWith

class ChangePhoneActivity : BaseMvvmTitleActivity<ChangePhoneViewModel>(),
    ChangePhoneViewModel.IChangePhoneView {

    /**
     * Shared by both input fields, so an edit in either one re-checks both buttons; only
     * onTextChanged does any work.
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            isBtEnable()
        }

        override fun afterTextChanged(editable: Editable) {
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_change_phone
    }

    override fun getViewModel(): ChangePhoneViewModel {
        return ChangePhoneViewModel()
    }

    override fun init() {
        val title = getString(R.string.change_phone)
        setTitleText(title)
        findViewById<EditText>(R.id.et_phone).addTextChangedListener(textWatcher)
        findViewById<EditText>(R.id.et_verification).addTextChangedListener(textWatcher)
        // The flag is set before the request is sent, so repeated taps while waiting for the reply
        // send nothing; only a failed reply in onGetVerifySuccess clears it.
        findViewById<TimerTextView>(R.id.tv_get_verify).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                if (!findViewById<TimerTextView>(R.id.tv_get_verify).isVerificationSending) {
                    findViewById<TimerTextView>(R.id.tv_get_verify).isVerificationSending = true
                    val params: HashMap<String, String> = HashMap()
                    params["operationType"] = "1"
                    params["phone"] =
                        findViewById<EditText>(R.id.et_phone).text.toString()
                    viewModel.getVerification(params)
                }
            }
        })
        // Field values are read when the button is clicked, not cached from the watcher; whether
        // the button is enabled comes from isBtEnable.
        findViewById<ConfirmButton>(R.id.btn_complete).clickN {
            val params: HashMap<String, String> = HashMap()
            params["code"] = findViewById<EditText>(R.id.et_verification).text.toString()
            params["extraInfo"] = "0"
            params["phone"] = findViewById<EditText>(R.id.et_phone).text.toString()
            viewModel.changePhone(params)

        }
    }

    /**
     * The phone must be exactly 11 characters and start with "1". For example, "13800000000" with
     * code "12" disables the complete button (the code needs at least 4 characters) but enables
     * the code button, unless a request is already pending.
     */
    private fun isBtEnable() {
        val phoneNum = findViewById<EditText>(R.id.et_phone).text.toString()
        val code = findViewById<EditText>(R.id.et_verification).text.toString()
        if (phoneNum.length == 11 && phoneNum.startsWith("1") && (code.length >= 4)) {
            findViewById<ConfirmButton>(R.id.btn_complete).isEnabled =
                true
        } else {
            findViewById<ConfirmButton>(R.id.btn_complete).isEnabled =
                false
        }
        // This button also needs isVerificationSending to be false, so typing during a countdown
        // never re-enables it.
        if (phoneNum.length == 11 && phoneNum.startsWith("1") && !findViewById<TimerTextView>(R.id.tv_get_verify).isVerificationSending) {
            findViewById<TimerTextView>(R.id.tv_get_verify).isEnabled =
                true
        } else {
            findViewById<TimerTextView>(R.id.tv_get_verify).isEnabled =
                false
        }
    }

    override fun onIdentifySuccess(msg: String, isSuccess: Boolean) {
    }

    /**
     * On success the user is sent to login; on failure the server message is shown as a toast.
     */
    override fun onChangePhoneSuccess(msg: String?, isSuccess: Boolean) {
        if (isSuccess) {
            OutToLoginUtils.outToLogin("")
        } else {
            ToastHelper.showShortToast(msg)
        }

    }

    /**
     * On success the flag stays set and the countdown starts. On failure the button is re-enabled,
     * its label is reset and the flag is cleared, so the user can ask again.
     */
    override fun onGetVerifySuccess(isSuccess: Boolean) {
        if (isSuccess) {
            findViewById<TimerTextView>(R.id.tv_get_verify)?.isVerificationSending = true
            findViewById<TimerTextView>(R.id.tv_get_verify)?.startTimer()
        } else {
            findViewById<TimerTextView>(R.id.tv_get_verify)?.isEnabled = true
            findViewById<TimerTextView>(R.id.tv_get_verify)?.text = "获取验证码"
            findViewById<TimerTextView>(R.id.tv_get_verify)?.isVerificationSending = false
        }
    }

    /**
     * Stops the countdown when the screen is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        findViewById<TimerTextView>(R.id.tv_get_verify).stopTimer()
    }
}
