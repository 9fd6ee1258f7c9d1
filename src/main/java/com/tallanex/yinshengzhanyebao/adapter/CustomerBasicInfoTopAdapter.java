/*
 * Merchant basic-info rows, handled entirely by RowAdapter.NameValueRows; this class only passes
 * the context and list through.
 */
package com.tallanex.yinshengzhanyebao.adapter;

import android.content.Context;

import com.tallanex.yinshengzhanyebao.jsondto.CustomerBasicInfoDTO;

import java.util.List;

/**
 * 商户基本信息.
 */
public class CustomerBasicInfoTopAdapter extends RowAdapter.NameValueRows<CustomerBasicInfoDTO.DtoBean> {
    public CustomerBasicInfoTopAdapter(Context context, List<CustomerBasicInfoDTO.DtoBean> list) {
        super(context, list);
    }
}
