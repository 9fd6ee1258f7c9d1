/*
 * Carries a terminal count, four lists of filter choices and one page of terminal rows. The filter
 * lists hold plain Strings, and nothing here records whether a choice is sent back by value or by
 * position. Each row gets every field of MyTerminalDTO.PosActivedDetailsListBean through an empty
 * subclass.
 */
package com.tallanex.yinshengzhanyebao.jsondto;

import java.util.List;

/**
 * 终端激活明细：终端台数、筛选项和一页终端.
 */
public class TerminalActiveDetailDTO extends BaseDTO {
    /**
     * Text that must be parsed. It is kept separate from posActivedDetailsList, whose size can be
     * smaller because that list holds only one page.
     */
    private String terminalNums;
    /**
     * Each query list is null until set and is returned as stored, so an absent filter and an
     * empty one must both be handled.
     */
    private List<String> queryAgentScopeList;
    private List<String> queryTerminalTypeList;
    private List<String> queryTerminalModeList;
    private List<String> queryTerminalActiveStatusList;
    private List<PosActivedDetailsListBean> posActivedDetailsList;

    public String getTerminalNums() {
        return terminalNums;
    }

    public void setTerminalNums(String terminalNums) {
        this.terminalNums = terminalNums;
    }

    public List<String> getQueryAgentScopeList() {
        return queryAgentScopeList;
    }

    public void setQueryAgentScopeList(List<String> queryAgentScopeList) {
        this.queryAgentScopeList = queryAgentScopeList;
    }

    public List<String> getQueryTerminalTypeList() {
        return queryTerminalTypeList;
    }

    public void setQueryTerminalTypeList(List<String> queryTerminalTypeList) {
        this.queryTerminalTypeList = queryTerminalTypeList;
    }

    public List<String> getQueryTerminalModeList() {
        return queryTerminalModeList;
    }

    public void setQueryTerminalModeList(List<String> queryTerminalModeList) {
        this.queryTerminalModeList = queryTerminalModeList;
    }

    public List<String> getQueryTerminalActiveStatusList() {
        return queryTerminalActiveStatusList;
    }

    public void setQueryTerminalActiveStatusList(List<String> queryTerminalActiveStatusList) {
        this.queryTerminalActiveStatusList = queryTerminalActiveStatusList;
    }

    public List<PosActivedDetailsListBean> getPosActivedDetailsList() {
        return posActivedDetailsList;
    }

    public void setPosActivedDetailsList(List<PosActivedDetailsListBean> posActivedDetailsList) {
        this.posActivedDetailsList = posActivedDetailsList;
    }

    /**
     * An empty subclass with the same fields as the row type in ServiceTerminalDTO; the two are
     * distinct classes and cannot be assigned to each other.
     */
    public static class PosActivedDetailsListBean extends MyTerminalDTO.PosActivedDetailsListBean {
    }
}
