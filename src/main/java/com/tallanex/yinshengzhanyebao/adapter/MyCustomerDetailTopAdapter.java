/*
 * Shows the customer detail summary entries as name and value rows, leaving layout and binding
 * entirely to RowAdapter.NameValueRows.
 */
package com.tallanex.yinshengzhanyebao.adapter;

import android.content.Context;

import com.tallanex.yinshengzhanyebao.jsondto.CustomerDetailTopDTO;

import java.util.List;

/**
 * 商户详情顶部的概要信息.
 */
public class MyCustomerDetailTopAdapter extends RowAdapter.NameValueRows<CustomerDetailTopDTO.DataBean> {
    public MyCustomerDetailTopAdapter(Context context, List<CustomerDetailTopDTO.DataBean> list) {
        super(context, list);
    }
}
