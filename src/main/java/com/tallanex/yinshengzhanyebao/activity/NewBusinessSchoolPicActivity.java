/*
 * Shows one image, with the title taken from the "title" extra and the image address from the
 * "url" extra. The progress bar stays visible until Glide delivers the drawable; then it is hidden
 * and the image view is shown with that drawable.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.widget.TopBarView;

/**
 * 商学院图片显示界面
 */
public class NewBusinessSchoolPicActivity extends BaseActivity {
    private Context context = this;
    ImageView pic_image;
    ProgressBar progressbar;
    TopBarView mTopBar;
    private String title;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_business_school_pic);
        ButterKnife.bind(this);
        mTopBar.setActivity(this);
        InitApplication.getInstance().addActivity(this);
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        mTopBar.setTitle(title);
        init();
    }

    public void init() {
        // Uses a SimpleTarget instead of loading straight into the ImageView so that the
        // visibility changes happen only when the image is ready; no failure callback is
        // overridden, so if the load fails the progress bar stays visible.
        Glide.with(context).load(url).into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                progressbar.setVisibility(View.GONE);
                pic_image.setVisibility(View.VISIBLE);
                pic_image.setImageDrawable(resource);
            }
        });
    }
}
