/*
 * A title bar inflated into this LinearLayout with a back icon, a title and an optional right text
 * or icon. The back icon calls InitApplication's exit() when setFinishAll(true) was called,
 * otherwise finishes the Activity given to setActivity; with neither set, tapping it does nothing.
 * Right-side views are shown through the setters or fetched with the getters so callers can attach
 * handlers.
 */
package com.tallanex.yinshengzhanyebao.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.app.InitApplication;

/**
 * 页面顶部的标题栏：返回、标题，右侧可有文字或图标按钮.
 */
public class TopBarView extends LinearLayout {
    private ImageView mTopBack;
    private TextView mTvTitle;
    private TextView mTvRight;
    public ImageView mIvRight;
    private Activity mActivity;
    /**
     * Checked before mActivity, so it wins when both are set.
     */
    private boolean finishAll;

    public TopBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_top_bar, this, true);
        mTopBack = (ImageView) findViewById(R.id.iv_top_back);
        mTvTitle = (TextView) findViewById(R.id.tv_top_title);
        mTvRight = (TextView) findViewById(R.id.tv_top_right);
        mIvRight = (ImageView) findViewById(R.id.iv_top_right);
        mTopBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finishAll) {
                    InitApplication.getInstance().exit();
                } else if (mActivity != null) {
                    mActivity.finish();
                }
            }
        });
    }

    /**
     * 返回键关闭这个页面.
     */
    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * 为 true 时返回键关闭所有页面.
     */
    public void setFinishAll(boolean finishAll) {
        this.finishAll = finishAll;
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    public void setRightText(String text) {
        mTvRight.setText(text);
        // The right text is made visible here, and no setter of this class hides it again.
        mTvRight.setVisibility(VISIBLE);
    }

    public void setRightVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden icon takes no space.
        mIvRight.setVisibility(visible ? VISIBLE : GONE);
    }

    public TextView getmTvRight() {
        return mTvRight;
    }

    public ImageView getmTopBack() {
        return mTopBack;
    }

    public ImageView getmIvRight() {
        return mIvRight;
    }
}
