/*
 * Gathers nine independent String fields, each with a getter and setter. None is required, checked
 * or derived, so any field the caller leaves unset stays null.
 */
package com.tallanex.yinshengzhanyebao.jsondto;

public class MerchantLoginRequestDTO {
    private String creationName;
    private String password;
    private String phoneModel;
    /**
     * Version values are text, so ordering them needs parsing: compared as strings, "1.10" sorts
     * before "1.9".
     */
    private String sysVersionNumber;
    private String appName;
    private String cityCode;
    private String appVersion;
    private String appBuild;
    /**
     * The login response declares a field of the same name, but nothing copies it between the two,
     * so a caller must set it explicitly.
     */
    private String agentNumber;

    public String getCreationName() {
        return creationName;
    }

    public void setCreationName(String creationName) {
        this.creationName = creationName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPhoneModel() {
        return phoneModel;
    }

    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }

    public String getSysVersionNumber() {
        return sysVersionNumber;
    }

    public void setSysVersionNumber(String sysVersionNumber) {
        this.sysVersionNumber = sysVersionNumber;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getAppBuild() {
        return appBuild;
    }

    public void setAppBuild(String appBuild) {
        this.appBuild = appBuild;
    }

    public String getAgentNumber() {
        return agentNumber;
    }

    public void setAgentNumber(String agentNumber) {
        this.agentNumber = agentNumber;
    }
}
