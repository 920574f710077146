// Stand-in for Baidu location's BDLocation (com.baidu.location): one location result.
package com.baidu.location;

public class BDLocation {
    /**
     * These codes are 1 to 6 in this stub. Baidu's SDK uses other values, such as 61 for GPS and
     * 161 for network, so only the named constants match.
     */
    public static final int TypeGpsLocation = 1;
    public static final int TypeNetWorkLocation = 2;
    public static final int TypeOffLineLocation = 3;
    public static final int TypeServerError = 4;
    public static final int TypeNetWorkException = 5;
    public static final int TypeCriteriaException = 6;

    private final int locType;
    private final double latitude;
    private final double longitude;
    private final Address address;

    public BDLocation(int locType, double latitude, double longitude, Address address) {
        this.locType = locType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public boolean hasAddr() {
        return address != null;
    }

    public Address getAddress() {
        return address;
    }

    /** The full address, or null when the result has none. */
    public String getAddrStr() {
        return address != null ? address.address : null;
    }
}
