/*
 * Maps profit rules as two levels: a list of named groups, each holding a list of ValueBean
 * entries with a name, rate, company and time. ValueBean is a sibling nested class, not inside
 * ProfitDetailBean, so callers reach it as ProfitRuleDTO.ValueBean.
 */
package com.tallanex.yinshengzhanyebao.jsondto;

import java.util.List;

/**
 * 代理商的分润规则：按分组列出各项的费率，createTime 为规则的设置时间.
 */
public class ProfitRuleDTO extends BaseDTO {
    private List<ProfitDetailBean> profitDetail;

    public List<ProfitDetailBean> getProfitDetail() {
        return profitDetail;
    }

    public void setProfitDetail(List<ProfitDetailBean> profitDetail) {
        this.profitDetail = profitDetail;
    }

    /**
     * 一组规则.
     */
    public static class ProfitDetailBean {
        private String name;
        /**
         * Either level is null when its key is missing, so check profitDetail and each value list
         * before iterating.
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
     * 规则的一项.
     */
    public static class ValueBean {
        private String profitName;
        /**
         * The rate stays text, so any formatting or parsing is left to the caller.
         */
        private String tariffRate;
        private String company;
        private String createTime;

        public String getProfitName() {
            return profitName;
        }

        public void setProfitName(String profitName) {
            this.profitName = profitName;
        }

        public String getTariffRate() {
            return tariffRate;
        }

        public void setTariffRate(String tariffRate) {
            this.tariffRate = tariffRate;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
