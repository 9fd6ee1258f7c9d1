package com.tallanex.yinshengzhanyebao.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.activity.PublicAuthenticatingActivity;

/**
 * NewAuthenticatingActivity 的企业认证页：说明所需资料，点“开始认证”打开 PublicAuthenticatingActivity 填写企业信息.
 */
public class AliyunCompanyInfoFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_aliyun_company_info, container, false);
        view.findViewById(R.id.company_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), PublicAuthenticatingActivity.class));
            }
        });
        return view;
    }
}
