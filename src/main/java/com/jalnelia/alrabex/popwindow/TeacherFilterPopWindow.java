/*
 * Shows a popup 375 dp wide that lists teachers grouped under headers, with a side index for
 * jumping between groups, and reports the tapped teacher to an optional listener before closing.
 * The two-level filter data is flattened into one list of header and child rows, which feeds both
 * the list adapter and the index adapter, so an index position is also a list position. Touching
 * the index scrolls the list, and scrolling the list moves the index selection to the current
 * group. The height of the content panel comes from the measured height of the index.
 */
package com.jalnelia.alrabex.popwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jalnelia.base.utils.AppUtils;
import com.jalnelia.custom.bean.ResponseClassFilterData;
import com.jalnelia.custom.view.quickindextview.QuickIndexView;
import com.jalnelia.alrabex.R;
import com.jalnelia.alrabex.adapter.TeacherFilterQuickIndexAdapter;
import com.jalnelia.alrabex.adapter.TeacherFilterRvAdapter;
import com.jalnelia.alrabex.bean.TeacherFilterBean;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class TeacherFilterPopWindow extends PopupWindow {
    private TeacherFilterRvAdapter teacherFilterRvAdapter;
    private ResponseClassFilterData filters;
    private String selectId;
    private OnFilterSelectListener filterSelectListener;
    private ResponseClassFilterData.ConfigItem firstSelectItem;//一级菜单当前选中
    /**
     * Kept as a field because the index touch listener and the scroll helpers read it after
     * initView returns.
     */
    private RecyclerView rv_filter;
    private int height;

    public TeacherFilterPopWindow(Context context, ResponseClassFilterData filters, String selectId) {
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
        View view = View.inflate(context, R.layout.popwindow_teacher_choose, null);

        rv_filter = view.findViewById(R.id.rv_filter);

        // The placeholder area closes the popup without a choice, since outside touches are
        // disabled below.
        view.findViewById(R.id.view_placeholder).setOnClickListener(v -> dismiss());

        if (filters != null && filters.getList() != null && filters.getList().size() > 0) {
            QuickIndexView quickIndexView = view.findViewById(R.id.qiv);
            RelativeLayout layout = view.findViewById(R.id.rl_content);

            quickIndexView.setPadding(AutoSizeUtils.dp2px(context, 8), AutoSizeUtils.dp2px(context, 2),
                    AutoSizeUtils.dp2px(context, 8), AutoSizeUtils.dp2px(context, 2));
            quickIndexView.setItemTextColor(context.getResources().getColor(R.color.color_change_class_teacher_filter_index_unselect, null));
            quickIndexView.setSelectTextColor(context.getResources().getColor(R.color.color_change_class_teacher_filter_index_select, null));
            quickIndexView.setSelectTextSize(AutoSizeUtils.sp2px(context, 16));
            quickIndexView.setItemTextSize(AutoSizeUtils.sp2px(context, 12));
            quickIndexView.setSelectTextMediumBold(true);
            quickIndexView.setOnItemTouchListener(onItemTouchListener);
            // The scroll listener reads teacherFilterRvAdapter only when it fires, which is after
            // the adapter is set further down in this method.
            rv_filter.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    LinearLayoutManager manager = (LinearLayoutManager) rv_filter.getLayoutManager();
                    // While scrolling, the index changes only when a header row is at the top;
                    // rows between headers leave it where it was.
                    int firstPosition = manager.findFirstVisibleItemPosition();
                    boolean isHeader = teacherFilterRvAdapter.getItem(firstPosition).isHeader();
                    if (isHeader) {
                        quickIndexView.setSelectPosition(firstPosition);
                    }
                }

                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    // Once scrolling stops, the index is set to the header of the group at the
                    // top, so a stop in the middle of a group still marks that group.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        int headerPosition = getItemHeaderPosition();
                        quickIndexView.setSelectPosition(headerPosition);
                    }
                }
            });

            rv_filter.setLayoutManager(new LinearLayoutManager(context));

            List<TeacherFilterBean> data = getRvData(filters);

            // The index starts on the preselected teacher's row, or on row 0, the first header,
            // when no row matches.
            quickIndexView.setSelectPosition(getSelectPosition(data, selectId));
            quickIndexView.setAdapter(new TeacherFilterQuickIndexAdapter(context, data));

            // itemSize[1] is the index view's height, used below to size the panel. Its rows are
            // sized in onMeasure, so the index is measured first.
            quickIndexView.measure(0, 0);
            int[] itemSize = quickIndexView.getViewWidthAndHeight();

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layout.getLayoutParams();
            // Panel height is the index height plus 46 dp, capped at the screen height (the
            // window's own height is not set yet here), and never less than 360 dp.
            layoutParams.height = Math.max(AutoSizeUtils.dp2px(context, 360), Math.min(itemSize[1] + AutoSizeUtils.dp2px(context, 46), AppUtils.getScreenHeight(context)));
            // For example, on a screen 1600 px tall where 360 dp is 720 px, an index plus margin
            // of 500 px gives 720 px, 1000 px gives 1000 px, and 1900 px gives 1600 px.
            layout.setLayoutParams(layoutParams);

            // The list adapter gets the same flattened rows as the index adapter, with separate
            // layouts for child rows and header rows.
            teacherFilterRvAdapter = new TeacherFilterRvAdapter(R.layout.item_choose_class_filter, R.layout.item_choose_class_teacher_filter_header,
                    data, selectId);
            rv_filter.setAdapter(teacherFilterRvAdapter);
            teacherFilterRvAdapter.setOnItemClickListener(onItemClickListener);
        } else {
            dismiss();
        }

        setContentView(view);
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private QuickIndexView.OnItemTouchListener onItemTouchListener = new QuickIndexView.OnItemTouchListener() {
        @Override
        public void onItemTouch(int position) {
            // The touched index position is used directly as a list position, which works because
            // both adapters were built from the same row list.
            rv_filter.scrollToPosition(position);
        }
    };

    /**
     * 返回第一个可见的Header位置
     */
    private int getItemHeaderPosition() {
        // Starts at the first visible row and walks back to the nearest header at or above it; for
        // example, with headers at rows 0 and 5 and row 7 at the top, it returns 5. If no header
        // is found, the first visible row is returned.
        LinearLayoutManager manager = (LinearLayoutManager) rv_filter.getLayoutManager();
        //第一个可见条目
        int firstItemPosition = manager.findFirstVisibleItemPosition();

        //第一个可见条目是否是Header类型
        boolean isHeader = teacherFilterRvAdapter.getItem(firstItemPosition).isHeader();
        if (isHeader) {
            return firstItemPosition;
        }

        for (int i = firstItemPosition; i >= 0; i--) {
            if (teacherFilterRvAdapter.getItem(i).isHeader()) {
                return i;
            }
        }
        return firstItemPosition;
    }

    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, @NonNull View view, int position) {
            // Header rows cannot be selected, so a tap on one is ignored and the popup stays open.
            boolean isHeader = teacherFilterRvAdapter.getItem(position).isHeader();
            if (isHeader) return;

            // Non-header rows carry the ConfigItem they were built from in getRvData, so this cast
            // matches how those rows were made.
            ResponseClassFilterData.ConfigItem secondSelectItem = (ResponseClassFilterData.ConfigItem)
                    teacherFilterRvAdapter.getItem(position).getData();
            teacherFilterRvAdapter.setCurrentSelect(secondSelectItem.getConfigItemId());

            if (null != filterSelectListener) {
                filterSelectListener.onFilterSelect(secondSelectItem);
            }
            dismiss();
        }
    };

    /**
     * Returns the row of the first non-header item whose id is non-empty and equals selectId,
     * skipping header rows before their data is cast. Null data or no match gives 0. With rows [A,
     * a1, a2, B, b1], a selectId equal to b1's id gives 4.
     */
    private int getSelectPosition(List<TeacherFilterBean> data, String selectId) {
        if (data == null) return 0;

        for (int i = 0; i < data.size(); i++) {
            TeacherFilterBean item = data.get(i);
            boolean isHeader = item.isHeader();
            if (isHeader) {
                continue;
            }
            ResponseClassFilterData.ConfigItem dataItem = (ResponseClassFilterData.ConfigItem) item.getData();
            if (item.getData() != null && !TextUtils.isEmpty(dataItem.getConfigItemId()) && dataItem.getConfigItemId().equals(selectId)) {
                return i;
            }
        }
        return 0;
    }

    private List<TeacherFilterBean> getRvData(ResponseClassFilterData filters) {
        // Flattens the tree one level deep: each top-level item becomes a header row with its
        // name, followed by one row per child. For example, A with children a1 and a2 plus B with
        // b1 gives [A, a1, a2, B, b1]. Each top-level item's child list is iterated directly, so
        // it has to be non-null.
        List<TeacherFilterBean> beans = new ArrayList<>();

        List<ResponseClassFilterData.ConfigItem> firstData = filters.getList();
        for (ResponseClassFilterData.ConfigItem item : firstData) {
            beans.add(new TeacherFilterBean(true, item.getConfigItemName()));
            List<ResponseClassFilterData.ConfigItem> secondList = item.getChildrenItems();
            for (ResponseClassFilterData.ConfigItem configItem : secondList) {
                beans.add(new TeacherFilterBean(false, configItem));
            }
        }
        return beans;
    }

    public interface OnFilterSelectListener {
        void onFilterSelect(ResponseClassFilterData.ConfigItem configItem);
    }
}
