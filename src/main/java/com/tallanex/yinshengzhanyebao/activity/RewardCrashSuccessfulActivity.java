/*
 * Shows the withdrawn amount passed in the money extra, prefixed with ¥, and closes on the OK
 * button, which is sized to 70% of the screen width.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.app.CloseActivity;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.widget.TopBarView;

public class RewardCrashSuccessfulActivity extends BaseActivity {

    @BindView(R.id.mTopBar)
    TopBarView mTopBar;

    @BindView(R.id.money_textView)
    TextView money_textView;

    @BindView(R.id.ok)
    Button ok;

    private String money;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_crash_successful);
        ButterKnife.bind(this);
        mTopBar.setActivity(this);
        CloseActivity.add(this);
        InitApplication.getInstance().addActivity(RewardCrashSuccessfulActivity.this);

        mTopBar.setFinishAll(true);
        mTopBar.setTitle("提现成功");
        setView();
    }

    public void setView() {
        // A missing extra gives null, which string concatenation prints as ¥null.
        money = getIntent().getStringExtra("money");
        money_textView.setText("¥"+money);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metric = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metric);
        int width = metric.widthPixels;     // 屏幕宽度（像素）
        int height = metric.heightPixels;   // 屏幕高度（像素）
        float density = metric.density;      // 屏幕密度
        int densityDpi = metric.densityDpi;
        // The button's width is 70% of the screen's pixel width, cut to an int: 1080 px gives 756.
        // The new params carry only width and height, replacing those set in the layout.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) (width * 0.7), RelativeLayout.LayoutParams.WRAP_CONTENT);
        ok.setLayoutParams(layoutParams);

    }

}
