/*
 * Fills each settlement order row with the course, campus, schedule, delivery mode, staged
 * payment, textbook fees, prices, coupon state and a nested discount list. Sections are hidden or
 * shown on every bind, because recycled rows would otherwise keep the state of an earlier item.
 * isPayPart is read only inside convert, so changing it needs a refresh to show. isShowCouponTips
 * repeats the coupon count used for the coupon label, so the host can warn when coupons are
 * available but none is chosen.
 */
package com.jalnelia.alrabex.adapter

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velnovio.util.ktx.gone
import com.velnovio.util.ktx.visible
import com.jalnelia.base.BaseApplication
import com.jalnelia.base.utils.MoneyFormatUtils
import com.jalnelia.custom.bean.ResponseSettleData
import com.jalnelia.custom.view.MyTextView
import com.jalnelia.alrabex.R
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * When isPayPart is true, the lower payment stage gets active colors whatever its own selection
 * is.
 */
class OrderSettleAdapter(
    data: MutableList<ResponseSettleData.FindCloseAccountVoListBean>,
    var isWhetherPayAll: String = "1",
    var isPayPart: Boolean = false,
) :
    BaseQuickAdapter<ResponseSettleData.FindCloseAccountVoListBean, BaseViewHolder>(
        R.layout.item_order_detail, data
    ) {

    // 优惠券 正常状态 左padding
    var couponLeftPadding = AutoSizeUtils.dp2px(BaseApplication.getAppContext(), 4f)
    /**
     * Both paddings are turned from dp into pixels once, at construction. The left value is also
     * used as the right padding of the highlighted coupon label.
     */
    var couponTopPadding = AutoSizeUtils.dp2px(BaseApplication.getAppContext(), 1f)


    init {
        // Taps on rl_coupon go to the adapter's child click listener. convert disables this row
        // when no coupon is optional, so a disabled row does not respond to clicks.
        addChildClickViewIds(R.id.rl_coupon)
    }

    /**
     * Every view that one branch hides, recolors or disables is reset earlier in the same bind,
     * because rows are reused across items.
     */
    override fun convert(helper: BaseViewHolder, item: ResponseSettleData.FindCloseAccountVoListBean) {
        helper.getView<MyTextView>(R.id.tv_course_name).setDefaultSeasonText(item.seasonName, item.className)
        helper.setText(R.id.tv_shop_name, item.campusName)
        // leftTimes is converted to a string, while totalTimes is passed to the
        // left_and_total_times format as it is.
        helper.setText(R.id.tv_refund_left_times, context.getString(R.string.left_and_total_times,item.leftTimes.toString(),item.totalTimes))
        helper.setText(R.id.tv_address, item.campusDetailAddress)
        helper.setText(R.id.tv_time, item.attendTime + " · " + item.classWeekDay + " · " + item.timeslotName)
        helper.setText(R.id.tv_teacher, context.getString(R.string.teacher_name,item.teacherName))

        // Because the check is against true, a null isWhetherPost shows the self-pickup text.
        if (item.isWhetherPost == true) {
            helper.setText(R.id.tv_send_way, "邮寄")
        } else {
            helper.setText(R.id.tv_send_way, "校区自取")
        }


        // 处理阶段付款
        val attendStage = item.attendStage
        // The staged block is shown only when attendStage is present. If downStageInfo is null,
        // the block is hidden again even when upStageInfo has filled it.
        attendStage?.let { stage ->
            visible(helper.getView(R.id.ll_layout_seanson_course))

            // All three status labels start hidden. Only tv_wait_settle can reappear, and only in
            // the grey lower-stage case.
            gone(helper.getView(R.id.tv_wait_settle))
            gone(helper.getView(R.id.tv_up_pay_status))
            gone(helper.getView(R.id.tv_down_pay_status))

            stage.upStageInfo?.let {
                helper.setText(R.id.tv_season_up, it.stageName)
                helper.setText(R.id.tv_not_pay_money, MoneyFormatUtils.getDefaultMallMoneySpan(it.amount))
                helper.setText(R.id.tv_season_up_date, it.date)
                // Only an explicit false greys out the upper stage. A null or true value gets the
                // active colors.
                if (it.isWhetherCanBuy == false) {
                    helper.setTextColor(R.id.tv_season_up, context.getColor(R.color.color_c1c1c1))
                    helper.setTextColor(R.id.tv_not_pay_money, context.getColor(R.color.color_c1c1c1))
                    helper.setTextColor(R.id.tv_season_up_date, context.getColor(R.color.color_c1c1c1))
                    helper.setTextColor(R.id.tv_up_pay_status, context.getColor(R.color.color_c1c1c1))
                } else {
                    helper.setTextColor(R.id.tv_season_up, context.getColor(R.color.black))
                    helper.setTextColor(R.id.tv_not_pay_money, context.getColor(R.color.color_666666))
                    helper.setTextColor(R.id.tv_season_up_date, context.getColor(R.color.color_666666))
                    helper.setTextColor(R.id.tv_up_pay_status, context.getColor(R.color.color_666666))
                }
            }

            stage.downStageInfo?.let {
                helper.setText(R.id.tv_season_down, it.stageName)
                helper.setText(R.id.tv_not_pay_money_down, MoneyFormatUtils.getDefaultMallMoneySpan(it.amount))
                helper.setText(R.id.tv_season_down_date, it.date)
                // The order of checks decides the color: isPayPart first, then the stage's own
                // isSelect, and grey otherwise. For example, isPayPart false, isSelect null and
                // isWhetherCanBuy false gives grey text with the wait-settle label shown.
                if (isPayPart == true) {
                    helper.setTextColor(R.id.tv_season_down, context.getColor(R.color.black))
                    helper.setTextColor(R.id.tv_not_pay_money_down, context.getColor(R.color.color_666666))
                    helper.setTextColor(R.id.tv_season_down_date, context.getColor(R.color.color_666666))
                    helper.setTextColor(R.id.tv_down_pay_status, context.getColor(R.color.color_666666))
                    gone(helper.getView(R.id.tv_wait_settle))
                } else if (it.isSelect == true) {
                    helper.setTextColor(R.id.tv_season_down, context.getColor(R.color.black))
                    helper.setTextColor(R.id.tv_not_pay_money_down, context.getColor(R.color.color_666666))
                    helper.setTextColor(R.id.tv_season_down_date, context.getColor(R.color.color_666666))
                    helper.setTextColor(R.id.tv_down_pay_status, context.getColor(R.color.color_666666))
                    gone(helper.getView(R.id.tv_wait_settle))
                } else {
                    helper.setTextColor(R.id.tv_season_down, context.getColor(R.color.color_c1c1c1))
                    helper.setTextColor(R.id.tv_not_pay_money_down, context.getColor(R.color.color_c1c1c1))
                    helper.setTextColor(R.id.tv_season_down_date, context.getColor(R.color.color_c1c1c1))
                    helper.setTextColor(R.id.tv_down_pay_status, context.getColor(R.color.color_c1c1c1))
                    if (it.isWhetherCanBuy == false) {
                        visible(helper.getView(R.id.tv_wait_settle))
                    }
                }
            } ?: gone(helper.getView(R.id.ll_layout_seanson_course))
        } ?: gone(helper.getView(R.id.ll_layout_seanson_course))


        // 处理教材费
        helper.getView<LinearLayout>(R.id.ll_book_list).removeAllViews()
        // The book list is emptied first, so a recycled row does not pile up book rows from
        // earlier items.
        val textBookFee = item.textBookFee
        textBookFee?.apply {
            visible(helper.getView<LinearLayout>(R.id.ll_book))
            for (bean in this) {
                // The view is inflated with no parent, so the root layout attributes of
                // include_item_order_book are not applied. The LinearLayout gives it default
                // params when it is added.
                val include = LayoutInflater.from(context).inflate(R.layout.include_item_order_book, null)
                val bookName = include.findViewById<TextView>(R.id.tv_book_value)
                val bookMoney = include.findViewById<TextView>(R.id.tv_book_money)

                bookName.setText(bean.name)
                bookMoney.setText(MoneyFormatUtils.getDefaultMallMoneySpan(bean.price))
                helper.getView<LinearLayout>(R.id.ll_book_list).addView(include)
            }

            // An empty fee list adds nothing in the loop and still hides the book section.
            if (this.size == 0) {
                gone(helper.getView<LinearLayout>(R.id.ll_book))
            }
        } ?: gone(helper.getView<LinearLayout>(R.id.ll_book))

        helper.setText(R.id.tv_goods_money, MoneyFormatUtils.getDefaultMallMoneySpan(item.totalPrice))

        helper.setText(R.id.tv_diff_money, MoneyFormatUtils.getDefaultMallMoney20Span(item.realPrice))

        // 处理优惠券
        visible(helper.getView(R.id.rl_coupon))
        val couponAll: MutableList<ResponseSettleData.FindCloseAccountVoListBean.CouponInfoVoBean.CouponVosBean>? =
            item.couponInfoVo.couponVos
        // With a null coupon list, both counts are 0. For example, three coupons with two optional
        // and none selected show the red label with "2". No optional coupons shows a grey,
        // arrowless, disabled row. Any selected coupon shows couponAmount instead.
        val couponSize = couponAll?.count { it.isWhetherOptional == true } ?: 0
        val couponSelectSize = couponAll?.count { it.isWhetherSelected == true } ?: 0
        // The enabled state and the arrow are restored here before the no-coupon case can turn
        // them off.
        helper.getView<RelativeLayout>(R.id.rl_coupon).isEnabled = true
        visible(helper.getView(R.id.iv_arrow))
        if (couponSelectSize > 0) { // 已使用优惠券
            visible(helper.getView(R.id.ll_coupon_money))
            helper.setGone(R.id.tv_coupon_value, true)
            helper.getView<TextView>(R.id.tv_coupon_money).setTextColor(context.getColor(R.color.color_coupon_amount))
            helper.setText(
                R.id.tv_coupon_money,
                MoneyFormatUtils.getDefaultMallMoney20Span(item.couponInfoVo.couponAmount)
            )
        } else {
            gone(helper.getView(R.id.ll_coupon_money))
            helper.setVisible(R.id.tv_coupon_value, true)
            helper.getView<TextView>(R.id.tv_coupon_value)
                .setPadding(couponLeftPadding, couponTopPadding, couponLeftPadding, couponTopPadding)
            helper.getView<TextView>(R.id.tv_coupon_value).setBackgroundResource(R.drawable.shape_highlight_label_red)
            helper.getView<TextView>(R.id.tv_coupon_value).setTextColor(context.getColor(R.color.white))
            if (couponSize == 0) {
                // When no coupon is optional, the right padding is set to 0, replacing the
                // symmetric padding set just above.
                helper.getView<TextView>(R.id.tv_coupon_value).setPadding(couponLeftPadding, couponTopPadding, 0, couponTopPadding)
                helper.getView<RelativeLayout>(R.id.rl_coupon).isEnabled = false
                helper.getView<TextView>(R.id.tv_coupon_value).setTextColor(context.getColor(R.color.color_cccccc))
                helper.getView<TextView>(R.id.tv_coupon_value).setBackgroundResource(R.color.transparent)
                gone(helper.getView(R.id.iv_arrow))
            }
            helper.setText(R.id.tv_coupon_value, context.getString(R.string.useful_coupon, couponSize.toString()))
        }
        // 优惠券列表
        val rvCouponDetail = helper.getView<RecyclerView>(R.id.rv_order_detail_coupon)
        // A null discount list becomes an empty list, so the nested view still gets an adapter.
        setChildRecyclerView(context, rvCouponDetail, item.discountDetailVos ?: arrayListOf())
    }

    /**
     * Each call replaces the nested list's layout manager and adapter with new ones: vertical and
     * not reversed. Each bind therefore drops the previous nested state.
     */
    fun setChildRecyclerView(
        context: Context,
        recyclerView: RecyclerView,
        dataList: MutableList<ResponseSettleData.FindCloseAccountVoListBean.DiscountDetailVosBeanX>
    ) {

        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = OrderSettleCouponAdapter(dataList)
    }


    /**
     * Shows one row per discount entry, with its name and its amount in the 20 money span.
     */
    class OrderSettleCouponAdapter(data: MutableList<ResponseSettleData.FindCloseAccountVoListBean.DiscountDetailVosBeanX>) :
        BaseQuickAdapter<ResponseSettleData.FindCloseAccountVoListBean.DiscountDetailVosBeanX, BaseViewHolder>(
            R.layout.item_order_detail_coupon, data
        ) {
        override fun convert(
            helper: BaseViewHolder,
            item: ResponseSettleData.FindCloseAccountVoListBean.DiscountDetailVosBeanX
        ) {
            helper.setText(R.id.tv_coupon_name, item.discountName)
            helper.setText(R.id.tv_coupon_value, MoneyFormatUtils.getDefaultMallMoney20Span(item.amount))
        }
    }


    /**
     * Returns true at the first item that has at least one optional coupon and no selected one,
     * the same case that shows the red coupon label. For example, A has 2 optional and 1 selected,
     * and B has 1 optional and 0 selected, so it returns true at B. Empty data returns false.
     */
    fun isShowCouponTips(): Boolean {
        this.data.forEach { item ->
            val couponAll: MutableList<ResponseSettleData.FindCloseAccountVoListBean.CouponInfoVoBean.CouponVosBean>? =
                item.couponInfoVo.couponVos
            val couponSize = couponAll?.count { it.isWhetherOptional == true } ?: 0
            val couponSelectSize = couponAll?.count { it.isWhetherSelected == true } ?: 0

            if (couponSize > 0 && couponSelectSize == 0) {
                return true
            }
        }
        return false
    }
}
