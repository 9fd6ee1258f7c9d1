/*
 * Holds a list of PosListBean pairs of two text fields each; the list keeps the order it was set
 * in, and duplicate keys or values are not prevented.
 */
package com.tallanex.yinshengzhanyebao.jsondto;

import java.util.List;

/**
 * 菜单（分类、筛选项）：key 是显示的名称，value 是查询时带上的代码.
 */
public class MenuDTO extends BaseDTO {
    private List<PosListBean> posList;

    public List<PosListBean> getPosList() {
        return posList;
    }

    public void setPosList(List<PosListBean> posList) {
        this.posList = posList;
    }

    public static class PosListBean {
        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
