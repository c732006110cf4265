/*
 * Builds the custom AMap marker popup from navigation_mark_info_layout, showing the marker's title
 * and snippet. Tapping tv_navigation opens a NavigationDialog with the marker's coordinates.
 * getInfoWindow and getInfoContents follow the same path: a marker with an empty title gets no
 * view, and otherwise the layout is inflated and filled by render. The stored context is read both
 * when inflating and inside the click listener.
 */
package com.jalnelia.custom.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.jalnelia.base.utils.AppUtils;
import com.jalnelia.custom.R;
import com.jalnelia.custom.dialog.NavigationDialog;

public class AMapInfoWindowAdapter implements AMap.InfoWindowAdapter{

    private Context context;

    public AMapInfoWindowAdapter(Context context) {
        this.context = context;
    }
    /**
     * Sets the shared context to null; both inflation and the dialog opened on tap read this field
     * afterwards.
     */
    public void cleanInflater(){
        context = null;
    }

    /**
     * 自定义InfoWindow 窗口
     */
    @Override
    public View getInfoWindow(Marker marker) {
        String title = marker.getTitle();
        // A null or empty title yields no custom view for this marker.
        if(TextUtils.isEmpty(title))
            return null;
        View infoWindow = View.inflate(context, R.layout.navigation_mark_info_layout,null);
        render(marker, infoWindow);
        return infoWindow;
    }

    @Override
    public View getInfoContents(Marker marker) {
        String title = marker.getTitle();
        if(TextUtils.isEmpty(title))
            return null;
        View infoWindow = View.inflate(context, R.layout.navigation_mark_info_layout,null);
        render(marker, infoWindow);
        return infoWindow;
    }

    /**
     * 自定义InfoWindow 的布局与渲染
     * @param marker 标记点
     * @param infoWindow 你自己定义的infoWindow 的布局
     */
    public void render(Marker marker, View infoWindow) {
        String title = marker.getTitle();
        TextView tv_title = infoWindow.findViewById(R.id.tv_title);

        AppUtils.setTextViewMedium(tv_title);

        tv_title.setText(title);
        String snippet = marker.getSnippet();
        TextView tv_snippet = infoWindow.findViewById(R.id.tv_snippet);
        tv_snippet.setText(snippet);
        // The listener captures the marker, so position and title are read at tap time;
        // coordinates are passed as decimal strings, e.g. latitude 31.2 becomes "31.2".
        infoWindow.findViewById(R.id.tv_navigation).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                LatLng position = marker.getPosition();
                new NavigationDialog(context, String.valueOf(position.latitude), String.valueOf(position.longitude), marker.getTitle()).show();
            }
        });
    }
}
