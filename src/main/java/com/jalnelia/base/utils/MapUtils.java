/*
 * Hands a driving route to one of three map apps. It checks by package name whether each app is
 * installed, builds that app's own route URI from start and end coordinates, and launches it with
 * an ACTION_VIEW intent pinned to the package. Coordinates go to the Gaode and Tencent apps
 * unchanged, while openBaiDuNavi first passes each point through gaoDeToBaidu. In every open
 * method a start latitude of exactly 0.0 drops the start point from the URI.
 */
package com.jalnelia.base.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import java.util.List;

public class MapUtils {
    //高德地图
    public static final String PN_GAODE_MAP = "com.autonavi.minimap";
    //百度地图
    public static final String PN_BAIDU_MAP = "com.baidu.BaiduMap";
    //腾讯地图
    public static final String PN_TENCENT_MAP = "com.tencent.map";

    //百度地图转高德地图坐标系 返回高德地图坐标系数据
    public static double[] bdToGaoDe(double bd_lat, double bd_lon) {
        // Shifts the point by the fixed offsets and turns it into a radius z and an angle theta.
        // It then reduces each by a small sine or cosine term and converts back. Index 0 of the
        // result comes from the longitude (x) and index 1 from the latitude (y).
        double[] gd_lat_lon = new double[2];
        //Baidu坐标系 X_PI是3.14159265358979324*3000.0/180.0 GCJ-02坐标系
        double x = bd_lon - 0.0065, y = bd_lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * 3.14159265358979324 * 3000.0 / 180.0);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * 3.14159265358979324 * 3000.0 / 180.0);
        gd_lat_lon[0] = z * Math.cos(theta);
        gd_lat_lon[1] = z * Math.sin(theta);
        return gd_lat_lon;
    }

    //高德地图转坐标系百度地图 地图猜去路线用
    private static double[] gaoDeToBaidu(double lng, double lat) {
        // Reverses bdToGaoDe: the radius and angle corrections are added instead of subtracted,
        // and the fixed offsets are added after converting back. Parameters are taken longitude
        // first; index 0 holds the longitude value and index 1 the latitude value.
        double[] bdLatLon = new double[2];
        double x = lng, y = lat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * 3.14159265358979324 * 3000.0 / 180.0);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * 3.14159265358979324 * 3000.0 / 180.0);
        bdLatLon[0] = z * Math.cos(theta) + 0.0065;
        bdLatLon[1] = z * Math.sin(theta) + 0.006;
        return bdLatLon;
    }

    /**
     * 判断是否安装高德地图
     *
     * @param context 上下文
     * @return true 安装
     */
    public static boolean isGdMapInstalled(Context context) {
        return isInstallPackage(context, PN_GAODE_MAP);
    }

    /**
     * 判断是否安装百度地图
     *
     * @param context 上下文
     * @return true 安装
     */
    public static boolean isBaiduMapInstalled(Context context) {
        return isInstallPackage(context, PN_BAIDU_MAP);
    }

    /**
     * 判断是否安装腾讯地图
     *
     * @param context 上下文
     * @return true 安装
     */
    public static boolean isTencentMapInstalled(Context context) {
        return isInstallPackage(context, PN_TENCENT_MAP);
    }

    /**
     * 判断指定的app是否已经存在
     *
     * @param context     上下文
     * @param packageName 包名
     * @return true 安装
     */
    private static boolean isInstallPackage(Context context, String packageName) {
        // getInstalledPackages(0) asks for no extra package details, since only packageName is
        // compared. The list is scanned one entry at a time, and a null list counts as not
        // installed.
        List<PackageInfo> packageInfos = context.getPackageManager().getInstalledPackages(0);
        if (packageInfos != null) {
            for (PackageInfo info : packageInfos) {
                if (info.packageName.equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Android调用高德地图--路径规划
     *
     * @param slat  起点纬度
     * @param slon  起点经度
     * @param sname 起点名称，可不填
     * @param dlat  终点纬度
     * @param dlon  终点经度
     * @param dname 终点名称
     */

    public static void openGaoDeNavi(Context context, double slat, double slon, String sname, double dlat, double dlon, String dname) {

        //起点
        StringBuilder stringBuilder = new StringBuilder("amapuri://route/plan?sourceApplication=sampleapp");

        // A start latitude of 0.0 is treated as no start point, so sname, slat and slon are left
        // out of the URI. A null sname becomes an empty name.
        if (slat != 0.0) {
            stringBuilder.append("&sname=")
                    .append(sname == null ? "" : Uri.encode(sname))
                    .append("&slat=")
                    .append(slat)
                    .append("&slon=")
                    .append(slon);
        }
        //终点
        String uri = stringBuilder.append("&dlat=")
                .append(dlat)
                .append("&dlon=")
                .append(dlon)
                .append("&dname=")
                .append(Uri.encode(dname))
                .append("&dev=0")
                .append("&t=0")
                .toString();
        // setPackage restricts the intent to the Gaode app. If that app is missing, startActivity
        // throws ActivityNotFoundException, which is not caught here, so isGdMapInstalled can be
        // checked first.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage(PN_GAODE_MAP);
        intent.setData(Uri.parse(uri));
        context.startActivity(intent);
    }

    /**
     * Android调用腾讯地图--路径规划，坐标系为GCJ-02,
     *
     * @param slat  起点纬度
     * @param slon  起点经度
     * @param sname 起点名称，可不填
     * @param dlat  终点纬度
     * @param dlon  终点经度
     * @param dname 终点名称
     */
    public static void openTencentMap(Context context, double slat, double slon, String sname, double dlat, double dlon, String dname) {
        //起点
        StringBuilder uri = new StringBuilder("qqmap://map/routeplan?type=drive&policy=0&referer=samplecorp");

        // The start goes into from and fromcoord, with the coordinate written as
        // latitude,longitude.
        if (slat != 0.0) {
            uri.append("&from=")
                    .append(sname == null ? "" : Uri.encode(sname))
                    .append("&fromcoord=")
                    .append(slat)
                    .append(",")
                    .append(slon);
        }
        //终点
        uri.append("&to=")
                .append(Uri.encode(dname))
                .append("&tocoord=")
                .append(dlat)
                .append(",")
                .append(dlon);
        // Same launch rule as openGaoDeNavi: startActivity throws ActivityNotFoundException when
        // the Tencent package is absent.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage(PN_TENCENT_MAP);
        intent.setData(Uri.parse(uri.toString()));
        context.startActivity(intent);
    }

    /**
     * Android调用百度地图--路径规划
     *
     * @param slat  起点纬度
     * @param slon  起点经度
     * @param sname 起点名称，可不填
     * @param dlat  终点纬度
     * @param dlon  终点经度
     * @param dname 终点名称
     */

    public static void openBaiDuNavi(Context context, double slat, double slon, String sname, double dlat, double dlon, String dname) {
        // Converts the destination longitude first. The result is read back with latitude from
        // index 1 and longitude from index 0, so the latlng value is written as
        // latitude,longitude.
        double[] end = MapUtils.gaoDeToBaidu(dlon, dlat);
        double qdxj = end[1];
        double qdyj = end[0];

        //起点
        StringBuilder stringBuilder = new StringBuilder("baidumap://map/direction?mode=driving&");

        if (slat != 0.0) {
            double[] start = MapUtils.gaoDeToBaidu(slon, slat);
            double start_qdxj = start[1];
            double start_qdyj = start[0];
            stringBuilder.append("origin=")
                    .append("latlng:")
                    .append(start_qdxj)
                    .append(",")
                    .append(start_qdyj)
                    .append("|")
                    .append("name:")
                    .append(sname == null ? "" : Uri.encode(sname));
        }
        //终点
        String uri = stringBuilder.append("&destination=")
                .append("latlng:")
                .append(qdxj)
                .append(",")
                .append(qdyj)
                .append("|")
                .append("name:")
                .append(Uri.encode(dname))
                .toString();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage(PN_BAIDU_MAP);
        intent.setData(Uri.parse(uri));
        context.startActivity(intent);
    }
}
