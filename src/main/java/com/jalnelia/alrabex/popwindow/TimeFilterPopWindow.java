/*
 * Shows a popup with two lists: week days, where one can be chosen, and start-time options for the
 * chosen day, where several can be toggled on. The constructor keeps the week items, copies the
 * caller's time selections and, if no time options were passed, looks them up under the chosen day
 * before it builds the views. With no week items the popup dismisses itself and gets no content.
 * Picking a day either clears the time list and asks the listener to supply options through
 * setNewTimeData, or takes that day's child items directly, depending on needRequest. Reset and
 * confirm both report to the listener and then dismiss.
 */
package com.jalnelia.alrabex.popwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velnovio.video.R;
import com.jalnelia.custom.bean.ResponseClassFilterData;
import com.jalnelia.alrabex.adapter.ClassChooseTimeFilterRvAdapter;
import com.jalnelia.alrabex.adapter.ClassChooseTimeWeekFilterRvAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class TimeFilterPopWindow extends PopupWindow
{
    private List<ResponseClassFilterData.ConfigItem> weekFilters;
    private String weekSelectId;
    private ClassChooseTimeWeekFilterRvAdapter weekFilterRvAdapter;   // 星期筛选
    
    private List<ResponseClassFilterData.ConfigItem> timeFilters;
    /**
     * Holds the popup's own copy of the selected time ids. Because the constructor clones the
     * caller's ArrayList, toggling items here does not add to or remove from the caller's list.
     */
    private ArrayList<String> timeSelects;
    private ClassChooseTimeFilterRvAdapter timeFilterRvAdapter;   // 开课时间筛选
    
    private OnTimeFilterSelectListener onTimeFilterSelectListener;
    /**
     * When true, choosing a day clears the time list and calls onWeekSelect so the caller can
     * fetch options and pass them in through setNewTimeData. When false, the options come from the
     * chosen week item's children.
     */
    private boolean needRequest = false;
    public TimeFilterPopWindow(
            Context context,
            ResponseClassFilterData data,
            String weekSelectId,
            List<ResponseClassFilterData.ConfigItem> timeFilters,
            ArrayList<String> timeSelects, boolean needRequest)
    {
        super(context);
        // Sets a fixed width of 375 dp, converted to pixels by AutoSizeUtils.
        setWidth(AutoSizeUtils.dp2px(context, 375));
        // Week items are kept only when the list is non-empty. Otherwise weekFilters stays null
        // and initView dismisses without setting any content.
        if (data != null && data.getList() != null && data.getList().size() > 0)
        {
            this.weekFilters = data.getList();
        }
        

        this.weekSelectId = weekSelectId;
        this.timeFilters = timeFilters;
        this.needRequest = needRequest;
        if (timeSelects != null)
            this.timeSelects = (ArrayList<String>) timeSelects.clone();
        // initTimeFilter must run before initView, because the time adapter is built from
        // timeFilters.
        initTimeFilter();
        initView(context);
    }
    
    /**
     * Replaces the time options and selections, for example after the caller has answered
     * onWeekSelect. The adapter update is skipped when initView returned early and never created
     * it.
     */
    public void setNewTimeData(List<ResponseClassFilterData.ConfigItem> timeFilters, ArrayList<String> timeSelects)
    {
        this.timeFilters = timeFilters;
        this.timeSelects = timeSelects != null ? (ArrayList<String>) timeSelects.clone() : null;
        if (timeFilterRvAdapter != null)
            timeFilterRvAdapter.setNewData(timeFilters, timeSelects);
    }
    
    public void setOnTimeFilterSelectListener(OnTimeFilterSelectListener onTimeFilterSelectListener)
    {
        this.onTimeFilterSelectListener = onTimeFilterSelectListener;
    }
    
    private void initView(Context context)
    {
        if (weekFilters == null || weekFilters.size() < 1)
        {    // 空页面
            dismiss();
            return;
        }
        View popView = View.inflate(context, com.jalnelia.alrabex.R.layout.popwindow_time_layout, null);
        RecyclerView weekDayRv = popView.findViewById(com.jalnelia.alrabex.R.id.rv_week_day);
        RecyclerView timeRv = popView.findViewById(com.jalnelia.alrabex.R.id.rv_time);
        TextView resetView = popView.findViewById(com.jalnelia.alrabex.R.id.tv_reset);
        TextView confirmView = popView.findViewById(R.id.tv_confirm);
        View placeholderView = popView.findViewById(com.jalnelia.alrabex.R.id.view_placeholder);
        resetView.setOnClickListener(onClickListener);
        confirmView.setOnClickListener(onClickListener);
        placeholderView.setOnClickListener(onClickListener);
        
        weekDayRv.setLayoutManager(new LinearLayoutManager(context));
        timeRv.setLayoutManager(new LinearLayoutManager(context));
        
        weekFilterRvAdapter = new ClassChooseTimeWeekFilterRvAdapter(com.jalnelia.alrabex.R.layout.item_choose_class_week_filter, weekFilters, weekSelectId);
        // Time options are shown only while a day is selected. With no day chosen, the adapter
        // gets null data.
        timeFilterRvAdapter = new ClassChooseTimeFilterRvAdapter(com.jalnelia.alrabex.R.layout.item_choose_class_week_time, !TextUtils.isEmpty(weekSelectId) ? timeFilters : null, timeSelects);
        weekFilterRvAdapter.setOnItemClickListener(onItemClickListener);
        timeFilterRvAdapter.setOnItemClickListener(onItemClickListener);
        
        weekDayRv.setAdapter(weekFilterRvAdapter);
        timeRv.setAdapter(timeFilterRvAdapter);
        setContentView(popView);
        
        // Touches outside the popup do not close it. The placeholder view's click handler does the
        // dismissing instead. The ColorDrawable(0) background is fully transparent.
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable(0));
    }
    
    private OnItemClickListener onItemClickListener = new OnItemClickListener()
    {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position)
        {
            // One listener serves both lists and tells them apart by adapter type.
            if (adapter instanceof ClassChooseTimeWeekFilterRvAdapter)
            {
                ResponseClassFilterData.ConfigItem configItem = weekFilterRvAdapter.getItem(position);
                if (needRequest)
                {
                    // With no time data loaded yet, the day is recorded and reported without the
                    // empty-id or same-day checks below. Clicking the same day again therefore
                    // asks for the options again.
                    if (timeFilters == null)
                    {   // 之前无数据，直接确定星期数据即可
                        weekSelectId = configItem.getConfigItemId();
                        weekFilterRvAdapter.setSelectId(weekSelectId);
                        if (onTimeFilterSelectListener != null)
                            onTimeFilterSelectListener.onWeekSelect(weekSelectId);
                        return;
                    }
                    // Items with an empty id are ignored, and so is a re-click of the current day.
                    // Either way the existing time selections stay as they are.
                    if (TextUtils.isEmpty(configItem.getConfigItemId())
                            || configItem.getConfigItemId().equals(weekSelectId))
                        return;
                    weekSelectId = configItem.getConfigItemId();
                    weekFilterRvAdapter.setSelectId(weekSelectId);
                    
                    // The old day's options and selections are cleared before notifying, so they
                    // are not shown or confirmed while the new day's options are still missing.
                    timeFilters = null;
                    timeSelects = null;
                    timeFilterRvAdapter.setNewData(timeFilters, timeSelects);
                    
                    if (onTimeFilterSelectListener != null)
                        onTimeFilterSelectListener.onWeekSelect(weekSelectId);
                    
                }else{
                    if (TextUtils.isEmpty(configItem.getConfigItemId())
                            || configItem.getConfigItemId().equals(weekSelectId))
                        return;
                    weekSelectId = configItem.getConfigItemId();
                    weekFilterRvAdapter.setSelectId(weekSelectId);
                    
                    // Changing the day drops any time selections made for the previous day.
                    timeFilters = null;
                    timeSelects = null;
                    timeFilters = configItem.getChildrenItems();
                    timeFilterRvAdapter.setNewData(timeFilters, timeSelects);
                }
                
            }else if (adapter instanceof ClassChooseTimeFilterRvAdapter)
            {
                // 重新选取
                ResponseClassFilterData.ConfigItem configItem = timeFilterRvAdapter.getItem(position);
                if (timeSelects == null)
                    timeSelects = new ArrayList<>();
                // Toggles the id: remove returns true if the id was present. For example, starting
                // from [a], clicking a gives [], and then clicking b gives [b].
                if (!timeSelects.remove(configItem.getConfigItemId()))
                {   // 不存在，新增
                    timeSelects.add(configItem.getConfigItemId());
                }
                timeFilterRvAdapter.setSelectIds(timeSelects);
            }
        }
    };
    
    private View.OnClickListener onClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View view)
        {
            switch (view.getId())
            {
                case com.jalnelia.alrabex.R.id.view_placeholder: // 点击空白处
                    dismiss();
                    break;
                case com.jalnelia.alrabex.R.id.tv_reset: // 重置
                    // 开课时间
                    timeSelects = null;
                    
                    // 星期
                    weekSelectId = null;
                    // After a reset the listener receives (null, null), the same values confirm
                    // sends when nothing is chosen.
                    weekFilterRvAdapter.setSelectId(weekSelectId);
                    timeFilterRvAdapter.setSelectIds(timeSelects);
                    if (onTimeFilterSelectListener != null)
                        onTimeFilterSelectListener.onTimeSelect(null, null);
                    dismiss();
                    break;
                case R.id.tv_confirm:   // 确认
                    if (onTimeFilterSelectListener != null)
                    {
                        ResponseClassFilterData.ConfigItem weekItem = null;
                        if (!TextUtils.isEmpty(weekSelectId))
                        {
                            // weekFilters is non-null here, because this listener is attached only
                            // after initView's non-empty check. The loop has no break, so if ids
                            // repeat, the last match wins.
                            for (ResponseClassFilterData.ConfigItem configItem : weekFilters)
                            {
                                if (weekSelectId.equals(configItem.getConfigItemId()))
                                {
                                    weekItem = configItem;
                                }
                            }
                        }
                        // An empty selection list is reported as null, so the receiver only has
                        // one "nothing chosen" case to handle.
                        onTimeFilterSelectListener.onTimeSelect(weekItem, timeSelects != null && timeSelects.size() > 0 ? timeSelects : null);
                    }
                    dismiss();
                    break;
            }
        }
    };
    
    private void initTimeFilter()
    {
        // Fills in options only when the caller supplied none. If no week item matches
        // weekSelectId, timeFilters stays null.
        if (timeFilters == null && weekFilters != null && !TextUtils.isEmpty(weekSelectId))
        {
            for (ResponseClassFilterData.ConfigItem configItem : weekFilters)
            {
                if (weekSelectId.equals(configItem.getConfigItemId()))
                {
                    timeFilters = configItem.getChildrenItems();
                    break;
                }
            }
        }
         
    }
    
    /**
     * onTimeSelect fires on confirm and on reset. onWeekSelect fires only in needRequest mode.
     */
    public interface OnTimeFilterSelectListener
    {
        void onTimeSelect(ResponseClassFilterData.ConfigItem configItem, ArrayList<String> childId);
        void onWeekSelect(String weekSelectId);
    }
}
