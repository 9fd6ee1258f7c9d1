/*
 * Maps a list of terminal rows, each with an SN and six fee and rate values, all strings, so null
 * marks a value the response omits.
 */
package com.tallanex.yinshengzhanyebao.jsondto;

import java.util.List;

/**
 * 一页终端 SN，以及各终端当前的服务费、流量费和费率（未设置时为空）.
 */
public class SelectSettingSNDTO extends BaseDTO {
    private List<PmsPosInfoListBean> pmsPosInfoList;

    public List<PmsPosInfoListBean> getPmsPosInfoList() {
        return pmsPosInfoList;
    }

    public void setPmsPosInfoList(List<PmsPosInfoListBean> pmsPosInfoList) {
        this.pmsPosInfoList = pmsPosInfoList;
    }

    public static class PmsPosInfoListBean {
        /**
         * The field is upper case to match the key "SN" exactly; Gson matches field names, not the
         * getSN and setSN accessors, so renaming it to sn would leave it null.
         */
        private String SN;
        private String serviceMoney;
        private String dataFee;
        /**
         * creditRate with addFee and scanRate with scanaddfee are separate keys; a row may carry
         * one without the other.
         */
        private String creditRate;
        private String addFee;
        private String scanRate;
        /**
         * scanaddfee is all lower case while addFee is camel case; each must keep its exact
         * spelling.
         */
        private String scanaddfee;

        public String getSN() {
            return SN;
        }

        public void setSN(String SN) {
            this.SN = SN;
        }

        public String getServiceMoney() {
            return serviceMoney;
        }

        public void setServiceMoney(String serviceMoney) {
            this.serviceMoney = serviceMoney;
        }

        public String getDataFee() {
            return dataFee;
        }

        public void setDataFee(String dataFee) {
            this.dataFee = dataFee;
        }

        public String getCreditRate() {
            return creditRate;
        }

        public void setCreditRate(String creditRate) {
            this.creditRate = creditRate;
        }

        public String getAddFee() {
            return addFee;
        }

        public void setAddFee(String addFee) {
            this.addFee = addFee;
        }

        public String getScanRate() {
            return scanRate;
        }

        public void setScanRate(String scanRate) {
            this.scanRate = scanRate;
        }

        public String getScanaddfee() {
            return scanaddfee;
        }

        public void setScanaddfee(String scanaddfee) {
            this.scanaddfee = scanaddfee;
        }
    }
}
