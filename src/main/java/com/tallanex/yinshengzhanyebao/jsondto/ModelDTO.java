/*
 * Adds two independent lists of text options to BaseDTO; their lengths and positions are not
 * linked, so an index into one says nothing about the other.
 */
package com.tallanex.yinshengzhanyebao.jsondto;

import java.util.List;

/**
 * 终端类型和活动类型的选项.
 */
public class ModelDTO extends BaseDTO {
    private List<String> posTypeList;
    private List<String> activeTypeList;

    public List<String> getPosTypeList() {
        return posTypeList;
    }

    public void setPosTypeList(List<String> posTypeList) {
        this.posTypeList = posTypeList;
    }

    public List<String> getActiveTypeList() {
        return activeTypeList;
    }

    public void setActiveTypeList(List<String> activeTypeList) {
        this.activeTypeList = activeTypeList;
    }
}
