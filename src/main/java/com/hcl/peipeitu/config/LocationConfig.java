/*
 * Process-wide static holder for the last known location, kept as a location object, a LatLng and
 * separate latitude and longitude. Each field is set on its own, so nothing here keeps them in
 * step, and no access is synchronized.
 */
package com.hcl.peipeitu.config;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;

/*
 * 文件描述 ：定位信息管理
 */

public class LocationConfig {

    private static BDLocation location;//位置信息
    private static LatLng latLng;
    /**
     * Stays 0.0 until set, which a reader cannot tell apart from a real zero coordinate.
     */
    private static double latitude;
    private static double longitude;

    public static BDLocation getLocation() {
        return location;
    }

    public static void setLocation(BDLocation location) {
        LocationConfig.location = location;
    }

    public static double getLatitude() {
        return latitude;
    }

    public static void setLatitude(double latitude) {
        LocationConfig.latitude = latitude;
    }

    public static double getLongitude() {
        return longitude;
    }

    public static void setLongitude(double longitude) {
        LocationConfig.longitude = longitude;
    }

    public static LatLng getLatLng() {
        return latLng;
    }

    public static void setLatLng(LatLng latLng) {
        LocationConfig.latLng = latLng;
    }
}
