/*
 * Verifies the user by an SMS code sent to the phone number passed in the "phone_number" extra,
 * then opens ChangePhoneActivity. Tapping the get-code view marks its isVerificationSending flag
 * and asks ChangePhoneViewModel for a code. The result comes back through onGetVerifySuccess,
 * which either starts the countdown or resets the view so it can be tapped again. A text watcher
 * enables the next button once the code is long enough. Tapping next sends the code to
 * indentifyByPhone, whose answer arrives in onIdentifySuccess.
 */
package com.jalnelia.alrabex.me.ui.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.jalnelia.base.base.BaseMvvmTitleActivity
import com.jalnelia.base.utils.ToastHelper
import com.jalnelia.custom.view.ConfirmButton
import com.jalnelia.alrabex.R
import com.jalnelia.alrabex.customview.TimerTextView
import com.jalnelia.alrabex.me.viewmodel.ChangePhoneViewModel
import com.jalnelia.alrabex.utils.StringUtil
import com.jalnelia.alrabex.utils.ViewUtil

/**
* 身份验证页面
*/
class IdentifyActivity : BaseMvvmTitleActivity<ChangePhoneViewModel>(), ChangePhoneViewModel.IChangePhoneView {


    /**
     * Filled from the intent in init; if the extra is missing it stays null and both requests send
     * an empty phone string instead.
     */
    var mPhoneNumber: String? = null

    override fun getBindingVariable(): Int {
        return 0;
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_identify
    }

    override fun init() {
        val title = getString(R.string.identify_human)
        setTitleText(title)
        mPhoneNumber = intent.getStringExtra("phone_number")
        // Mask the middle digits of the phone number ("12345678901" shows as "123****8901"); an
        // empty number (no main student) is shown as it is.
        findViewById<TextView>(R.id.tv_phone_number).text = StringUtil.getHidePhone(mPhoneNumber)
        findViewById<TimerTextView>(R.id.tv_get_verify).setOnClickListener {
            // The flag is set before the request, so further taps are ignored until
            // onGetVerifySuccess clears it on failure.
            if (!findViewById<TimerTextView>(R.id.tv_get_verify).isVerificationSending) {
                findViewById<TimerTextView>(R.id.tv_get_verify).isVerificationSending = true
                val map = HashMap<String, String>()
                // The code request and the identify request send the same operationType value,
                // "2".
                map.put("operationType", "2")
                map.put("phone", mPhoneNumber ?: "")
                viewModel.getVerification(map)
            }
        }
        findViewById<EditText>(R.id.et_verification).addTextChangedListener(textWatcher);
        findViewById<ConfirmButton>(R.id.btn_next).setOnClickListener {
            // Repeated quick taps return here without sending a second identify request.
            if (ViewUtil.isMultiClick(it)) {
                return@setOnClickListener
            }
            val map = HashMap<String, String>()
            val text = findViewById<EditText>(R.id.et_verification)
            map.put("code", text.text.toString())
            map.put("operationType", "2")
            map.put("phone", mPhoneNumber ?: "")
            // The result is delivered asynchronously to onIdentifySuccess.
            viewModel.indentifyByPhone(map)
        }
    }

    override fun getRefreshLayout(): SmartRefreshLayout? {
        return null
    }

    override fun onResume() {
        super.onResume()
    }

    override fun getViewModel(): ChangePhoneViewModel {
        return ChangePhoneViewModel()
    }

    /**
     * On success the flag stays true and the countdown starts. On failure the view is re-enabled,
     * its label restored and the flag cleared, so the next tap sends a new request.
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

    override fun onIdentifySuccess(msg: String, isSuccess: Boolean) {
        if (isSuccess) {
            // The new screen opens on top, and this activity is not finished here.
            startActivity(ChangePhoneActivity::class.java)
        } else {
            ToastHelper.showShortToast(msg)
        }
    }

    /**
     * Only a minimum length is checked: "123" keeps next disabled, "1234" or anything longer
     * enables it.
     */
    private fun isBtEnable() {
        if (findViewById<EditText>(R.id.et_verification).text.toString().length >= 4
        ) {
            findViewById<ConfirmButton>(R.id.btn_next).isEnabled = true
        } else {
            findViewById<ConfirmButton>(R.id.btn_next).isEnabled = false
        }
    }

    /**
     * Only onTextChanged acts, so the button state is re-evaluated on every edit of the code
     * field.
     */
    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(editable: Editable) {

        }

        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

        }

        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            isBtEnable()
        }

    }

    override fun onChangePhoneSuccess(msg: String, isSuccess: Boolean) {
    }

    override fun onRetryBtnClick(v: View?) {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown that onGetVerifySuccess started.
        findViewById<TimerTextView>(R.id.tv_get_verify).stopTimer()
    }
}
