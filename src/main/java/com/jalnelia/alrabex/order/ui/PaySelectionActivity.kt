/*
 * Runs the checkout screen for one order. It reads the order id, an optional amount and a part-pay
 * flag from the intent, asks PayViewModel for the payment methods and the order detail, and fills
 * the list, amount, order number and countdown from the LiveData handled in startObserver. Tapping
 * pay requests prepay info, whose result goes through payCheckZero to either a zero-amount server
 * confirmation or a WeChat/applet payment chosen by mPayType. The remaining-time timer updates the
 * countdown views and disables paying when it runs out.
 */
package com.jalnelia.alrabex.order.ui

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import android.content.Intent
import android.os.CountDownTimer

import androidx.recyclerview.widget.LinearLayoutManager

import com.velnovio.util.ktx.gone
import com.velnovio.util.ktx.visible
import com.jalnelia.base.base.BaseVMTitleActivity
import com.jalnelia.base.utils.CopyUtils
import com.jalnelia.base.utils.MoneyFormatUtils
import com.jalnelia.base.utils.ToastHelper
import com.jalnelia.custom.bean.ResponseOrderDetailData
import com.jalnelia.custom.bean.ResponsePayselectData
import com.jalnelia.custom.bean.ResponseUserInfoAndStudentList
import com.jalnelia.custom.bean.WechatPayInfo
import com.jalnelia.custom.dialog.DefaultAlertDialog
import com.jalnelia.alrabex.R
import com.jalnelia.alrabex.adapter.PaySelectAdapter
import com.jalnelia.alrabex.order.viewmodel.PayViewModel
import com.jalnelia.alrabex.pay.PaymentHelper
import com.jalnelia.alrabex.utils.DialogUtil
import com.jalnelia.alrabex.utils.StudentListCompareUtil
import com.jalnelia.alrabex.wxapi.WXPayEntryActivity
import kotlinx.android.synthetic.main.activity_pay_selection.*

@Route(path = "/ui/payselecttion")
class PaySelectionActivity : BaseVMTitleActivity<PayViewModel>() {

    // Replaced on each setCountDown and cancelled in onDestroy, so no tick reaches the views after
    // the screen is destroyed.
    private var mCountDown: MyCountDown? = null
    // Amount handed to PayResultActivity. It comes from the intent when present; otherwise setData
    // fills it once from realAmount.
    var totalFee: String? = null
    lateinit var mAdapter: PaySelectAdapter
    protected var mainUser: ResponseUserInfoAndStudentList.StudentList? = null
    var bigOrderId = ""
    var mCurrentDetailData: ResponseOrderDetailData? = null
    // Adapter backing list; it is only filled by the fallback entry when loading payment methods
    // fails.
    var mDataList = ArrayList<ResponsePayselectData>()
    // Kept so the WeChat and applet failure or cancel callbacks can dismiss the dialog that
    // payByType opens.
    var isPaySuccessDialog: DefaultAlertDialog? = null
    // Chosen method: 0 starts WeChat and 1 starts the applet path in payByType. Any other value
    // starts no payment but still shows the dialog.
    var mPayType: Int = 0
    // When true, setData hides the whole countdown.
    var isPartPay = false

    override fun init() {
        mainUser = StudentListCompareUtil.getMainUser()
        // A missing extra becomes an empty string, so later calls always get a non-null id.
        bigOrderId = intent.getStringExtra(EXTRA_BIG_ORDER_ID) ?: ""
        // An amount from the intent is shown at once; without it, setData shows realAmount later,
        // with a different first size argument.
        intent.getStringExtra(EXTRA_TOTALFEE)?.let {
            totalFee = it
            tv_pay_money.text = MoneyFormatUtils.getMallMoneySpan(it, 20, 32, 14)
        }
        isPartPay = intent.getBooleanExtra(EXTRA_IS_PART_PAY, false)

        // initRecyclerView creates mAdapter, which the paySelectState observer writes to, so it
        // has to run before any result arrives.
        initListener()
        initRecyclerView()

        requestData()
    }

    fun initListener() {
        // stageIds is null until the order detail has loaded. The answer returns through
        // prePaydataState into payCheckZero.
        btn_pay.setOnClickListener {
            mViewModel.getPrePayInfo(mCurrentDetailData?.stageIds)
        }
        iv_copy.setOnClickListener {
            CopyUtils.copyToClipBoard(
                this@PaySelectionActivity,
                tv_order_number.text.toString()
            )
        }
    }


    // Zero-amount orders skip the payment SDKs: paySuccess confirms on the server, and its answer
    // arrives in paySuccessdataState.
    fun payCheckZero(wxInfo: WechatPayInfo) {
        if (wxInfo.isWhetherZeroPay) { //处理0元支付
            showLoadingDialog()
            mViewModel.paySuccess(bigOrderId, mCurrentDetailData?.stageIds)
        } else {
            payByType(wxInfo)
        }
    }

    fun payByType(wxInfo: WechatPayInfo) {
        when (mPayType) {
            0 -> payByWechat(wxInfo)
            1 -> payByApplets(bigOrderId)
        }
        // Shown right after payment starts, so it is already on screen when the user comes back.
        // Failure and cancel callbacks dismiss it, while success finishes the activity.
        showIsPaySuccessDialog()
    }

    fun showIsPaySuccessDialog() {
        // The positive button opens the result page with false and finishes. The negative button
        // asks the server through isPaySuccess, and isPaySuccessState navigates only on true.
        isPaySuccessDialog = DialogUtil.showPxxDialog(this, "支付遇到问题？", postiveStr = "支付成功", negativeStr = "重新支付",
            postiveCallback = {
                //支付成功
                PayResultActivity.openAct(
                    this@PaySelectionActivity,
                    mCurrentDetailData?.bigOrderId,
                    this@PaySelectionActivity.totalFee,
                    false
                )
                finish()
            },
            negativeCallback = {
                //重新支付
                showLoadingDialog()
                mViewModel.isPaySuccess(bigOrderId)
            })
    }


    fun initRecyclerView() {
        mAdapter = PaySelectAdapter(mDataList)
        recyclerview_pay_select.layoutManager = LinearLayoutManager(
            this, LinearLayoutManager.VERTICAL, false
        )
        recyclerview_pay_select.adapter = mAdapter

        // Keeps a single selection by clearing every flag, marking the tapped item and recording
        // its type. A full notifyDataSetChanged is used because the previously selected position
        // is not tracked.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            mAdapter.data.forEach {
                it.isSelect = false
            }
            val item = mAdapter.getItem(position)
            mPayType = item.type
            item.isSelect = true
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun requestData() {
        showLoadingDialog()
        //支付方式
        mViewModel.getPayselectInfo(bigOrderId)

        // Without a main user, an empty student id is sent.
        val studentId = mainUser?.studentId ?: ""
        mViewModel.getOrderDetail(studentId, bigOrderId)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_pay_selection
    }

    override fun initHeander() {
        setTitleText("支付")
        iv_title_back.setOnClickListener {
            doBack()
        }
    }

    // Back never leaves directly; only the negative button of doBack's dialog finishes the
    // activity.
    override fun onBackPressed() {
        doBack()
    }

    fun doBack() {
        // The positive button has an empty callback, so it only closes the dialog and keeps the
        // user here.
        DialogUtil.showPxxDialog(this, "确定要离开收银台吗？",
            "您的订单在剩余支付时间内未支付，将被取消，请尽快完成支付",
            false, postiveStr = "继续支付", negativeStr = "稍后支付",
            postiveCallback = { }, negativeCallback = { finish() })
    }

    override fun startObserver() {
        showContent()
        // The detail is stored before setData so that later pay and navigation calls use its
        // stageIds and bigOrderId.
        mViewModel.dataState.observe(this) {
            parseData(it, { data ->
                if (data != null) {
                    mCurrentDetailData = data
                    setData(data)
                }
            })
        }
        mViewModel.prePaydataState.observe(this) {
            parseData(it, { data ->
                if (data != null) {
                    payCheckZero(data)
                }
            }, {
                ToastHelper.showLongToast(it)
            })
        }
        // Answers the zero-pay confirmation. True opens the result page with true, unlike the
        // other paths, which pass false; false shows a failure toast.
        mViewModel.paySuccessdataState.observe(this) {
            parseData(it, { data ->
                if (data != null) {
                    if (data) {
                        PayResultActivity.openAct(
                            this@PaySelectionActivity,
                            mCurrentDetailData?.bigOrderId,
                            totalFee,
                            true
                        )
                        finish()
                    } else {
                        ToastHelper.showLongToast("支付失败")
                    }
                }
            }, {
                ToastHelper.showLongToast(it)
            })
        }
        mViewModel.paySelectState.observe(this) {
            parseData(it, { dataState ->
                if (dataState != null && dataState.size > 0) {
                    for (data in dataState) {
                        if (data.isSelect) {
                            mPayType = data.type
                            break
                        }
                    }
                    mAdapter.setList(dataState)
                }
            }, {
                // Fallback when the methods fail to load: one preselected entry of type 0,
                // matching mPayType's default, so payment still goes to WeChat.
                mDataList.add(
                    ResponsePayselectData(
                        "",
                        "微信支付",
                        0,
                        true
                    )
                )
                mAdapter.setList(mDataList)
            }, false)

        }
        //是否支付成功
        mViewModel.isPaySuccessState.observe(this) {
            parseData(it, { data ->
                if (data != null && data) {
                    PayResultActivity.openAct(
                        this@PaySelectionActivity,
                        mCurrentDetailData?.bigOrderId,
                        totalFee,
                        false
                    )
                    finish()
                }
            })
        }
    }

    override fun createViewMdel(): PayViewModel {
        return getViewModel(PayViewModel::class.java)
    }

    fun setData(data: ResponseOrderDetailData) {
        //实付金额
        if (totalFee == null) {
            totalFee = data.realAmount
            tv_pay_money.text = MoneyFormatUtils.getMallMoneySpan(totalFee, 14, 32, 14)
        }
        //订单编号
        tv_order_number.text = data.bigOrderNo
        //倒计时
        if (!isPartPay) {
            ll_countdown.visible()
            setCountDown(data)
        } else {
            ll_countdown.gone()
        }
    }


    fun payByApplets(bigOrderId: String) {
        PaymentHelper.paymentWithApplets(this@PaySelectionActivity, bigOrderId, object :
            WXPayEntryActivity.WeChatPayListener {
            override fun onSuccess() {
                PayResultActivity.openAct(
                    this@PaySelectionActivity, mCurrentDetailData?.bigOrderId,
                    this@PaySelectionActivity.totalFee, false
                )
                finish()
            }

            override fun onFailed() {
                isPaySuccessDialog?.dismiss()
                ToastHelper.showLongToast("支付失败")
            }

            override fun onCancel() {
                isPaySuccessDialog?.dismiss()
                ToastHelper.showLongToast("支付取消")
            }
        })
    }


    fun payByWechat(wxInfo: WechatPayInfo) {
        PaymentHelper.paymentWithWeChat(this@PaySelectionActivity, wxInfo,
            object : WXPayEntryActivity.WeChatPayListener {
                override fun onSuccess() {
                    PayResultActivity.openAct(
                        this@PaySelectionActivity,
                        mCurrentDetailData?.bigOrderId,
                        totalFee,
                        false
                    )
                    finish()
                }

                override fun onFailed() {
                    isPaySuccessDialog?.dismiss()
                    ToastHelper.showLongToast("支付失败")
                }

                override fun onCancel() {
                    isPaySuccessDialog?.dismiss()
                    ToastHelper.showLongToast("支付取消")
                }
            })
    }


    override fun onDestroy() {
        // The timer is stopped before super.onDestroy, so onTick and onFinish cannot touch views
        // afterwards.
        mCountDown?.cancel()
        mCountDown = null
        PaymentHelper.clear()
        super.onDestroy()
    }

    /** 初始化倒计时  */
    fun setCountDown(detailData: ResponseOrderDetailData) {
        ll_countdown_num.visible()
        val countDownInterval = 1000L
        // leftPaymentTime counts seconds, and CountDownTimer needs milliseconds. For example, 900
        // becomes 900000 ms, ticking every 1000 ms.
        val millisInFuture = detailData.leftPaymentTime * 1000
        // Cancelling first stops a second detail response from leaving two timers writing to the
        // same views.
        mCountDown?.cancel()
        mCountDown = MyCountDown(millisInFuture, countDownInterval)
        mCountDown?.start()
    }


    // Takes seconds despite the parameter name. For example, 3725 gives second 5, totalMinutes 62,
    // minute 2, totalHours 1, hour 1 and day 0, so days are hidden and 1 h 2 min 5 s is shown.
    // Units hide only when their running total is zero, so 3600 still shows 0 minutes.
    fun setLeftTime(ms: Long) {
        val second = ms % 60
        val totalMinutes = ms / 60
        val minute = totalMinutes % 60
        val totalHours = ms / 3600
        // Hours wrap at 24 because whole days get their own field.
        val hour = totalHours % 24
        val day = ms / 86400

        if (day == 0L) {
            ll_day.gone()
        } else {
            ll_day.visible()
            tv_day.text = day.toString() + ""
        }

        if (totalHours == 0L) {
            ll_hour.gone()
        } else {
            ll_hour.visible()
            tv_hour.text = String.format("%d", hour)
        }

        if (totalMinutes == 0L) {
            ll_minute.gone()
        } else {
            ll_minute.visible()
            tv_minute.text = String.format("%d", minute)
        }
        tv_seconds.text = String.format("%d", second)

    }

    private inner class MyCountDown(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates milliseconds to whole seconds, and nothing is drawn until
            // the order detail has loaded.
            mCurrentDetailData?.let { setLeftTime(millisUntilFinished / 1000) }
        }

        /**
         * On expiry the digits are hidden, the cancellation text is shown and the pay button is
         * disabled.
         */
        override fun onFinish() {
            ll_countdown_num.gone()
            tv_countdown?.let {
                it.text = "超时未支付，订单已取消"
            }
            btn_pay?.let {
                it.isEnabled = false
            }
        }
    }

    companion object {
        const val EXTRA_BIG_ORDER_ID = "bigOrderId"
        const val EXTRA_TOTALFEE = "totalFee"
        const val EXTRA_IS_PART_PAY = "isPartPay"
        const val EXTRA_IS_ZERO_PAY = "isZeroPay"

        fun openAct(
            context: Context?,
            bigOrderId: String,
            totalFee: String,
            isPartPay: Boolean = false
        ) {
            // A null context returns silently without starting anything.
            if (context == null) return
            val intent = Intent(context, PaySelectionActivity::class.java)
            intent.putExtra(EXTRA_BIG_ORDER_ID, bigOrderId)
            intent.putExtra(EXTRA_TOTALFEE, totalFee)
            intent.putExtra(EXTRA_IS_PART_PAY, isPartPay)
            context?.startActivity(intent)
        }
    }
}
