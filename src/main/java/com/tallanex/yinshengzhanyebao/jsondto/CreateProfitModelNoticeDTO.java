/*
 * Response with one popup object holding two strings. popupTips is a single object rather than a
 * list and is null until set, so check it before reading the title or the text; the nested class
 * has no result code of its own.
 */
package com.tallanex.yinshengzhanyebao.jsondto;

/**
 * 新建模板页的说明弹窗：levelmark 为标题，value 为正文.
 */
public class CreateProfitModelNoticeDTO extends BaseDTO {
    private PopupTipsBean popupTips;

    public PopupTipsBean getPopupTips() {
        return popupTips;
    }

    public void setPopupTips(PopupTipsBean popupTips) {
        this.popupTips = popupTips;
    }

    /**
     * 弹窗内容.
     */
    public static class PopupTipsBean {
        private String levelmark;
        private String value;

        public String getLevelmark() {
            return levelmark;
        }

        public void setLevelmark(String levelmark) {
            this.levelmark = levelmark;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
