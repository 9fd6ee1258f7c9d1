/*
 * Holds one deduction in detail: totals in sum, paid and supply, plus the effective date, number
 * of installments, source and one InstallmentListBean per installment. All the totals are Strings
 * kept as given, and nothing here checks how they relate to each other.
 */
package com.tallanex.yinshengzhanyebao.jsondto;

import java.util.List;

/**
 * 一笔代扣的详情：总额、已扣、已补，以及每一期.
 */
public class WithholdDetailDTO extends BaseDTO {
    /**
     * Parse each total before combining them: adding "100" and "50" as Strings gives "10050", not
     * 150.
     */
    private String sum;
    private String paid;
    private String supply;
    private String effectiveDate;
    /**
     * Need not equal the size of installmentList, since nothing here keeps the two in step.
     */
    private String installmentNum;
    private String source;
    private List<InstallmentListBean> installmentList;

    public String getSum() {
        return sum;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    public String getPaid() {
        return paid;
    }

    public void setPaid(String paid) {
        this.paid = paid;
    }

    public String getSupply() {
        return supply;
    }

    public void setSupply(String supply) {
        this.supply = supply;
    }

    public String getEffectiveDate() {
        return effectiveDate;
    }

    public void setEffectiveDate(String effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public String getInstallmentNum() {
        return installmentNum;
    }

    public void setInstallmentNum(String installmentNum) {
        this.installmentNum = installmentNum;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public List<InstallmentListBean> getInstallmentList() {
        return installmentList;
    }

    public void setInstallmentList(List<InstallmentListBean> installmentList) {
        this.installmentList = installmentList;
    }

    /**
     * One installment: id, number, time, amount and status, all as text.
     */
    public static class InstallmentListBean {
        private String id;
        private String number;
        private String time;
        private String money;
        /**
         * The underscore in the name carries into getInstallment_status and setInstallment_status,
         * so renaming the field means renaming both.
         */
        private String installment_status;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getInstallment_status() {
            return installment_status;
        }

        public void setInstallment_status(String installment_status) {
            this.installment_status = installment_status;
        }
    }
}
