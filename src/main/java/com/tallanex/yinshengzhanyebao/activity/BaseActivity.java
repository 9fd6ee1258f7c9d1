package com.tallanex.yinshengzhanyebao.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * 各业务页面的基类.
 */
public class BaseActivity extends AppCompatActivity {
}
