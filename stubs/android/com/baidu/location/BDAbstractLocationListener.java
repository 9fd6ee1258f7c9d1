/*
 * Stand-in for the Baidu location SDK (a device, not rebuilt): the listener that LocationClient
 * hands each place to.
 */
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
