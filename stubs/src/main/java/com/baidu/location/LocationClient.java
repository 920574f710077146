// Stand-in for Baidu location's LocationClient (com.baidu.location): location services are not rebuilt; the fix comes from a setting.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Each start() reports one result to the listeners on the main thread. The result is the Java system
 * property "location.fix" = "lat,lng[,address[,country,province,city,district,town,street,streetNumber]]"
 * as a TypeGpsLocation (with an Address when the option asks for one and the address is given; parts
 * left out are empty strings); without that property, or when it does not parse, it is a
 * TypeServerError at 0,0 with no Address.
 */
public class LocationClient {
    public static final String FIX_PROPERTY = "location.fix";

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            BDLocation location = readFix();
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        main.removeCallbacks(report);
        main.post(report);
    }

    public void stop() {
        main.removeCallbacks(report);
    }

    private BDLocation readFix() {
        String fix = System.getProperty(FIX_PROPERTY);
        if (fix != null) {
            String[] parts = fix.split(",", -1);
            try {
                double latitude = Double.parseDouble(parts[0].trim());
                double longitude = Double.parseDouble(parts[1].trim());
                Address address = null;
                if (option.needAddress && parts.length > 2) {
                    address = new Address(parts[2], part(parts, 3), part(parts, 4), part(parts, 5),
                            part(parts, 6), part(parts, 7), part(parts, 8), part(parts, 9));
                }
                return new BDLocation(BDLocation.TypeGpsLocation, latitude, longitude, address);
            } catch (RuntimeException e) {
                // not "lat,lng,...": reported as no fix below
            }
        }
        return new BDLocation(BDLocation.TypeServerError, 0, 0, null);
    }

    private static String part(String[] parts, int index) {
        return parts.length > index ? parts[index] : "";
    }
}
