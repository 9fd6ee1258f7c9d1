/*
 * Starts the update check as soon as the screen is created. UpdateApk gets a Handler through which
 * it can show or hide the progress dialog and show a toast, and where the user goes next is left
 * to UpdateApk.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.utils.AppToast;
import com.tallanex.yinshengzhanyebao.utils.HProgress;
import com.tallanex.yinshengzhanyebao.utils.UpdateApk;

/**
 * 启动页：先检查版本，有新版本时提示更新，否则进入登录.
 */
public class LoadingActivity extends BaseActivity {
    private Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);
        InitApplication.getInstance().addActivity(this);
        new UpdateApk(this, true, mHandler).versionRequest(mHandler);
    }

    /**
     * Field initializers run when the activity is constructed, so mHandler is already set when
     * onCreate uses it; message codes other than the three below are ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
                case R.id.ui_show_dialog:
                    HProgress.show(context, null);
                    break;
                case R.id.ui_show_text:
                    AppToast.showLongText(context, msg.arg1);
                    break;
            }
        }
    };
}
