/*
 * Lists the supplementary payments of one deduction. Each row inherits number, money and time from
 * WithholdRecordDTO.DatalistBean and adds payType and status.
 */
package com.tallanex.yinshengzhanyebao.jsondto;

import java.util.List;

/**
 * 一笔代扣的补款记录.
 */
public class SupplementRecordDTO extends BaseDTO {
    private List<DatalistBean> datalist;

    public List<DatalistBean> getDatalist() {
        return datalist;
    }

    public void setDatalist(List<DatalistBean> datalist) {
        this.datalist = datalist;
    }

    /**
     * 期数、金额、时间之外，还有付款方式与审核状态.
     */
    public static class DatalistBean extends WithholdRecordDTO.DatalistBean {
        /**
         * Both added fields are kept as the Strings received, with no mapping to other values; any
         * field added to the parent row also appears here.
         */
        private String payType;
        private String status;

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
