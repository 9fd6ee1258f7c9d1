/*
 * Request body for adding a bank card, held as plain text values with one getter and setter each.
 * Unlike the response types it does not extend BaseDTO, so it carries no result code or message.
 * Every field starts null, and nothing here checks or fills one in.
 */
package com.tallanex.yinshengzhanyebao.jsondto;

public class AddBankCardRequestDTO {
    private String mobilePhone;
    private String agentNumber;
    private String headquartersName;
    private String bankCode;
    private String bankCardNumber;
    /**
     * A second card-number field kept apart from bankCardNumber; the class stores both as given
     * and never relates one to the other.
     */
    private String bankCardNumberTwo;
    /**
     * The location is split across provinceId, cityId and county, each stored as text, with no
     * check that the three fit together.
     */
    private String provinceId;
    private String cityId;
    private String county;
    private String accountname;
    /**
     * Separate from mobilePhone; each setter writes only its own field, so setting one leaves the
     * other unchanged.
     */
    private String phone;
    /**
     * Free text; this class defines no values for it.
     */
    private String type;

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getAgentNumber() {
        return agentNumber;
    }

    public void setAgentNumber(String agentNumber) {
        this.agentNumber = agentNumber;
    }

    public String getHeadquartersName() {
        return headquartersName;
    }

    public void setHeadquartersName(String headquartersName) {
        this.headquartersName = headquartersName;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getBankCardNumber() {
        return bankCardNumber;
    }

    public void setBankCardNumber(String bankCardNumber) {
        this.bankCardNumber = bankCardNumber;
    }

    public String getBankCardNumberTwo() {
        return bankCardNumberTwo;
    }

    public void setBankCardNumberTwo(String bankCardNumberTwo) {
        this.bankCardNumberTwo = bankCardNumberTwo;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getAccountname() {
        return accountname;
    }

    public void setAccountname(String accountname) {
        this.accountname = accountname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
