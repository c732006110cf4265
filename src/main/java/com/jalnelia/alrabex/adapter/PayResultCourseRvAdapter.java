/*
 * Lists course-name strings, one per row, capped at three rows until setShowAll(true) is called.
 */
package com.jalnelia.alrabex.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalnelia.alrabex.R;

import java.util.List;

public class PayResultCourseRvAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private boolean showAll = false;
    public PayResultCourseRvAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
        // Notifying makes the list read the item count again, so the cap is applied or lifted at
        // once.
        notifyDataSetChanged();
    }

    /**
     * While collapsed, the count is capped at 3. For example, five courses show 3 rows, then 5
     * after setShowAll(true). Three or fewer pass through unchanged.
     */
    @Override
    protected int getDefItemCount() {
        if (showAll) {
            return super.getDefItemCount();
        }
        if (getData() != null && getData().size() > 3) {
            return 3;
        }
        return super.getDefItemCount();

    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_course, item);

    }
}
