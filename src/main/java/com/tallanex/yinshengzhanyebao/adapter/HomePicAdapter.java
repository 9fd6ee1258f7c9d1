package com.tallanex.yinshengzhanyebao.adapter;

/**
 * 首页图片格子的适配器。首页只声明了这一类型的字段（格子用的是 DailyPrintAdapter），从不创建它，所以这里没有成员.
 */
public class HomePicAdapter {
}
