/*
 * One item record whose id, name, type, price and image are text and whose count is an int; the
 * class is Serializable and every field is a String or int, so instances serialize with no extra
 * work.
 */
package com.tallanex.yinshengzhanyebao.jsondto;

import java.io.Serializable;

/**
 * 可申请的机具或物料（type "1" 机具，"2" 物料）；在订单里 count 为数量.
 */
public class Goods implements Serializable {
    private String id;
    private String name;
    private String type;
    /**
     * Held as text, so nothing is rounded here; parse it before multiplying by count.
     */
    private String price;
    private String image;
    /**
     * Primitive, so a new instance starts at 0 rather than null, and an item whose count was never
     * set reads as zero.
     */
    private int count;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
