/*
 * Adds one list of ContentListBean rows to BaseDTO. Each row is four text fields with no logic, so
 * the page holds exactly what was set and nothing is totalled here.
 */
package com.tallanex.yinshengzhanyebao.jsondto;

import java.util.List;

/**
 * 物料查询：代理商的物料，一页.
 */
public class MaterielDTO extends BaseDTO {
    /**
     * Null until set and returned as the same list object, so changes made through the getter
     * change this instance.
     */
    private List<ContentListBean> contentList;

    public List<ContentListBean> getContentList() {
        return contentList;
    }

    public void setContentList(List<ContentListBean> contentList) {
        this.contentList = contentList;
    }

    public static class ContentListBean {
        private String goodsName;
        private String goodsModel;
        /**
         * goodsPrice and goodsNum are text. A row total, such as price 2.5 with num 4 giving 10,
         * has to be computed by the caller after parsing both.
         */
        private String goodsPrice;
        private String goodsNum;

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsModel() {
            return goodsModel;
        }

        public void setGoodsModel(String goodsModel) {
            this.goodsModel = goodsModel;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsPrice(String goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public String getGoodsNum() {
            return goodsNum;
        }

        public void setGoodsNum(String goodsNum) {
            this.goodsNum = goodsNum;
        }
    }
}
