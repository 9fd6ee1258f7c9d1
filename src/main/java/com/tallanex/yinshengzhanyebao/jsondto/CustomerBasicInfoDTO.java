/*
 * Response with two lists: dto rows reuse NameValue unchanged, and dtoRate holds one rate entry
 * per card type, with the current values and the choices offered.
 */
package com.tallanex.yinshengzhanyebao.jsondto;

import java.util.List;

/**
 * 商户基本信息：信息行 dto 和各卡类型的费率 dtoRate.
 */
public class CustomerBasicInfoDTO extends BaseDTO {
    private List<DtoBean> dto;
    private List<DtoRateBean> dtoRate;

    public List<DtoBean> getDto() {
        return dto;
    }

    public void setDto(List<DtoBean> dto) {
        this.dto = dto;
    }

    public List<DtoRateBean> getDtoRate() {
        return dtoRate;
    }

    public void setDtoRate(List<DtoRateBean> dtoRate) {
        this.dtoRate = dtoRate;
    }

    /**
     * Adds no members; its content is whatever NameValue declares.
     */
    public static class DtoBean extends NameValue {
    }

    /**
     * 一种卡的费率：当前费率和附加费，以及可选的费率 listRate 和附加费 listAdd.
     */
    public static class DtoRateBean {
        private String cardType;
        private String cardName;
        /**
         * rate and addFee are the current values as Strings, stored apart from listRate and
         * listAdd; the class does not check that a current value appears in its list.
         */
        private String rate;
        private String addFee;
        /**
         * Either list may be null; listRate and listAdd are separate, and nothing ties the i-th
         * rate to the i-th fee.
         */
        private List<String> listRate;
        private List<String> listAdd;

        public String getCardType() {
            return cardType;
        }

        public void setCardType(String cardType) {
            this.cardType = cardType;
        }

        public String getCardName() {
            return cardName;
        }

        public void setCardName(String cardName) {
            this.cardName = cardName;
        }

        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public String getAddFee() {
            return addFee;
        }

        public void setAddFee(String addFee) {
            this.addFee = addFee;
        }

        public List<String> getListRate() {
            return listRate;
        }

        public void setListRate(List<String> listRate) {
            this.listRate = listRate;
        }

        public List<String> getListAdd() {
            return listAdd;
        }

        public void setListAdd(List<String> listAdd) {
            this.listAdd = listAdd;
        }
    }
}
