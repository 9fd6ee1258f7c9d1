package com.tallanex.yinshengzhanyebao.widget;

/**
 * 新建 EPOS 模板页声明的弹出框；页面没有用到它的成员.
 */
public class OrganizationTitlePopup {
}
