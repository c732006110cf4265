/*
 * Shows one order's details in the unpaid state with a live payment countdown. setPayNotData
 * switches to the unpaid header and bottom bar, draws the remaining time and calls setCountDown.
 * That starts a one-second MyCountDown whose ticks feed setLeftTime, and onStop cancels it. The
 * pay button may ask for agreement first, depending on the order source, and cancelling asks for
 * confirmation before calling the view model.
 */
package com.jalnelia.alrabex.order.ui

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.CountDownTimer
import android.text.TextUtils

import com.velnovio.util.ktx.gone
import com.velnovio.util.ktx.visible
import com.jalnelia.base.utils.MoneyFormatUtils
import com.jalnelia.custom.bean.ResponseOrderDetailData
import com.jalnelia.alrabex.R
import com.jalnelia.alrabex.utils.DialogUtil
import kotlinx.android.synthetic.main.activity_order_detail.*

@Route(path = "/ui/orderdetailpage")
class OrderDetailActivity : OrderDetailBaseActivity() {
    override fun onStop() {
        super.onStop()
        mCountDown?.cancel()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * 未支付
     */
    override fun initPayNotView() {
        btn_pay.setOnClickListener {
            var data = mCurrentDetailData
            if (data != null) {
                // An empty source or "1" shows the agreement dialog first; any other source opens
                // payment selection directly with the order's real amount.
                if (TextUtils.isEmpty(data.orderSource) || "1" == data.orderSource) {
                    showAgreementDialgo(data);
                } else {
                    PaySelectionActivity.openAct(this, data.bigOrderId, data.realAmount);
                }
            }
        }
        btn_cancel_order.setOnClickListener {
            // The cancel request goes to the view model only after the user confirms.
            DialogUtil.showPxxDefaultDialog(this, "确定取消订单？", {
                mViewModel.cancelOrder(bigOrderId);
            })
        }
    }

    override fun setPayNotData(data: ResponseOrderDetailData) {
        ll_pay_off_top.gone()
        ll_pay_not_top.visible()
        tv_pay_not_detail_tips.text = "待支付"
        tv_title.text = "待支付"
        iv_pay_not_title_top.setImageResource(R.mipmap.icon_pay_wait)

        // Draws the remaining time at once, so it shows before the first tick.
        setLeftTime(data.leftPaymentTime)

        ll_payment_type.gone()
        ll_payment_time.gone()
        rl_pay_part_bottom.gone()
        rl_pay_off_bottom.gone()
        rl_pay_not_bottom.visible()
        rl_cancel_bottom.gone()

        tv_class_num.text = getString(R.string.total_class, data.classNumber)
        tv_pay_money.text = MoneyFormatUtils.getDefaultMallMoney20Span(data.realAmount)
        setCountDown(data)
    }

    private var mCountDown: MyCountDown? = null
    fun setCountDown(data: ResponseOrderDetailData) {
        val countDownInterval: Long = 1000L
        // Cancels any earlier timer so that only one countdown updates the views.
        mCountDown?.cancel()
        // leftPaymentTime is in seconds and the timer takes milliseconds, so 90 seconds becomes
        // 90000.
        mCountDown = MyCountDown(data.leftPaymentTime * 1000, countDownInterval)
        mCountDown?.start()
    }

    private inner class MyCountDown(
        millisInFuture: Long,
        countDownInterval: Long
    ) : CountDownTimer(millisInFuture, countDownInterval) {

        override fun onFinish() {

        }

        override fun onTick(millisUntilFinished: Long) {
            // A tick redraws only while detail data is loaded, turning the remaining milliseconds
            // back into whole seconds.
            var data = mCurrentDetailData
            if (data != null) {
                setLeftTime(millisUntilFinished / 1000)
            }
        }
    }

    fun setLeftTime(leftTime: Long) {
        // Splits a total in seconds into parts. For 3725 this gives 0 days, 1 hour, 2 minutes and
        // 5 seconds, so the day row is hidden and the hour, minute and second rows show.
        var seconds = leftTime % 60
        var minutes = (leftTime / 60) % 60;
        var hours = (leftTime / 3600) % 24;
        var days = (leftTime / 86400);

        if (days == 0L) {
            ll_day.gone()
        } else {
            ll_day.visible()
            tv_day.text = "$days"
        }

        // Hidden only when there is less than one hour left in total
        if (leftTime / 3600 == 0L) {
            ll_hour.gone()
        } else {
            ll_hour.visible()
            tv_hour.text = "$hours"
        }

        // Hidden only when there is less than one minute left in total
        if (leftTime / 60 == 0L) {
            ll_minute.gone()
        } else {
            ll_minute.visible()
            tv_minute.text = "$minutes"
        }
        tv_seconds.text = "$seconds"
    }

}
