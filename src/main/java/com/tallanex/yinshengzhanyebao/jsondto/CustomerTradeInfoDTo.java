/*
 * Response with two lists, summary rows typed as NameValue and the page's transaction rows typed
 * as TransRow, each null until set.
 */
package com.tallanex.yinshengzhanyebao.jsondto;

import java.util.List;

/**
 * 商户交易信息：汇总行 data 和当页交易 transDetail.
 */
public class CustomerTradeInfoDTo extends BaseDTO {
    private List<DataBean> data;
    private List<TransDetailBean> transDetail;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public List<TransDetailBean> getTransDetail() {
        return transDetail;
    }

    public void setTransDetail(List<TransDetailBean> transDetail) {
        this.transDetail = transDetail;
    }

    public static class DataBean extends NameValue {
    }

    /**
     * An empty subclass, so each row carries only what TransRow declares.
     */
    public static class TransDetailBean extends TransRow {
    }
}
