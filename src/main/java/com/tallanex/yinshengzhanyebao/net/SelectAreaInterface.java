/*
 * Callbacks that an area picker calls with the chosen province and city, once as numeric codes and
 * once as names.
 */
package com.tallanex.yinshengzhanyebao.net;

/**
 * 地区选择框选中省、市后的回调：编号与名称.
 */
public interface SelectAreaInterface {

    void provinceValueListener(int provinceValueListener);

    void cityValueListener(int cityValueListener);

    void provinceTextValueListener(String provinceText);

    void cityTextValueListener(String cityText);
}
