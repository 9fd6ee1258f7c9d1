/*
 * Announcement screen that asks Glide for the image at InitApplication.homePicUrl, with the
 * request tied to this activity's lifecycle. Once the drawable is ready it hides the loading
 * spinner and shows the image.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.widget.TopBarView;

/**
 * 首页公告图片：InitApplication.homePicUrl，取到之前显示进度.
 */
public class HomePicActivity extends BaseActivity {
    TopBarView topBarView;
    ImageView pic_image;
    ProgressBar pb_loading;
    RelativeLayout screenLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_pic);
        ButterKnife.bind(this);
        topBarView.setActivity(this);
        topBarView.setTitle("公告");
        InitApplication.getInstance().addActivity(this);
        // A SimpleTarget, instead of loading straight into pic_image, lets one callback hide the
        // spinner and reveal the view; if no drawable arrives, the spinner stays.
        Glide.with(this).load(InitApplication.homePicUrl).into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                pb_loading.setVisibility(View.GONE);
                pic_image.setVisibility(View.VISIBLE);
                pic_image.setImageDrawable(resource);
            }
        });
    }
}
