/* Stand-in for AMap 3D map SDK's Marker (com.amap.api.maps.model; see LatLng.java): a marker placed on
 * an AMap. Its image is a child view of the MapView; clicking it fires the map's marker-click listener,
 * and its info window comes from the map's InfoWindowAdapter. */
package com.amap.api.maps.model;

import android.view.View;
import android.widget.ImageView;

import com.amap.api.maps.AMap;

public final class Marker {
    private final AMap map;
    private final ImageView view;
    private MarkerOptions options;
    private Object object;

    public Marker(AMap map, ImageView view, MarkerOptions options) {
        this.map = map;
        this.view = view;
        setMarkerOptions(options);
    }

    /** The view that shows this marker's image on the map. */
    public ImageView getView() {
        return view;
    }

    public void setMarkerOptions(MarkerOptions options) {
        this.options = options;
        if (options.getIcon() != null) options.getIcon().applyTo(view);
        else view.setImageDrawable(null);
        view.setContentDescription(options.getTitle());
        view.requestLayout();
    }

    public MarkerOptions getOptions() {
        return options;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public void setVisible(boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (!visible) hideInfoWindow();
    }

    public void showInfoWindow() {
        map.showInfoWindow(this);
    }

    public void hideInfoWindow() {
        map.hideInfoWindow(this);
    }

    public String getTitle() {
        return options.getTitle();
    }

    public String getSnippet() {
        return options.getSnippet();
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public void setToTop() {
        view.bringToFront();
    }

    public void remove() {
        map.removeMarker(this);
    }
}
