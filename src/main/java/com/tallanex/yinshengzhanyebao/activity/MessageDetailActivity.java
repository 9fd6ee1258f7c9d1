/*
 * Shows one message whose title, date and body arrive as the string extras msgTitle, msgDate and
 * msgContent; nothing is fetched or stored here.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.app.CloseActivity;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.widget.TopBarView;

/**
 * 消息详情：显示列表传来的一条消息的标题、时间和内容.
 */
public class MessageDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
        // Registered in both activity lists, as the other screens are.
        CloseActivity.add(this);
        InitApplication.getInstance().addActivity(this);

        TopBarView topBarView = (TopBarView) findViewById(R.id.topBarView);
        topBarView.setActivity(this);
        topBarView.setTitle("消息详情");

        ((TextView) findViewById(R.id.tv_msg_title)).setText(getIntent().getStringExtra("msgTitle"));
        ((TextView) findViewById(R.id.tv_msg_date)).setText(getIntent().getStringExtra("msgDate"));
        ((TextView) findViewById(R.id.tv_msg_content)).setText(getIntent().getStringExtra("msgContent"));
    }
}
