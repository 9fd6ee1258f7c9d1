/*
 * Lists the deductions set on this agent. Each ListBean holds an order number, agent name, amount,
 * number of installments, start date and remark, all as Strings.
 */
package com.tallanex.yinshengzhanyebao.jsondto;

import java.util.List;

/**
 * 上级代理对本代理设的代扣货款.
 */
public class WithholdDTO extends BaseDTO {
    /**
     * Null until set; getList returns the stored list itself.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * The capital NO in the name carries into getInstallmentOrderNO and setInstallmentOrderNO,
         * so renaming the field means renaming both.
         */
        private String installmentOrderNO;
        private String agentName;
        /**
         * amount and installmentNum are text and must be parsed before any arithmetic; a
         * non-numeric value fails only at that point.
         */
        private String amount;
        private String installmentNum;
        private String effectiveDate;
        private String remark;

        public String getInstallmentOrderNO() {
            return installmentOrderNO;
        }

        public void setInstallmentOrderNO(String installmentOrderNO) {
            this.installmentOrderNO = installmentOrderNO;
        }

        public String getAgentName() {
            return agentName;
        }

        public void setAgentName(String agentName) {
            this.agentName = agentName;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getInstallmentNum() {
            return installmentNum;
        }

        public void setInstallmentNum(String installmentNum) {
            this.installmentNum = installmentNum;
        }

        public String getEffectiveDate() {
            return effectiveDate;
        }

        public void setEffectiveDate(String effectiveDate) {
            this.effectiveDate = effectiveDate;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
