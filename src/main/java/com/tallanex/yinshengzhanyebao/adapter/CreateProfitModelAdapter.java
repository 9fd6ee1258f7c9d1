package com.tallanex.yinshengzhanyebao.adapter;

/**
 * 新建 MPOS、大POS 模板页声明的列表适配器；这两页没有用到它的成员.
 */
public class CreateProfitModelAdapter {
}
