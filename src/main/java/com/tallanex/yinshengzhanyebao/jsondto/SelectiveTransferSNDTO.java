/*
 * Maps one list of plain SN strings from the searchPosList key; it stays null if the key is
 * absent.
 */
package com.tallanex.yinshengzhanyebao.jsondto;

import java.util.List;

/**
 * 一页可划拨的终端 SN.
 */
public class SelectiveTransferSNDTO extends BaseDTO {
    private List<String> searchPosList;

    public List<String> getSearchPosList() {
        return searchPosList;
    }

    public void setSearchPosList(List<String> searchPosList) {
        this.searchPosList = searchPosList;
    }
}
