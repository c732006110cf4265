/* Stand-in for AMap search SDK's RouteSearch (com.amap.api.services.route), which plans routes on
 * AMap's servers. A driving query is answered, on the main looper, with one straight path: from the
 * start through any waypoints to the target, each leg a step, its length by the haversine formula and
 * its duration at an assumed 30 km/h. Code 1000 is success; 1901 answers a query without both points. */
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RouteSearch {
    public static final int CODE_SUCCESS = 1000;
    public static final int CODE_INVALID_PARAMS = 1901;
    private static final double EARTH_RADIUS_M = 6371000;
    private static final double SPEED_M_PER_S = 30 / 3.6;

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int errorCode);

        void onDriveRouteSearched(DriveRouteResult result, int errorCode);

        void onWalkRouteSearched(WalkRouteResult result, int errorCode);

        void onRideRouteSearched(RideRouteResult result, int errorCode);
    }

    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() {
            return from;
        }

        public LatLonPoint getTo() {
            return to;
        }
    }

    public static class DriveRouteQuery {
        private final FromAndTo fromAndTo;
        private final List<LatLonPoint> passedByPoints;

        /** mode, avoided areas and avoided road do not change a straight path. */
        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
            this.passedByPoints = passedByPoints;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }

        public List<LatLonPoint> getPassedByPoints() {
            return passedByPoints;
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnRouteSearchListener listener;

    /**
     * The context is neither kept nor used in this stub.
     */
    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateDriveRouteAsyn(DriveRouteQuery query) {
        FromAndTo ends = query == null ? null : query.getFromAndTo();
        handler.post(() -> {
            if (listener == null) return;
            if (ends == null || ends.getFrom() == null || ends.getTo() == null) {
                listener.onDriveRouteSearched(null, CODE_INVALID_PARAMS);
                return;
            }
            List<LatLonPoint> points = new ArrayList<>();
            points.add(ends.getFrom());
            if (query.getPassedByPoints() != null) points.addAll(query.getPassedByPoints());
            points.add(ends.getTo());
            List<DriveStep> steps = new ArrayList<>();
            double distance = 0;
            // Each step holds only its two end points; a start, one waypoint and a target give two
            // steps. The real SDK's steps follow the roads with many points each.
            for (int i = 1; i < points.size(); i++) {
                steps.add(new DriveStep(Arrays.asList(points.get(i - 1), points.get(i))));
                distance += haversine(points.get(i - 1), points.get(i));
            }
            // The duration is the distance over about 8.33 m/s, rounded, so 1000 m gives 120 s. It
            // is not a time worked out along roads as the real SDK gives.
            DrivePath path = new DrivePath(steps, (float) distance, Math.round(distance / SPEED_M_PER_S));
            listener.onDriveRouteSearched(new DriveRouteResult(Collections.singletonList(path), ends.getFrom(), ends.getTo()), CODE_SUCCESS);
        });
    }

    private static double haversine(LatLonPoint a, LatLonPoint b) {
        double dLat = Math.toRadians(b.getLatitude() - a.getLatitude());
        double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a.getLatitude())) * Math.cos(Math.toRadians(b.getLatitude())) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * EARTH_RADIUS_M * Math.asin(Math.sqrt(h));
    }
}
