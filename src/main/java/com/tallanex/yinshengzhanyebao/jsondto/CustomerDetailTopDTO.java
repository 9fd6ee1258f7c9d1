/*
 * Response with one image address and a list of NameValue-based rows, both null until set.
 */
package com.tallanex.yinshengzhanyebao.jsondto;

import java.util.List;

/**
 * 商户详情顶部：商户图片和概要信息.
 */
public class CustomerDetailTopDTO extends BaseDTO {
    private String picUrl;
    private List<DataBean> data;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Adds no members of its own, so each row is exactly a NameValue.
     */
    public static class DataBean extends NameValue {
    }
}
