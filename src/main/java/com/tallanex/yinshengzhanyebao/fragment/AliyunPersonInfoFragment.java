package com.tallanex.yinshengzhanyebao.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.activity.OCRResultActivity;

/**
 * NewAuthenticatingActivity 的个人认证页：说明所需资料，点“开始认证”打开 OCRResultActivity 填写姓名、身份证号并拍照.
 */
public class AliyunPersonInfoFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_aliyun_person_info, container, false);
        view.findViewById(R.id.person_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), OCRResultActivity.class));
            }
        });
        return view;
    }
}
