/*
 * A triple of two int ids and a code. The constructor sets all three and there are no setters, so
 * an item never changes after it is created.
 */
package com.tallanex.yinshengzhanyebao.jsondto;

import java.io.Serializable;

/**
 * 商学院固定列表的一项：图标、名称（字符串资源）和编号（如 "1-1"）.
 */
public class IconItem implements Serializable {
    private int iamgeId;
    private int nameId;
    private String code;

    public IconItem(int iamgeId, int nameId, String code) {
        this.iamgeId = iamgeId;
        this.nameId = nameId;
        this.code = code;
    }

    public int getIamgeId() {
        return iamgeId;
    }

    public int getNameId() {
        return nameId;
    }

    public String getCode() {
        return code;
    }
}
