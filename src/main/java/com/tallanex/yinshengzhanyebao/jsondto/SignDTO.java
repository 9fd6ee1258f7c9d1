/*
 * Holds the signing state and what goes with it: a status code, a tip text, a contract number and
 * an agreement address, all as Strings.
 */
package com.tallanex.yinshengzhanyebao.jsondto;

/**
 * 签约：状态（0 未签约，1 已签约待看协议，2 待上传地址，3 已签约，4 审核中，5 地址需重新上传）、提示语、合同编号与协议地址.
 */
public class SignDTO extends BaseDTO {
    /**
     * Kept as a String, so it must be compared with "0" through "5" as text or parsed first; any
     * other value matches none of the six listed states.
     */
    private String signStatus;
    private String tip;
    private String contractId;
    private String url;

    public String getSignStatus() {
        return signStatus;
    }

    public void setSignStatus(String signStatus) {
        this.signStatus = signStatus;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
