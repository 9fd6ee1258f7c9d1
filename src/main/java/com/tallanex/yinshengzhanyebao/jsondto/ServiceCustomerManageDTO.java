/*
 * Holds one page of a provider listing: two summary strings at the top level and the rows in list,
 * each row a ListBean. Every value is kept as a String, including the total count in allProvider,
 * so a caller must parse it before doing arithmetic. No field is initialised, so any value the
 * data leaves out stays null. getList returns the same list object that setList stored, not a
 * copy.
 */
package com.tallanex.yinshengzhanyebao.jsondto;

import java.util.List;

/**
 * 服务商列表的一页：allProvider 为符合条件的服务商总数，timeScope 为查询的时间范围.
 */
public class ServiceCustomerManageDTO extends BaseDTO {
    /**
     * A count held as text: "12" must be parsed to 12 before it is compared with the size of list,
     * which holds only the current page's rows.
     */
    private String allProvider;
    private String timeScope;
    /**
     * Null until set, so an absent list and an empty page are two separate cases for a caller to
     * handle.
     */
    private List<ListBean> list;

    public String getAllProvider() {
        return allProvider;
    }

    public void setAllProvider(String allProvider) {
        this.allProvider = allProvider;
    }

    public String getTimeScope() {
        return timeScope;
    }

    public void setTimeScope(String timeScope) {
        this.timeScope = timeScope;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * 一个服务商.
     */
    public static class ListBean {
        /**
         * All six row fields are plain Strings with no format checks; createDate stays unparsed
         * text in whatever form it arrives.
         */
        private String agentNumber;
        private String corporationName;
        private String corporationPhone;
        private String agentLevel;
        private String modelName;
        private String createDate;

        public String getAgentNumber() {
            return agentNumber;
        }

        public void setAgentNumber(String agentNumber) {
            this.agentNumber = agentNumber;
        }

        public String getCorporationName() {
            return corporationName;
        }

        public void setCorporationName(String corporationName) {
            this.corporationName = corporationName;
        }

        public String getCorporationPhone() {
            return corporationPhone;
        }

        public void setCorporationPhone(String corporationPhone) {
            this.corporationPhone = corporationPhone;
        }

        public String getAgentLevel() {
            return agentLevel;
        }

        public void setAgentLevel(String agentLevel) {
            this.agentLevel = agentLevel;
        }

        public String getModelName() {
            return modelName;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }
    }
}
