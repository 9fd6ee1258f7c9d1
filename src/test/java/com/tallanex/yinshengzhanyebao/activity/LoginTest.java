/*
 * Drives the login screen through the shared logIn helper and checks what a login leaves behind:
 * the extras on the home screen it opens, the application's user number, the values kept in
 * BuildConfig and in shared preferences, and that the login screen finishes. A wrong password must
 * show the server's message as a toast and keep the screen open, and empty fields must be caught
 * before anything reaches the test server.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.content.Intent;

import com.tallanex.yinshengzhanyebao.AppTestCase;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.utils.BuildConfig;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class LoginTest extends AppTestCase {

    @Test
    public void theRightPasswordOpensHomeWithTheAgentsNumber() throws Exception {
        LoginActivity activity = logIn("13812345678", "abc123");
        HomeActivity home = (HomeActivity) next(HomeActivity.class);
        Intent intent = home.getIntent();
        assertEquals("A10001", intent.getStringExtra("agent_number"));
        assertEquals("M20230001", intent.getStringExtra("merc_id"));
        assertEquals("A10001", InitApplication.userNumber);
        assertEquals("张伟", BuildConfig.SHORT_NAME);
        assertEquals(9, BuildConfig.homeMiddleFunction.size());
        // The phone number is stored under login_agentnum and the agent number under agent_name;
        // these assertions pin the keys as they stand.
        assertEquals("13812345678", BuildConfig.getSharedPreferences("login_agentnum"));
        assertEquals("A10001", BuildConfig.getSharedPreferences("agent_name"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndStays() throws Exception {
        LoginActivity activity = logIn("13812345678", "wrong1");
        assertEquals("密码错误", toast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void anEmptyFieldIsToldAndNothingIsPosted() throws Exception {
        logIn("", "abc123");
        assertEquals("请输入手机号", toast());
        logIn("13812345678", "");
        assertEquals("请输入密码", toast());
        // The pause gives any request that was sent by mistake time to reach the test server;
        // without it the check below could pass before a late post arrives.
        Thread.sleep(200);
        assertTrue(server.posted().isEmpty());
    }
}
