/*
 * Wraps a list of ListBean records, one per bill, each holding four text fields and no derived
 * values; the outer class adds only that list to BaseDTO.
 */
package com.tallanex.yinshengzhanyebao.jsondto;

import java.util.List;

/**
 * 账单明细：每月的收益账单与其开票状态.
 */
public class InvoiceRecordDTO extends BaseDTO {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * Text, so ordering records by month depends on its format; nothing here sorts or parses
         * it.
         */
        private String billMonth;
        private String billAmount;
        private String billType;
        /**
         * Status values are not enumerated here; any meaning given to them comes from code that
         * reads this object.
         */
        private String status;

        public String getBillMonth() {
            return billMonth;
        }

        public void setBillMonth(String billMonth) {
            this.billMonth = billMonth;
        }

        public String getBillAmount() {
            return billAmount;
        }

        public void setBillAmount(String billAmount) {
            this.billAmount = billAmount;
        }

        public String getBillType() {
            return billType;
        }

        public void setBillType(String billType) {
            this.billType = billType;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
