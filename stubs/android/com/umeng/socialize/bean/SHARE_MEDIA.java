/*
 * Stand-in for the umeng share SDK (a sharing service, not rebuilt): the platforms a share can go
 * to, with the name the share board shows.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ("QQ"),
    WEIXIN("微信"),
    WEIXIN_CIRCLE("微信朋友圈"),
    SMS("短信");

    private final String showName;

    SHARE_MEDIA(String showName) {
        this.showName = showName;
    }

    public String getShowName() {
        return showName;
    }
}
