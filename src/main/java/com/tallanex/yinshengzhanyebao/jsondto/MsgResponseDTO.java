/*
 * Wraps one list of ListnoticeBean entries, each three text fields. Nothing here groups, sorts or
 * deduplicates them, so entries stay in the order they were set.
 */
package com.tallanex.yinshengzhanyebao.jsondto;

import java.util.List;

/**
 * 消息列表的应答：listnotice 是一类消息，extends1 是标题.
 */
public class MsgResponseDTO extends BaseDTO {
    private List<ListnoticeBean> listnotice;

    public List<ListnoticeBean> getListnotice() {
        return listnotice;
    }

    public void setListnotice(List<ListnoticeBean> listnotice) {
        this.listnotice = listnotice;
    }

    public static class ListnoticeBean {
        /**
         * Text, so sorting by time relies on its format rather than on a parsed date.
         */
        private String createTime;
        private String content;
        private String extends1;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getExtends1() {
            return extends1;
        }

        public void setExtends1(String extends1) {
            this.extends1 = extends1;
        }
    }
}
