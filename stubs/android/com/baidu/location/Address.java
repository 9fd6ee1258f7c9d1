/*
 * Stand-in for the Baidu location SDK (a device, not rebuilt): the address part of a place.
 */
package com.baidu.location;

public class Address {
    public final String address;

    public Address(String address) {
        this.address = address;
    }
}
