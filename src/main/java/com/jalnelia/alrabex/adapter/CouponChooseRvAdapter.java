/*
 * Lists the coupons offered at checkout with a select icon, amount, limit rule, title, campus and
 * validity dates. Usable coupons (optional or already selected) get active colors and arrows; the
 * rest get a disabled icon and expired-style colors. Each row can expand its rule text:
 * clickOpenItemId toggles the coupon's grant id in openItemIds and rebinds that row, and convert
 * reads that list to show or hide the rule and to pick the up or down arrow.
 */
package com.jalnelia.alrabex.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalnelia.base.utils.MoneyFormatUtils;
import com.jalnelia.custom.bean.ResponseSettleData;
import com.jalnelia.alrabex.R;

import java.util.ArrayList;
import java.util.List;

public class CouponChooseRvAdapter extends BaseQuickAdapter<ResponseSettleData.FindCloseAccountVoListBean.CouponInfoVoBean.CouponVosBean, BaseViewHolder> {

    /**
     * Grant ids of coupons whose rule text is expanded; created on the first toggle and null until
     * then, which convert treats as nothing expanded.
     */
    private List<String> openItemIds;

    public CouponChooseRvAdapter(int layoutResId, @Nullable List<ResponseSettleData.FindCloseAccountVoListBean.CouponInfoVoBean.CouponVosBean> data) {
        super(layoutResId, data);
        // Registers the rule toggle so a child click listener on this adapter receives its taps.
        addChildClickViewIds(R.id.tv_detail_rule);
    }


    /**
     * position must be the row holding the coupon with this id, since only that row is rebound.
     */
    public void clickOpenItemId(String id, int position) {
        if (openItemIds == null) {
            openItemIds = new ArrayList<>();
        }
        // remove returns true when the id was present, so a present id is removed (collapse) and
        // an absent one is added (expand); tapping the same coupon twice leaves the list as it
        // started, and an id is never stored twice.
        if (!openItemIds.remove(id)) {
            openItemIds.add(id);
        }
        notifyItemChanged(position);
    }

    @Override
    protected void convert( @NonNull BaseViewHolder holder, ResponseSettleData.FindCloseAccountVoListBean.CouponInfoVoBean.CouponVosBean item) {
        // A selected coupon is drawn as usable even when it is not optional, keeping its select
        // icon enabled.
        if (item.isWhetherOptional() || item.isWhetherSelected()) {//可使用
            holder.setImageResource(R.id.iv_select, item.isWhetherSelected() ? R.drawable.icon_select_20 : R.drawable.icon_select_normal_20);
            holder.setEnabled(R.id.iv_select, true);
            holder.setTextColor(R.id.tv_title, getContext().getResources().getColor(R.color.color_coupon_title, null));
            holder.setTextColor(R.id.tv_content, getContext().getResources().getColor(R.color.color_coupon_content, null));
            holder.setTextColor(R.id.tv_amount, getContext().getResources().getColor(R.color.color_coupon_amount, null));
            holder.setTextColor(R.id.tv_amount_tips, getContext().getResources().getColor(R.color.color_coupon_amount_tip, null));
            holder.setTextColor(R.id.tv_sub_title, getContext().getResources().getColor(R.color.color_coupon_content, null));
            holder.setTextColor(R.id.tv_detail_rule, getContext().getResources().getColor(R.color.color_coupon_detail_rule, null));

            // The up arrow with visible rule text marks an expanded row; the down arrow with the
            // rule gone marks a collapsed one.
            if (openItemIds != null && openItemIds.contains(item.getCouponGrantInfoId())) {//展开
                ((TextView)holder.getView(R.id.tv_detail_rule)).setCompoundDrawablesWithIntrinsicBounds(null, null, getContext().getDrawable(R.drawable.icon_coupon_valid_up), null);
                holder.setGone(R.id.tv_rule, false);
            } else {
                ((TextView)holder.getView(R.id.tv_detail_rule)).setCompoundDrawablesWithIntrinsicBounds(null, null, getContext().getDrawable(R.drawable.icon_coupon_valid_down), null);
                holder.setGone(R.id.tv_rule, true);
            }

        } else {
            // Unusable coupons get a disabled select icon but can still expand their rule text
            // below.
            holder.setImageResource(R.id.iv_select, R.drawable.icon_select_disable_20);
            holder.setEnabled(R.id.iv_select, false);
            holder.setTextColor(R.id.tv_title, getContext().getResources().getColor(R.color.color_coupon_title_over_time, null));
            holder.setTextColor(R.id.tv_content, getContext().getResources().getColor(R.color.color_coupon_content_over_time, null));
            holder.setTextColor(R.id.tv_amount, getContext().getResources().getColor(R.color.color_coupon_amount_over_time, null));
            holder.setTextColor(R.id.tv_amount_tips, getContext().getResources().getColor(R.color.color_coupon_amount_tip_over_time, null));
            holder.setTextColor(R.id.tv_sub_title, getContext().getResources().getColor(R.color.color_coupon_content_over_time, null));
            holder.setTextColor(R.id.tv_detail_rule, getContext().getResources().getColor(R.color.color_coupon_detail_rule_over_time, null));

            if (openItemIds != null && openItemIds.contains(item.getCouponGrantInfoId())) {//展开
                ((TextView)holder.getView(R.id.tv_detail_rule)).setCompoundDrawablesWithIntrinsicBounds(null, null, getContext().getDrawable(R.drawable.icon_coupon_invalid_up), null);
                holder.setGone(R.id.tv_rule, false);
            } else {
                ((TextView)holder.getView(R.id.tv_detail_rule)).setCompoundDrawablesWithIntrinsicBounds(null, null, getContext().getDrawable(R.drawable.icon_coupon_invalid_down), null);
                holder.setGone(R.id.tv_rule, true);
            }
        }
        holder.setText(R.id.tv_amount, MoneyFormatUtils.getMallMoneySpan(item.getAmount(), 14, 32, 14));
        holder.setText(R.id.tv_amount_tips, item.getLimitRule());
        holder.setText(R.id.tv_title, item.getCouponName());
        holder.setText(R.id.tv_sub_title, item.getCampusName());
        holder.setText(R.id.tv_rule, item.getCondition());
        // The toggle is hidden when the coupon has no condition text, so such a row offers no way
        // to expand.
        holder.setGone(R.id.tv_detail_rule, TextUtils.isEmpty(item.getCondition()));
        // The coupon_valid_date string supplies the format into which the start and end dates are
        // placed, in that order.
        holder.setText(R.id.tv_content, String.format(getContext().getString(R.string.coupon_valid_date), item.getStartDate(), item.getEndDate()));
    }
}
