/*
 * One delivery address held as six text fields; it implements Serializable and every field is a
 * String, so a whole instance can go through Java serialization.
 */
package com.tallanex.yinshengzhanyebao.jsondto;

import java.io.Serializable;

/**
 * 收货地址：status 为 "1" 的是默认地址.
 */
public class Address implements Serializable {
    private String id;
    private String name;
    private String mobile;
    private String city;
    private String address;
    /**
     * Held as text, so a check for the default must compare strings, e.g. "1".equals(status),
     * which also returns false when status is null.
     */
    private String status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
