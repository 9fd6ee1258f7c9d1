/*
 * Stores each invoice attribute as a separate String with a getter and setter. No field depends on
 * another, and none is checked, formatted or defaulted, so every value reads back exactly as set,
 * or null if it was never set.
 */
package com.tallanex.yinshengzhanyebao.jsondto;

/**
 * 一张发票：开票金额、快递信息、收票地址、发票抬头（公司、税号、地址、电话、开户行、账号）、照片与驳回原因.
 */
public class InvoiceDetailDTO extends BaseDTO {
    /**
     * Text rather than a number, so callers comparing it with other amounts must parse it and
     * decide how to treat null or malformed values.
     */
    private String billAmount;
    private String sender;
    private String sendMobile;
    /**
     * Kept as text, so leading zeros and long digit runs survive that a numeric type would lose.
     */
    private String trackingNumber;
    private String trackingConpany;
    private String deliveryAddress;
    /**
     * billCompany through billBankAccount together form the bill header. They are stored
     * separately, so a caller that shows or sends the header assembles it itself.
     */
    private String billCompany;
    private String billDutyNo;
    private String billAddress;
    private String billTelephone;
    private String billBankName;
    /**
     * Text keeps every digit, including leading zeros, exactly as set.
     */
    private String billBankAccount;
    /**
     * Holds the photo's location as text; it is neither loaded nor checked here.
     */
    private String imageUrl;
    /**
     * Only stored; nothing in this class ties it to a status, so it may be null or empty whenever
     * it was not set.
     */
    private String rejectReason;

    public String getBillAmount() {
        return billAmount;
    }

    public void setBillAmount(String billAmount) {
        this.billAmount = billAmount;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getSendMobile() {
        return sendMobile;
    }

    public void setSendMobile(String sendMobile) {
        this.sendMobile = sendMobile;
    }

    public String getTrackingNumber() {
        return trackingNumber;
    }

    public void setTrackingNumber(String trackingNumber) {
        this.trackingNumber = trackingNumber;
    }

    public String getTrackingConpany() {
        return trackingConpany;
    }

    public void setTrackingConpany(String trackingConpany) {
        this.trackingConpany = trackingConpany;
    }

    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    public void setDeliveryAddress(String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public String getBillCompany() {
        return billCompany;
    }

    public void setBillCompany(String billCompany) {
        this.billCompany = billCompany;
    }

    public String getBillDutyNo() {
        return billDutyNo;
    }

    public void setBillDutyNo(String billDutyNo) {
        this.billDutyNo = billDutyNo;
    }

    public String getBillAddress() {
        return billAddress;
    }

    public void setBillAddress(String billAddress) {
        this.billAddress = billAddress;
    }

    public String getBillTelephone() {
        return billTelephone;
    }

    public void setBillTelephone(String billTelephone) {
        this.billTelephone = billTelephone;
    }

    public String getBillBankName() {
        return billBankName;
    }

    public void setBillBankName(String billBankName) {
        this.billBankName = billBankName;
    }

    public String getBillBankAccount() {
        return billBankAccount;
    }

    public void setBillBankAccount(String billBankAccount) {
        this.billBankAccount = billBankAccount;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }
}
