/*
 * Response holding one page of image entries; each entry has a title, an image address and a
 * creation time, all Strings.
 */
package com.tallanex.yinshengzhanyebao.jsondto;

import java.util.List;

/**
 * 每日晒图：一页图片.
 */
public class DailyPrintDTO extends BaseDTO {
    /**
     * Null until set; the setter keeps the caller's list itself, so changes to that list show
     * through the getter.
     */
    private List<ListnoticeBean> listnotice;

    public List<ListnoticeBean> getListnotice() {
        return listnotice;
    }

    public void setListnotice(List<ListnoticeBean> listnotice) {
        this.listnotice = listnotice;
    }

    public static class ListnoticeBean {
        private String title;
        private String picUrl;
        /**
         * Text as sent, so sorting entries by time needs parsing first.
         */
        private String createTime;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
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
