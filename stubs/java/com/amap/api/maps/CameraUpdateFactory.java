/* Stand-in for AMap 3D map SDK's CameraUpdateFactory (com.amap.api.maps; see MapView.java). */
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate(bounds, padding, null);
    }

    public static CameraUpdate newLatLng(LatLng target) {
        return new CameraUpdate(null, 0, target);
    }
}
