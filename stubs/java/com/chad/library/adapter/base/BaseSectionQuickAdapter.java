/* Stand-in for BaseRecyclerViewAdapterHelper 3.x (com.chad.library.adapter.base), which no registry here
 * serves: a list of section titles and ordinary rows (JSectionEntity.isHeader()); titles use the section
 * head layout and convertHeader, other rows the normal layout and convert. Titles span a whole grid row. */
package com.chad.library.adapter.base;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.JSectionEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public abstract class BaseSectionQuickAdapter<T extends JSectionEntity, VH extends BaseViewHolder>
        extends BaseMultiItemQuickAdapter<T, VH> {

    /** Title layout only; the ordinary row layout comes from setNormalLayout. */
    public BaseSectionQuickAdapter(@LayoutRes int sectionHeadResId, @Nullable List<T> data) {
        super(data);
        addItemType(JSectionEntity.HEADER_TYPE, sectionHeadResId);
    }

    public BaseSectionQuickAdapter(@LayoutRes int sectionHeadResId, @LayoutRes int layoutResId, @Nullable List<T> data) {
        this(sectionHeadResId, data);
        setNormalLayout(layoutResId);
    }

    protected void setNormalLayout(@LayoutRes int layoutResId) {
        addItemType(JSectionEntity.NORMAL_TYPE, layoutResId);
    }

    /** Fills a section title row. */
    protected abstract void convertHeader(@NonNull VH helper, T item);

    @Override
    protected boolean isFixedViewType(int type) {
        return super.isFixedViewType(type) || type == JSectionEntity.HEADER_TYPE;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        if (holder.getItemViewType() == JSectionEntity.HEADER_TYPE) {
            convertHeader(holder, getItem(position - getHeaderLayoutCount()));
        } else {
            super.onBindViewHolder(holder, position);
        }
    }
}
