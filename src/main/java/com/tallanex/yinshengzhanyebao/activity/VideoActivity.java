/*
 * Shows a title bar and a WebView that loads the first URL from the string list in the intent
 * extra "list", with the title from the extra "title". JavaScript, DOM storage and zoom are turned
 * on, cached pages are preferred over the network, and page alerts appear as native dialogs.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.widget.TopBarView;

import java.util.List;

public class VideoActivity extends BaseActivity {
    private Context mContext;
    @BindView(R.id.top_bar)
    TopBarView mTopBar;
    WebView webView;
    private List<String> list;
    private String title;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mContext = this;
		setContentView(R.layout.activity_video);
        ButterKnife.bind(this);
        mTopBar.setActivity(this);
		InitApplication.getInstance().addActivity(this);
        // The unchecked cast expects a serializable List of String, and it must not be empty
        // because init loads element 0.
        list=(List<String>) getIntent().getSerializableExtra("list");
        title=getIntent().getStringExtra("title");
        mTopBar.setTitle(title);
		init();
	}

	public void init() {
         webView = (WebView) findViewById(R.id.webView);
         // Exposes this activity to page script under the name "android"; on API 17 and above,
         // only methods annotated @JavascriptInterface can be called from the page.
         webView.addJavascriptInterface(this, "android");
		webView.setWebChromeClient(webChromeClient);// 方法注意不被覆盖了
		webView.setWebViewClient(webViewClient);// 方法注意不被覆盖了
         webView.getSettings().setDisplayZoomControls(false);// 关掉缩放工具条
         WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);// 支持js交互
		// LOAD_CACHE_ELSE_NETWORK uses a cached copy even if it has expired and goes to the
		// network only when nothing is cached.
		webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		webSettings.setDomStorageEnabled(true);
		webSettings.setSupportZoom(true);
		webSettings.setBuiltInZoomControls(true);// 显示放大缩小按钮
				webView.loadUrl(list.get(0));
	}
	private WebViewClient webViewClient = new WebViewClient() {
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
		}

		@Override
		public void onPageFinished(WebView view, String url) {
		}

		// super returns false here, so the WebView loads clicked links itself.
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			return super.shouldOverrideUrlLoading(view, url);
		}

	};
	private WebChromeClient webChromeClient = new WebChromeClient() {

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
		}

		// Shows the alert with a single button and no cancel. result.confirm() is called at once,
		// so page script continues without waiting for the dialog to close, and returning true
		// tells the WebView the alert was handled.
		@Override
		public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {

			AlertDialog.Builder b =new AlertDialog.Builder(view.getContext());
			b.setMessage(message);
			b.setPositiveButton("确定", null);
			b.setCancelable(false);
			b.create().show();
			result.confirm();
			return true;
		}

		@Override
		public void onReceivedTitle(WebView view, String title) {
			super.onReceivedTitle(view, title);
		}

	};
}
