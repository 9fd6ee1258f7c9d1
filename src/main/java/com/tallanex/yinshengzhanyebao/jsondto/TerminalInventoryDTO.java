/*
 * Holds three groups of terminal counts, for all, direct and subordinate terminals, each a
 * CtirdBean, plus two flags as text. CtirdBean inherits total, bound and unbound counts from
 * TerminalRuleTopDTO and adds the activated count, so each group carries four counts. Because
 * TerminalRuleTopDTO extends BaseDTO, each group also carries BaseDTO's members.
 */
package com.tallanex.yinshengzhanyebao.jsondto;

/**
 * 终端库存：全部、直属、下级三组数量，以及是否可定价（activing）和可设置流量费（operationType）.
 */
public class TerminalInventoryDTO extends BaseDTO {
    /**
     * Both flags are Strings, so a test compares text or parses first; the values they accept are
     * not defined here.
     */
    private String activing;
    private String operationType;
    /**
     * Each group is null until set, and the three groups are set independently of one another.
     */
    private CtirdBean ctirdTotal;
    private CtirdBean ctirdDirect;
    private CtirdBean ctirdIndirect;

    public String getActiving() {
        return activing;
    }

    public void setActiving(String activing) {
        this.activing = activing;
    }

    public String getOperationType() {
        return operationType;
    }

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    public CtirdBean getCtirdTotal() {
        return ctirdTotal;
    }

    public void setCtirdTotal(CtirdBean ctirdTotal) {
        this.ctirdTotal = ctirdTotal;
    }

    public CtirdBean getCtirdDirect() {
        return ctirdDirect;
    }

    public void setCtirdDirect(CtirdBean ctirdDirect) {
        this.ctirdDirect = ctirdDirect;
    }

    public CtirdBean getCtirdIndirect() {
        return ctirdIndirect;
    }

    public void setCtirdIndirect(CtirdBean ctirdIndirect) {
        this.ctirdIndirect = ctirdIndirect;
    }

    /** 一组终端的数量：总数、已绑定、未绑定、已激活. */
    public static class CtirdBean extends TerminalRuleTopDTO {
        /**
         * Text; parse it together with the inherited counts before comparing them.
         */
        private String activedNums;

        public String getActivedNums() {
            return activedNums;
        }

        public void setActivedNums(String activedNums) {
            this.activedNums = activedNums;
        }
    }
}
