/*
 * Shows a web page whose address and top-bar title come from the launching intent's "url" and
 * "title" extras. onCreate sets the layout, binds the top bar through ButterKnife and registers
 * the activity with the application, then calls init. init finds the web view by id, starts
 * loading, attaches the clients and a JavaScript bridge named "android", and sets the WebView
 * options. The back key walks the page history before leaving the screen, and onDestroy tears the
 * WebView down.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.widget.TopBarView;

public class VideoWebViewActivity extends BaseActivity {


    /**
     * ButterKnife does not bind this field; init fills it with findViewById, so it is null until
     * init has run.
     */
    private WebView webView;
    TopBarView mTopBar;
    private String url;
    private String title;

    /**
     * Setting any WebViewClient keeps link navigation inside this WebView instead of handing it to
     * another app; the overrides here add no behavior of their own.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
        }
    };

    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            // Shows the page's alert text as a native dialog that cannot be cancelled and has a
            // single confirm button.
            AlertDialog.Builder b = new AlertDialog.Builder(view.getContext());
            b.setMessage(message).setPositiveButton("确定", null);
            b.setCancelable(false);
            b.create().show();
            // Confirms the alert at once rather than when the button is tapped, so page script
            // carries on while the dialog is still open; returning true tells the WebView the
            // alert was handled, so it shows none of its own.
            result.confirm();
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {

        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_web_view);
        ButterKnife.bind(this);
        mTopBar.setActivity(this);
        url = getIntent().getStringExtra("url");
        // Both extras are read before init, which uses them for the title and the load.
        title = getIntent().getStringExtra("title");
        InitApplication.getInstance().addActivity(this);
        init();
    }

    public void init() {
        mTopBar.setTitle(title);
        webView = (WebView) findViewById(R.id.webView);
        webView.loadUrl(url);
        // Only methods marked @JavascriptInterface on this activity, such as getClient, can be
        // reached from page script through this name.
        webView.addJavascriptInterface(this, "android");//添加js监听 这样html就能调用客户端
        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(webViewClient);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);  //支持js
        // Uses cached resources whenever they exist, even expired ones, and goes to the network
        // only when nothing is cached.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back only steps through page history while there is some; with no history, or for any
        // other key, the default handling runs.
        if (webView.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {  //表示按返回键 时的操作
            webView.goBack();   //后退
            return true;    //已处理
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 接收html调用的方法
     */
    @JavascriptInterface
    public void getClient(String msg) {
        Log.i("ansen", "html调用客户端:" + msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the WebView's resources; clearing the field afterward keeps later code from
        // reaching the destroyed view.
        webView.destroy();
        webView = null;
    }
}
