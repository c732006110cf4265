/* Stand-in for AMap location SDK's AMapLocationClient (com.amap.api.location), which needs the device's
 * sensors and AMap's servers. The device position is a setting: setDeviceLocation(...) or the system
 * property amap.location = "lat,lng[,city[,province]]". Each startLocation reports one fix to the
 * listeners on the main looper: the set position, error 12 without location permission, or error 13
 * (no position available) when nothing is set. */
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class AMapLocationClient {
    public static final int ERROR_NO_PERMISSION = 12;
    public static final int ERROR_NO_POSITION = 13;

    private static AMapLocation deviceLocation;

    private final Context context;
    private final List<AMapLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable report = this::report;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Sets (or with null clears) the device position every client reports. */
    public static void setDeviceLocation(AMapLocation location) {
        deviceLocation = location;
    }

    public void setLocationListener(AMapLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        listeners.remove(listener);
    }

    public void startLocation() {
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void stopLocation() {
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listeners.clear();
    }

    private void report() {
        AMapLocation fix = currentFix();
        for (AMapLocationListener listener : new ArrayList<>(listeners)) listener.onLocationChanged(fix);
    }

    private AMapLocation currentFix() {
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return new AMapLocation(ERROR_NO_PERMISSION);
        }
        if (deviceLocation != null) return deviceLocation;
        String setting = System.getProperty("amap.location");
        if (setting != null) {
            String[] parts = setting.split(",");
            try {
                return new AMapLocation(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()),
                        parts.length > 2 ? parts[2].trim() : "", parts.length > 3 ? parts[3].trim() : "");
            } catch (RuntimeException badSetting) {
                return new AMapLocation(ERROR_NO_POSITION);
            }
        }
        return new AMapLocation(ERROR_NO_POSITION);
    }
}
