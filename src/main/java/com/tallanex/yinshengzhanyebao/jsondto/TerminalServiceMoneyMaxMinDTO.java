/*
 * Carries a fee range and a list of owner choices. Each entry gets every field of
 * MenuDTO.PosListBean through an empty subclass.
 */
package com.tallanex.yinshengzhanyebao.jsondto;

import java.util.List;

/**
 * 服务费的范围（minValue 至 maxValue，元）和服务费归属的可选项.
 */
public class TerminalServiceMoneyMaxMinDTO extends BaseDTO {
    /**
     * Both bounds are text, and nothing here checks that minValue does not exceed maxValue; parse
     * and compare them before validating input.
     */
    private String minValue;
    private String maxValue;
    private List<PosListDTO> posList;

    public String getMinValue() {
        return minValue;
    }

    public void setMinValue(String minValue) {
        this.minValue = minValue;
    }

    public String getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(String maxValue) {
        this.maxValue = maxValue;
    }

    public List<PosListDTO> getPosList() {
        return posList;
    }

    public void setPosList(List<PosListDTO> posList) {
        this.posList = posList;
    }

    public static class PosListDTO extends MenuDTO.PosListBean {
    }
}
