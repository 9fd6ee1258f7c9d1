/*
 * A Serializable pair of text fields, type and description, each with a getter and setter and no
 * checks; both start null.
 */
package com.tallanex.yinshengzhanyebao.jsondto;

import java.io.Serializable;

public class IndustryInfo implements Serializable {
    private String type;
    private String description;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
