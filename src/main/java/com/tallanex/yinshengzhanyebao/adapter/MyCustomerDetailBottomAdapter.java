package com.tallanex.yinshengzhanyebao.adapter;

/**
 * 商户详情的费率列表；MyCustomerDetailActivity 只声明了这个字段，费率由 CustomerBasicInfoFragment 显示.
 */
public class MyCustomerDetailBottomAdapter {
}
