/*
 * Counts down 60 seconds in 1-second ticks on one button. The button stays unclickable and shows
 * the seconds left until onFinish restores it; the caller starts the timer with start().
 */
package com.tallanex.yinshengzhanyebao.utils;

import android.os.CountDownTimer;
import android.widget.Button;

/**
 * 获取验证码按钮的倒计时：60 秒内不能再点.
 */
public class TimeCount extends CountDownTimer {
    private Button mButton;

    public TimeCount(Button button) {
        super(60000, 1000);
        this.mButton = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mButton.setClickable(false);
        // Integer division truncates, so 59,400 ms left shows 59.
        mButton.setText(millisUntilFinished / 1000 + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        mButton.setText("重新获取验证码");
        mButton.setClickable(true);
    }
}
