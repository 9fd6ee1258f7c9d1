/*
 * Holds three counts for one kind of terminal, as Strings. TerminalInventoryDTO.CtirdBean extends
 * this class, so any change here also changes each inventory group.
 */
package com.tallanex.yinshengzhanyebao.jsondto;

/**
 * 某类终端的数量：总数、已绑定商户、未绑定.
 */
public class TerminalRuleTopDTO extends BaseDTO {
    private String terminalNums;
    /**
     * Nothing here checks that bindedNums plus unbindedNums equals terminalNums; parse all three
     * before comparing them.
     */
    private String bindedNums;
    private String unbindedNums;

    public String getTerminalNums() {
        return terminalNums;
    }

    public void setTerminalNums(String terminalNums) {
        this.terminalNums = terminalNums;
    }

    public String getBindedNums() {
        return bindedNums;
    }

    public void setBindedNums(String bindedNums) {
        this.bindedNums = bindedNums;
    }

    public String getUnbindedNums() {
        return unbindedNums;
    }

    public void setUnbindedNums(String unbindedNums) {
        this.unbindedNums = unbindedNums;
    }
}
