/*
 * Shows a web page for card sign-up and a button that opens QRCodeActivity. onCreate binds the top
 * bar, sets its title and calls init(). init() loads InitApplication.cardUrl into a WebView and
 * sets up JavaScript, caching and zoom. Two client objects turn page events into UI changes. The
 * progress bar follows loading, and the button layout and web view are shown once a page finishes.
 * JavaScript alerts appear as native dialogs.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.widget.TopBarView;

public class IntroduceCardActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Filled by ButterKnife.bind, so it stays null until onCreate has bound the layout.
     */
    TopBarView mTopBar;

    private ProgressBar progressBar;
    private WebView webView;
    private Button to_qr;
    private RelativeLayout button_layout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_introduce_card);
        InitApplication.getInstance().addActivity(IntroduceCardActivity.this);
        // Binding must come before setActivity and setTitle, which need mTopBar to be non-null.
        ButterKnife.bind(this);
        mTopBar.setActivity(this);
        mTopBar.setTitle("推荐办卡");

        init();
    }

    public void init() {
        progressBar = (ProgressBar) findViewById(R.id.progressbar);
        button_layout = (RelativeLayout) findViewById(R.id.button_layout);

        to_qr = (Button) findViewById(R.id.to_qr);
        to_qr.setOnClickListener(this);
        webView = (WebView) findViewById(R.id.webView_icon);
        // Loading starts before the settings below are applied; the WebView still loads the page
        // itself, without handing links to another app, as the client's shouldOverrideUrlLoading
        // shows.
        webView.loadUrl(InitApplication.cardUrl);
        // Page scripts can call into this activity through a global JavaScript object named
        // android.
        webView.addJavascriptInterface(this, "android");
        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(webViewClient);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // LOAD_NO_CACHE sends every request to the network, so each visit fetches the current page
        // and not a stored copy.
        settings.setCacheMode(android.webkit.WebSettings.LOAD_NO_CACHE); // android资源加载方式

        settings.setSupportZoom(false);// 不支持缩放
        // 设置出现缩放工具
        settings.setBuiltInZoomControls(true);
        // 设置默认全屏
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }


    /**
     * Field initializers run before onCreate, but these callbacks only touch progressBar,
     * button_layout and webView once loading starts, after init() has set them.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            progressBar.setVisibility(View.GONE);
            // The button row and the web view are made visible only when a page has finished, so
            // they are never shown mid-load.
            button_layout.setVisibility(View.VISIBLE);
            webView.setVisibility(View.VISIBLE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The default returns false, so links clicked in the page load inside this same
            // WebView.
            return super.shouldOverrideUrlLoading(view, url);
        }


    };

    /**
     * Relays page progress to the bar and replaces JavaScript alerts with a native AlertDialog.
     */
    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public boolean onJsAlert(WebView view, String url, String message,
                                 final JsResult result) {
            AlertDialog.Builder b = new AlertDialog.Builder(view.getContext());
            b.setMessage(message);
            b.setPositiveButton("确定", null);
            b.setCancelable(false);
            b.create().show();
            // The alert is confirmed at once, so the page script continues without waiting; the
            // dialog's button only closes the dialog. Returning true tells the WebView the alert
            // was handled here.
            result.confirm();
            return true;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }


        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // newProgress runs from 0 to 100, which matches the default maximum of a ProgressBar.
            progressBar.setProgress(newProgress);
        }
    };

    @Override
    public void onClick(View v) {
        // to_qr is the only view given this listener, so only a tap on it opens QRCodeActivity.
        if (v.getId() == R.id.to_qr) {
            Intent intent = new Intent(IntroduceCardActivity.this, QRCodeActivity.class);
            startActivity(intent);
        }
    }
}
