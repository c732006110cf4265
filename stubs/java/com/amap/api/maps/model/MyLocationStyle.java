/* Stand-in for AMap 3D map SDK's MyLocationStyle (com.amap.api.maps.model; see LatLng.java): how the
 * map's own location dot would be drawn; kept by the AMap, there being no renderer. */
package com.amap.api.maps.model;

public final class MyLocationStyle {
    private BitmapDescriptor icon;
    private int type;
    private long interval;

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        this.type = type;
        return this;
    }

    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }
}
