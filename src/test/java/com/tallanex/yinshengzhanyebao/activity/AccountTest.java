package com.tallanex.yinshengzhanyebao.activity;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tallanex.yinshengzhanyebao.AppTestCase;
import com.tallanex.yinshengzhanyebao.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends AppTestCase {

    /**
     * Looks the code up by phone in the server's captchas rows, so it can only be called after the
     * code button has been tapped for that phone.
     */
    private String smsCode(String phone) {
        return server.store().find("captchas", "mobilePhone", phone).get("code").getAsString();
    }

    /**
     * The register screen is reached through the login screen's register link, so the intent that
     * link starts is taken with next and the activity is cast.
     */
    private RegisterActivity openRegister() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.tv_register));
        return (RegisterActivity) next(RegisterActivity.class);
    }

    /**
     * Sets phone, code, password and invite code together. Each case below overwrites all four, so
     * one case's input does not leak into the next.
     */
    private void fillRegister(RegisterActivity register, String phone, String code, String password, String invite) {
        register.mUsernameEdit.setText(phone);
        register.mVerifiedEdit.setText(code);
        register.mPasswordOneEdit.setText(password);
        register.register_code.setText(invite);
    }

    private static String url(AssistActivity assist) {
        return shadowOf(assist.mWebView).getLastLoadedUrl();
    }

    @Test
    public void registerANewPhoneThenLogInWithIt() throws Exception {
        RegisterActivity register = openRegister();
        // The agreement link opens the help screen, which loads the agreement page into its web
        // view.
        click(register.mtv_arguement);
        AssistActivity agreement = (AssistActivity) next(AssistActivity.class);
        assertTrue(url(agreement).endsWith("files/agreement.html"));

        // The phone is typed before the code is requested, because the request sends whatever
        // phone is in the field.
        register.mUsernameEdit.setText("13700001111");
        click(register.mVerifiedBtn);
        assertEquals("验证码已发送，请注意查收", toast());
        fillRegister(register, "13700001111", smsCode("13700001111"), "abc456", "A10001");
        // Tapping the agreement text ticks the box; the other test ticks the box directly.
        click(register.mtv_agree);
        click(register.registerButton);
        // A successful registration sends the user back to the login screen.
        next(LoginActivity.class);

        logIn("13700001111", "abc456");
        HomeActivity home = (HomeActivity) next(HomeActivity.class);
        // The server gives the new agent the number A10004, and login passes it to the home screen
        // as the agent_number extra.
        assertEquals("A10004", home.getIntent().getStringExtra("agent_number"));
    }

    @Test
    public void aWrongCodeIsRefusedWithTheServersMessage() throws Exception {
        RegisterActivity register = openRegister();
        register.mUsernameEdit.setText("13700001111");
        click(register.mVerifiedBtn);
        toast();
        // Picks whichever of two six-digit codes differs from the stored one, so the entered code
        // is wrong whatever code the server generated.
        fillRegister(register, "13700001111", "000000".equals(smsCode("13700001111")) ? "111111" : "000000", "abc456", "A10001");
        register.mCheckBox.setChecked(true);
        click(register.registerButton);
        assertEquals("验证码错误", toast());
        // After the refusal the button can be clicked again and the screen stays open, so the user
        // can retry.
        assertTrue(register.registerButton.isClickable());
        assertFalse(register.isFinishing());
    }

    @Test
    public void registrationInputIsCheckedBeforeAnythingIsPosted() throws Exception {
        RegisterActivity register = openRegister();
        // Each row holds phone, code, password, invite code and the expected toast. The ten-digit
        // phone, the missing invite code and the unticked agreement are each refused, so the phone
        // and invite checks come before the agreement check.
        String[][] cases = {
                {"1370000111", "123456", "abc456", "A10001", "请输入正确的手机号"},
                {"13700001111", "123456", "abc456", "", "请输入邀请码"},
                {"13700001111", "123456", "abc456", "A10001", "请阅读并同意注册协议"},
        };
        for (String[] c : cases) {
            fillRegister(register, c[0], c[1], c[2], c[3]);
            click(register.registerButton);
            assertEquals(c[4], toast());
        }
        register.mCheckBox.setChecked(true);
        // With the agreement ticked, a password that is all digits, five or nineteen characters
        // long, or that contains an underscore gets the same toast. The password is the assertion
        // message, so a failure names it.
        for (String password : Arrays.asList("123456", "abc12", "abc4567890123456789", "abc_456")) {
            fillRegister(register, "13700001111", "123456", password, "A10001");
            click(register.registerButton);
            assertEquals(password, "密码只能输入6-18位字母和数字的组合", toast());
        }
        // Nothing was posted, which shows every refusal above is decided on the phone without the
        // server.
        assertTrue(server.posted().isEmpty());
    }

    @Test
    public void resetAForgottenPasswordThenOnlyTheNewOneLogsIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.tv_forget));
        ForgetPasswordActivity forget = (ForgetPasswordActivity) next(ForgetPasswordActivity.class);
        // The code request and the next step below both need the phone; the ID card number is also
        // filled before going on.
        assertEquals("忘记密码", ((TextView) forget.findViewById(R.id.tv_top_title)).getText().toString());

        forget.mUsernameEdit.setText("13812345678");
        click(forget.mVerifiedBtn);
        assertEquals("验证码已发送，请注意查收", toast());
        forget.userIdCardEdit.setText("110101198503071234");
        forget.mVerifiedEdit.setText(smsCode("13812345678"));
        click(forget.findViewById(R.id.nextBtn));
        RePassWordActivity repass = (RePassWordActivity) next(RePassWordActivity.class);
        // The reset screen receives the verified phone as the phone extra.
        assertEquals("13812345678", repass.getIntent().getStringExtra("phone"));

        repass.mPasswordOneEdit.setText("new789a");
        repass.mPasswordTwoEdit.setText("new789b");
        click(repass.findViewById(R.id.sureBtn));
        assertEquals("两次输入的密码不一致", toast());
        repass.mPasswordTwoEdit.setText("new789a");
        click(repass.findViewById(R.id.sureBtn));
        next(LoginActivity.class);

        // After the reset the old password abc123 is refused and the new one logs in.
        logIn("13812345678", "abc123");
        assertEquals("密码错误", toast());
        logIn("13812345678", "new789a");
        next(HomeActivity.class);
    }

    @Test
    public void aboutUsShowsItsThreeModes() throws Exception {
        logIn("13812345678", "abc123");
        next(HomeActivity.class);

        // With no display extra the page shows the hotline and a version string in brackets.
        // Display 3 shows the counselor block, whose name arrives from the server later, hence the
        // wait. Display 4 shows the assist block with the QR code hidden.
        AboutOursActivity about = Robolectric.buildActivity(AboutOursActivity.class).setup().get();
        assertEquals("客服电话：13812345678", about.phone.getText().toString());
        assertTrue(about.mTv_info.getText().toString().contains("(1.0)"));

        final AboutOursActivity counselor = Robolectric.buildActivity(AboutOursActivity.class,
                new android.content.Intent().putExtra("display", 3)).setup().get();
        assertEquals(View.VISIBLE, counselor.mCounselor.getVisibility());
        waitFor("counselor", () -> counselor.mTvCounselorName.getText().toString().contains("陈静"));
        assertTrue(counselor.mTvCounselorMobilePhone.getText().toString().contains("13917654321"));

        AboutOursActivity assist = Robolectric.buildActivity(AboutOursActivity.class,
                new android.content.Intent().putExtra("display", 4)).setup().get();
        assertEquals(View.VISIBLE, assist.mAssist.getVisibility());
        assertEquals(View.GONE, assist.mIvQrCode.getVisibility());
        click(assist.findViewById(R.id.change));
        assertTrue(url((AssistActivity) next(AssistActivity.class)).endsWith("files/assist.html"));
    }

    @Test
    public void sendFeedback() throws Exception {
        logIn("13812345678", "abc123");
        next(HomeActivity.class);
        GiveAdviceActivity advice = Robolectric.buildActivity(GiveAdviceActivity.class).setup().get();
        // An empty opinion is refused before anything is sent.
        click(advice.findViewById(R.id.submit_button));
        assertEquals("反馈意见不能为空", toast());

        advice.advice_text.setText("希望增加夜间模式");
        click(advice.findViewById(R.id.submit_button));
        assertEquals("提交成功", toast());
        assertTrue(advice.isFinishing());
        // The single feedback row carries the logged-in agent's number and the text typed into the
        // form.
        JsonElement row = server.store().list("feedbacks").get(0);
        assertEquals("A10001", ((JsonObject) row).get("agentNumber").getAsString());
        assertEquals("希望增加夜间模式", ((JsonObject) row).get("opinon").getAsString());
    }
}
