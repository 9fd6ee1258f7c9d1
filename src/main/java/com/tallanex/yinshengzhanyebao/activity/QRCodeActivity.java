/*
 * Shows a QR code for InitApplication.cardUrl under a top bar titled for card applications; the
 * code is built by QrCodeUtils.Create2DCode2, which is given the launcher icon resource. If
 * building or setting the bitmap throws, the image stays empty and a failure toast appears instead
 * of the screen closing.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.os.Bundle;
import android.widget.ImageView;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.utils.AppToast;
import com.tallanex.yinshengzhanyebao.utils.QrCodeUtils;
import com.tallanex.yinshengzhanyebao.widget.TopBarView;

/**
 * 推荐办卡的二维码：代理商办卡页面的地址.
 */
public class QRCodeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_code);
        InitApplication.getInstance().addActivity(this);
        TopBarView topBar = (TopBarView) findViewById(R.id.topbar);
        topBar.setActivity(this);
        topBar.setTitle("办卡二维码");
        try {
            ((ImageView) findViewById(R.id.iv_qr_code)).setImageBitmap(
                    QrCodeUtils.Create2DCode2(InitApplication.cardUrl, this, R.mipmap.ic_launcher));
        } catch (Exception e) {
            AppToast.showLongText(this, "产生二维码失败");
        }
    }
}
