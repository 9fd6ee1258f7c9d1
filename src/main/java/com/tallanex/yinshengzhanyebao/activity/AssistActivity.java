/*
 * Shows a web page under a title bar, picked by the int extra "display". The assist and
 * registration pages come from the server's files folder through ActionOfUrl.getURL. The
 * service-agreement and titled cases load whatever "targetUrl" the caller passed. Case 26 shows
 * nothing itself and forwards to the invoice list.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.net.ActionOfUrl;
import com.tallanex.yinshengzhanyebao.widget.TopBarView;

/**
 * 说明页面，由 display 决定内容：0 协助升级，16 注册协议，25 服务协议（targetUrl），100 标题由 title 给出的页面（targetUrl）；
 * 26 转到发票管理.
 */
public class AssistActivity extends BaseActivity {
    TopBarView mTopBar;
    WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assist);
        InitApplication.getInstance().addActivity(this);
        mTopBar = (TopBarView) findViewById(R.id.topbar);
        mWebView = (WebView) findViewById(R.id.webview);
        mTopBar.setActivity(this);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing each
        // URL to an external browser.
        mWebView.setWebViewClient(new WebViewClient());
        String targetUrl = getIntent().getStringExtra("targetUrl");
        // A missing "display" extra defaults to 0, the assist page; a value not listed here leaves
        // the WebView blank with no title set.
        switch (getIntent().getIntExtra("display", 0)) {
            case 0:
                mTopBar.setTitle(getString(R.string.assist));
                mWebView.loadUrl(ActionOfUrl.getURL(ActionOfUrl.JsonAction.POST_URL, "files/assist.html"));
                break;
            case 16:
                mTopBar.setTitle("注册协议");
                mWebView.loadUrl(ActionOfUrl.getURL(ActionOfUrl.JsonAction.POST_URL, "files/agreement.html"));
                break;
            case 25:
                mTopBar.setTitle("服务协议");
                mWebView.loadUrl(targetUrl);
                break;
            case 26:
                startActivity(new Intent(this, InvoiceManageActivity.class));
                // Finishing right after starting the invoice screen keeps this empty page off the
                // back stack, so Back from there skips it.
                finish();
                break;
            case 100:
                mTopBar.setTitle(getIntent().getStringExtra("title"));
                mWebView.loadUrl(targetUrl);
                break;
        }
    }
}
