/*
 * One instalment of a custom deduction, built with or without an amount; it is Serializable, and
 * all three of its fields are Strings.
 */
package com.tallanex.yinshengzhanyebao.jsondto;

import java.io.Serializable;

/**
 * 自定义代扣的一期：期数、扣款日期与金额.
 */
public class CustomDeductionDTO implements Serializable {
    private String number;
    private String time;
    /**
     * Text, so parse it before summing instalments.
     */
    private String money;

    /**
     * Leaves money null, while the other constructor sets all three; there is no no-argument
     * constructor.
     */
    public CustomDeductionDTO(String number, String time) {
        this.number = number;
        this.time = time;
    }

    public CustomDeductionDTO(String number, String time, String money) {
        this.number = number;
        this.time = time;
        this.money = money;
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
}
