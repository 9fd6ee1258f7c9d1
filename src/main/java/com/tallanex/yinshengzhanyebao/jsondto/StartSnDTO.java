/*
 * Carries a single default start serial number as a String, so leading zeros in it are kept.
 */
package com.tallanex.yinshengzhanyebao.jsondto;

/**
 * 区间划拨、设置时默认的起始 SN.
 */
public class StartSnDTO extends BaseDTO {
    private String defaultStartSN;

    public String getDefaultStartSN() {
        return defaultStartSN;
    }

    public void setDefaultStartSN(String defaultStartSN) {
        this.defaultStartSN = defaultStartSN;
    }
}
