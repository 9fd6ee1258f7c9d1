/*
 * Response carrying the bank list as an ArrayList of Bank entries, which stays null until set.
 */
package com.tallanex.yinshengzhanyebao.jsondto;

import java.util.ArrayList;

public class BankListDTO extends BaseDTO {
    private ArrayList<Bank> list;

    public ArrayList<Bank> getList() {
        return list;
    }

    public void setList(ArrayList<Bank> list) {
        this.list = list;
    }
}
