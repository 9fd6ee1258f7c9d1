/*
 * Holds an accumulated income total, one page of per-day income rows in ctd, and the income type
 * names in incomType. Amounts and counts are Strings throughout, so each must be parsed before
 * arithmetic. Every field is null until set.
 */
package com.tallanex.yinshengzhanyebao.jsondto;

import java.util.List;

/**
 * 累计收益（accumulatedIncome）、本页按日汇总的收益，以及收益类型的名称（incomType，查询时以下标为代码）.
 */
public class SomeDayALLIncomeDTO extends BaseDTO {
    private String accumulatedIncome;
    private List<CtdBean> ctd;
    /**
     * A name's position is its code: with the list ["A", "B"], choosing "B" means sending code 1.
     * Reordering the list therefore changes which code each name maps to.
     */
    private List<String> incomType;

    public String getAccumulatedIncome() {
        return accumulatedIncome;
    }

    public void setAccumulatedIncome(String accumulatedIncome) {
        this.accumulatedIncome = accumulatedIncome;
    }

    public List<CtdBean> getCtd() {
        return ctd;
    }

    public void setCtd(List<CtdBean> ctd) {
        this.ctd = ctd;
    }

    public List<String> getIncomType() {
        return incomType;
    }

    public void setIncomType(List<String> incomType) {
        this.incomType = incomType;
    }

    /**
     * One day's figure for one income type: date, type name, amount and count, all as text.
     */
    public static class CtdBean {
        private String date;
        private String incomeName;
        private String amount;
        /**
         * Parse before summing: "3" + "4" as Strings gives "34", not 7.
         */
        private String count;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getIncomeName() {
            return incomeName;
        }

        public void setIncomeName(String incomeName) {
            this.incomeName = incomeName;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }
    }
}
