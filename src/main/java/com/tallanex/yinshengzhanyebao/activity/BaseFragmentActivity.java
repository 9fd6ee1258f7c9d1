package com.tallanex.yinshengzhanyebao.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * 含多个 Fragment 页面（ViewPager）的页面的基类.
 */
public class BaseFragmentActivity extends AppCompatActivity {
}
