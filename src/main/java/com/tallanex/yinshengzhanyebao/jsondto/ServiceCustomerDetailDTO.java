/*
 * Maps a detail response: a status code, a phone, a date, and two nested objects of the same
 * EposModelBean shape under the keys eposModel and dposModel.
 */
package com.tallanex.yinshengzhanyebao.jsondto;

/**
 * 一个服务商的详情：实名状态、手机号、创建日期和 EPOS、大POS 所用的分润模板.
 */
public class ServiceCustomerDetailDTO extends BaseDTO {
    /**
     * isName is a status code as text; compare it with equals on a string literal so a null value
     * does not throw.
     */
    private String isName;
    private String corporationPhone;
    private String agentCreateDate;
    private EposModelBean eposModel;
    /**
     * Reuses EposModelBean for a second key; each object is null when its key is missing, so check
     * it before reading modelName.
     */
    private EposModelBean dposModel;

    public String getIsName() {
        return isName;
    }

    public void setIsName(String isName) {
        this.isName = isName;
    }

    public String getCorporationPhone() {
        return corporationPhone;
    }

    public void setCorporationPhone(String corporationPhone) {
        this.corporationPhone = corporationPhone;
    }

    public String getAgentCreateDate() {
        return agentCreateDate;
    }

    public void setAgentCreateDate(String agentCreateDate) {
        this.agentCreateDate = agentCreateDate;
    }

    public EposModelBean getEposModel() {
        return eposModel;
    }

    public void setEposModel(EposModelBean eposModel) {
        this.eposModel = eposModel;
    }

    public EposModelBean getDposModel() {
        return dposModel;
    }

    public void setDposModel(EposModelBean dposModel) {
        this.dposModel = dposModel;
    }

    /**
     * 服务商某种机具所用的模板，modelName 为空表示未配置.
     */
    public static class EposModelBean {
        private String modelName;
        /**
         * activeType is text taken as sent; Gson fills it apart from modelName, so one can be
         * present without the other.
         */
        private String activeType;

        public String getModelName() {
            return modelName;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        public String getActiveType() {
            return activeType;
        }

        public void setActiveType(String activeType) {
            this.activeType = activeType;
        }
    }
}
