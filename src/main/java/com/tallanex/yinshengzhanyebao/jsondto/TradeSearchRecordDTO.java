/*
 * Has the same shape as TradeSearchDTO except that the rows sit in mercTransDetail. Both classes
 * build on TradeSumDTO and TransRow, so a field added to either base shows up in both.
 */
package com.tallanex.yinshengzhanyebao.jsondto;

import java.util.List;

/**
 * 交易记录的应答：当页交易.
 */
public class TradeSearchRecordDTO extends TradeSumDTO {
    private List<MercTransDetailBean> mercTransDetail;

    public List<MercTransDetailBean> getMercTransDetail() {
        return mercTransDetail;
    }

    public void setMercTransDetail(List<MercTransDetailBean> mercTransDetail) {
        this.mercTransDetail = mercTransDetail;
    }

    public static class MercTransDetailBean extends TransRow {
    }
}
