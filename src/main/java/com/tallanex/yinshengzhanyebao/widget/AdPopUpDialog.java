/*
 * Shows one image, loaded by Glide from url, in a dialog and sends each of three taps to the same
 * listener: the image to enterClick, the skip text to quickClick and the close icon to closeClick.
 * No handler dismisses the dialog, so the listener has to close it.
 */
package com.tallanex.yinshengzhanyebao.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.tallanex.yinshengzhanyebao.R;

/**
 * 启动时的广告弹窗：点图片进入，点“跳过”直接往下走，点关闭收起.
 */
public class AdPopUpDialog extends Dialog {
    /**
     * Read only once, in onCreate, so setUrl must come before the dialog is first shown; a later
     * call does not reload the image.
     */
    private String url;
    private AdOnClickListener adOnClickListener;

    public interface AdOnClickListener {
        void quickClick();

        void enterClick();

        void closeClick();
    }

    /**
     * When cancelable is false the back key does not close the dialog, so only the listener can
     * end it.
     */
    public AdPopUpDialog(Context context, int themeResId, boolean cancelable) {
        super(context, themeResId);
        setCancelable(cancelable);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setAdOnClickListener(AdOnClickListener adOnClickListener) {
        this.adOnClickListener = adOnClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ad_popup);
        ImageView image = (ImageView) findViewById(R.id.iv_ad);
        Glide.with(getContext()).load(url).into(image);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at tap time, so it may be set or replaced after the
                // dialog is shown; with no listener the tap does nothing.
                if (adOnClickListener != null) adOnClickListener.enterClick();
            }
        });
        findViewById(R.id.tv_ad_quick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adOnClickListener != null) adOnClickListener.quickClick();
            }
        });
        findViewById(R.id.iv_ad_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adOnClickListener != null) adOnClickListener.closeClick();
            }
        });
    }
}
