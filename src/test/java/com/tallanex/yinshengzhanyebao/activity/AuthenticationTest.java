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

    @Test
    public void companyAuthenticationIsSavedAndItsResultShown() throws Exception {
        logInAs("15987654321", "A10002");
        PublicAuthenticatingActivity form = Robolectric.buildActivity(PublicAuthenticatingActivity.class).setup().get();
        click(form.bt_complete);
        assertEquals(getString(R.string.info_complete_photo), toast());
        takePhoto(form, form.photo_image);
        takePhoto(form, form.photo_image4);
        takePhoto(form, form.takePhotoTwo);
        takePhoto(form, form.takePhotoThree);
        form.company_name.setText("上海娜美贸易有限公司");
        form.company_id.setText("91310104MA1K234567");
        form.tv_scanname.setText("李娜");
        form.tv_scannumber.setText("310104199011125678");
        click(form.bt_complete);
        assertEquals("请输入对公账号", toast());
        form.tv_cardnum.setText("31050161393600001234");
        pickBank(form, form.rl_bank_select, "招商", "招商银行");
        pickArea(form.rl_bank_city, "上海市", "上海市");
        click(form.bt_complete);

        PublicAuthenticatingResultActivity result = (PublicAuthenticatingResultActivity) next(PublicAuthenticatingResultActivity.class);
        waitFor("company record", () -> "上海娜美贸易有限公司".equals(result.company_name.getText().toString()));
        assertEquals("认证成功", result.state.getText().toString());
        assertEquals("91310104MA1K234567", result.company_id.getText().toString());
        assertEquals("李娜", result.name.getText().toString());
        assertEquals("310104199011125678", result.id_number.getText().toString());
        assertEquals("31050161393600001234", result.card.getText().toString());
        JsonObject auth = row("authentications", "A10002");
        assertTrue(auth.has("licenseUrl") && auth.has("permitUrl") && auth.has("positiveUrl") && auth.has("backUrl"));
    }

    @Test
    public void theCompanySettlementCardIsChanged() throws Exception {
        logInAs("18611112222", "A10003");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublicBankCardAuthenticatingActivity.class)
                .putExtra("name", "深圳市强盛商贸有限公司").putExtra("type", "0").putExtra("reason", "账号与户名不符");
        PublicBankCardAuthenticatingActivity card = Robolectric.buildActivity(PublicBankCardAuthenticatingActivity.class, intent).setup().get();
        assertEquals("深圳市强盛商贸有限公司", text(card, R.id.card_account_name));
        assertEquals("驳回原因：账号与户名不符", text(card, R.id.card_reason));
        click(card.findViewById(R.id.card_submit));
        assertEquals("请选择开户银行", toast());
        pickBank(card, card.findViewById(R.id.card_bank_layout), "交通", "交通银行");
        click(card.findViewById(R.id.card_scan));
        ScanBankCardActivity scan = (ScanBankCardActivity) next(ScanBankCardActivity.class);
        ((TextView) scan.findViewById(R.id.scan_card_number)).setText("4405 0155 0000 5000 1234");
        click(scan.findViewById(R.id.scan_done));
        shadowOf(card).receiveResult(scan.getIntent(), Activity.RESULT_OK, shadowOf(scan).getResultIntent());
        assertEquals("44050155000050001234", text(card, R.id.card_number));
        pickArea(card.findViewById(R.id.card_area_layout), "广东省", "广州市");
        click(card.findViewById(R.id.card_submit));
        assertEquals("提交成功", toast());
        assertTrue(card.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(card).getResultCode());
        JsonObject saved = row("bankCards", "A10003");
        assertEquals("交通银行", saved.get("bankName").getAsString());
        assertEquals("44050155000050001234", saved.get("cardNumber").getAsString());
        assertEquals("深圳市强盛商贸有限公司", saved.get("accountName").getAsString());
        assertEquals("0", saved.get("type").getAsString());
    }

    private static String getString(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
