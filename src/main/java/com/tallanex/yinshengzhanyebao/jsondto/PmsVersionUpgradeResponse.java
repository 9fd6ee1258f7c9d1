/*
 * Maps a version-check reply: a download address, version identifiers, an update flag and the
 * update text, all as strings.
 */
package com.tallanex.yinshengzhanyebao.jsondto;

public class PmsVersionUpgradeResponse extends BaseDTO {
    private String downUrl;
    private String versionId;
    /**
     * Test it with "1".equals(getUpdateFlag()), which yields false for null or "0" instead of
     * throwing.
     */
    private String updateFlag;//0:可选更新；1:必须升级
    /**
     * updatInfo is the exact key; renaming the field would leave the text null.
     */
    private String updatInfo;
    private String versionNo;

    public String getDownUrl() {
        return downUrl;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }

    public String getVersionId() {
        return versionId;
    }

    public void setVersionId(String versionId) {
        this.versionId = versionId;
    }

    public String getUpdateFlag() {
        return updateFlag;
    }

    public void setUpdateFlag(String updateFlag) {
        this.updateFlag = updateFlag;
    }

    public String getUpdatInfo() {
        return updatInfo;
    }

    public void setUpdatInfo(String updatInfo) {
        this.updatInfo = updatInfo;
    }

    public String getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }
}
