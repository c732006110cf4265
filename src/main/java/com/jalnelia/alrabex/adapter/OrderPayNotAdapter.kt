/*
 * Renders unpaid orders with a live payment deadline. A single CountDownTimer for the whole list
 * ticks every second and records elapsed milliseconds in mGoTime. Each tick rebinds all rows, and
 * setPayNotView subtracts the elapsed seconds from each order's leftPaymentTime before setLefttime
 * formats the result. stopCountDown keeps the elapsed time in mGoTimeCache, so that
 * changeModelCountDown can later fold it into the stored leftPaymentTime values.
 */
package com.jalnelia.alrabex.adapter

import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velnovio.util.ktx.visible
import com.jalnelia.base.utils.MoneyFormatUtils
import com.jalnelia.custom.bean.ResponseOrderListData
import com.jalnelia.alrabex.R

class OrderPayNotAdapter(data: MutableList<ResponseOrderListData>) : OrderBaseAdapter(data) {
    private var mGoTime: Long = 0
    private var mGoTimeCache: Long = 0
    /**
     * Thirty minutes in milliseconds (1,800,000). The timer stops ticking after this, so mGoTime
     * never exceeds it.
     */
    private val TOTAL_COUNTDOWN_TIME: Long = (1000 * 60 * 30).toLong()
    private var mCountDown: CountDownTimer

    init {
        addChildClickViewIds(R.id.tv_go_pay)
        mCountDown = object: CountDownTimer(TOTAL_COUNTDOWN_TIME, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Elapsed time since start: when 1,795,000 ms remain, mGoTime becomes 5,000.
                mGoTime = TOTAL_COUNTDOWN_TIME - millisUntilFinished
                // Rebinding every row each second is what refreshes the remaining time shown.
                this@OrderPayNotAdapter.notifyDataSetChanged()
            }

            override fun onFinish() {
            }
        }
    }

    override fun convert(helper: BaseViewHolder, item: ResponseOrderListData) {
        super.convert(helper, item)
        setPayNotView(helper, item)
    }
    
    fun setPayNotView(helper: BaseViewHolder, item: ResponseOrderListData) {
        helper.getView<View>(R.id.layout_go_pay)?.visible()
        helper.getView<TextView>(R.id.tv_go_pay)?.isEnabled = true

        // leftPaymentTime is in seconds. For example, 600 s with 5,000 ms elapsed shows 595. The
        // value is clamped to 0 once the deadline has passed.
        var leftPayMentTime = (item.leftPaymentTime - mGoTime / 1000)
        if (leftPayMentTime < 0) leftPayMentTime = 0
        helper.getView<View>(R.id.layout_payment_status)?.visible()
        setLefttime(leftPayMentTime, helper)
        helper.setText(R.id.tv_go_pay, "去支付")
        helper.setText(R.id.tv_total_class_num, context.getString(R.string.total_class, item.classNumber))
        helper.setText(R.id.tv_total_fee, MoneyFormatUtils.getDefaultMallMoney20Span(item.totalFee))
    }
    
    fun setLefttime(time: Long, helper: BaseViewHolder) {
        var n = time
        var sm = ""
        val s = n % 60
        n /= 60
        val f = n % 60
        n /= 60
        val t = n % 24
        n /= 24
        // The units shown depend on the total: under a minute shows only seconds, under an hour
        // shows minutes and seconds, and under a day adds hours. For example, 3,725 gives 1时2分5秒.
        if (time / 60 == 0L) {
            sm = String.format("%d", s) + "秒"
        } else if (time / 3600 == 0L) {
            sm = String.format("%d", f) + "分" + String.format("%d", s) + "秒"
        } else if (n == 0L) {
            sm = String.format("%d", t) + "时" + String.format("%d", f) + "分" + String.format(
                "%d",
                s
            ) + "秒"
        } else {
            sm = String.format(
                "%d",
                n
            ) + "天" + String.format("%d", t) + "时" + String.format("%d", f) + "分" + String.format(
                "%d",
                s
            ) + "秒"
        }
        helper.setText(R.id.tv_left_time, sm)
    }

    //给所有数据减去需要倒计时的时间
    fun changeModelCountDown() {
        for (pb in data) {
            // Uses the elapsed time saved by stopCountDown, so this has no effect before a stop.
            // Calling it twice subtracts the same amount twice.
            pb.leftPaymentTime -= mGoTimeCache / 1000
        }
    }

    //开始倒计时
    fun startCountDown() {
        mCountDown.start()
    }

    //停止倒计时
    fun stopCountDown() {
        // Saves the elapsed time before cancelling, for changeModelCountDown to apply.
        mGoTimeCache = mGoTime
        mCountDown.cancel()
    }
}
