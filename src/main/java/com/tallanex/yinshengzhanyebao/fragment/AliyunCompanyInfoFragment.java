/*
 * Passes the company layout, start-button id and target activity to AliyunPersonInfoFragment's
 * constructor, which inflates the layout and wires the button.
 */
package com.tallanex.yinshengzhanyebao.fragment;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.activity.PublicAuthenticatingActivity;

/**
 * NewAuthenticatingActivity 的企业认证页：说明所需资料，点“开始认证”打开 PublicAuthenticatingActivity
 * 填写企业信息.
 */
public class AliyunCompanyInfoFragment extends AliyunPersonInfoFragment {

    public AliyunCompanyInfoFragment() {
        super(R.layout.fragment_aliyun_company_info, R.id.company_start, PublicAuthenticatingActivity.class);
    }
}
