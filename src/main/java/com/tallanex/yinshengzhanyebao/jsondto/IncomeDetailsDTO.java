/*
 * Carries one page of income records plus two summary strings; DrawingBean describes each record.
 * The outer object only stores the list, so any merging of pages happens outside this class.
 */
package com.tallanex.yinshengzhanyebao.jsondto;

import java.util.List;

/**
 * 收益明细：所选时段（dateRange）、合计（amountSum）与本页的收益记录.
 */
public class IncomeDetailsDTO extends BaseDTO {
    private String dateRange;
    /**
     * The total is text set alongside the list; nothing here recomputes it from the records'
     * amount fields, so it reads back exactly as it was set.
     */
    private String amountSum;
    /**
     * Null when unset, and a missing list differs from an empty one, so callers check for null
     * before iterating.
     */
    private List<DrawingBean> drawing;

    public String getDateRange() {
        return dateRange;
    }

    public void setDateRange(String dateRange) {
        this.dateRange = dateRange;
    }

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

    /**
     * One record. amount and createTime are text, so sorting by time or summing amounts needs
     * parsing first; sn is only stored.
     */
    public static class DrawingBean {
        private String profitTypeName;
        private String posTypeName;
        private String amount;
        private String merchantName;
        private String sn;
        private String createTime;

        public String getProfitTypeName() {
            return profitTypeName;
        }

        public void setProfitTypeName(String profitTypeName) {
            this.profitTypeName = profitTypeName;
        }

        public String getPosTypeName() {
            return posTypeName;
        }

        public void setPosTypeName(String posTypeName) {
            this.posTypeName = posTypeName;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
        }

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
