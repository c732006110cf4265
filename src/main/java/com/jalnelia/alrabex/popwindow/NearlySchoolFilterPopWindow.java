/*
 * Shows a popup 375 dp wide with one list of filter items and marks the item that matches the
 * given selected id. On a tap it stores that item as the selection, hands it to an optional
 * listener and closes. Apart from a tap on an item, only a tap on the placeholder view closes it,
 * since outside touches are turned off.
 */
package com.jalnelia.alrabex.popwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jalnelia.custom.bean.ResponseClassFilterData;
import com.jalnelia.alrabex.R;
import com.jalnelia.alrabex.adapter.NearlySchoolFilterRvAdapter;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class NearlySchoolFilterPopWindow extends PopupWindow {
    private NearlySchoolFilterRvAdapter secondFilterRvAdapter;
    private ResponseClassFilterData filters;
    private String selectId;
    private OnFilterSelectListener filterSelectListener;

    public NearlySchoolFilterPopWindow(Context context, ResponseClassFilterData filters, String selectId) {
        super(context);
        setWidth(AutoSizeUtils.dp2px(context, 375));
        this.filters = filters;
        this.selectId = selectId;
        initView(context);
    }

    public void setFilterSelectListener(OnFilterSelectListener filterSelectListener) {
        this.filterSelectListener = filterSelectListener;
    }

    private void initView(Context context) {
        View view = View.inflate(context, R.layout.nearly_school_popwindow_filter_choose, null);

        RecyclerView rvSecond = view.findViewById(R.id.rv_filter_second);

        // This placeholder area is the only way to close without choosing, because outside touches
        // are disabled at the end of initView.
        view.findViewById(R.id.view_placeholder).setOnClickListener(v -> dismiss());

        // Only a non-null, non-empty list gets an adapter; otherwise the code falls through to
        // dismiss() and the list is left without an adapter.
        if (filters != null && filters.getList() != null && filters.getList().size() > 0) {
            rvSecond.setVisibility(View.VISIBLE);
            rvSecond.setLayoutManager(new LinearLayoutManager(context));

            secondFilterRvAdapter = new NearlySchoolFilterRvAdapter(R.layout.item_nearly_school_filter,
                    filters.getList(), selectId);
            rvSecond.setAdapter(secondFilterRvAdapter);
            // The click listener field is already set here, since field initializers run as soon
            // as super(context) returns.
            secondFilterRvAdapter.setOnItemClickListener(onItemClickListener);
        } else {

            dismiss();
        }

        setContentView(view);
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, @NonNull View view, int position) {
            ResponseClassFilterData.ConfigItem secondSelectItem = secondFilterRvAdapter.getItem(position);
            // The id is saved in the adapter before the callback, so the tapped item stays marked
            // if the same popup is shown again.
            secondFilterRvAdapter.setSelectId(secondSelectItem.getConfigItemId());//保存选择
            if (null != filterSelectListener) {
                filterSelectListener.onFilterSelect(secondSelectItem);
            }
            dismiss();
        }
    };


    public interface OnFilterSelectListener {
        void onFilterSelect(ResponseClassFilterData.ConfigItem second);
    }
}
