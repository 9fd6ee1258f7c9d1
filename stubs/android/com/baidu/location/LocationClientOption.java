/*
 * Stand-in for the Baidu location SDK (a device, not rebuilt): the options of a LocationClient.
 * The stand-in keeps them; the place it reports does not depend on them.
 */
package com.baidu.location;

public class LocationClientOption {
    private String coorType = "gcj02";
    private boolean needAddress;

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }
}
