/*
 * Renders second-level filter options as text rows. The highlighted row gets the valid color and
 * medium weight; the others get the invalid color with medium cleared. Highlighting depends on
 * three ids: the selected option id, the first-level id active now and the default first-level id.
 * setNewData and setNewInstance update the current first-level id together with the list, so rows
 * bind against the matching level.
 */
package com.jalnelia.alrabex.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalnelia.base.utils.AppUtils;
import com.jalnelia.custom.bean.ResponseClassFilterData;
import com.jalnelia.alrabex.R;

import java.util.List;

public class SecondClassChooseFilterRvAdapter extends BaseQuickAdapter<ResponseClassFilterData.ConfigItem, BaseViewHolder> {
    private String selectId;
    private String currentFirstSelectId;
    private String defaultFirstSelectId;
    public SecondClassChooseFilterRvAdapter(int layoutId, @Nullable List<ResponseClassFilterData.ConfigItem> data, String selectId, String defaultFirstSelectId, String currentFirstSelectId) {
        super(layoutId, data);
        this.selectId = selectId;
        this.defaultFirstSelectId = defaultFirstSelectId;
        this.currentFirstSelectId = currentFirstSelectId;
    }

    /**
     * Rebinding every row clears the previous highlight and draws the new one.
     */
    public void setSelectId(String selectId) {
        this.selectId = selectId;
        notifyDataSetChanged();
    }

    /**
     * The first-level id is updated before setList so that the rebind it triggers already sees it.
     */
    public void setNewData(@Nullable List<ResponseClassFilterData.ConfigItem> data, String currentFirstSelectId) {
        this.currentFirstSelectId = currentFirstSelectId;
        super.setList(data);
    }

    public void setNewInstance(@Nullable List<ResponseClassFilterData.ConfigItem> data, String currentFirstSelectId) {
        this.currentFirstSelectId = currentFirstSelectId;
        super.setNewInstance(data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ResponseClassFilterData.ConfigItem item) {
        holder.setText(R.id.tv_item, item.getConfigItemName());
        // Branches are checked in order. First, when the default, current and selected ids are all
        // empty, the option with an empty id is highlighted. Second, when the current id equals a
        // non-empty default and nothing is selected, the empty-id option is highlighted again.
        // Third, any option whose non-null id equals selectId is highlighted. Example: default
        // "a", current "a" and selectId null highlight the empty-id row. With current "b" instead,
        // no row is highlighted.
        if (TextUtils.isEmpty(defaultFirstSelectId) && TextUtils.isEmpty(currentFirstSelectId) && TextUtils.isEmpty(selectId) && TextUtils.isEmpty(item.getConfigItemId())) {
            //如果是第一次进来,选择这个
            holder.setTextColor(R.id.tv_item, getContext().getResources().getColor(R.color.color_choose_class_popwindow_text_valid));
            AppUtils.setTextViewMedium((TextView) holder.getView(R.id.tv_item));
        } else if (!TextUtils.isEmpty(defaultFirstSelectId) && defaultFirstSelectId.equals(currentFirstSelectId) && TextUtils.isEmpty(selectId) && TextUtils.isEmpty(item.getConfigItemId())) {
            //如果是第一次切换回来,选择这个
            holder.setTextColor(R.id.tv_item, getContext().getResources().getColor(R.color.color_choose_class_popwindow_text_valid));
            AppUtils.setTextViewMedium((TextView) holder.getView(R.id.tv_item));
        } else if (item.getConfigItemId() != null && item.getConfigItemId().equals(selectId)) {
            holder.setTextColor(R.id.tv_item, getContext().getResources().getColor(R.color.color_choose_class_popwindow_text_valid));
            AppUtils.setTextViewMedium((TextView) holder.getView(R.id.tv_item));
        } else {
            // Every other row is reset to the invalid color with medium weight cleared, which
            // removes a highlight left on a recycled view.
            holder.setTextColor(R.id.tv_item, getContext().getResources().getColor(R.color.color_choose_class_popwindow_text_invalid));
            AppUtils.cleanTextViewMedium((TextView) holder.getView(R.id.tv_item));
        }

    }
}
