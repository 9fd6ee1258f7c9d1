/*
 * Lists the deduction records of one deduction as DatalistBean rows of installment number, money
 * and time. SupplementRecordDTO.DatalistBean extends this row, so any field added here also
 * appears in supplement rows.
 */
package com.tallanex.yinshengzhanyebao.jsondto;

import java.util.List;

/**
 * 一笔代扣的扣款记录.
 */
public class WithholdRecordDTO extends BaseDTO {
    private List<DatalistBean> datalist;

    public List<DatalistBean> getDatalist() {
        return datalist;
    }

    public void setDatalist(List<DatalistBean> datalist) {
        this.datalist = datalist;
    }

    /**
     * All three fields are text, so number and money must be parsed before sorting or summing: as
     * Strings, "10" sorts before "9".
     */
    public static class DatalistBean {
        private String number;
        private String money;
        private String time;

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
