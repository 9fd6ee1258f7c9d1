/*
 * Combines four amount strings with a list of SonOfInvoicesDTO records; the strings summarise and
 * each record is one entry. Nothing here links the totals to the list, and they are not recomputed
 * from it.
 */
package com.tallanex.yinshengzhanyebao.jsondto;

import java.util.List;

/**
 * 发票管理：可开票、已开票、待审核、已审核金额，以及开票记录.
 */
public class InvoiceManageDTO extends BaseDTO {
    /**
     * invoiceBalance and invoicedBalance differ by a single letter, and swapping them still
     * compiles, so match each one to its meaning when reading or setting it.
     */
    private String invoiceBalance;
    private String invoicedBalance;
    private String waitAudit;
    private String alreadyAudit;
    /**
     * Null until set; the getter hands out the stored list itself, not a copy.
     */
    private List<SonOfInvoicesDTO> list;

    public String getInvoiceBalance() {
        return invoiceBalance;
    }

    public void setInvoiceBalance(String invoiceBalance) {
        this.invoiceBalance = invoiceBalance;
    }

    public String getInvoicedBalance() {
        return invoicedBalance;
    }

    public void setInvoicedBalance(String invoicedBalance) {
        this.invoicedBalance = invoicedBalance;
    }

    public String getWaitAudit() {
        return waitAudit;
    }

    public void setWaitAudit(String waitAudit) {
        this.waitAudit = waitAudit;
    }

    public String getAlreadyAudit() {
        return alreadyAudit;
    }

    public void setAlreadyAudit(String alreadyAudit) {
        this.alreadyAudit = alreadyAudit;
    }

    public List<SonOfInvoicesDTO> getList() {
        return list;
    }

    public void setList(List<SonOfInvoicesDTO> list) {
        this.list = list;
    }

    /**
     * One record. status is free text with no fixed set of values here, so any mapping to labels
     * lives with the caller; billAmount and creationDate stay unparsed.
     */
    public static class SonOfInvoicesDTO {
        private String billAmount;
        private String status;
        private String creationDate;

        public String getBillAmount() {
            return billAmount;
        }

        public void setBillAmount(String billAmount) {
            this.billAmount = billAmount;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCreationDate() {
            return creationDate;
        }

        public void setCreationDate(String creationDate) {
            this.creationDate = creationDate;
        }
    }
}
