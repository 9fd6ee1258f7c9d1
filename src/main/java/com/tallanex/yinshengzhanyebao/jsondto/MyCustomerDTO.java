/*
 * Pairs summary text and six option lists with one list of MercDataListBean rows. The option lists
 * are independent of the rows, so nothing here filters rows by a chosen option or checks that a
 * row's values appear in any list. nowMercCount is a separate string, not the size of
 * mercDataList, so the two can differ.
 */
package com.tallanex.yinshengzhanyebao.jsondto;

import java.util.List;

/**
 * 我的客户列表的应答：时间范围、商户数、筛选选项和当页商户.
 */
public class MyCustomerDTO extends BaseDTO {
    private String timeScope;
    /**
     * Text, so using it as a number needs parsing, and it is not updated when mercDataList
     * changes.
     */
    private String nowMercCount;
    /**
     * This and the next five lists are plain strings, each set on its own; each is null until set,
     * and an empty list differs from a missing one.
     */
    private List<String> mercTypeList;
    private List<String> activeTypeList;
    private List<String> mercModelList;
    private List<String> mercRateList;
    private List<String> standardTypeList;
    private List<String> addfeeList;
    /**
     * The rows themselves, returned as the same list object that was set.
     */
    private List<MercDataListBean> mercDataList;

    public String getTimeScope() {
        return timeScope;
    }

    public void setTimeScope(String timeScope) {
        this.timeScope = timeScope;
    }

    public String getNowMercCount() {
        return nowMercCount;
    }

    public void setNowMercCount(String nowMercCount) {
        this.nowMercCount = nowMercCount;
    }

    public List<String> getMercTypeList() {
        return mercTypeList;
    }

    public void setMercTypeList(List<String> mercTypeList) {
        this.mercTypeList = mercTypeList;
    }

    public List<String> getActiveTypeList() {
        return activeTypeList;
    }

    public void setActiveTypeList(List<String> activeTypeList) {
        this.activeTypeList = activeTypeList;
    }

    public List<String> getMercModelList() {
        return mercModelList;
    }

    public void setMercModelList(List<String> mercModelList) {
        this.mercModelList = mercModelList;
    }

    public List<String> getMercRateList() {
        return mercRateList;
    }

    public void setMercRateList(List<String> mercRateList) {
        this.mercRateList = mercRateList;
    }

    public List<String> getStandardTypeList() {
        return standardTypeList;
    }

    public void setStandardTypeList(List<String> standardTypeList) {
        this.standardTypeList = standardTypeList;
    }

    public List<String> getAddfeeList() {
        return addfeeList;
    }

    public void setAddfeeList(List<String> addfeeList) {
        this.addfeeList = addfeeList;
    }

    public List<MercDataListBean> getMercDataList() {
        return mercDataList;
    }

    public void setMercDataList(List<MercDataListBean> mercDataList) {
        this.mercDataList = mercDataList;
    }

    /**
     * 一个商户：id 即商户编号，mercRate 为各卡费率，transAmount 为时间范围内的交易额.
     */
    public static class MercDataListBean {
        private String id;
        private String mercName;
        private String agentName;
        private String registerDate;
        /**
         * A single string even though it can hold several rates; nothing here splits it, so
         * callers that need one rate parse it themselves.
         */
        private String mercRate;
        /**
         * Text tied to the period in the outer timeScope; changing timeScope does not change it.
         */
        private String transAmount;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMercName() {
            return mercName;
        }

        public void setMercName(String mercName) {
            this.mercName = mercName;
        }

        public String getAgentName() {
            return agentName;
        }

        public void setAgentName(String agentName) {
            this.agentName = agentName;
        }

        public String getRegisterDate() {
            return registerDate;
        }

        public void setRegisterDate(String registerDate) {
            this.registerDate = registerDate;
        }

        public String getMercRate() {
            return mercRate;
        }

        public void setMercRate(String mercRate) {
            this.mercRate = mercRate;
        }

        public String getTransAmount() {
            return transAmount;
        }

        public void setTransAmount(String transAmount) {
            this.transAmount = transAmount;
        }
    }
}
