/* Stand-in for AMap 3D map SDK's CameraUpdate (com.amap.api.maps; see MapView.java): a camera move,
 * either to fit a box with padding or to centre on a point. */
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdate {
    final LatLngBounds bounds;
    final int padding;
    final LatLng target;

    CameraUpdate(LatLngBounds bounds, int padding, LatLng target) {
        this.bounds = bounds;
        this.padding = padding;
        this.target = target;
    }
}
