/*
 * Groups a list of text lines with three SumBean snapshots of the same shape, so the same display
 * code can read today, curMonth and all alike. Each snapshot's fields are text, and any field left
 * unset is null.
 */
package com.tallanex.yinshengzhanyebao.jsondto;

import java.util.List;

/**
 * 首页：滚动的收益信息，今日、本月与累计的收益、新增激活台数和交易额.
 */
public class HomeFragmentDTO extends BaseDTO {
    /**
     * Stored by reference as given; the getter returns that same list, so changes made through it
     * show up in this object.
     */
    private List<String> profitInfo;
    private SumBean today;
    private SumBean curMonth;
    private SumBean all;

    public List<String> getProfitInfo() {
        return profitInfo;
    }

    public void setProfitInfo(List<String> profitInfo) {
        this.profitInfo = profitInfo;
    }

    public SumBean getToday() {
        return today;
    }

    public void setToday(SumBean today) {
        this.today = today;
    }

    public SumBean getCurMonth() {
        return curMonth;
    }

    public void setCurMonth(SumBean curMonth) {
        this.curMonth = curMonth;
    }

    public SumBean getAll() {
        return all;
    }

    public void setAll(SumBean all) {
        this.all = all;
    }

    /**
     * One period's totals. The three String fields are kept unparsed, so formatting them or
     * combining periods needs explicit conversion.
     */
    public static class SumBean {
        private String profitSum;
        private String posActiveNew;
        private String transAmount;

        public String getProfitSum() {
            return profitSum;
        }

        public void setProfitSum(String profitSum) {
            this.profitSum = profitSum;
        }

        public String getPosActiveNew() {
            return posActiveNew;
        }

        public void setPosActiveNew(String posActiveNew) {
            this.posActiveNew = posActiveNew;
        }

        public String getTransAmount() {
            return transAmount;
        }

        public void setTransAmount(String transAmount) {
            this.transAmount = transAmount;
        }
    }
}
