/*
 * Holds one page of provider income: a total and a date range at the top level, and the rows in
 * drawing, each a DrawingBean. Money values are Strings, so amountSum and each row's amount must
 * be parsed before any arithmetic. Because amountSum covers all matching records and drawing holds
 * only one page, the page's amounts need not add up to amountSum.
 */
package com.tallanex.yinshengzhanyebao.jsondto;

import java.util.List;

/**
 * 服务商收益的一页：amountSum 为符合条件的收益合计，dateRange 为查询的时间范围.
 */
public class ServiceCustomerProfitDTO extends BaseDTO {
    private String amountSum;
    private String dateRange;
    /**
     * Null until set; the getter hands back the stored list itself, so changes made through it
     * show in this object.
     */
    private List<DrawingBean> drawing;

    public String getAmountSum() {
        return amountSum;
    }

    public void setAmountSum(String amountSum) {
        this.amountSum = amountSum;
    }

    public String getDateRange() {
        return dateRange;
    }

    public void setDateRange(String dateRange) {
        this.dateRange = dateRange;
    }

    public List<DrawingBean> getDrawing() {
        return drawing;
    }

    public void setDrawing(List<DrawingBean> drawing) {
        this.drawing = drawing;
    }

    /**
     * 一笔收益.
     */
    public static class DrawingBean {
        /**
         * Both agentName and agentNumber are kept as received; profitTypeName is stored text, and
         * nothing here maps it to or from a code.
         */
        private String agentName;
        private String agentNumber;
        private String posType;
        private String profitTypeName;
        /**
         * Text, so parse it before summing rows: "5" + "7" as Strings gives "57", not 12.
         */
        private String amount;
        private String createDate;

        public String getAgentName() {
            return agentName;
        }

        public void setAgentName(String agentName) {
            this.agentName = agentName;
        }

        public String getAgentNumber() {
            return agentNumber;
        }

        public void setAgentNumber(String agentNumber) {
            this.agentNumber = agentNumber;
        }

        public String getPosType() {
            return posType;
        }

        public void setPosType(String posType) {
            this.posType = posType;
        }

        public String getProfitTypeName() {
            return profitTypeName;
        }

        public void setProfitTypeName(String profitTypeName) {
            this.profitTypeName = profitTypeName;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }
    }
}
