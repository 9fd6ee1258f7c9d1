/*
 * Wraps a list of fee choices, null until set. Each entry gets every field of MenuDTO.PosListBean
 * through an empty subclass.
 */
package com.tallanex.yinshengzhanyebao.jsondto;

import java.util.List;

/**
 * 流量费的可选项：key 显示，value 随设置发送.
 */
public class TerminalServiceMoneyDTO extends BaseDTO {
    private List<PosListBean> posList;

    public List<PosListBean> getPosList() {
        return posList;
    }

    public void setPosList(List<PosListBean> posList) {
        this.posList = posList;
    }

    public static class PosListBean extends MenuDTO.PosListBean {
    }
}
