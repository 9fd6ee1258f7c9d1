/*
 * Maps a terminal-list response: a time range and a count as text, plus a list of terminal rows
 * whose values Gson matches to the field names exactly.
 */
package com.tallanex.yinshengzhanyebao.jsondto;

import java.util.List;

/**
 * 我的终端：时间范围、终端台数和一页终端.
 */
public class MyTerminalDTO extends BaseDTO {
    private String timeScope;
    /**
     * The count is a string; a JSON number such as 5 is read as "5", and a missing key leaves it
     * null, so parsing it back needs a null check first.
     */
    private String terminalNums;
    /**
     * Null when the key is absent and empty for an empty array, so callers should test both before
     * binding rows.
     */
    private List<PosActivedDetailsListBean> posActivedDetailsList;

    public String getTimeScope() {
        return timeScope;
    }

    public void setTimeScope(String timeScope) {
        this.timeScope = timeScope;
    }

    public String getTerminalNums() {
        return terminalNums;
    }

    public void setTerminalNums(String terminalNums) {
        this.terminalNums = terminalNums;
    }

    public List<PosActivedDetailsListBean> getPosActivedDetailsList() {
        return posActivedDetailsList;
    }

    public void setPosActivedDetailsList(List<PosActivedDetailsListBean> posActivedDetailsList) {
        this.posActivedDetailsList = posActivedDetailsList;
    }

    /**
     * 一台终端：SN、类型、型号、所属代理商、激活的商户和日期（未激活为空）、入库日期、服务费状态.
     */
    public static class PosActivedDetailsListBean {
        /**
         * The row class is static, so Gson can build each row without an enclosing MyTerminalDTO;
         * posSN is the exact, case-sensitive key, so renaming it to posSn would leave it null.
         */
        private String posSN;
        private String agentNumber;
        private String agentName;
        private String posTypeName;
        private String terminalModel;
        private String merchantName;
        /**
         * Like every field here, this stays null when a row omits its key, so display code must
         * guard it.
         */
        private String activeDate;
        private String indate;
        /**
         * Kept as raw text; mapping its values to labels happens outside this class.
         */
        private String serviceState;

        public String getPosSN() {
            return posSN;
        }

        public void setPosSN(String posSN) {
            this.posSN = posSN;
        }

        public String getAgentNumber() {
            return agentNumber;
        }

        public void setAgentNumber(String agentNumber) {
            this.agentNumber = agentNumber;
        }

        public String getAgentName() {
            return agentName;
        }

        public void setAgentName(String agentName) {
            this.agentName = agentName;
        }

        public String getPosTypeName() {
            return posTypeName;
        }

        public void setPosTypeName(String posTypeName) {
            this.posTypeName = posTypeName;
        }

        public String getTerminalModel() {
            return terminalModel;
        }

        public void setTerminalModel(String terminalModel) {
            this.terminalModel = terminalModel;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
        }

        public String getActiveDate() {
            return activeDate;
        }

        public void setActiveDate(String activeDate) {
            this.activeDate = activeDate;
        }

        public String getIndate() {
            return indate;
        }

        public void setIndate(String indate) {
            this.indate = indate;
        }

        public String getServiceState() {
            return serviceState;
        }

        public void setServiceState(String serviceState) {
            this.serviceState = serviceState;
        }
    }
}
