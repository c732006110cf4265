/*
 * Collects an email address and a name for an invoice on one order and submits them. openAct
 * starts the screen with the order id. init reads the main student and the order id and wires both
 * fields to checkEdit, which enables confirm only when both pass validation. Confirm re-checks the
 * email and calls confirmInvoice. startObserver handles the result: a non-null message is toasted,
 * the screen finishes, and a CommonStatusEvent(0) is posted, which InvoiceManagerActivity uses to
 * switch to its record tab.
 */
package com.jalnelia.alrabex.me.ui.activity

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.RegexUtils
import com.jalnelia.base.base.BaseVMTitleActivity
import com.jalnelia.base.utils.ToastHelper
import com.jalnelia.custom.bean.ResponseUserInfoAndStudentList
import com.jalnelia.custom.event.CommonStatusEvent
import com.jalnelia.custom.view.MyTextView
import com.jalnelia.alrabex.R
import com.jalnelia.alrabex.me.viewmodel.InvoiceConfirmViewModel
import com.jalnelia.alrabex.utils.StudentListCompareUtil
import org.greenrobot.eventbus.EventBus

/**
 * 发票确认页面
 */
class InvoiceConfirmActivity : BaseVMTitleActivity<InvoiceConfirmViewModel>() {

    companion object {
        const val EXTRA_ORDER_ID = "id"

        /**
         * A null context starts nothing; a null orderId is stored as is and init turns it into "".
         */
        fun openAct(context: Context?, orderId: String?) {
            if (context == null) return
            val intent = Intent(context, InvoiceConfirmActivity::class.java)
            intent.putExtra(EXTRA_ORDER_ID, orderId)
            context?.startActivity(intent)
        }
    }

    /**
     * May be null, in which case confirmInvoice receives a null studentId.
     */
    private var mainUser: ResponseUserInfoAndStudentList.StudentList? = null
    private var orderId = ""
    override fun init() {
        mainUser = StudentListCompareUtil.getMainUser()
        orderId = intent.getStringExtra(EXTRA_ORDER_ID) ?: ""
        setTitleText("发票管理")
        // Both watchers call checkEdit after each edit, so the button reflects the latest contents
        // of both fields.
        findViewById<EditText>(R.id.et_email).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                checkEdit()
            }

            override fun beforeTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

        })
        findViewById<EditText>(R.id.et_name).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                checkEdit()
            }

            override fun beforeTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

        })
        findViewById<MyTextView>(R.id.tv_confirm).setOnClickListener {
            // Only the email format is checked again at click time; the name relies on checkEdit
            // having enabled the button.
            if (!RegexUtils.isEmail(findViewById<EditText>(R.id.et_email).text.toString())) {
                ToastHelper.showTisToastCenter("邮箱格式不正确")
            } else {
                mViewModel.confirmInvoice(
                    mainUser?.studentId,
                    orderId,
                    findViewById<EditText>(R.id.et_email).text.toString(),
                    findViewById<EditText>(R.id.et_name).text.toString(),
                    1
                )
            }
        }
    }

    /**
     * Worked cases for the rule below: a valid email with a 2- to 8-character Chinese name enables
     * confirm. A 1-character or 9-character name, or one with Latin letters, keeps it disabled.
     */
    fun checkEdit() {
        val email = findViewById<EditText>(R.id.et_email).text.toString()
        val name = findViewById<EditText>(R.id.et_name).text.toString()
        //邮箱要合法，名称大于1小于9，且必须为中文
        if (!RegexUtils.isEmail(email) || TextUtils.isEmpty(name) || name.length <= 1 || name.length >= 9 || !RegexUtils.isZh(
                name
            )
        ) {
            findViewById<MyTextView>(R.id.tv_confirm).isEnabled = false
        } else {
            findViewById<MyTextView>(R.id.tv_confirm).isEnabled = true
        }
    }

    override fun startObserver() {
        // The content view is shown before observing, so the form is visible without waiting for
        // data.
        showContent(true)
        mViewModel.dataState.observe(this, Observer {
            parseData(it, {
                // A null result does nothing, leaving the screen open.
                if(it!=null){
                    ToastHelper.showTisToastCenter(it)
                    finish()
                    // Posted after finish is requested, so InvoiceManagerActivity can switch to
                    // the record tab.
                    EventBus.getDefault().post(CommonStatusEvent(0))
                }
            })
        })
    }

    override fun createViewMdel(): InvoiceConfirmViewModel {
        return getViewModel(InvoiceConfirmViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_invoice_confirm
    }
}
