/*
 * Binds one order-list row from a ResponseOrderListData. The creation date comes from the order,
 * and the first entry of signuporderVos supplies the course title, campus, stage block and class
 * details. The order's own refundType and transfer flag then decide two badges. In the stage
 * block, an up-stage line and a down-stage line are each coloured and labelled from their
 * paymentStatus and buy flags. Because BaseQuickAdapter reuses holders, each badge and block is
 * shown or hidden on every path so that nothing carries over from a previous row. The layout
 * defaults to item_order_list, and a subclass may pass another resId that holds the same view ids.
 */
package com.jalnelia.alrabex.adapter

import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velnovio.util.ktx.gone
import com.velnovio.util.ktx.visible
import com.jalnelia.base.utils.MoneyFormatUtils
import com.jalnelia.custom.bean.ResponseOrderListData
import com.jalnelia.custom.view.MyTextView
import com.jalnelia.alrabex.R

abstract class OrderBaseAdapter(data: MutableList<ResponseOrderListData>, resId: Int = R.layout.item_order_list) :
    BaseQuickAdapter<ResponseOrderListData, BaseViewHolder>(resId, data) {

    /**
     * Runs on every bind. If signuporderVos is null, the title, campus, stage and class-info views
     * are not touched and keep what an earlier bind wrote, but the refund and transfer badges
     * below are always set.
     */
    override fun convert(holder: BaseViewHolder, item: ResponseOrderListData) {
        holder.setText(R.id.tv_create_time, item.createDate)
        item.signuporderVos?.apply {
            // Only the first signup order feeds the title, campus, stage block and class details.
            // The rest of the list matters only through the size check further down.
            this[0]?.apply {
                holder.getView<MyTextView>(R.id.tv_course_name).setDefaultSeasonText(season, className)
                holder.setText(R.id.tv_campus, campusName)
                attendStage?.apply {
                    // The stage block is made visible and tv_wait_settle is hidden before any
                    // stage is read. This gives the down-stage branch a default, and it only turns
                    // the label back on for an unpaid, non-active down stage.
                    holder.getView<LinearLayout>(R.id.ll_layout_seanson_course).visible()
                    holder.getView<TextView>(R.id.tv_wait_settle).gone()
                    // When upStageInfo is null, nothing in the up-stage line is written here,
                    // while the down-stage line is still handled.
                    upStageInfo?.let {
                        holder.setText(R.id.tv_season_up, it.stageName)
                        holder.setText(R.id.tv_not_pay_money, MoneyFormatUtils.getDefaultMallMoneySpan(it.amount))
                        holder.setText(R.id.tv_season_up_date, "${it.startDate}-${it.endDate}")
                        // A paymentStatus of "2" greys all four up-stage views with color_c1c1c1.
                        // Any other value gets the unpaid label, and isWhetherCanBuy picks the
                        // palette: a black stage name with color_666666 details when buyable, and
                        // color_c1c1c1 throughout when not.
                        if ("2" == it.paymentStatus) {
                            //已经支付
                            holder.setTextColor(R.id.tv_season_up, context.getColor(R.color.color_c1c1c1))
                            holder.setTextColor(R.id.tv_not_pay_money, context.getColor(R.color.color_c1c1c1))
                            holder.setTextColor(R.id.tv_season_up_date, context.getColor(R.color.color_c1c1c1))
                            holder.setTextColor(R.id.tv_up_pay_status, context.getColor(R.color.color_c1c1c1))
                            holder.setText(R.id.tv_up_pay_status, "已支付")
                        } else {
                            if (it.isWhetherCanBuy) {
                                holder.setTextColor(R.id.tv_season_up, context.getColor(R.color.black))
                                holder.setTextColor(R.id.tv_not_pay_money, context.getColor(R.color.color_666666))
                                holder.setTextColor(R.id.tv_season_up_date, context.getColor(R.color.color_666666))
                                holder.setTextColor(R.id.tv_up_pay_status, context.getColor(R.color.color_666666))
                            } else {
                                holder.setTextColor(R.id.tv_season_up, context.getColor(R.color.color_c1c1c1))
                                holder.setTextColor(R.id.tv_not_pay_money, context.getColor(R.color.color_c1c1c1))
                                holder.setTextColor(R.id.tv_season_up_date, context.getColor(R.color.color_c1c1c1))
                                holder.setTextColor(R.id.tv_up_pay_status, context.getColor(R.color.color_c1c1c1))
                            }
                            holder.setText(R.id.tv_up_pay_status, "未支付")
                        }
                    }
                    downStageInfo?.apply {
                        holder.setText(R.id.tv_season_down, stageName)
                        holder.setText(R.id.tv_not_pay_money_down, MoneyFormatUtils.getDefaultMallMoneySpan(amount))
                        holder.setText(
                            R.id.tv_season_down_date, "${startDate}-${endDate}"
                        )
                        //本阶未支付
                        if ("1" == paymentStatus && isWhetherCanBuy && isSelect) {
                            holder.setTextColor(R.id.tv_season_down, context.getColor(R.color.black))
                            holder.setTextColor(R.id.tv_not_pay_money_down, context.getColor(R.color.color_666666))
                            holder.setTextColor(R.id.tv_season_down_date, context.getColor(R.color.color_666666))
                            holder.setTextColor(R.id.tv_down_pay_status, context.getColor(R.color.color_666666))
                            holder.setText(R.id.tv_down_pay_status, "未支付")
                        } else {
                            holder.setTextColor(R.id.tv_season_down, context.getColor(R.color.color_c1c1c1))
                            holder.setTextColor(R.id.tv_not_pay_money_down, context.getColor(R.color.color_c1c1c1))
                            holder.setTextColor(R.id.tv_season_down_date, context.getColor(R.color.color_c1c1c1))
                            holder.setTextColor(R.id.tv_down_pay_status, context.getColor(R.color.color_c1c1c1))
                            if ("2" == paymentStatus) {
                                //已经支付
                                holder.setText(R.id.tv_down_pay_status, "已支付")
                            } else {
                                holder.setText(R.id.tv_down_pay_status, "未支付")
                                // isWhetherShowNextTime is consulted only for an unpaid down stage
                                // that is not in the active case.
                                if (isWhetherShowNextTime) {
                                    holder.getView<TextView>(R.id.tv_wait_settle).visible()
                                } else {
                                    holder.getView<TextView>(R.id.tv_wait_settle).gone()
                                }
                            }
                        }
                    } ?: run {
                        holder.getView<LinearLayout>(R.id.ll_layout_seanson_course).gone()
                    }
                } ?: kotlin.run {
                    // Reached only when attendStage itself is null, so the stage block is hidden.
                    holder.getView<LinearLayout>(R.id.ll_layout_seanson_course).gone()
                }

                //多个课程
                if (item.signuporderVos.size > 1) {
                    holder.getView<MyTextView>(R.id.tv_course_name)
                        .setDefaultSeasonText(season, "$className...等${item.classNumber}个课程")
                    holder.getView<LinearLayout>(R.id.ll_class_info).gone()
                } else {
                    holder.getView<LinearLayout>(R.id.ll_class_info).visible()
                    // For a single course, leftClassSequence is turned into text and passed with
                    // totalTimes as the two arguments of left_and_total_times.
                    holder.setText(
                        R.id.tv_class_sequence,
                        context.getString(R.string.left_and_total_times, "${leftClassSequence}", totalTimes)
                    )
                    holder.setText(R.id.tv_class_address, campusDetailAddress)
                    // The three schedule parts are joined with " · ", so attendTime "A",
                    // classWeekDay "B" and timeslotName "C" show as "A · B · C".
                    val tvClassTime = "$attendTime · $classWeekDay · $timeslotName"
                    holder.setText(R.id.tv_class_time, tvClassTime)
                    holder.setText(R.id.tv_teacher_name, context.getString(R.string.teacher_name, teacherName))
                }
            }
        }
        // refundType picks the refund badge text. "2" and "5" share the apply-for-refund label,
        // and any other value, including null, hides the badge so a reused holder loses an earlier
        // badge.
        when (item.refundType) {
            //1有退款
            "1" -> {
                holder.getView<TextView>(R.id.tv_refund).visible()
                holder.setText(R.id.tv_refund, "有退款")
            }

            //2申请退款
            "2", "5" -> {
                holder.getView<TextView>(R.id.tv_refund).visible()
                holder.setText(R.id.tv_refund, "申请退款")
            }

            //3 退款成功
            "3" -> {
                holder.getView<TextView>(R.id.tv_refund).visible()
                holder.setText(R.id.tv_refund, "退款成功")
            }

            //4 退款失败
            "4" -> {
                holder.getView<TextView>(R.id.tv_refund).visible()
                holder.setText(R.id.tv_refund, "退款失败")
            }

            else -> {
                holder.getView<TextView>(R.id.tv_refund).gone()
            }
        }

        // The transfer badge is shown or hidden on every bind, so a recycled row never keeps a
        // stale "有转班" marker.
        if (item.isWhetherHaveTurnClassInfo) {
            //是否存在转班信息
            holder.getView<TextView>(R.id.tv_change_class_state).visible()
            holder.setText(R.id.tv_change_class_state, "有转班")
        } else {
            //是否存在转班信息
            holder.getView<TextView>(R.id.tv_change_class_state).gone()
        }
    }
}
