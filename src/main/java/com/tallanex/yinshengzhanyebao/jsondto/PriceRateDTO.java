/*
 * Maps a rate-options response as a list of groups, each holding two string lists.
 */
package com.tallanex.yinshengzhanyebao.jsondto;

import java.util.List;

/**
 * 可设置的费率：第一组是刷卡费率，第二组是扫码费率；每组有费率和附加费两列.
 */
public class PriceRateDTO extends BaseDTO {
    private List<DtoRateDTO> dtoRate;

    public List<DtoRateDTO> getDtoRate() {
        return dtoRate;
    }

    public void setDtoRate(List<DtoRateDTO> dtoRate) {
        this.dtoRate = dtoRate;
    }

    public static class DtoRateDTO {
        /**
         * Public and also exposed by accessors; Gson writes the fields directly, so both views see
         * the same list, which may be null.
         */
        public List<String> listRate;
        public List<String> listAdd;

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
