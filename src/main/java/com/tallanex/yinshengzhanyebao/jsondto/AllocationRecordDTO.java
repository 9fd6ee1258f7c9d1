/*
 * Response for one page of allocation records. BaseDTO supplies the result code and message, and
 * distributionRecordList holds the page's rows as nested DistributionRecordBaseModel objects. Each
 * row is a plain holder, so any paging, sorting or totals are worked out outside this class.
 */
package com.tallanex.yinshengzhanyebao.jsondto;

import java.util.List;

/**
 * 一页划拨记录.
 */
public class AllocationRecordDTO extends BaseDTO {
    private List<DistributionRecordBaseModel> distributionRecordList;

    public List<DistributionRecordBaseModel> getDistributionRecordList() {
        return distributionRecordList;
    }

    public void setDistributionRecordList(List<DistributionRecordBaseModel> distributionRecordList) {
        this.distributionRecordList = distributionRecordList;
    }

    /**
     * 一次划拨：记录号、台数、时间、起止 SN、对方服务商、终端类型.
     */
    public static class DistributionRecordBaseModel {
        private String id;
        /**
         * A primitive int, so a row whose count was never set reports 0, not null; the other six
         * fields are Strings and stay null instead.
         */
        private int numsTerminalOperation;
        /**
         * Kept as text, so ordering rows by time needs parsing first.
         */
        private String timeOperation;
        /**
         * startSN and endSN are independent strings; nothing here derives the count from them or
         * the reverse.
         */
        private String startSN;
        private String endSN;
        private String receiveAgentName;
        private String posTypeName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getNumsTerminalOperation() {
            return numsTerminalOperation;
        }

        public void setNumsTerminalOperation(int numsTerminalOperation) {
            this.numsTerminalOperation = numsTerminalOperation;
        }

        public String getTimeOperation() {
            return timeOperation;
        }

        public void setTimeOperation(String timeOperation) {
            this.timeOperation = timeOperation;
        }

        public String getStartSN() {
            return startSN;
        }

        public void setStartSN(String startSN) {
            this.startSN = startSN;
        }

        public String getEndSN() {
            return endSN;
        }

        public void setEndSN(String endSN) {
            this.endSN = endSN;
        }

        public String getReceiveAgentName() {
            return receiveAgentName;
        }

        public void setReceiveAgentName(String receiveAgentName) {
            this.receiveAgentName = receiveAgentName;
        }

        public String getPosTypeName() {
            return posTypeName;
        }

        public void setPosTypeName(String posTypeName) {
            this.posTypeName = posTypeName;
        }
    }
}
