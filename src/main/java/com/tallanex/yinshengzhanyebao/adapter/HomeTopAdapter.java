package com.tallanex.yinshengzhanyebao.adapter;

/**
 * 首页顶部菜单（pmsList1）的适配器。首页只声明了这一类型的字段，从不创建它，所以这里没有成员.
 */
public class HomeTopAdapter {
}
