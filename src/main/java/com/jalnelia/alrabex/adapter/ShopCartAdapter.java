/*
 * Binds shopping-cart rows of five kinds to a RecyclerView: the constructor maps each item type to
 * its own layout, and convert fills that layout based on the holder's view type. Valid rows show
 * class, campus, teacher, schedule and price, plus a selector whose meaning depends on the edit
 * state set through setEdit. The special kind also shows a previous and a next stage, each with
 * its own selector. Invalid items get a title row with a count, plus read-only class rows. Holders
 * are recycled, so the branches set a value in both arms of each margin and visibility choice, and
 * one shared StringBuilder assembles the schedule line.
 */
package com.jalnelia.alrabex.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalnelia.base.utils.MoneyFormatUtils;
import com.jalnelia.custom.bean.ResponseShopCartListData;
import com.jalnelia.custom.view.MyTextView;
import com.jalnelia.alrabex.R;
import com.jalnelia.alrabex.utils.ImgUtils;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class ShopCartAdapter extends BaseMultiItemQuickAdapter<ResponseShopCartListData.OrderPxxclassVosBean, BaseViewHolder> {
    private boolean isEdit = false; // 是否为编辑模式
    private List<String> deleteIds; // 勾选中待删除的 id 列表
    /**
     * Scratch buffer reused by every bind to build the schedule text. It is emptied before each
     * use so a previous row's text never carries over into the next row.
     */
    private StringBuilder builder;

    public ShopCartAdapter(List<ResponseShopCartListData.OrderPxxclassVosBean> data) {
        super(data);
        addItemType(ResponseShopCartListData.OrderPxxclassVosBean.ITEM_TYPE_VALID_NORMAL, R.layout.item_shop_cart_valid_normal);// 正常状态
        addItemType(ResponseShopCartListData.OrderPxxclassVosBean.ITEM_TYPE_VALID_SPECIAL, R.layout.item_shop_cart_valid_special);// 特殊状态
        addItemType(ResponseShopCartListData.OrderPxxclassVosBean.ITEM_TYPE_INVALID_TITLE, R.layout.item_shop_cart_invalid_title); // 失效标题
        addItemType(ResponseShopCartListData.OrderPxxclassVosBean.ITEM_TYPE_INVALID_NORMAL, R.layout.item_shop_cart_invalid_normal);// 失效课程，非最后一个，常规状态
        addItemType(ResponseShopCartListData.OrderPxxclassVosBean.ITEM_TYPE_INVALID_NORMAL_LAST, R.layout.item_shop_cart_invalid_normal_last);// 失效课程，最后一个，分割线布局

        builder = new StringBuilder();

        // Taps on these views go to the base adapter's item-child-click listener instead of
        // counting as a row click, so the owner can tell a selector tap from a tap elsewhere on
        // the row.
        addChildClickViewIds(R.id.tv_clean, R.id.iv_valid_select, R.id.tv_original, R.id.iv_select, R.id.iv_last_select, R.id.iv_next_select);
    }

    /**
     * Sets edit mode and takes the list of ids checked for deletion. The adapter only reads the
     * list through contains, so the caller owns it and must call setEdit again, or notify, after
     * changing it. A full notifyDataSetChanged is used because every valid row's selector icon
     * depends on both values. A null list makes every deletable row show unchecked.
     */
    public void setEdit(boolean isEdit, List<String> deleteIds) {
        this.isEdit = isEdit;
        this.deleteIds = deleteIds;

        notifyDataSetChanged();
    }

    /**
     * Runs once per bound row and switches on the holder's view type, which matches the item type
     * registered in the constructor, so each case may only look up view ids that exist in that
     * type's layout.
     */
    @Override
    protected void convert(BaseViewHolder holder, ResponseShopCartListData.OrderPxxclassVosBean data) {
        builder.delete(0, builder.length());
        switch (holder.getItemViewType()) {
            // Valid normal row. Position 0 gets a 9dp top margin and every other position 6dp.
            // Both arms write it because a holder last bound at position 0 would otherwise keep
            // its 9dp when recycled further down. The special and invalid-title rows repeat the
            // same rule.
            case ResponseShopCartListData.OrderPxxclassVosBean.ITEM_TYPE_VALID_NORMAL: // 正常
                // 最上方的间距
                if (holder.getLayoutPosition() == 0) {
                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.getView(R.id.sl_content).getLayoutParams();
                    params.topMargin = AutoSizeUtils.dp2px(getContext(), 9);
                    holder.getView(R.id.sl_content).setLayoutParams(params);
                } else {
                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.getView(R.id.sl_content).getLayoutParams();
                    params.topMargin = AutoSizeUtils.dp2px(getContext(), 6);
                    holder.getView(R.id.sl_content).setLayoutParams(params);
                }
                holder.setText(R.id.tv_campus_name, data.getCampusName());

                // 编辑批量删除模式
                if (isEdit) {
                    // In edit mode the selector shows the delete check: checked only when
                    // deleteIds contains this row's id, unchecked when the list is null or lacks
                    // the id, and the disabled icon when isCanDel is false.
                    if (data.isCanDel()) { // 允许选择删除
                        holder.setEnabled(R.id.iv_valid_select, true);
                        if (deleteIds != null) {
                            ((ImageView) holder.getView(R.id.iv_valid_select)).setImageResource(deleteIds.contains(data.getId()) ? R.drawable.icon_select_20 : R.drawable.icon_select_normal_20);
                        } else {
                            ((ImageView) holder.getView(R.id.iv_valid_select)).setImageResource(R.drawable.icon_select_normal_20);
                        }
                    } else { // 不允许删除的，显示禁用图标
                        ((ImageView) holder.getView(R.id.iv_valid_select)).setImageResource(R.drawable.icon_select_disable_20);
                        holder.setEnabled(R.id.iv_valid_select, true);
                    }
                } else {
                    // Outside edit mode the same ImageView is shown and mirrors the item's own
                    // isSelect flag instead of delete membership, so one view carries two
                    // different selections depending on the mode.
                    holder.setGone(R.id.iv_valid_select, false);
                    ((ImageView) holder.getView(R.id.iv_valid_select)).setImageResource(data.isSelect() ? R.drawable.icon_select_20 : R.drawable.icon_select_normal_20);
                }

                // A non-empty season sends both season and class name through MyTextView's
                // setDefaultSeasonText; otherwise only the class name is set as plain text. The
                // typed assignment needs tv_title to be a MyTextView in this layout.
                if (!TextUtils.isEmpty(data.getSeason())) {
                    MyTextView middleView = holder.getView(R.id.tv_title);
                    middleView.setDefaultSeasonText(data.getSeason(), data.getClassName());
                } else {
                    holder.setText(R.id.tv_title, data.getClassName());
                }

                // Remaining and total session counts fill the left_and_total_times string resource
                // in that order.
                holder.setText(R.id.tv_count, String.format(getContext().getString(R.string.left_and_total_times), data.getLeftClassSequence(), data.getTotalTimes()));
                holder.setText(R.id.tv_campus, data.getCampusDetailAddress());

                // Schedule line is attend time, separator, weekday, a second separator only when
                // the weekday is non-empty, then the timeslot. Example: attend time A, separator
                // S, empty weekday and timeslot T give A S T with no doubled separator, while
                // weekday W gives A S W S T.
                builder.delete(0, builder.length());
                builder.append(data.getAttendTime());
                builder.append(CourseRvAdapter.timeInterval);
                builder.append(data.getClassWeekDay());
                if (!TextUtils.isEmpty(data.getClassWeekDay())) {
                    builder.append(CourseRvAdapter.timeInterval);
                }
                builder.append(data.getTimeslotName());

                holder.setText(R.id.tv_time, builder.toString());
                holder.setText(R.id.tv_teacher_name, data.getTeacherName());
                holder.setText(R.id.tv_valid_price, MoneyFormatUtils.getMallMoneySpan(data.getCurrentPrice(), 12, 20, 12));
                ImageView headView = holder.getView(R.id.iv_head);
                ImgUtils.setHeadImg(headView, data.getTeacherHeadImgUrl(), getContext());

                // A non-empty continuous-class id string shows the rl_original block and gives the
                // teacher row a 12dp bottom margin. Otherwise the block is hidden and the margin
                // is 16dp. Both arms set the margin for the same recycling reason as the top
                // margin.
                if (!TextUtils.isEmpty(data.getContinuousClassIds())) {
                    holder.setGone(R.id.rl_original, false);
                    RelativeLayout.LayoutParams teacherParams = (RelativeLayout.LayoutParams) holder.getView(R.id.ll_teacher).getLayoutParams();
                    teacherParams.bottomMargin = AutoSizeUtils.dp2px(getContext(), 12);
                    holder.getView(R.id.ll_teacher).setLayoutParams(teacherParams);
                } else {
                    holder.setGone(R.id.rl_original, true);
                    RelativeLayout.LayoutParams teacherParams = (RelativeLayout.LayoutParams) holder.getView(R.id.ll_teacher).getLayoutParams();
                    teacherParams.bottomMargin = AutoSizeUtils.dp2px(getContext(), 16);
                    holder.getView(R.id.ll_teacher).setLayoutParams(teacherParams);
                }
                break;
            // Special row: same header, schedule and edit-mode selector logic as the normal row,
            // but on iv_select. It then binds two stage blocks from the stage object's up and down
            // stages, each with its own selector and selectable state.
            case ResponseShopCartListData.OrderPxxclassVosBean.ITEM_TYPE_VALID_SPECIAL: // 特殊状态
                // 最上方的间距
                if (holder.getLayoutPosition() == 0) {
                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.getView(R.id.sl_content).getLayoutParams();
                    params.topMargin = AutoSizeUtils.dp2px(getContext(), 9);
                    holder.getView(R.id.sl_content).setLayoutParams(params);
                } else {
                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.getView(R.id.sl_content).getLayoutParams();
                    params.topMargin = AutoSizeUtils.dp2px(getContext(), 6);
                    holder.getView(R.id.sl_content).setLayoutParams(params);
                }

                holder.setText(R.id.tv_campus_name, data.getCampusName());

                // 编辑批量删除模式
                if (isEdit) {
                    if (data.isCanDel()) { // 允许选择删除
                        holder.setEnabled(R.id.iv_select, true);
                        if (deleteIds != null) {
                            ((ImageView) holder.getView(R.id.iv_select)).setImageResource(deleteIds.contains(data.getId()) ? R.drawable.icon_select_20 : R.drawable.icon_select_normal_20);
                        } else {
                            ((ImageView) holder.getView(R.id.iv_select)).setImageResource(R.drawable.icon_select_normal_20);
                        }
                    } else { // 不允许删除的，显示禁用图标
                        ((ImageView) holder.getView(R.id.iv_select)).setImageResource(R.drawable.icon_select_disable_20);
                        holder.setEnabled(R.id.iv_select, true);
                    }
                } else {
                    // As in the normal row, outside edit mode iv_select is shown and reflects the
                    // item's isSelect flag.
                    holder.setGone(R.id.iv_select, false);
                    ((ImageView) holder.getView(R.id.iv_select)).setImageResource(data.isSelect() ? R.drawable.icon_select_20 : R.drawable.icon_select_normal_20);
                }

                if (!TextUtils.isEmpty(data.getSeason())) {
                    MyTextView middleView = holder.getView(R.id.tv_title);
                    middleView.setDefaultSeasonText(data.getSeason(), data.getClassName());
                } else {
                    holder.setText(R.id.tv_title, data.getClassName());
                }

                holder.setText(R.id.tv_count, String.format(getContext().getString(R.string.left_and_total_times), data.getLeftClassSequence(), data.getTotalTimes()));
                holder.setText(R.id.tv_campus, data.getCampusDetailAddress());

                builder.delete(0, builder.length());
                builder.append(data.getAttendTime());
                builder.append(CourseRvAdapter.timeInterval);
                builder.append(data.getClassWeekDay());
                if (!TextUtils.isEmpty(data.getClassWeekDay())) {
                    builder.append(CourseRvAdapter.timeInterval);
                }
                builder.append(data.getTimeslotName());

                holder.setText(R.id.tv_time, builder.toString());
                holder.setText(R.id.tv_teacher_name, data.getTeacherName());
                ImgUtils.setHeadImg((ImageView) holder.getView(R.id.iv_head), data.getTeacherHeadImgUrl(), getContext());

                // 上一阶段
                holder.setText(R.id.tv_course_season_last, data.getStagePxxclassVo().getUpStage().getSeasonName());
                // Every up-stage field is read through getStagePxxclassVo().getUpStage(), so this
                // row type expects both the stage object and its up stage to be present.
                holder.setText(R.id.tv_course_surplus_last, String.format(getContext().getString(R.string.shop_cart_course_surplus), data.getStagePxxclassVo().getUpStage().getLeftClassSequence()));
                holder.setText(R.id.tv_valid_price_last, MoneyFormatUtils.getMallMoneySpan(data.getStagePxxclassVo().getUpStage().getPrice(), 10, 16, 10));
                holder.setText(R.id.tv_time_last, data.getStagePxxclassVo().getUpStage().getAttendTime());
                // isCanSelect returns a string code. Code 1 enables the texts and hides the
                // selector. Code 2 enables everything and shows the selector outside edit mode,
                // using the 18-size icon checked according to the stage's isSelect. Code 3
                // disables texts and selector so they render greyed, and shows the disabled icon
                // outside edit mode. Any other value matches no case and leaves these views as
                // last bound.
                switch (data.getStagePxxclassVo().getUpStage().isCanSelect()) {
                    case "1": // 可用，隐藏选择框
                        holder.setEnabled(R.id.tv_course_season_last, true);
                        holder.setEnabled(R.id.tv_course_surplus_last, true);
                        holder.setEnabled(R.id.tv_valid_price_last, true);
                        holder.setEnabled(R.id.tv_time_last, true);
                        holder.setGone(R.id.iv_last_select, true);
                        break;
                    case "2": // 可选择
                        holder.setEnabled(R.id.tv_course_season_last, true);
                        holder.setEnabled(R.id.tv_course_surplus_last, true);
                        holder.setEnabled(R.id.tv_valid_price_last, true);
                        holder.setEnabled(R.id.iv_last_select, true);
                        holder.setEnabled(R.id.tv_time_last, true);
                        // Passing isEdit to setGone hides the stage selector while edit mode is
                        // on, so the row-level delete selector is then the only selector offered.
                        holder.setGone(R.id.iv_last_select, isEdit);
                        ((ImageView) holder.getView(R.id.iv_last_select)).setImageResource(data.getStagePxxclassVo().getUpStage().isSelect() ? R.drawable.icon_select_18 : R.drawable.icon_select_normal_18);
                        break;
                    case "3": // 不可选择，变灰，不可点击
                        holder.setEnabled(R.id.tv_course_season_last, false);
                        holder.setEnabled(R.id.tv_course_surplus_last, false);
                        holder.setEnabled(R.id.tv_valid_price_last, false);
                        holder.setEnabled(R.id.iv_last_select, false);
                        holder.setEnabled(R.id.tv_time_last, false);
                        holder.setGone(R.id.iv_last_select, isEdit);
                        ((ImageView) holder.getView(R.id.iv_last_select)).setImageResource(R.drawable.icon_select_disable_18);
                        break;
                }

                holder.setText(R.id.tv_course_season_next, data.getStagePxxclassVo().getDownStage().getSeasonName());
                holder.setText(R.id.tv_course_surplus_next, String.format(getContext().getString(R.string.shop_cart_course_surplus), data.getStagePxxclassVo().getDownStage().getLeftClassSequence()));
                holder.setText(R.id.tv_valid_price_next, MoneyFormatUtils.getMallMoneySpan(data.getStagePxxclassVo().getDownStage().getPrice(), 10, 16, 10));
                holder.setText(R.id.tv_time_next, data.getStagePxxclassVo().getDownStage().getAttendTime());
                // The down stage uses the same three codes. In addition, tv_tips_next is shown
                // only for code 3, and the block's bottom margin is placed on whichever view ends
                // it.
                switch (data.getStagePxxclassVo().getDownStage().isCanSelect()) {
                    case "1": // 可用，隐藏选择框和提示
                        holder.setEnabled(R.id.tv_course_season_next, true);
                        holder.setEnabled(R.id.tv_course_surplus_next, true);
                        holder.setEnabled(R.id.tv_valid_price_next, true);
                        holder.setEnabled(R.id.tv_time_next, true);
                        holder.setGone(R.id.iv_next_select, true);
                        holder.setGone(R.id.tv_tips_next, true);
                        holder.setGone(R.id.tv_time_next, false);
                        if (!TextUtils.isEmpty(data.getContinuousClassIds())) { // 存在原价部分
                            holder.setGone(R.id.rl_original, false);
                            // With the tips hidden, the time text ends the block: it gets 12dp
                            // below it when the original-price block shows and 18dp when that
                            // block is gone.
                            RelativeLayout.LayoutParams timeParams = (RelativeLayout.LayoutParams) holder.getView(R.id.tv_time_next).getLayoutParams();
                            timeParams.bottomMargin = AutoSizeUtils.dp2px(getContext(), 12);
                            holder.getView(R.id.tv_time_next).setLayoutParams(timeParams);
                        } else {
                            holder.setGone(R.id.rl_original, true);
                            RelativeLayout.LayoutParams timeParams = (RelativeLayout.LayoutParams) holder.getView(R.id.tv_time_next).getLayoutParams();
                            timeParams.bottomMargin = AutoSizeUtils.dp2px(getContext(), 18);
                            holder.getView(R.id.tv_time_next).setLayoutParams(timeParams);
                        }
                        break;
                    case "2": // 可选择
                        holder.setEnabled(R.id.tv_course_season_next, true);
                        holder.setEnabled(R.id.tv_course_surplus_next, true);
                        holder.setEnabled(R.id.tv_valid_price_next, true);
                        holder.setEnabled(R.id.iv_next_select, true);
                        holder.setEnabled(R.id.tv_time_next, true);
                        holder.setGone(R.id.iv_next_select, isEdit);
                        holder.setGone(R.id.tv_tips_next, true);
                        if (!TextUtils.isEmpty(data.getContinuousClassIds())) { // 存在原价部分
                            holder.setGone(R.id.rl_original, false);
                            RelativeLayout.LayoutParams timeParams = (RelativeLayout.LayoutParams) holder.getView(R.id.tv_time_next).getLayoutParams();
                            timeParams.bottomMargin = AutoSizeUtils.dp2px(getContext(), 12);
                            holder.getView(R.id.tv_time_next).setLayoutParams(timeParams);
                        } else {
                            holder.setGone(R.id.rl_original, true);
                            RelativeLayout.LayoutParams timeParams = (RelativeLayout.LayoutParams) holder.getView(R.id.tv_time_next).getLayoutParams();
                            timeParams.bottomMargin = AutoSizeUtils.dp2px(getContext(), 18);
                            holder.getView(R.id.tv_time_next).setLayoutParams(timeParams);
                        }
                        ((ImageView) holder.getView(R.id.iv_next_select)).setImageResource(data.getStagePxxclassVo().getDownStage().isSelect() ? R.drawable.icon_select_18 : R.drawable.icon_select_normal_18);
                        break;
                    case "3": // 不可选择，变灰，不可点击
                        holder.setEnabled(R.id.tv_course_season_next, false);
                        holder.setEnabled(R.id.tv_course_surplus_next, false);
                        holder.setEnabled(R.id.tv_valid_price_next, false);
                        holder.setEnabled(R.id.iv_next_select, false);
                        holder.setEnabled(R.id.tv_time_next, false);
                        holder.setGone(R.id.iv_next_select, isEdit);
                        holder.setGone(R.id.tv_tips_next, false);

                        if (!TextUtils.isEmpty(data.getContinuousClassIds())) { // 存在原价部分
                            holder.setGone(R.id.rl_original, false);
                            // With the tips visible, they end the block, so the same 12dp or 18dp
                            // bottom margin goes on tv_tips_next instead of the time text.
                            RelativeLayout.LayoutParams tipsParams = (RelativeLayout.LayoutParams) holder.getView(R.id.tv_tips_next).getLayoutParams();
                            tipsParams.bottomMargin = AutoSizeUtils.dp2px(getContext(), 12);
                            holder.getView(R.id.tv_tips_next).setLayoutParams(tipsParams);
                        } else {
                            holder.setGone(R.id.rl_original, true);
                            RelativeLayout.LayoutParams tipsParams = (RelativeLayout.LayoutParams) holder.getView(R.id.tv_tips_next).getLayoutParams();
                            tipsParams.bottomMargin = AutoSizeUtils.dp2px(getContext(), 18);
                            holder.getView(R.id.tv_tips_next).setLayoutParams(tipsParams);
                        }
                        ((ImageView) holder.getView(R.id.iv_next_select)).setImageResource(R.drawable.icon_select_disable_18);
                        break;
                }
                break;
            // Invalid title row: besides the shared top-margin rule, it only shows the
            // invalid-course count formatted into the shop_cart_invalid_course string.
            case ResponseShopCartListData.OrderPxxclassVosBean.ITEM_TYPE_INVALID_TITLE: // 失效标题
                // 最上方的间距
                if (holder.getLayoutPosition() == 0) {
                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.getView(R.id.sl_content).getLayoutParams();
                    params.topMargin = AutoSizeUtils.dp2px(getContext(), 9);
                    holder.getView(R.id.sl_content).setLayoutParams(params);
                } else {
                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.getView(R.id.sl_content).getLayoutParams();
                    params.topMargin = AutoSizeUtils.dp2px(getContext(), 6);
                    holder.getView(R.id.sl_content).setLayoutParams(params);
                }
                holder.setText(R.id.tv_clean_title, String.format(getContext().getString(R.string.shop_cart_invalid_course), data.getInvalidNum()));
                break;
            // Both invalid row kinds share this binding and differ only in layout. They show
            // class, schedule, teacher and price, but set no campus name, no top margin, no
            // selector and no edit-mode state.
            case ResponseShopCartListData.OrderPxxclassVosBean.ITEM_TYPE_INVALID_NORMAL: // 失效，非最后一个，正常样式
            case ResponseShopCartListData.OrderPxxclassVosBean.ITEM_TYPE_INVALID_NORMAL_LAST: // 失效，最后一个
                if (!TextUtils.isEmpty(data.getSeason())) {
                    MyTextView middleView = holder.getView(R.id.tv_title);
                    middleView.setDefaultSeasonText(data.getSeason(), data.getClassName());
                } else {
                    holder.setText(R.id.tv_title, data.getClassName());
                }

                holder.setText(R.id.tv_count, String.format(getContext().getString(R.string.left_and_total_times), data.getLeftClassSequence(), data.getTotalTimes()));
                holder.setText(R.id.tv_campus, data.getCampusDetailAddress());

                // Same schedule assembly as the valid rows, cleared first because the buffer is
                // shared across binds.
                builder.delete(0, builder.length());
                builder.append(data.getAttendTime());
                builder.append(CourseRvAdapter.timeInterval);
                builder.append(data.getClassWeekDay());
                if (!TextUtils.isEmpty(data.getClassWeekDay())) {
                    builder.append(CourseRvAdapter.timeInterval);
                }
                builder.append(data.getTimeslotName());

                holder.setText(R.id.tv_time, builder.toString());
                holder.setText(R.id.tv_teacher_name, data.getTeacherName());
                holder.setText(R.id.tv_valid_price, MoneyFormatUtils.getMallMoneySpan(data.getCurrentPrice(), 12, 20, 12));
                ImgUtils.setHeadImg((ImageView) holder.getView(R.id.iv_head), data.getTeacherHeadImgUrl(), getContext());
                break;
        }
    }
}
