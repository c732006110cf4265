/*
 * Shows a single list of grade filter items in a popup, marks the one whose id matches the given
 * selected id, and on a tap stores the new selection, reports the tapped item to an optional
 * listener and closes. The constructor stores the data before building the view, and the list is
 * wired up only when the data holds at least one item.
 */
package com.jalnelia.alrabex.popwindow;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jalnelia.custom.bean.ResponseClassFilterData;
import com.jalnelia.alrabex.R;
import com.jalnelia.alrabex.adapter.EvaluationGradeFilterRvAdapter;

/**
 * 筛选年级
 */
public class EvaluationGradePopWindow extends PopupWindow {
    private EvaluationGradeFilterRvAdapter filterRvAdapter;
    private ResponseClassFilterData filters;
    private String selectId;
    private OnFilterSelectListener filterSelectListener;

    public EvaluationGradePopWindow(Context context, ResponseClassFilterData filters, String selectId) {
        super(context);
        this.filters = filters;
        this.selectId = selectId;
        initView(context);
    }

    public void setFilterSelectListener(OnFilterSelectListener filterSelectListener) {
        this.filterSelectListener = filterSelectListener;
    }

    private void initView(Context context) {
        View view = View.inflate(context, R.layout.popwindow_ecaluation_grade, null);

        RecyclerView rvGrade = view.findViewById(R.id.rv_grade);

        // Only a non-null, non-empty list gets an adapter; null or empty data falls through to
        // dismiss(), and the content view is still set afterwards.
        if (filters != null && filters.getList() != null && filters.getList().size() > 0) {
            rvGrade.setLayoutManager(new LinearLayoutManager(context));

            filterRvAdapter = new EvaluationGradeFilterRvAdapter(R.layout.item_pop_grade,
                    filters.getList(), selectId);
            // The listener field is already assigned here, because field initializers run as soon
            // as super(context) returns, before initView is called.
            filterRvAdapter.setOnItemClickListener(onItemClickListener);
            rvGrade.setAdapter(filterRvAdapter);
        } else {
            dismiss();
        }
        setBackgroundDrawable(context.getResources().getDrawable(android.R.color.transparent));
        setContentView(view);
        // With outside touch enabled, a tap outside the popup closes it, unlike the other filter
        // popups here, which turn it off.
        setOutsideTouchable(true);
    }

    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, @NonNull View view, int position) {
            // The adapter's selection is updated before the callback, so the tapped item stays
            // marked if this same popup is shown again.
            filterRvAdapter.setSelectId(filterRvAdapter.getItem(position).getConfigItemId());

            if (null != filterSelectListener) {
                filterSelectListener.onFilterSelect(filterRvAdapter.getItem(position));
            }
            dismiss();
        }
    };

    public interface OnFilterSelectListener {
        void onFilterSelect(ResponseClassFilterData.ConfigItem configItem);
    }
}
