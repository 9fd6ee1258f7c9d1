/*
 * Stand-in for the Baidu location SDK (a device, not rebuilt). There is no positioning here: once
 * started, the client reports, on the main thread, the place set in the one setting
 * "baidu.location" (a Java system property: province|city|city code|address|latitude|longitude);
 * without it, a place in Shanghai. It reports that place to each registered listener until stopped.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    public static final String SETTING = "baidu.location";
    private static final String PLACE = "上海市|上海市|289|上海市浦东新区张杨路100号|31.2304|121.4737";

    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        started = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                BDLocation location = place();
                for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    public void stop() {
        started = false;
    }

    private static BDLocation place() {
        String[] parts = System.getProperty(SETTING, PLACE).split("\\|", -1);
        BDLocation location = new BDLocation();
        if (parts.length < 6) {
            location.setLocType(BDLocation.TypeCriteriaException);
            return location;
        }
        location.setLocType(BDLocation.TypeGpsLocation);
        location.setProvince(parts[0]);
        location.setCity(parts[1]);
        location.setCityCode(parts[2]);
        location.setAddrStr(parts[3]);
        location.setLatitude(Double.parseDouble(parts[4]));
        location.setLongitude(Double.parseDouble(parts[5]));
        return location;
    }
}
