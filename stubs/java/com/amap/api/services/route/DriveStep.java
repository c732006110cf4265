/* Stand-in for AMap search SDK's DriveStep (com.amap.api.services.route; see RouteSearch.java): one leg
 * of a driving path, as the points of its line. */
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class DriveStep {
    private final List<LatLonPoint> polyline;

    public DriveStep(List<LatLonPoint> polyline) {
        this.polyline = polyline;
    }

    public List<LatLonPoint> getPolyline() {
        return polyline;
    }
}
