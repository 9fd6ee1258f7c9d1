/*
 * Adds one page of rows in transDetailList to the total and time range inherited from TradeSumDTO.
 * Each row has every TransRow field through an empty subclass.
 */
package com.tallanex.yinshengzhanyebao.jsondto;

import java.util.List;

/**
 * 交易查询的应答：当页交易.
 */
public class TradeSearchDTO extends TradeSumDTO {
    private List<TransDetailListBean> transDetailList;

    public List<TransDetailListBean> getTransDetailList() {
        return transDetailList;
    }

    public void setTransDetailList(List<TransDetailListBean> transDetailList) {
        this.transDetailList = transDetailList;
    }

    public static class TransDetailListBean extends TransRow {
    }
}
