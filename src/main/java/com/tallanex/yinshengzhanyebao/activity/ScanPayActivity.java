/*
 * Only records the most recently created instance in a static field.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.os.Bundle;

/**
 * 扫码支付页面：这里没有扫码支付服务，没有页面打开它；支付成功页按 type 关闭它时用到 instance.
 */
public class ScanPayActivity extends BaseActivity {
    /**
     * Lets other screens reach and finish the latest instance.
     */
    public static ScanPayActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
    }
}
