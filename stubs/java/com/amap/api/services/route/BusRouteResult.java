/* Stand-in for AMap search SDK's BusRouteResult (com.amap.api.services.route; see RouteSearch.java):
 * named by the listener only; this stand-in plans driving routes alone. */
package com.amap.api.services.route;

public class BusRouteResult {
}
