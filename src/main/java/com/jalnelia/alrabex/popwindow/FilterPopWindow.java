/*
 * Shows a filter popup 375 dp wide that is either a two-column menu, with top-level items on the
 * left and the children of the chosen one on the right, or a single list of the top-level items.
 * It reports the final pick to an optional listener. Preselection comes from the varargs ids: the
 * first names the top-level item and the second the child. Tapping a left-column item only swaps
 * the right column's contents, while tapping a right-column item reports the result and closes; a
 * tap on the placeholder view also closes, because outside touches are turned off.
 */
package com.jalnelia.alrabex.popwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.orhanobut.logger.Logger;
import com.jalnelia.custom.bean.ResponseClassFilterData;
import com.jalnelia.alrabex.R;
import com.jalnelia.alrabex.adapter.FirstClassChooseFilterRvAdapter;
import com.jalnelia.alrabex.adapter.SecondClassChooseFilterRvAdapter;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 班级、老师、体测的筛选
 */
public class FilterPopWindow extends PopupWindow {
    private FirstClassChooseFilterRvAdapter firstFilterRvAdapter;
    private SecondClassChooseFilterRvAdapter secondFilterRvAdapter;
    private ResponseClassFilterData filters;
    /**
     * Index 0 is the preselected top-level id and index 1 the preselected child id; either may be
     * missing, in which case it is treated as null.
     */
    private String[] selectIds;
    private boolean isTwoLevel;//是否为二级菜单
    private OnFilterSelectListener filterSelectListener;
    private ResponseClassFilterData.ConfigItem firstSelectItem;//一级菜单当前选中

    public FilterPopWindow(Context context, ResponseClassFilterData filters, boolean isTwoLevel, String... selectIds) {
        super(context);
        setWidth(AutoSizeUtils.dp2px(context, 375));
        this.filters = filters;
        this.selectIds = selectIds;
        this.isTwoLevel = isTwoLevel;
        initView(context);
    }

    public void setFilterSelectListener(OnFilterSelectListener filterSelectListener) {
        this.filterSelectListener = filterSelectListener;
    }

    private void initView(Context context) {
        View view = View.inflate(context, R.layout.popwindow_filter_choose, null);

        RecyclerView rvFirst = view.findViewById(R.id.rv_filter_first);
        RecyclerView rvSecond = view.findViewById(R.id.rv_filter_second);

        // The placeholder area acts as the close control, since outside touches are disabled at
        // the end of this method.
        view.findViewById(R.id.view_placeholder).setOnClickListener(v -> dismiss());

        if (filters != null && filters.getList() != null && filters.getList().size() > 0) {
            String firstId = null;
            if (selectIds != null && selectIds.length >= 1) {
                firstId = selectIds[0];
            }

            if (isTwoLevel) {
                //如果是二级菜单
                rvFirst.setVisibility(View.VISIBLE);
                rvSecond.setVisibility(View.VISIBLE);
                rvFirst.setLayoutManager(new LinearLayoutManager(context));
                rvSecond.setLayoutManager(new LinearLayoutManager(context));
                firstFilterRvAdapter = new FirstClassChooseFilterRvAdapter(R.layout.item_choose_class_filter,
                        filters.getList(), firstId);

                // The right column starts with the children of the preselected top-level item;
                // with no first id it uses an item whose id is empty, and it gets null when
                // nothing matches.
                List<ResponseClassFilterData.ConfigItem> secondData = getNextLevelData(firstId, filters.getList());

                String secondId = null;
                if (selectIds != null && selectIds.length >= 2) {
                    secondId = selectIds[1];
                }

                secondFilterRvAdapter = new SecondClassChooseFilterRvAdapter(R.layout.item_choose_class_filter,
                        secondData, secondId, firstId, firstId);
                rvFirst.setAdapter(firstFilterRvAdapter);
                rvSecond.setAdapter(secondFilterRvAdapter);

                firstFilterRvAdapter.setOnItemClickListener(onItemClickListener);
                secondFilterRvAdapter.setOnItemClickListener(onItemClickListener);
            } else {
                //不是二级菜单
                rvFirst.setVisibility(View.GONE);
                rvSecond.setVisibility(View.VISIBLE);
                rvFirst.setBackgroundColor(context.getResources().getColor(R.color.color_bg, null));
                rvSecond.setLayoutManager(new LinearLayoutManager(context));
                // In single-level mode the top-level list goes straight into the right-column
                // adapter, the first id marks its selected row, and the left adapter stays null.
                secondFilterRvAdapter = new SecondClassChooseFilterRvAdapter(R.layout.item_choose_class_filter,
                        filters.getList(), firstId, null, null);
                rvSecond.setAdapter(secondFilterRvAdapter);

                secondFilterRvAdapter.setOnItemClickListener(onItemClickListener);
            }

        } else {
            dismiss();
        }

        setContentView(view);
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * One listener serves both columns and tells them apart by adapter type; the left adapter
     * exists and gets this listener only in two-level mode.
     */
    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, @NonNull View view, int position) {
            if (adapter instanceof FirstClassChooseFilterRvAdapter) {
                firstSelectItem = firstFilterRvAdapter.getItem(position);
                String firstId = firstFilterRvAdapter.getItem(position).getConfigItemId();
                firstFilterRvAdapter.setSelectId(firstId);

                List<ResponseClassFilterData.ConfigItem> childList = firstFilterRvAdapter.getItem(position).getChildrenItems();
                // The right column is refilled with the tapped item's children and given the new
                // parent id; the popup stays open so that a child can be picked.
                secondFilterRvAdapter.setNewInstance(childList, firstId);

                Logger.e("a");

            } else if (adapter instanceof SecondClassChooseFilterRvAdapter) {
                ResponseClassFilterData.ConfigItem secondSelectItem = secondFilterRvAdapter.getItem(position);
                secondFilterRvAdapter.setSelectId(secondSelectItem.getConfigItemId());
                if (null != filterSelectListener) {
                    // The left adapter is read only in two-level mode, where it exists; in
                    // single-level mode the first argument is null.
                    if (isTwoLevel) {
                        filterSelectListener.onFilterSelect(firstFilterRvAdapter.getSelect(), secondSelectItem);
                    } else {
                        filterSelectListener.onFilterSelect(null, secondSelectItem);
                    }

                }
                dismiss();
            }
        }
    };

    /**
     * 获取下一级列表数据
     */
    private List<ResponseClassFilterData.ConfigItem> getNextLevelData(String id, List<ResponseClassFilterData.ConfigItem> list) {
        // Returns the children of the first item in list order whose id equals the given id, and
        // an item with an empty or null id also matches an empty or null id. For example, with id
        // "7" and items with ids "3" and "7", the second item's children are returned.
        for (ResponseClassFilterData.ConfigItem item : list) {
            if (TextUtils.isEmpty(item.getConfigItemId()) && TextUtils.isEmpty(id)) {
                return item.getChildrenItems();
            }
            if (item.getConfigItemId() != null && item.getConfigItemId().equals(id)) {
                return item.getChildrenItems();
            }
        }
        // No match, including an empty list, yields null.
        return null;
    }

    private boolean isHaveNextLevel(List<ResponseClassFilterData.ConfigItem> list) {
        // Gives true when at least one item has a non-empty child list, and false for a null or
        // empty list; the loop checks every item even after a hit.
        if (list != null && list.size() > 0) {
            boolean isHave = false;
            for (ResponseClassFilterData.ConfigItem item : list) {
                if (item.getChildrenItems() != null && item.getChildrenItems().size() > 0) {
                    isHave = true;
                }
            }
            return isHave;
        }
        return false;
    }

    public interface OnFilterSelectListener {
        void onFilterSelect(ResponseClassFilterData.ConfigItem first, ResponseClassFilterData.ConfigItem second);
    }
}
