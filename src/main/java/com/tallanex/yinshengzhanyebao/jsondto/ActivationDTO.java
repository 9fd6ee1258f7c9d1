/*
 * Holds an activation reply: it extends BaseDTO with a count string and a list of activation rows.
 * Each row is a plain holder with one string field per column and a getter and setter for each.
 */
package com.tallanex.yinshengzhanyebao.jsondto;

import java.util.List;

/**
 * 某天或某月的激活记录和台数.
 */
public class ActivationDTO extends BaseDTO {
    /**
     * Kept as a String, so callers must parse it themselves to get a number.
     */
    private String count;
    /**
     * Null until it is set or filled from a reply, so callers should check it before iterating.
     */
    private List<machineActivationDTO> activationMessage;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public List<machineActivationDTO> getActivationMessage() {
        return activationMessage;
    }

    public void setActivationMessage(List<machineActivationDTO> activationMessage) {
        this.activationMessage = activationMessage;
    }

    /**
     * 一条激活：商户名、商户注册日期、激活日期、领用人、终端 SN.
     */
    public static class machineActivationDTO {
        private String shortName;
        private String creationdate;
        private String activeDate;
        private String usePersion;
        private String posSn;

        public String getShortName() {
            return shortName;
        }

        public void setShortName(String shortName) {
            this.shortName = shortName;
        }

        public String getCreationdate() {
            return creationdate;
        }

        public void setCreationdate(String creationdate) {
            this.creationdate = creationdate;
        }

        public String getActiveDate() {
            return activeDate;
        }

        public void setActiveDate(String activeDate) {
            this.activeDate = activeDate;
        }

        public String getUsePersion() {
            return usePersion;
        }

        public void setUsePersion(String usePersion) {
            this.usePersion = usePersion;
        }

        public String getPosSn() {
            return posSn;
        }

        public void setPosSn(String posSn) {
            this.posSn = posSn;
        }
    }
}
