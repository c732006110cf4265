/*
 * Shows a full-width bottom sheet of the map apps found on the device and launches route planning
 * in the one picked. The constructor parses the coordinates, places the window and builds the
 * list. initView checks each app and fills one list that both the adapter and the click handler
 * index. open() then matches the picked label to the MapUtils call for that app.
 */
package com.jalnelia.custom.dialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jalnelia.base.utils.MapUtils;
import com.jalnelia.base.utils.ToastHelper;
import com.jalnelia.custom.R;
import com.jalnelia.custom.adapter.NavigationRvAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet listing the installed map apps (高德, 百度, 腾讯); picking one opens its route
 * planning to the given point (GCJ-02 latitude/longitude, as AMap gives them). With none
 * installed the sheet says so.
 */
public class NavigationDialog extends Dialog {
    /**
     * These labels are the list data shown to the user and also the keys compared in open(), so
     * changing one changes both.
     */
    private static final String GAODE = "高德地图";
    private static final String BAIDU = "百度地图";
    private static final String TENCENT = "腾讯地图";

    private final double latitude;
    private final double longitude;
    private final String title;

    public NavigationDialog(Context context, String latitude, String longitude, String title) {
        super(context, R.style.NoBgDialog);
        // Input that cannot be read becomes 0: "31.23" gives 31.23, while null or "abc" gives 0.
        this.latitude = parse(latitude);
        this.longitude = parse(longitude);
        this.title = title == null ? "" : title;
        // Must run before initView, whose findViewById calls need the inflated layout.
        setContentView(R.layout.dialog_navigation);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Clearing the decor padding and setting MATCH_PARENT width make the sheet span the
            // screen edge to edge at the bottom.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
        initView(context);
    }

    private static double parse(String value) {
        try {
            return value == null ? 0 : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void initView(Context context) {
        // The order is fixed as 高德, 百度, 腾讯, keeping only those installed; with none, the list
        // stays empty.
        final List<String> maps = new ArrayList<>();
        if (MapUtils.isGdMapInstalled(context)) maps.add(GAODE);
        if (MapUtils.isBaiduMapInstalled(context)) maps.add(BAIDU);
        if (MapUtils.isTencentMapInstalled(context)) maps.add(TENCENT);

        TextView tvEmpty = findViewById(R.id.tv_empty);
        RecyclerView rvNavigation = findViewById(R.id.rv_navigation);
        // Exactly one of the empty text and the list is visible.
        tvEmpty.setVisibility(maps.isEmpty() ? View.VISIBLE : View.GONE);
        rvNavigation.setVisibility(maps.isEmpty() ? View.GONE : View.VISIBLE);
        rvNavigation.setLayoutManager(new LinearLayoutManager(context));
        NavigationRvAdapter adapter = new NavigationRvAdapter(R.layout.item_navigation, maps);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter a, @NonNull View view, int position) {
                // The adapter was built on this same list, so position indexes the label that was
                // tapped; the sheet closes after the launch attempt.
                open(maps.get(position));
                dismiss();
            }
        });
        rvNavigation.setAdapter(adapter);
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void open(String map) {
        Context context = getContext();
        try {
            // A start latitude of 0 lets the map app start from the current location.
            if (GAODE.equals(map)) {
                MapUtils.openGaoDeNavi(context, 0, 0, null, latitude, longitude, title);
            } else if (BAIDU.equals(map)) {
                MapUtils.openBaiDuNavi(context, 0, 0, null, latitude, longitude, title);
            } else if (TENCENT.equals(map)) {
                MapUtils.openTencentMap(context, 0, 0, null, latitude, longitude, title);
            }
        } catch (ActivityNotFoundException e) {
            // When no activity takes the launch intent, the exception is caught and a short toast
            // names the map instead. A label matching none of the three does nothing.
            ToastHelper.showShortToast("未找到" + map);
        }
    }
}
