/*
 * Binds each signup order of an order detail as one card. The card shows course title, campus,
 * schedule, teacher, delivery method, stage block, refund icon, transfer link, textbook fee rows,
 * prices and a nested coupon list. The stage block follows the same colour and label rules as the
 * order list, but both per-stage pay status labels are hidden once those rules have run. Textbook
 * rows are inflated by hand into ll_book_list, and the coupon list gets a new
 * OrderDetailCouponAdapter on every bind, so both are rebuilt rather than reused from a recycled
 * holder. Taps on ll_have_change_class go to whatever child-click listener is set on this adapter.
 */
package com.jalnelia.alrabex.adapter

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velnovio.util.ktx.gone
import com.velnovio.util.ktx.visible
import com.jalnelia.base.utils.MoneyFormatUtils
import com.jalnelia.custom.bean.ResponseOrderDetailData
import com.jalnelia.custom.view.MyTextView
import com.jalnelia.alrabex.R

class OrderDetailAdapter(data: MutableList<ResponseOrderDetailData.SignuporderVosBean>) : BaseQuickAdapter<ResponseOrderDetailData.SignuporderVosBean, BaseViewHolder>(R.layout.item_order_detail, data) {

    init {
        // Registering the id makes BaseQuickAdapter route taps on ll_have_change_class to its
        // item-child click listener. The view is visible only for items that have transfer info.
        addChildClickViewIds(R.id.ll_have_change_class)
    }

    /**
     * Unlike the list row, this reads every field straight from the item. Only attendStage,
     * textBookFee and discountDetailVos get null branches.
     */
    override fun convert(holder: BaseViewHolder, item: ResponseOrderDetailData.SignuporderVosBean) {
        holder.getView<MyTextView>(R.id.tv_course_name).setDefaultSeasonText(item.season, item.className)
        holder.setText(R.id.tv_campus, item.campusName)
        // leftClassSequence is converted to text and passed with totalTimes as the two arguments
        // of left_and_total_times, the same as in the list row.
        holder.setText(
            R.id.tv_class_sequence,
            context.getString(R.string.left_and_total_times, "${item.leftClassSequence}", item.totalTimes)
        )
        holder.setText(R.id.tv_class_address, item.campusDetailAddress)
        // This joins the three schedule parts with " · ", e.g. "A · B · C" for attendTime "A",
        // classWeekDay "B" and timeslotName "C".
        val tvClassTime = "${item.attendTime} · ${item.classWeekDay} · ${item.timeslotName}"
        holder.setText(R.id.tv_class_time, tvClassTime)
        holder.setText(R.id.tv_teacher_name, context.getString(R.string.teacher_name, item.teacherName))
        //是否邮寄
        if (item.isWhetherPost) {
            holder.setText(R.id.tv_send_way, "邮寄")
        } else {
            holder.setText(R.id.tv_send_way, "校区自取")
        }

        // Same stage rules as the order list; tv_wait_settle is reset at the start of the
        // down-stage branch.
        item.attendStage?.apply {
            holder.getView<LinearLayout>(R.id.ll_layout_seanson_course).visible()
            upStageInfo?.let {
                holder.setText(R.id.tv_season_up, it.stageName)
                holder.setText(R.id.tv_not_pay_money, MoneyFormatUtils.getDefaultMallMoneySpan(it.amount))
                holder.setText(R.id.tv_season_up_date, "${it.startDate}-${it.endDate}")
                // A paid up stage ("2") greys all four views. An unpaid one is black with
                // color_666666 only when isWhetherCanBuy is true, and color_c1c1c1 otherwise.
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
                holder.getView<TextView>(R.id.tv_wait_settle).gone()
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
            holder.getView<LinearLayout>(R.id.ll_layout_seanson_course).gone()
        }

        //隐藏阶段支付状态
        holder.getView<TextView>(R.id.tv_up_pay_status).gone()
        holder.getView<TextView>(R.id.tv_down_pay_status).gone()

        //payStatus 支付状态：4 申请退款中 5退款成功 7退款失败
        when (item.payStatus) {
            "4" -> {
                holder.getView<ImageView>(R.id.iv_refund_status).apply {
                    visible()
                    setImageResource(R.mipmap.image_refundind)
                }
            }

            "5" -> {
                holder.getView<ImageView>(R.id.iv_refund_status).apply {
                    visible()
                    setImageResource(R.mipmap.image_refund_success)
                }
            }

            "7" -> {
                holder.getView<ImageView>(R.id.iv_refund_status).apply {
                    visible()
                    setImageResource(R.mipmap.image_refund_failed)
                }
            }

            else -> {
                holder.getView<ImageView>(R.id.iv_refund_status).gone()
            }
        }

        //存在转班信息查看
        if (item.isWhetherHaveTurnClassInfo) {
            // The link row is shown only when transfer info exists. Since its id is registered for
            // child clicks, it is only tappable then.
            holder.getView<LinearLayout>(R.id.ll_have_change_class).visible()
            holder.setText(R.id.tv_change_class_state, "原班信息")
        } else {
            holder.getView<LinearLayout>(R.id.ll_have_change_class).gone()
        }

        //是否存在教材费
        holder.getView<LinearLayout>(R.id.ll_book_list).removeAllViews()
        item.textBookFee?.apply {
            holder.getView<LinearLayout>(R.id.ll_book).visible()
            forEach {
                // A new row is inflated for each fee, with the fee's name and its price formatted
                // by getDefaultMallMoneySpan.
                val mView = LayoutInflater.from(context).inflate(R.layout.include_item_order_book, null)
                val tvBookName = mView.findViewById<TextView>(R.id.tv_book_value)
                val tvBookMoney = mView.findViewById<TextView>(R.id.tv_book_money)
                tvBookName.text = it.name
                tvBookMoney.text = MoneyFormatUtils.getDefaultMallMoneySpan(it.price)
                holder.getView<LinearLayout>(R.id.ll_book_list).addView(mView)
            }
            // A non-null but empty textBookFee first shows ll_book and then hides it here. A list
            // of 0 fees adds no rows and ends with the section gone.
            if (size == 0) {
                holder.getView<LinearLayout>(R.id.ll_book).gone()
            }
        } ?: kotlin.run {
            holder.getView<LinearLayout>(R.id.ll_book).gone()
        }

        // The goods total and the paid amount use two different MoneyFormatUtils formatters:
        // getDefaultMallMoneySpan for totalPrice and getDefaultMallMoney20Span for realAmount.
        holder.setText(R.id.tv_goods_money, MoneyFormatUtils.getDefaultMallMoneySpan(item.totalPrice))
        holder.setText(R.id.tv_order_money, MoneyFormatUtils.getDefaultMallMoney20Span(item.realAmount))

        val rvView = holder.getView<RecyclerView>(R.id.rv_order_detail_coupon)
        // A null discountDetailVos becomes an empty list, so the nested list is still given a new
        // adapter instead of keeping the coupons of whatever card the holder showed before.
        setChildRecyclerView(context, rvView, item.discountDetailVos ?: ArrayList())
    }

    //卡券
    fun setChildRecyclerView(
        context: Context,
        recyclerView: RecyclerView,
        dataList: MutableList<ResponseOrderDetailData.SignuporderVosBean.DetailVosBean>
    ) {
        // Called from convert on every bind. It installs a new vertical LinearLayoutManager and a
        // new OrderDetailCouponAdapter over dataList each time, replacing whatever the recycled
        // RecyclerView held.
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        val adapter = OrderDetailCouponAdapter(dataList)
        recyclerView.adapter = adapter
    }
}
