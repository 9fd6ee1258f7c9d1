/*
 * Response for a page of income or withdrawal details: a sum, the page's rows as DrawingBean
 * objects, and optionally a list of type code and name pairs. All amounts are held as Strings, so
 * any arithmetic or formatting must parse them first, and each list stays null until set.
 */
package com.tallanex.yinshengzhanyebao.jsondto;

import java.util.List;

/**
 * 收益或提现明细：合计、本页记录，以及可选的收益（提现）类型（key 为代码，value 为名称）.
 */
public class CrashDetailsDTO extends BaseDTO {
    /**
     * A text total sent with the page; the class does not compute it from the drawing rows.
     */
    private String amountSum;
    private List<DrawingBean> drawing;
    /**
     * Optional and may stay null, so check it before listing the types.
     */
    private List<ProfitTypeListBean> profitTypeList;

    public String getAmountSum() {
        return amountSum;
    }

    public void setAmountSum(String amountSum) {
        this.amountSum = amountSum;
    }

    public List<DrawingBean> getDrawing() {
        return drawing;
    }

    public void setDrawing(List<DrawingBean> drawing) {
        this.drawing = drawing;
    }

    public List<ProfitTypeListBean> getProfitTypeList() {
        return profitTypeList;
    }

    public void setProfitTypeList(List<ProfitTypeListBean> profitTypeList) {
        this.profitTypeList = profitTypeList;
    }

    /**
     * One detail row; all nine fields are Strings, so numbers such as amount, fee and factAmount
     * need parsing before they are compared or summed.
     */
    public static class DrawingBean {
        private String payType;
        private String amount;
        private String paytime;
        /**
         * Text with no values defined here; compare it as a string.
         */
        private String status;
        private String bankName;
        private String tail;
        private String orderNum;
        /**
         * fee and factAmount arrive as separate values; the class does not derive either one from
         * amount and the other.
         */
        private String fee;
        private String factAmount;

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getPaytime() {
            return paytime;
        }

        public void setPaytime(String paytime) {
            this.paytime = paytime;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getTail() {
            return tail;
        }

        public void setTail(String tail) {
            this.tail = tail;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public String getFee() {
            return fee;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public String getFactAmount() {
            return factAmount;
        }

        public void setFactAmount(String factAmount) {
            this.factAmount = factAmount;
        }
    }

    /**
     * A plain code and name pair of Strings with no behaviour of its own.
     */
    public static class ProfitTypeListBean {
        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
