/*
 * A plain name and value pair with no parent type; both fields start null until they are set or
 * parsed.
 */
package com.tallanex.yinshengzhanyebao.jsondto;

/**
 * 详情页中的一行：名称和值.
 */
public class NameValue {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
