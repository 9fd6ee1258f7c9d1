/*
 * Inflates the layout given at construction and makes its start button open the form activity. The
 * three fields are set only by the constructors, so a subclass changes the page by passing other
 * values.
 */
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
 * NewAuthenticatingActivity 的个人认证页：说明所需资料，点“开始认证”打开 OCRResultActivity
 * 填写姓名、身份证号并拍照。企业认证页与它只差页面和要打开的表单.
 */
public class AliyunPersonInfoFragment extends Fragment {
    private final int layout;
    private final int startButton;
    private final Class<?> form;

    /**
     * The public no-argument constructor is what the framework uses when it recreates the
     * fragment; it selects the personal-verification layout, button and form.
     */
    public AliyunPersonInfoFragment() {
        this(R.layout.fragment_aliyun_person_info, R.id.person_start, OCRResultActivity.class);
    }

    /**
     * Package-private, so only classes in this package can pick other values.
     */
    AliyunPersonInfoFragment(int layout, int startButton, Class<?> form) {
        this.layout = layout;
        this.startButton = startButton;
        this.form = form;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(layout, container, false);
        view.findViewById(startButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getActivity() supplies the context for the intent, so the tap must happen while
                // the fragment is attached.
                startActivity(new Intent(getActivity(), form));
            }
        });
        return view;
    }
}
