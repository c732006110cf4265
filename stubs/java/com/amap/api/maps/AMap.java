/* Stand-in for AMap 3D map SDK's AMap controller (com.amap.api.maps; see MapView.java). It keeps what
 * the app sets (markers, lines, camera, info-window adapter, listeners, location style) and fires the
 * listeners: a marker view's click goes to the marker-click listener (unhandled: its info window opens),
 * a click on the bare map goes to the map-click listener with the point under it. Positions are mapped
 * onto the MapView plainly: a camera centre and a scale in degrees per pixel. */
package com.amap.api.maps;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public final class AMap {
    private static final double MIN_DEGREES_PER_PX = 0.00001;

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    private final MapView view;
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private InfoWindowAdapter infoWindowAdapter;
    private OnMarkerClickListener markerClickListener;
    private OnMapClickListener mapClickListener;
    private MyLocationStyle myLocationStyle;
    private boolean myLocationEnabled;
    private Marker infoWindowMarker;
    private View infoWindow;
    // Camera: centre and scale; a box to fit is kept until the view has a size.
    private double centerLatitude = 39.9, centerLongitude = 116.4, degreesPerPx = 0.0005;
    private LatLngBounds boundsToFit;
    private int fitPadding;

    AMap(MapView view) {
        this.view = view;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public Marker addMarker(MarkerOptions options) {
        ImageView markerView = new ImageView(view.getContext());
        Marker marker = new Marker(this, markerView, options);
        markerView.setOnClickListener(v -> {
            if (markerClickListener == null || !markerClickListener.onMarkerClick(marker)) {
                if (!TextUtils.isEmpty(marker.getTitle())) marker.showInfoWindow();
            }
        });
        view.addView(markerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        markers.add(marker);
        return marker;
    }

    public void removeMarker(Marker marker) {
        hideInfoWindow(marker);
        markers.remove(marker);
        view.removeView(marker.getView());
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(this, options);
        polylines.add(polyline);
        view.invalidate();
        return polyline;
    }

    public void removePolyline(Polyline polyline) {
        polylines.remove(polyline);
        view.invalidate();
    }

    List<Polyline> getPolylines() {
        return polylines;
    }

    /** Moves the camera at once (there is nothing to animate). */
    public void animateCamera(CameraUpdate update) {
        if (update.bounds != null) {
            boundsToFit = update.bounds;
            fitPadding = update.padding;
            centerLatitude = (update.bounds.southwest.latitude + update.bounds.northeast.latitude) / 2;
            centerLongitude = (update.bounds.southwest.longitude + update.bounds.northeast.longitude) / 2;
        } else if (update.target != null) {
            centerLatitude = update.target.latitude;
            centerLongitude = update.target.longitude;
        }
        view.requestLayout();
        view.invalidate();
    }

    public void showInfoWindow(Marker marker) {
        if (infoWindowMarker != null) view.removeView(infoWindow);
        infoWindowMarker = null;
        infoWindow = null;
        View window = infoWindowAdapter == null ? null : infoWindowAdapter.getInfoWindow(marker);
        if (window == null && infoWindowAdapter != null) window = infoWindowAdapter.getInfoContents(marker);
        if (window == null) {
            if (TextUtils.isEmpty(marker.getTitle())) return;
            TextView text = new TextView(view.getContext());
            text.setText(TextUtils.isEmpty(marker.getSnippet()) ? marker.getTitle() : marker.getTitle() + "\n" + marker.getSnippet());
            text.setBackgroundColor(0xffffffff);
            window = text;
        }
        infoWindowMarker = marker;
        infoWindow = window;
        view.addView(window, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void hideInfoWindow(Marker marker) {
        if (infoWindowMarker != null && infoWindowMarker == marker) {
            view.removeView(infoWindow);
            infoWindowMarker = null;
            infoWindow = null;
        }
    }

    /**
     * This clear is package-private in the stub, whereas AMap's own clear() is public.
     */
    void clear() {
        for (Marker marker : new ArrayList<>(markers)) removeMarker(marker);
        polylines.clear();
    }

    void onMapTapped(float x, float y) {
        if (mapClickListener != null) mapClickListener.onMapClick(fromScreen(x, y));
    }

    /** Places marker and info-window views; called from MapView.onLayout. */
    void layoutOverlays(int width, int height) {
        if (boundsToFit != null && width > 0 && height > 0) {
            double spanLat = boundsToFit.northeast.latitude - boundsToFit.southwest.latitude;
            double spanLng = boundsToFit.northeast.longitude - boundsToFit.southwest.longitude;
            degreesPerPx = Math.max(MIN_DEGREES_PER_PX, Math.max(spanLng / Math.max(1, width - 2 * fitPadding),
                    spanLat / Math.max(1, height - 2 * fitPadding)));
            boundsToFit = null;
        }
        for (Marker marker : markers) {
            View markerView = marker.getView();
            float[] point = toScreen(marker.getPosition());
            markerView.setTranslationX(point[0] - markerView.getMeasuredWidth() / 2f);
            markerView.setTranslationY(point[1] - markerView.getMeasuredHeight());
        }
        if (infoWindowMarker != null) {
            float[] point = toScreen(infoWindowMarker.getPosition());
            infoWindow.setTranslationX(point[0] - infoWindow.getMeasuredWidth() / 2f);
            infoWindow.setTranslationY(point[1] - infoWindowMarker.getView().getMeasuredHeight() - infoWindow.getMeasuredHeight());
            infoWindow.bringToFront();
        }
    }

    float[] toScreen(LatLng point) {
        if (point == null) return new float[]{view.getWidth() / 2f, view.getHeight() / 2f};
        return new float[]{
                (float) (view.getWidth() / 2.0 + (point.longitude - centerLongitude) / degreesPerPx),
                (float) (view.getHeight() / 2.0 - (point.latitude - centerLatitude) / degreesPerPx)};
    }

    private LatLng fromScreen(float x, float y) {
        return new LatLng(centerLatitude - (y - view.getHeight() / 2.0) * degreesPerPx,
                centerLongitude + (x - view.getWidth() / 2.0) * degreesPerPx);
    }
}
