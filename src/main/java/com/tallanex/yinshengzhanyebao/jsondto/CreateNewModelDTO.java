/*
 * Request item for a profit-share template, with sixteen String fields set through one of two
 * constructors and then read or changed through getters and setters. The sixteen-argument
 * constructor hands thirteen values to the thirteen-argument one and then sets the remaining
 * three: profitName, description and sort. The class has no no-argument constructor, so every
 * instance is built through one of these two.
 */
package com.tallanex.yinshengzhanyebao.jsondto;

/**
 * 新建或修改分润模板时提交的一项：tariffRate 为填写的值，standardRate 为可设置的上限，
 * beginTime 为生效日期（为空时从当天起生效）.
 */
public class CreateNewModelDTO {
    private String modelName;
    private String profitName;
    private String profitType;
    private String standardRate;
    private String tariffRate;
    private String agentNo;
    /**
     * description and describe are two separate fields with separate accessors; setting one leaves
     * the other unchanged.
     */
    private String description;
    private String sort;
    private String company;
    /**
     * Stored as given, empty or null included; the class itself applies no default.
     */
    private String beginTime;
    private String id;
    private String createTime;
    private String describe;
    private String posType;
    private String activityType;
    private String type;

    /**
     * Parameters follow field order. The result matches the shorter constructor plus profitName,
     * description and sort; for example, passing sort "3" makes getSort() return "3", where the
     * shorter constructor leaves it null.
     */
    public CreateNewModelDTO(String modelName, String profitName, String profitType, String standardRate,
                             String tariffRate, String agentNo, String description, String sort, String company,
                             String beginTime, String id, String createTime, String describe, String posType,
                             String activityType, String type) {
        // The thirteen-argument constructor takes its parameters in a different order, with
        // profitType and tariffRate second and third and standardRate last, so the arguments are
        // reordered here. All of them are Strings, so a swapped position compiles and quietly
        // stores a value in the wrong field.
        this(modelName, profitType, tariffRate, agentNo, beginTime, company, id, createTime, describe, posType,
                activityType, type, standardRate);
        this.profitName = profitName;
        this.description = description;
        this.sort = sort;
    }

    /**
     * Leaves profitName, description and sort null; callers must pass arguments in this parameter
     * order, not in field order.
     */
    public CreateNewModelDTO(String modelName, String profitType, String tariffRate, String agentNo, String beginTime,
                             String company, String id, String createTime, String describe, String posType,
                             String activityType, String type, String standardRate) {
        this.modelName = modelName;
        this.profitType = profitType;
        this.tariffRate = tariffRate;
        this.agentNo = agentNo;
        this.beginTime = beginTime;
        this.company = company;
        this.id = id;
        this.createTime = createTime;
        this.describe = describe;
        this.posType = posType;
        this.activityType = activityType;
        this.type = type;
        this.standardRate = standardRate;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getProfitName() {
        return profitName;
    }

    public void setProfitName(String profitName) {
        this.profitName = profitName;
    }

    public String getProfitType() {
        return profitType;
    }

    public void setProfitType(String profitType) {
        this.profitType = profitType;
    }

    public String getStandardRate() {
        return standardRate;
    }

    public void setStandardRate(String standardRate) {
        this.standardRate = standardRate;
    }

    public String getTariffRate() {
        return tariffRate;
    }

    public void setTariffRate(String tariffRate) {
        this.tariffRate = tariffRate;
    }

    public String getAgentNo() {
        return agentNo;
    }

    public void setAgentNo(String agentNo) {
        this.agentNo = agentNo;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getPosType() {
        return posType;
    }

    public void setPosType(String posType) {
        this.posType = posType;
    }

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
