/*
 * Wraps one Baidu LocationClient created from the given context. Callers register a listener, set
 * an option (usually the default one), then call start; fixes arrive on the listener until stop is
 * called. Null listeners and options are refused: the register and option setters return false,
 * and unregister does nothing.
 */
package com.tallanex.yinshengzhanyebao.services;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 定位服务：包一层百度定位，首页签约上传地址时取当前所在的省、市和地址.
 */
public class LocationService {
    private final LocationClient client;

    public LocationService(Context context) {
        client = new LocationClient(context);
    }

    public boolean registerListener(BDAbstractLocationListener listener) {
        if (listener == null) {
            return false;
        }
        client.registerLocationListener(listener);
        return true;
    }

    public void unregisterListener(BDAbstractLocationListener listener) {
        if (listener != null) {
            client.unRegisterLocationListener(listener);
        }
    }

    public boolean setLocationOption(LocationClientOption option) {
        if (option == null) {
            return false;
        }
        client.setLocOption(option);
        return true;
    }

    /** 默认选项：国测局坐标，需要地址. */
    public LocationClientOption getDefaultLocationClientOption() {
        LocationClientOption option = new LocationClientOption();
        option.setCoorType("gcj02");
        // Address text such as province and city is filled into location results only when this is
        // set.
        option.setIsNeedAddress(true);
        return option;
    }

    public void start() {
        client.start();
    }

    public void stop() {
        client.stop();
    }
}
