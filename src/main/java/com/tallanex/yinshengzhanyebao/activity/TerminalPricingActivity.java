/*
 * Shows a two-button toggle between an interval choice and a month choice. ButterKnife fills both
 * TextViews and routes their clicks, and each click handler passes its own id to one shared method
 * that restyles both views so exactly one appears selected.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tallanex.yinshengzhanyebao.R;

public class TerminalPricingActivity extends BaseActivity{
    private Context context = this;
    /**
     * Both fields are assigned by the generated binding during ButterKnife.bind and stay null
     * until onCreate has bound them.
     */
    TextView tv_all,tv_trade_month;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terminal_pricing);
        ButterKnife.bind(this);

    }

    /**
     * 选择区间
     */
    @OnClick(R.id.tv_all)
    public void intervalAllocation(){
        changeBg(R.id.tv_all);
    }

    /**
     * 选择月份
     */
    @OnClick(R.id.tv_trade_month)
    public void selectiveTransfer(){
        changeBg(R.id.tv_trade_month);
    }



    /**
     * Given the clicked id, paints that view blue with white text and the other view white with
     * title-colored text, so the two are always reset together. Any other id changes nothing.
     */
    private void changeBg(int id){
        switch (id){
            case R.id.tv_all:
                tv_all.setBackground(getResources().getDrawable(R.drawable.rect_right_circle_blue));
                tv_all.setTextColor(getResources().getColor(R.color.white));

                tv_trade_month.setBackground(getResources().getDrawable(R.drawable.rect_left_circle_white));
                tv_trade_month.setTextColor(getResources().getColor(R.color.app_title));
                break;

            case R.id.tv_trade_month:
                tv_all.setBackground(getResources().getDrawable(R.drawable.rect_right_circle_white));
                tv_all.setTextColor(getResources().getColor(R.color.app_title));

                tv_trade_month.setBackground(getResources().getDrawable(R.drawable.rect_left_circle_blue));
                tv_trade_month.setTextColor(getResources().getColor(R.color.white));
                break;
        }
    }

}
