/*
 * Maps a response carrying one picUrl string, which stays null when the key is missing.
 */
package com.tallanex.yinshengzhanyebao.jsondto;

public class PmsStartUpAdResponse extends BaseDTO {
    private String picUrl;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
