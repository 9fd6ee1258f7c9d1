package com.tallanex.yinshengzhanyebao.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tallanex.yinshengzhanyebao.AppTestCase;
import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.utils.BuildConfig;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Real-name and company authentication, and the settlement cards that go with them.
 */
public class AuthenticationTest extends AppTestCase {

    /** The user has let the app use the camera and storage before. */
    @Before
    public void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Logs in and waits until the app has kept the agent's number. */
    static void logInAs(String phone, final String agentNumber) throws Exception {
        logIn(phone, "abc123");
        waitFor("login", () -> agentNumber.equals(BuildConfig.getSharedPreferences("agent_name")));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps a photo button, takes the picture on the camera screen and hands it back. */
    static void takePhoto(Activity from, View button) throws Exception {
        click(button);
        CameraActivity camera = (CameraActivity) next(CameraActivity.class);
        click(camera.findViewById(R.id.take_pictureIv));
        assertTrue(camera.isFinishing());
        shadowOf(from).receiveResult(camera.getIntent(), Activity.RESULT_OK, shadowOf(camera).getResultIntent());
    }

    /** Opens the bank list from a row, searches it and taps the one bank found. */
    static void pickBank(Activity from, View row, String keyword, String bank) throws Exception {
        click(row);
        final CardNameListActivity list = (CardNameListActivity) next(CardNameListActivity.class);
        waitFor("banks", () -> list.mCard_lv.getAdapter().getCount() == 7);
        list.title_bar_common_et_search.setText(keyword);
        click(list.title_bar_common_tv_search);
        waitFor("search", () -> list.mCard_lv.getAdapter().getCount() == 1);
        clickItem(list.mCard_lv, bank);
        shadowOf(from).receiveResult(list.getIntent(), 200, shadowOf(list).getResultIntent());
    }

    static void clickItem(ListView list, String item) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (item.equals(String.valueOf(list.getAdapter().getItem(i))) || item.equals(bankName(list, i))) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no " + item);
    }

    private static String bankName(ListView list, int i) {
        Object row = list.getAdapter().getItem(i);
        return row instanceof com.tallanex.yinshengzhanyebao.jsondto.Bank
                ? ((com.tallanex.yinshengzhanyebao.jsondto.Bank) row).getBankname() : null;
    }

    /** Opens the area dialog from a row and picks a province, then a city. */
    static void pickArea(View row, String province, String city) {
        click(row);
        Dialog dialog = ShadowDialog.getLatestDialog();
        clickItem((ListView) dialog.findViewById(R.id.area_province_list), province);
        clickItem((ListView) dialog.findViewById(R.id.area_city_list), city);
        assertTrue(!dialog.isShowing());
    }

    private JsonObject row(String list, String agentNumber) {
        return server.store().find(list, "agentNumber", agentNumber);
    }

    @Test
    public void personalRealNameAuthenticationIsSavedAndShown() throws Exception {
        logInAs("15987654321", "A10002");
        AuthenticationBeforeActivity before = Robolectric.buildActivity(AuthenticationBeforeActivity.class).setup().get();
        click(before.findViewById(R.id.nextstep));
        assertEquals("请拍摄身份证正面照片", toast());
        takePhoto(before, before.takePhotoTwo);
        takePhoto(before, before.takePhotoThree);
        before.tv_scanname.setText("李娜");
        before.tv_scannumber.setText("31010419901112567X");
        click(before.findViewById(R.id.nextstep));
        AuthenticatingActivity card = (AuthenticatingActivity) next(AuthenticatingActivity.class);

        card.tv_cardNum.setText("6217000010012345677");
        pickBank(card, card.rl_bank_select, "建设", "中国建设银行");
        pickArea(card.rl_bank_city, "山东省", "青岛市");
        click(card.bt_complete);
        assertEquals(getString(R.string.info_complete_photo), toast());
        takePhoto(card, card.findViewById(R.id.takePhotoOne));
        assertEquals("已拍摄", card.tv_scanCardPositive.getText().toString());
        click(card.bt_complete);

        AuthenticationAfterActivity after = (AuthenticationAfterActivity) next(AuthenticationAfterActivity.class);
        assertEquals("认证成功", after.mState.getText().toString());
        waitFor("saved record", () -> "身份证".equals(after.mtv_idCardType.getText().toString()));
        assertEquals("李娜", after.mtv_username.getText().toString());
        assertEquals("310104********567X", after.mtv_userIdCard.getText().toString());
        assertEquals("621700*********5677", after.mtv_cardNum.getText().toString());
        JsonObject auth = row("authentications", "A10002");
        assertEquals("1", auth.get("checkStatus").getAsString());
        assertTrue(auth.has("idPositive") && auth.has("idReverse") && auth.has("bankPositive"));
        JsonObject saved = row("bankCards", "A10002");
        assertEquals("中国建设银行", saved.get("bankName").getAsString());
        assertEquals("3702", saved.get("city").getAsString());
    }

    private static String getString(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
