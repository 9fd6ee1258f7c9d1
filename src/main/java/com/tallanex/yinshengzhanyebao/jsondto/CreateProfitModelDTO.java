/*
 * Response listing the settable template items: profitDetail holds named groups, and each group
 * holds ValueBean items, so reading an item means walking two list levels. Every value is a String
 * and every list may be null until set, so callers check both levels and parse numbers themselves.
 */
package com.tallanex.yinshengzhanyebao.jsondto;

import java.util.List;

/**
 * 新建模板时的可设置项（通用参数）：按分组列出，每项的可设置区间为 maxValue（下限）到 value（上限）.
 */
public class CreateProfitModelDTO extends BaseDTO {
    private List<ProfitDetailBean> profitDetail;

    public List<ProfitDetailBean> getProfitDetail() {
        return profitDetail;
    }

    public void setProfitDetail(List<ProfitDetailBean> profitDetail) {
        this.profitDetail = profitDetail;
    }

    /**
     * 一组可设置项.
     */
    public static class ProfitDetailBean {
        private String name;
        /**
         * Named value, but it holds the group's item list rather than a single value.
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
     * 一个可设置项：profitName 显示名称，name 项目代码，company 单位.
     */
    public static class ValueBean {
        /**
         * profitName, company, description, sort, describe and type share their names with fields
         * of CreateNewModelDTO, so an item's strings can be copied into that request field by
         * field.
         */
        private String profitName;
        private String name;
        /**
         * Together with maxValue, the range ends are text, so checking an input means parsing both
         * ends and the input; for example, maxValue "0.5" and value "0.6" admit 0.55.
         */
        private String value;
        private String maxValue;
        private String company;
        /**
         * description and describe are distinct fields; setting one does not touch the other.
         */
        private String description;
        private String sort;
        private String describe;
        private String type;

        public String getProfitName() {
            return profitName;
        }

        public void setProfitName(String profitName) {
            this.profitName = profitName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getMaxValue() {
            return maxValue;
        }

        public void setMaxValue(String maxValue) {
            this.maxValue = maxValue;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
