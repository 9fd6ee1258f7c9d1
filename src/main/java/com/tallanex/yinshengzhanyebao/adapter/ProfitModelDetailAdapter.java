package com.tallanex.yinshengzhanyebao.adapter;

/**
 * 修改模板页声明的适配器；页面没有用到它的成员（明细由 ModelDetailAdapter 显示）.
 */
public class ProfitModelDetailAdapter {
}
