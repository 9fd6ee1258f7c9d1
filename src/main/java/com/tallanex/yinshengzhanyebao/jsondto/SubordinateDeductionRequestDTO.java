/*
 * Request body for creating a deduction on a subordinate; unlike the response types here, it does
 * not extend BaseDTO. Every scalar field is a String, including amount, number and effectDate, so
 * the caller formats each value before setting it.
 */
package com.tallanex.yinshengzhanyebao.jsondto;

import java.util.List;

/**
 * 新建下级代扣的请求.
 */
public class SubordinateDeductionRequestDTO {
    /**
     * Holds one of two separate agent numbers, alongside subAgentNumber; nothing here fills either
     * one in or checks that they differ.
     */
    private String agentNumber;
    private String subAgentNumber;
    /**
     * Text; a caller must put the value in the form the receiver expects, since no type or range
     * is enforced here.
     */
    private String amount;
    private String number;
    private String effectDate;
    private String installmentType;
    private String remark;
    private String installFrom;
    /**
     * Holds CustomDeductionDTO entries. The list is stored as given, not copied, so later changes
     * to the caller's list show through.
     */
    private List<CustomDeductionDTO> list;

    public String getAgentNumber() {
        return agentNumber;
    }

    public void setAgentNumber(String agentNumber) {
        this.agentNumber = agentNumber;
    }

    public String getSubAgentNumber() {
        return subAgentNumber;
    }

    public void setSubAgentNumber(String subAgentNumber) {
        this.subAgentNumber = subAgentNumber;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getEffectDate() {
        return effectDate;
    }

    public void setEffectDate(String effectDate) {
        this.effectDate = effectDate;
    }

    public String getInstallmentType() {
        return installmentType;
    }

    public void setInstallmentType(String installmentType) {
        this.installmentType = installmentType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getInstallFrom() {
        return installFrom;
    }

    public void setInstallFrom(String installFrom) {
        this.installFrom = installFrom;
    }

    public List<CustomDeductionDTO> getList() {
        return list;
    }

    public void setList(List<CustomDeductionDTO> list) {
        this.list = list;
    }
}
