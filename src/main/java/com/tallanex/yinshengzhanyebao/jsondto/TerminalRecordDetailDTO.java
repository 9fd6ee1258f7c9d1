/*
 * Describes one transfer: a count, the terminal type, the transfer method, the time and the serial
 * numbers moved.
 */
package com.tallanex.yinshengzhanyebao.jsondto;

import java.util.List;

/**
 * 一次划拨的明细：台数、终端类型、划拨方式、时间和终端 SN.
 */
public class TerminalRecordDetailDTO extends BaseDTO {
    /**
     * factNum is text and need not equal the size of searchPosList, since nothing here keeps the
     * two in step.
     */
    private String factNum;
    private String terminalType;
    private String operationType;
    private String time;
    /**
     * Serial numbers as Strings; the list is null until set and is returned as stored.
     */
    private List<String> searchPosList;

    public String getFactNum() {
        return factNum;
    }

    public void setFactNum(String factNum) {
        this.factNum = factNum;
    }

    public String getTerminalType() {
        return terminalType;
    }

    public void setTerminalType(String terminalType) {
        this.terminalType = terminalType;
    }

    public String getOperationType() {
        return operationType;
    }

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<String> getSearchPosList() {
        return searchPosList;
    }

    public void setSearchPosList(List<String> searchPosList) {
        this.searchPosList = searchPosList;
    }
}
