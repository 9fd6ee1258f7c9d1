/*
 * A request body written through Gson; it does not extend BaseDTO, and Gson's default toJson omits
 * any field left null.
 */
package com.tallanex.yinshengzhanyebao.jsondto;

public class PmsVersionUpgradeRequest {
    private String merchantType;
    private String versionType;

    public String getMerchantType() {
        return merchantType;
    }

    public void setMerchantType(String merchantType) {
        this.merchantType = merchantType;
    }

    public String getVersionType() {
        return versionType;
    }

    public void setVersionType(String versionType) {
        this.versionType = versionType;
    }
}
