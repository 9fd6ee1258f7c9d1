/*
 * A two-level structure: the outer list holds ProfitDetailBean groups, each with a name and a list
 * of ValueBean items, and each ValueBean carries rates and metadata as text. Code that reads a
 * template walks the groups and then their items. Because every rate is a String, any range check
 * must parse tariffRate, maxValue and standardRate first.
 */
package com.tallanex.yinshengzhanyebao.jsondto;

import java.util.List;

/**
 * 一个分润模板的明细：按分组列出各项，tariffRate 为模板设的值，可设置区间为 maxValue（下限）到 standardRate（上限）.
 */
public class ModelDetailDTO extends BaseDTO {
    private List<ProfitDetailBean> profitDetail;

    public List<ProfitDetailBean> getProfitDetail() {
        return profitDetail;
    }

    public void setProfitDetail(List<ProfitDetailBean> profitDetail) {
        this.profitDetail = profitDetail;
    }

    /**
     * 一组明细.
     */
    public static class ProfitDetailBean {
        private String name;
        /**
         * Null when unset; a missing list differs from an empty one.
         */
        private List<ValueBean> value;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ValueBean> getValue() {
            return value;
        }

        public void setValue(List<ValueBean> value) {
            this.value = value;
        }
    }

    /**
     * 模板的一项.
     */
    public static class ValueBean {
        private String profitName;
        private String profitType;
        /**
         * Range check by parsing: with maxValue "0.5" and standardRate "0.6", a tariffRate of
         * "0.55" lies within the range and "0.7" does not. Nothing in this class enforces that.
         */
        private String tariffRate;
        private String maxValue;
        private String standardRate;
        private String company;
        private String describe;
        private String activityType;
        /**
         * type, profitType and activityType are three separate fields; setting one leaves the
         * others unchanged.
         */
        private String type;
        /**
         * Text, so ordering or comparing times depends on its format; nothing here parses it.
         */
        private String beginTime;

        public String getProfitName() {
            return profitName;
        }

        public void setProfitName(String profitName) {
            this.profitName = profitName;
        }

        public String getProfitType() {
            return profitType;
        }

        public void setProfitType(String profitType) {
            this.profitType = profitType;
        }

        public String getTariffRate() {
            return tariffRate;
        }

        public void setTariffRate(String tariffRate) {
            this.tariffRate = tariffRate;
        }

        public String getMaxValue() {
            return maxValue;
        }

        public void setMaxValue(String maxValue) {
            this.maxValue = maxValue;
        }

        public String getStandardRate() {
            return standardRate;
        }

        public void setStandardRate(String standardRate) {
            this.standardRate = standardRate;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public String getActivityType() {
            return activityType;
        }

        public void setActivityType(String activityType) {
            this.activityType = activityType;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }
    }
}
