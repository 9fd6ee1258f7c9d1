/*
 * Shows the pages passed in the "list" extra inside one WebView, under a top bar titled by the
 * "title" extra. A single entry that is not a picture is loaded directly as a web page. Otherwise
 * every entry becomes a full-width image, stacked in list order in generated HTML. A missing or
 * empty list leaves the WebView blank.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.widget.TopBarView;

import java.util.List;

/**
 * 商学院图文：list 里的各页依次显示；只有一页且不是图片时按网页打开.
 */
public class PicWebViewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        InitApplication.getInstance().addActivity(this);
        TopBarView topBar = (TopBarView) findViewById(R.id.topbar);
        topBar.setActivity(this);
        topBar.setTitle(getIntent().getStringExtra("title"));
        WebView webView = (WebView) findViewById(R.id.webView);
        List<String> list = (List<String>) getIntent().getSerializableExtra("list");
        if (list == null || list.isEmpty()) {
            return;
        }
        // For example, a lone "guide.html" is opened with loadUrl, while a lone "a.png", or two or
        // more entries of any kind, go through the image HTML below.
        if (list.size() == 1 && !isPicture(list.get(0))) {
            webView.loadUrl(list.get(0));
            return;
        }
        StringBuilder html = new StringBuilder("<html><body style=\"margin:0\">");
        for (String page : list) {
            html.append("<img style=\"width:100%;display:block\" src=\"").append(page).append("\"/>");
        }
        html.append("</body></html>");
        // The base URL is null, so each entry is placed in src exactly as given; a relative entry
        // has no page address to resolve against.
        webView.loadDataWithBaseURL(null, html.toString(), "text/html", "UTF-8", null);
    }

    /**
     * A case-sensitive substring test anywhere in the URL: "x.jpg?w=1" counts as a picture, but
     * "x.jpeg" and "x.PNG" do not.
     */
    private static boolean isPicture(String url) {
        return url.contains(".jpg") || url.contains(".png");
    }
}
