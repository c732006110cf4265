/*
 * addToMap builds one point list from the start, every step's polyline points in order and the
 * goal. It draws that list as a single polyline and keeps each marker and the polyline, so
 * removeFromMap can take them off again. Width and node visibility are read only inside addToMap,
 * so their setters must be called before it. zoomToSpan fits the camera to the kept points; before
 * addToMap that list is empty, so only the start and goal count.
 */
package com.jalnelia.alrabex.overlay;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.jalnelia.alrabex.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws one driving path on the map: a start marker, the goal marker titled with the campus name and
 * address (its info window opens when a name exists), waypoint markers, the route line and, when
 * enabled, a node marker where each step after the first begins.
 */
public class DrivingRouteOverlay {
    private static final int ROUTE_COLOR = Color.parseColor("#3A7CFF");
    /**
     * Pixels of space kept between the route bounds and the map edge when zoomToSpan moves the
     * camera.
     */
    private static final int SPAN_PADDING = 100;

    private final AMap aMap;
    private final DrivePath drivePath;
    private final LatLng startPoint;
    private final LatLng endPoint;
    private final List<LatLonPoint> throughPoints;
    private final String name;
    private final String address;

    private float routeWidth = 18f;
    private boolean nodeIconVisible = true;
    private final List<Marker> markers = new ArrayList<>();
    private final List<LatLng> routePoints = new ArrayList<>();
    private Polyline polyline;

    public DrivingRouteOverlay(Context context, AMap aMap, DrivePath path, LatLonPoint start, LatLonPoint target,
                               List<LatLonPoint> throughPoints, String name, String address) {
        this.aMap = aMap;
        this.drivePath = path;
        this.startPoint = toLatLng(start);
        this.endPoint = toLatLng(target);
        this.throughPoints = throughPoints;
        this.name = name;
        this.address = address;
    }

    /** Line width in pixels. */
    public void setRouteWidth(float width) {
        routeWidth = width;
    }

    public void setNodeIconVisibility(boolean visible) {
        nodeIconVisible = visible;
    }

    public void addToMap() {
        routePoints.clear();
        routePoints.add(startPoint);
        List<DriveStep> steps = drivePath.getSteps();
        for (int i = 0; i < steps.size(); i++) {
            List<LatLonPoint> line = steps.get(i).getPolyline();
            // Step 0 gets no node marker, and an empty step gets none since it has no first point.
            // Example: two steps of three points each give 1 + 6 + 1 = 8 route points and one node
            // at the second step's first point.
            if (nodeIconVisible && i > 0 && !line.isEmpty()) {
                markers.add(aMap.addMarker(new MarkerOptions().position(toLatLng(line.get(0)))));
            }
            for (LatLonPoint point : line) routePoints.add(toLatLng(point));
        }
        routePoints.add(endPoint);
        polyline = aMap.addPolyline(new PolylineOptions().addAll(routePoints).width(routeWidth).color(ROUTE_COLOR));

        // A null throughPoints list adds no waypoint markers.
        if (throughPoints != null) {
            for (LatLonPoint point : throughPoints) {
                markers.add(aMap.addMarker(new MarkerOptions().position(toLatLng(point))));
            }
        }
        markers.add(aMap.addMarker(new MarkerOptions().position(startPoint)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.image_navigation_my_location))));
        // A null or empty name or address becomes an empty title or snippet rather than being
        // passed on as it is.
        Marker goal = aMap.addMarker(new MarkerOptions().position(endPoint)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.image_navigation_end))
                .title(TextUtils.isEmpty(name) ? "" : name)
                .snippet(TextUtils.isEmpty(address) ? "" : address));
        markers.add(goal);
        if (!TextUtils.isEmpty(name)) {
            goal.showInfoWindow();
        }
    }

    public void removeFromMap() {
        // The list is emptied after removal, so a second call finds nothing left to remove.
        for (Marker marker : markers) marker.remove();
        markers.clear();
        // polyline is null before addToMap or after an earlier removal, and the line is then left
        // alone.
        if (polyline != null) {
            polyline.remove();
            polyline = null;
        }
    }

    /** Fits the camera to the start, the goal and every point of the route. */
    public void zoomToSpan() {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        builder.include(startPoint);
        builder.include(endPoint);
        // After addToMap routePoints already holds the start and goal; including them separately
        // covers a call made before it.
        for (LatLng point : routePoints) builder.include(point);
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), SPAN_PADDING));
    }

    /**
     * Copies latitude and longitude from the route search point type into the map's LatLng.
     */
    private static LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }
}
