/*
 * Holds two lists of name-and-value rows, one for trade details and one for settlement details.
 * Both lists use DtoBean, an empty subclass of NameValue.
 */
package com.tallanex.yinshengzhanyebao.jsondto;

import java.util.List;

/**
 * 一笔交易的明细：dto 为交易信息，dto1 为结算信息.
 */
public class TradeSearchDetailDTO extends BaseDTO {
    /**
     * Null until set and returned as stored.
     */
    private List<DtoBean> dto;
    private List<DtoBean> dto1;

    public List<DtoBean> getDto() {
        return dto;
    }

    public void setDto(List<DtoBean> dto) {
        this.dto = dto;
    }

    public List<DtoBean> getDto1() {
        return dto1;
    }

    public void setDto1(List<DtoBean> dto1) {
        this.dto1 = dto1;
    }

    public static class DtoBean extends NameValue {
    }
}
