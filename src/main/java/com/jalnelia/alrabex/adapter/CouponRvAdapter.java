/*
 * Binds coupon rows for one list, and the list's type, fixed at construction, picks the colours,
 * arrow icons, tag image and transfer control for every row. Each coupon's rule text expands and
 * collapses on its own: clickOpenItemId toggles the coupon id in openItemIds and refreshes that
 * row, and convert reads the same list to decide whether tv_rule is shown and which arrow
 * tv_detail_rule carries. Taps on tv_detail_rule and tv_turn are reported through the base
 * adapter's child-click mechanism rather than handled here.
 */
package com.jalnelia.alrabex.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalnelia.base.utils.MoneyFormatUtils;
import com.jalnelia.custom.bean.ResponseCouponListData;
import com.jalnelia.alrabex.R;
import com.jalnelia.alrabex.me.ui.CouponActivity;

import java.util.ArrayList;
import java.util.List;

public class CouponRvAdapter extends BaseQuickAdapter<ResponseCouponListData.CouponListBean, BaseViewHolder> {
    /**
     * One of the CouponActivity COUPON_TYPE_* values; it applies to every row and has no setter,
     * so it cannot change after construction.
     */
    private int type;
    /**
     * Ids of coupons whose rule is expanded; null until the first toggle, which convert treats as
     * nothing expanded. Ids are compared with equals, so rows sharing an id expand and collapse
     * together.
     */
    private List<String> openItemIds;
    public CouponRvAdapter(int layoutResId, List<ResponseCouponListData.CouponListBean> data,int type) {
        super(layoutResId, data);
        this.type = type;
        // Registers both views for child-click callbacks; without this the base adapter would not
        // report taps on them.
        addChildClickViewIds(R.id.tv_detail_rule,R.id.tv_turn);
    }
    /**
     * position is the index in the data list, not the adapter position; itemId is the coupon id
     * that convert looks up.
     */
    public void clickOpenItemId(String itemId,int position){
        if(openItemIds == null){
            openItemIds = new ArrayList<>();
        }
        // remove returns true when the id was present, so one call collapses an open item or,
        // failing that, opens it by adding, and the list never holds the same id twice. Example:
        // [a] toggled with a gives [], and a again gives [a].
        if(!openItemIds.remove(itemId)) {
            openItemIds.add(itemId);
        }
        // Header rows come before data rows in adapter positions, so the header count is added;
        // with one header, data position 2 refreshes adapter row 3.
        notifyItemChanged(getHeaderLayoutCount()+position);
    }
    @Override
    protected void convert(BaseViewHolder helper, ResponseCouponListData.CouponListBean item) {
        // Each case sets every state of tv_rule, iv_tag and tv_turn, because a recycled holder
        // still shows the previous row's values. A type other than COUPON_TYPE_VALID,
        // COUPON_TYPE_USED or COUPON_TYPE_EXPIRE sets no colours, icons or tags.
        switch (type) {
            case CouponActivity.COUPON_TYPE_VALID:
                // The two-argument getColor with a null theme resolves the colour without applying
                // any theme.
                helper.setTextColor(com.velnovio.video.R.id.tv_title, getContext().getResources().getColor(R.color.color_coupon_title,null));
                helper.setTextColor(R.id.tv_date, getContext().getResources().getColor(R.color.color_coupon_content,null));
                helper.setTextColor(R.id.tv_amount, getContext().getResources().getColor(R.color.color_coupon_amount,null));
                helper.setTextColor(R.id.tv_amount_tips, getContext().getResources().getColor(R.color.color_coupon_amount_tip,null));
                helper.setTextColor(R.id.tv_campus, getContext().getResources().getColor(R.color.color_coupon_content,null));
                helper.setTextColor(R.id.tv_detail_rule, getContext().getResources().getColor(R.color.color_coupon_detail_rule,null));
                // Expanded rows get the up arrow and a visible rule text; collapsed rows get the
                // down arrow and the rule text is hidden.
                if (openItemIds != null && openItemIds.contains(item.getId())) {
                    ((TextView) helper.getView(R.id.tv_detail_rule)).setCompoundDrawablesWithIntrinsicBounds(null,null,getContext().getDrawable(R.drawable.icon_coupon_valid_up),null);
                    helper.setGone(R.id.tv_rule,false);
                } else {
                    ((TextView) helper.getView(R.id.tv_detail_rule)).setCompoundDrawablesWithIntrinsicBounds(null,null,getContext().getDrawable(R.drawable.icon_coupon_valid_down),null);
                    helper.setGone(R.id.tv_rule,true);
                }
                // Valid coupons show no corner tag.
                helper.setGone(R.id.iv_tag, true);
                // Visibility and clickability both follow isCanTransfer, so a holder reused from a
                // transferable row loses its clickable state here.
                helper.setGone(R.id.tv_turn, !item.isCanTransfer());
                helper.getView(R.id.tv_turn).setClickable(item.isCanTransfer());
                break;
            case CouponActivity.COUPON_TYPE_USED:
                helper.setTextColor(com.velnovio.video.R.id.tv_title, getContext().getResources().getColor(R.color.color_coupon_title_used,null));
                helper.setTextColor(R.id.tv_date, getContext().getResources().getColor(R.color.color_coupon_content_used,null));
                helper.setTextColor(R.id.tv_amount, getContext().getResources().getColor(R.color.color_coupon_amount_used,null));
                helper.setTextColor(R.id.tv_amount_tips, getContext().getResources().getColor(R.color.color_coupon_amount_tip_used,null));
                helper.setTextColor(R.id.tv_campus, getContext().getResources().getColor(R.color.color_coupon_content_used,null));
                helper.setTextColor(R.id.tv_detail_rule, getContext().getResources().getColor(R.color.color_coupon_detail_rule_used,null));
                if (openItemIds != null && openItemIds.contains(item.getId())) {
                    ((TextView) helper.getView(R.id.tv_detail_rule)).setCompoundDrawablesWithIntrinsicBounds(null,null,getContext().getDrawable(R.drawable.icon_coupon_invalid_up),null);
                    helper.setGone(R.id.tv_rule,false);
                } else {
                    ((TextView) helper.getView(R.id.tv_detail_rule)).setCompoundDrawablesWithIntrinsicBounds(null,null,getContext().getDrawable(R.drawable.icon_coupon_invalid_down),null);
                    helper.setGone(R.id.tv_rule,true);
                }
                // Used and expired coupons share the invalid arrow icons, but each sets its own
                // tag image.
                helper.setGone(R.id.iv_tag, false);
                helper.setImageResource(R.id.iv_tag, R.mipmap.image_coupon_used_tag);
                helper.setGone(R.id.tv_turn, true);
                helper.getView(R.id.tv_turn).setClickable(false);
                break;
            case CouponActivity.COUPON_TYPE_EXPIRE:
                helper.setTextColor(com.velnovio.video.R.id.tv_title, getContext().getResources().getColor(R.color.color_coupon_title_over_time,null));
                helper.setTextColor(R.id.tv_date, getContext().getResources().getColor(R.color.color_coupon_content_over_time,null));
                helper.setTextColor(R.id.tv_amount, getContext().getResources().getColor(R.color.color_coupon_amount_over_time,null));
                helper.setTextColor(R.id.tv_amount_tips, getContext().getResources().getColor(R.color.color_coupon_amount_tip_over_time,null));
                helper.setTextColor(R.id.tv_campus, getContext().getResources().getColor(R.color.color_coupon_content_over_time,null));
                helper.setTextColor(R.id.tv_detail_rule, getContext().getResources().getColor(R.color.color_coupon_detail_rule_over_time,null));
                if (openItemIds != null && openItemIds.contains(item.getId())) {
                    ((TextView) helper.getView(R.id.tv_detail_rule)).setCompoundDrawablesWithIntrinsicBounds(null,null,getContext().getDrawable(R.drawable.icon_coupon_invalid_up),null);
                    helper.setGone(R.id.tv_rule,false);
                } else {
                    ((TextView) helper.getView(R.id.tv_detail_rule)).setCompoundDrawablesWithIntrinsicBounds(null,null,getContext().getDrawable(R.drawable.icon_coupon_invalid_down),null);
                    helper.setGone(R.id.tv_rule,true);
                }
                helper.setGone(R.id.iv_tag, false);
                // Within the expired list, couponStatus "4" selects a different tag image; any
                // other value, null included, gets the over-time tag.
                if("4".equals(item.getCouponStatus())){
                    helper.setImageResource(R.id.iv_tag, R.mipmap.image_coupon_allready_turn);
                }else {
                    helper.setImageResource(R.id.iv_tag, R.mipmap.image_coupon_over_time_tag);
                }

                helper.setGone(R.id.tv_turn, true);
                helper.getView(R.id.tv_turn).setClickable(false);
                break;
            default:
                break;
        }
        // The text fields are set after the switch for every type, unmatched ones included; the
        // three integers are passed unchanged to MoneyFormatUtils.getMallMoneySpan.
        helper.setText(R.id.tv_amount, MoneyFormatUtils.getMallMoneySpan(item.getAmount(),14,32,14));
        helper.setText(R.id.tv_amount_tips, item.getLimitAmountCondition());
        helper.setText(com.velnovio.video.R.id.tv_title,item.getName());
        helper.setText(R.id.tv_campus,item.getCampusName());
        helper.setText(R.id.tv_rule,item.getCondition());
        // An empty or null condition hides the expand toggle, so that row never offers to show
        // tv_rule.
        helper.setGone(R.id.tv_detail_rule,TextUtils.isEmpty(item.getCondition()));
        helper.setText(R.id.tv_date,item.getDate());
    }
}
