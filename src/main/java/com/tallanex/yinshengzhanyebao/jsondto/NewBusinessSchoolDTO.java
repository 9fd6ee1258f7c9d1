/*
 * Maps a response holding one list of entries, each with text content, an address string and a
 * creation time, all kept as Gson reads them.
 */
package com.tallanex.yinshengzhanyebao.jsondto;

import java.util.List;

/**
 * 商学院的品牌介绍、产品说明：picUrl 是图片或网页的地址.
 */
public class NewBusinessSchoolDTO extends BaseDTO {
    /**
     * Null if the response omits the list key, so check it before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String content;
        /**
         * Stored as received; nothing here checks what kind of resource it points to.
         */
        private String picUrl;
        private String createTime;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
