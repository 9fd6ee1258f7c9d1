/*
 * Shows a menu of four message categories. Tapping one opens NewMessageListActivity with a string
 * "type" extra that identifies the category. Views are bound before any use, and the activity
 * registers itself with both CloseActivity and InitApplication's activity list.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.app.CloseActivity;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.widget.TopBarView;

public class MessageTypeActivity extends BaseActivity implements View.OnClickListener {

    private Context context = this;


    TopBarView mTopBar;
    RelativeLayout message_layout;
    RelativeLayout order_layout;
    RelativeLayout notice_layout;
    RelativeLayout systemNotice_layout;

    /**
     * 创建方法
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_message_list);
        ButterKnife.bind(this);
        CloseActivity.add(this);
        mTopBar.setActivity(this);
        InitApplication.getInstance().addActivity(this);
        mTopBar.setTitle("消息");

        // Runs after bind, because the listeners are set on fields that the binding fills.
        setOnClick();
    }

    private void setOnClick(){
        message_layout.setOnClickListener(this);
        order_layout.setOnClickListener(this);
        notice_layout.setOnClickListener(this);
        systemNotice_layout.setOnClickListener(this);
    }

    /**
     * Picks the extra from the tapped row's id: message_layout gives "0", order_layout gives "1",
     * notice_layout gives "4" and systemNotice_layout gives "9". The codes are passed as strings,
     * not ints.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()){
            case R.id.message_layout:
                intent.setClass(context,NewMessageListActivity.class);
                intent.putExtra("type","0");
                break;
            case R.id.order_layout:
                intent.setClass(context,NewMessageListActivity.class);
                intent.putExtra("type","1");
                break;
            case R.id.notice_layout:
                intent.setClass(context,NewMessageListActivity.class);
                intent.putExtra("type","4");
                break;
            case R.id.systemNotice_layout:
                intent.setClass(context,NewMessageListActivity.class);
                intent.putExtra("type","9");
                break;
            default:

                break;
        }
        startActivity(intent);
    }
}
