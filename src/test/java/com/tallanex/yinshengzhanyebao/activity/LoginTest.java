package com.tallanex.yinshengzhanyebao.activity;

import android.content.Intent;

import com.tallanex.yinshengzhanyebao.AppTestCase;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.utils.BuildConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class LoginTest extends AppTestCase {

    private LoginActivity login(String account, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.et_account.setText(account);
        activity.et_password.setText(password);
        activity.findViewById(com.tallanex.yinshengzhanyebao.R.id.btn_login).performClick();
        return activity;
    }

    @Test
    public void theRightPasswordOpensHomeWithTheAgentsNumber() throws Exception {
        LoginActivity activity = login("13812345678", "abc123");
        HomeActivity home = (HomeActivity) next(HomeActivity.class);
        Intent intent = home.getIntent();
        assertEquals("A10001", intent.getStringExtra("agent_number"));
        assertEquals("M20230001", intent.getStringExtra("merc_id"));
        assertEquals("A10001", InitApplication.userNumber);
        assertEquals("张伟", BuildConfig.SHORT_NAME);
        assertEquals(8, BuildConfig.homeMiddleFunction.size());
        assertEquals("13812345678", BuildConfig.getSharedPreferences("login_agentnum"));
        assertEquals("A10001", BuildConfig.getSharedPreferences("agent_name"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndStays() throws Exception {
        LoginActivity activity = login("13812345678", "wrong1");
        waitFor("toast", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.getLatestToast() != null;
            }
        });
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void anEmptyFieldIsToldAndNothingIsPosted() throws Exception {
        login("", "abc123");
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        login("13812345678", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        Thread.sleep(200);
        assertTrue(server.posted().isEmpty());
    }
}
