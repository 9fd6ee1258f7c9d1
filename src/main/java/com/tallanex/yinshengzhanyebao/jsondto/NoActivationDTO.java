/*
 * Maps a response with a count as text and a list of terminal rows; the row class name starts in
 * lower case, which does not matter to Gson because only field names become JSON keys.
 */
package com.tallanex.yinshengzhanyebao.jsondto;

import java.util.List;

/**
 * 某天或某月入库、尚未激活的终端和台数.
 */
public class NoActivationDTO extends BaseDTO {
    /**
     * count comes from the server and is not computed from machineInactivation.size(), so nothing
     * here keeps the two equal.
     */
    private String count;
    private List<machineInactivationDTO> machineInactivation;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public List<machineInactivationDTO> getMachineInactivation() {
        return machineInactivation;
    }

    public void setMachineInactivation(List<machineInactivationDTO> machineInactivation) {
        this.machineInactivation = machineInactivation;
    }

    /**
     * 一台未激活终端：SN、类型、领用人、入库日期.
     */
    public static class machineInactivationDTO {
        /**
         * posSn here differs in case from posSN in MyTerminalDTO; each must match the key of its
         * own response.
         */
        private String posSn;
        private String posTypeName;
        private String usePersion;
        private String indate;

        public String getPosSn() {
            return posSn;
        }

        public void setPosSn(String posSn) {
            this.posSn = posSn;
        }

        public String getPosTypeName() {
            return posTypeName;
        }

        public void setPosTypeName(String posTypeName) {
            this.posTypeName = posTypeName;
        }

        public String getUsePersion() {
            return usePersion;
        }

        public void setUsePersion(String usePersion) {
            this.usePersion = usePersion;
        }

        public String getIndate() {
            return indate;
        }

        public void setIndate(String indate) {
            this.indate = indate;
        }
    }
}
