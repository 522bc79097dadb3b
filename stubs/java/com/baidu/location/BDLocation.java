// Stand-in for the outside library com.baidu.location (not served by any registry here): one fix, its
// coordinates and, when asked for, its city, province and address; parts not known are null.
package com.baidu.location;

public class BDLocation {

    private final double latitude;
    private final double longitude;
    private final String city;
    private final String province;

    BDLocation(double latitude, double longitude, String city, String province) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
        this.province = province;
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

    public String getAddrStr() {
        if (city == null) {
            return null;
        }
        return province == null || province.equals(city) ? city : province + city;
    }

    public String getCountry() {
        return null;
    }

    public String getDistrict() {
        return null;
    }

    public String getStreet() {
        return null;
    }

    public String getBuildingName() {
        return null;
    }
}
