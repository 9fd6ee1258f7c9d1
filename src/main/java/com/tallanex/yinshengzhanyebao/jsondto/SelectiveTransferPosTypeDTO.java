/*
 * Maps a response listing type rows, each a code string and a name string.
 */
package com.tallanex.yinshengzhanyebao.jsondto;

import java.util.List;

/**
 * 可划拨的终端类型.
 */
public class SelectiveTransferPosTypeDTO extends BaseDTO {
    /**
     * Null when the key is absent.
     */
    private List<PosTypeListBean> posTypeList;

    public List<PosTypeListBean> getPosTypeList() {
        return posTypeList;
    }

    public void setPosTypeList(List<PosTypeListBean> posTypeList) {
        this.posTypeList = posTypeList;
    }

    /**
     * 终端类型：code 是查询时带上的代码，name 是显示的名称.
     */
    public static class PosTypeListBean {
        /**
         * Both are strings read by exact key; a row missing one of them keeps the other, with the
         * absent field null.
         */
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
