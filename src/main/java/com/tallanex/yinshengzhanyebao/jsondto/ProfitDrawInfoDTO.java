/*
 * Maps a withdrawal-page response: a type code, a name, a list of tip lines, two balances and card
 * fields, all text except the tips.
 */
package com.tallanex.yinshengzhanyebao.jsondto;

import java.util.List;

/**
 * 提现页信息：代理商类型（1 个人，2 企业）与企业名称、提示语、激活返现余额与分润余额、结算卡（尾号与卡号）.
 */
public class ProfitDrawInfoDTO extends BaseDTO {
    /**
     * A code kept as text; compare it with equals on a string literal, which stays false for null.
     */
    private String agenttype;
    private String conname;
    /**
     * Null when the key is absent and empty for an empty array; each element is one tip string.
     */
    private List<String> tips;
    /**
     * Both balances are text, so guard against null and parse them, e.g. with new BigDecimal,
     * before any arithmetic.
     */
    private String activationBalance;
    private String amount;
    private String bankTail;
    private String clrMerc;

    public String getAgenttype() {
        return agenttype;
    }

    public void setAgenttype(String agenttype) {
        this.agenttype = agenttype;
    }

    public String getConname() {
        return conname;
    }

    public void setConname(String conname) {
        this.conname = conname;
    }

    public List<String> getTips() {
        return tips;
    }

    public void setTips(List<String> tips) {
        this.tips = tips;
    }

    public String getActivationBalance() {
        return activationBalance;
    }

    public void setActivationBalance(String activationBalance) {
        this.activationBalance = activationBalance;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getBankTail() {
        return bankTail;
    }

    public void setBankTail(String bankTail) {
        this.bankTail = bankTail;
    }

    public String getClrMerc() {
        return clrMerc;
    }

    public void setClrMerc(String clrMerc) {
        this.clrMerc = clrMerc;
    }
}
