/* Stand-in for AMap location SDK's AMapLocation (com.amap.api.location), which needs the device's
 * sensors and AMap's servers: one position fix, or an error code (0 = success). */
package com.amap.api.location;

public class AMapLocation {
    private final int errorCode;
    private final double latitude;
    private final double longitude;
    private final String city;
    private final String province;

    /** A successful fix. */
    public AMapLocation(double latitude, double longitude, String city, String province) {
        this(0, latitude, longitude, city, province);
    }

    /** A failed fix. */
    public AMapLocation(int errorCode) {
        this(errorCode, 0, 0, "", "");
    }

    private AMapLocation(int errorCode, double latitude, double longitude, String city, String province) {
        this.errorCode = errorCode;
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
        this.province = province;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }

    public String getProvince() {
        return province;
    }

    @Override
    public String toString() {
        return "AMapLocation{errorCode=" + errorCode + ", latitude=" + latitude + ", longitude=" + longitude
                + ", city=" + city + ", province=" + province + "}";
    }
}
