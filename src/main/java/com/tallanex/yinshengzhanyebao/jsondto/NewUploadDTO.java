/*
 * Maps an upload response carrying four strings, filled by Gson from keys spelled exactly like the
 * fields.
 */
package com.tallanex.yinshengzhanyebao.jsondto;

public class NewUploadDTO extends BaseDTO {
    /**
     * positive and back are separate keys from idcardUrl and licenseUrl; any of the four is null
     * when the response omits it.
     */
    private String positive;
    private String back;
    private String idcardUrl;
    private String licenseUrl;

    public String getPositive() {
        return positive;
    }

    public void setPositive(String positive) {
        this.positive = positive;
    }

    public String getBack() {
        return back;
    }

    public void setBack(String back) {
        this.back = back;
    }

    public String getIdcardUrl() {
        return idcardUrl;
    }

    public void setIdcardUrl(String idcardUrl) {
        this.idcardUrl = idcardUrl;
    }

    public String getLicenseUrl() {
        return licenseUrl;
    }

    public void setLicenseUrl(String licenseUrl) {
        this.licenseUrl = licenseUrl;
    }
}
