/*
 * Response for a machine purchase: two Goods lists, one for machines and one for materials, plus
 * four amounts held as text.
 */
package com.tallanex.yinshengzhanyebao.jsondto;

import java.util.ArrayList;

/**
 * 购机申请：可选的机具与物料，购机券余额与面额，运费及包邮金额.
 */
public class EnsureOrderDTO extends BaseDTO {
    private String ticketBalance;
    private String ticketPrice;
    private String freight;
    /**
     * freight and freeFreight come as separate strings, and this class does not decide whether
     * freight applies; comparing an order total against freeFreight means parsing both.
     */
    private String freeFreight;
    /**
     * Declared as ArrayList rather than List; both Goods lists are null until set, and each setter
     * keeps the given list itself.
     */
    private ArrayList<Goods> machineList;
    private ArrayList<Goods> materialList;

    public String getTicketBalance() {
        return ticketBalance;
    }

    public void setTicketBalance(String ticketBalance) {
        this.ticketBalance = ticketBalance;
    }

    public String getTicketPrice() {
        return ticketPrice;
    }

    public void setTicketPrice(String ticketPrice) {
        this.ticketPrice = ticketPrice;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getFreeFreight() {
        return freeFreight;
    }

    public void setFreeFreight(String freeFreight) {
        this.freeFreight = freeFreight;
    }

    public ArrayList<Goods> getMachineList() {
        return machineList;
    }

    public void setMachineList(ArrayList<Goods> machineList) {
        this.machineList = machineList;
    }

    public ArrayList<Goods> getMaterialList() {
        return materialList;
    }

    public void setMaterialList(ArrayList<Goods> materialList) {
        this.materialList = materialList;
    }
}
