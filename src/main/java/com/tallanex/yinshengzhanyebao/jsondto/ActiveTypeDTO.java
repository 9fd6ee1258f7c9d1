/*
 * Response listing activity types: after the inherited result code and message, the body is a list
 * of entries, and each entry's only field is the activity name as text.
 */
package com.tallanex.yinshengzhanyebao.jsondto;

import java.util.List;

/**
 * 某种机具的活动类型列表.
 */
public class ActiveTypeDTO extends BaseDTO {
    /**
     * Stays null until the setter runs, and the setter keeps the given list itself rather than a
     * copy, so later changes to that list show through the getter.
     */
    private List<CloudGeneralParameterBean> cloudGeneralParameter;

    public List<CloudGeneralParameterBean> getCloudGeneralParameter() {
        return cloudGeneralParameter;
    }

    public void setCloudGeneralParameter(List<CloudGeneralParameterBean> cloudGeneralParameter) {
        this.cloudGeneralParameter = cloudGeneralParameter;
    }

    /**
     * 一个活动类型（activityType 即活动的名称）.
     */
    public static class CloudGeneralParameterBean {
        private String activityType;

        public String getActivityType() {
            return activityType;
        }

        public void setActivityType(String activityType) {
            this.activityType = activityType;
        }
    }
}
