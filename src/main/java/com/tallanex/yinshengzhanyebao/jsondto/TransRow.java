/*
 * Holds one trade row. TradeSearchDTO and TradeSearchRecordDTO share it through empty subclasses.
 * It does not extend BaseDTO, and all eight of its fields are Strings with no checks.
 */
package com.tallanex.yinshengzhanyebao.jsondto;

/**
 * 交易列表中的一笔交易.
 */
public class TransRow {
    /**
     * orderNo and sn are stored exactly as received, so any leading zeros survive.
     */
    private String orderNo;
    private String mercName;
    private String sn;
    private String posTypeName;
    private String transTypeName;
    /**
     * transAmount is text: parse it before totalling, since "10" + "5" as Strings gives "105".
     */
    private String transAmount;
    /**
     * transTime is unparsed text, so sorting it as a String orders rows correctly only if every
     * value uses the same fixed-width format.
     */
    private String transTime;
    private String agentName;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getMercName() {
        return mercName;
    }

    public void setMercName(String mercName) {
        this.mercName = mercName;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getPosTypeName() {
        return posTypeName;
    }

    public void setPosTypeName(String posTypeName) {
        this.posTypeName = posTypeName;
    }

    public String getTransTypeName() {
        return transTypeName;
    }

    public void setTransTypeName(String transTypeName) {
        this.transTypeName = transTypeName;
    }

    public String getTransAmount() {
        return transAmount;
    }

    public void setTransAmount(String transAmount) {
        this.transAmount = transAmount;
    }

    public String getTransTime() {
        return transTime;
    }

    public void setTransTime(String transTime) {
        this.transTime = transTime;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }
}
