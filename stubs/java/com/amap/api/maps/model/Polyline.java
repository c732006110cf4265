/* Stand-in for AMap 3D map SDK's Polyline (com.amap.api.maps.model; see LatLng.java): a line the
 * MapView draws under its markers. */
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

public final class Polyline {
    private final AMap map;
    private final PolylineOptions options;

    public Polyline(AMap map, PolylineOptions options) {
        this.map = map;
        this.options = options;
    }

    public PolylineOptions getOptions() {
        return options;
    }

    public void remove() {
        map.removePolyline(this);
    }
}
