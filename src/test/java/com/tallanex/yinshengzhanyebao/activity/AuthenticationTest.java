package com.tallanex.yinshengzhanyebao.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

import java.util.ArrayList;
import java.util.List;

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
        // Granted together with the location permission the base class gives, so the photo buttons
        // reach the camera screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Logs in and waits until the app has kept the agent's number. */
    static void logInAs(String phone, final String agentNumber) throws Exception {
        // Every account these tests use logs in with the same password.
        logIn(phone, "abc123");
        // Waits on the stored agent number rather than on the home screen, because later requests
        // read that number.
        waitFor("login", () -> agentNumber.equals(BuildConfig.getSharedPreferences("agent_name")));
        // Drops the home screen that login started, so the next call to next only sees screens the
        // test itself opens.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /**
     * Reads the current text of a TextView found by id on the given screen.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps a photo button, takes the picture on the camera screen and hands it back. */
    static void takePhoto(Activity from, View button) throws Exception {
        click(button);
        CameraActivity camera = (CameraActivity) next(CameraActivity.class);
        // Tapping the shutter finishes the camera screen. Its result intent is then passed back
        // with RESULT_OK, as the photo button's own request would receive it.
        click(camera.findViewById(R.id.take_pictureIv));
        assertTrue(camera.isFinishing());
        shadowOf(from).receiveResult(camera.getIntent(), Activity.RESULT_OK, shadowOf(camera).getResultIntent());
    }

    /** Opens the bank list from a row, searches it and taps the one bank found. */
    static void pickBank(Activity from, View row, String keyword, String bank) throws Exception {
        click(row);
        final CardNameListActivity list = (CardNameListActivity) next(CardNameListActivity.class);
        // Waits for the full list of seven banks, so that the search runs over loaded data.
        waitFor("banks", () -> list.mCard_lv.getAdapter().getCount() == 7);
        list.title_bar_common_et_search.setText(keyword);
        click(list.title_bar_common_tv_search);
        // The keyword must narrow the list to exactly one bank, which is then tapped by name.
        waitFor("search", () -> list.mCard_lv.getAdapter().getCount() == 1);
        clickItem(list.mCard_lv, bank);
        // The bank list's result intent goes back to the form with result code 200.
        shadowOf(from).receiveResult(list.getIntent(), 200, shadowOf(list).getResultIntent());
    }

    /**
     * Matches a row either by its item's string form or, for Bank items, by bank name, and clicks
     * the first match. With no match the test fails with an AssertionError naming the item.
     */
    static void clickItem(ListView list, String item) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (item.equals(String.valueOf(list.getAdapter().getItem(i))) || item.equals(bankName(list, i))) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no " + item);
    }

    /**
     * Gives null for any item that is not a Bank, so only the string form can match such rows.
     */
    private static String bankName(ListView list, int i) {
        Object row = list.getAdapter().getItem(i);
        return row instanceof com.tallanex.yinshengzhanyebao.jsondto.Bank
                ? ((com.tallanex.yinshengzhanyebao.jsondto.Bank) row).getBankname() : null;
    }

    /** Opens the area dialog from a row and picks a province, then a city. */
    static void pickArea(View row, String province, String city) {
        // The dialog holds a province list and a city list. Picking the city must close the
        // dialog, which the isShowing check confirms.
        click(row);
        Dialog dialog = ShadowDialog.getLatestDialog();
        clickItem((ListView) dialog.findViewById(R.id.area_province_list), province);
        clickItem((ListView) dialog.findViewById(R.id.area_city_list), city);
        assertTrue(!dialog.isShowing());
    }

    /**
     * The first row for that agent in the given table, or null when the agent has none.
     */
    private JsonObject row(String list, String agentNumber) {
        return server.store().find(list, "agentNumber", agentNumber);
    }

    @Test
    public void personalRealNameAuthenticationIsSavedAndShown() throws Exception {
        logInAs("15987654321", "A10002");
        AuthenticationBeforeActivity before = Robolectric.buildActivity(AuthenticationBeforeActivity.class).setup().get();
        click(before.findViewById(R.id.nextstep));
        // Going on with no photos at all is refused with the toast asking for the ID card's front.
        assertEquals("请拍摄身份证正面照片", toast());
        takePhoto(before, before.takePhotoTwo);
        takePhoto(before, before.takePhotoThree);
        before.tv_scanname.setText("李娜");
        before.tv_scannumber.setText("31010419901112567X");
        click(before.findViewById(R.id.nextstep));
        AuthenticatingActivity card = (AuthenticatingActivity) next(AuthenticatingActivity.class);

        // The card number is typed in; bank and area come from their pickers.
        card.tv_cardNum.setText("6217000010012345677");
        pickBank(card, card.rl_bank_select, "建设", "中国建设银行");
        pickArea(card.rl_bank_city, "山东省", "青岛市");
        click(card.bt_complete);
        // The form still lacks the bank card photo and refuses with the photo toast.
        assertEquals(getString(R.string.info_complete_photo), toast());
        takePhoto(card, card.findViewById(R.id.takePhotoOne));
        // Once the card photo is back, its row reads as taken.
        assertEquals("已拍摄", card.tv_scanCardPositive.getText().toString());
        click(card.bt_complete);

        AuthenticationAfterActivity after = (AuthenticationAfterActivity) next(AuthenticationAfterActivity.class);
        assertEquals("认证成功", after.mState.getText().toString());
        waitFor("saved record", () -> "身份证".equals(after.mtv_idCardType.getText().toString()));
        assertEquals("李娜", after.mtv_username.getText().toString());
        // Both numbers keep their first six and last four characters. The ID 31010419901112567X
        // becomes 310104 plus eight stars plus 567X, and the nineteen-digit card becomes 621700
        // plus nine stars plus 5677.
        assertEquals("310104********567X", after.mtv_userIdCard.getText().toString());
        assertEquals("621700*********5677", after.mtv_cardNum.getText().toString());
        JsonObject auth = row("authentications", "A10002");
        // A successful personal check saves status 1 together with all three photos.
        assertEquals("1", auth.get("checkStatus").getAsString());
        assertTrue(auth.has("idPositive") && auth.has("idReverse") && auth.has("bankPositive"));
        JsonObject saved = row("bankCards", "A10002");
        assertEquals("中国建设银行", saved.get("bankName").getAsString());
        // The city is saved as a code, not as the city name picked in the dialog.
        assertEquals("3702", saved.get("city").getAsString());

        // A form that is closed gives back its receiver.
        Intent front = new Intent("com.from.call.back.id.card.front");
        // Counts the receivers for the front-photo broadcast, then creates and destroys a second
        // form with the same intent. An equal count afterwards shows the form removes the receiver
        // it added.
        int receivers = shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(front).size();
        Robolectric.buildActivity(AuthenticatingActivity.class, card.getIntent()).setup().destroy();
        assertEquals(receivers, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(front).size());
    }

    @Test
    public void companyAuthenticationIsSavedAndItsResultShown() throws Exception {
        logInAs("15987654321", "A10002");
        PublicAuthenticatingActivity form = Robolectric.buildActivity(PublicAuthenticatingActivity.class).setup().get();
        // The empty form is refused with the photo toast before any field is checked.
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
        // With photos, company and person filled in, the missing company account number is what is
        // refused next.
        assertEquals("请输入对公账号", toast());
        form.tv_cardnum.setText("31050161393600001234");
        pickBank(form, form.rl_bank_select, "招商", "招商银行");
        pickArea(form.rl_bank_city, "上海市", "上海市");
        click(form.bt_complete);

        PublicAuthenticatingResultActivity result = (PublicAuthenticatingResultActivity) next(PublicAuthenticatingResultActivity.class);
        // The result screen fills in from the server, so the test waits for the company name
        // before reading the other fields.
        waitFor("company record", () -> "上海娜美贸易有限公司".equals(result.company_name.getText().toString()));
        assertEquals("认证成功", result.state.getText().toString());
        assertEquals("91310104MA1K234567", result.company_id.getText().toString());
        assertEquals("李娜", result.name.getText().toString());
        assertEquals("310104199011125678", result.id_number.getText().toString());
        assertEquals("31050161393600001234", result.card.getText().toString());
        JsonObject auth = row("authentications", "A10002");
        // A company record keeps four image URLs, one for each photo taken above.
        assertTrue(auth.has("licenseUrl") && auth.has("permitUrl") && auth.has("positiveUrl") && auth.has("backUrl"));
    }

    @Test
    public void theCompanySettlementCardIsChanged() throws Exception {
        logInAs("18611112222", "A10003");
        // Type 0 opens the binding screen for the company's settlement card.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindingCardActivity.class).putExtra("type", "0");
        BindingCardActivity binding = Robolectric.buildActivity(BindingCardActivity.class, intent).setup().get();
        // The bound card is shown as the bank name followed by its last four digits.
        waitFor("card", () -> "中国农业银行(尾号8901)".equals(binding.card_name.getText().toString()));
        assertEquals("深圳市强盛商贸有限公司", binding.user_name.getText().toString());
        click(binding.findViewById(R.id.change_card));
        PublicBankCardAuthenticatingActivity card = (PublicBankCardAuthenticatingActivity) next(PublicBankCardAuthenticatingActivity.class);
        assertEquals("深圳市强盛商贸有限公司", text(card, R.id.card_account_name));
        // The reason row stays hidden when the form opens for a change.
        assertEquals(View.GONE, card.findViewById(R.id.card_reason).getVisibility());
        click(card.findViewById(R.id.card_submit));
        // Submitting with no bank chosen is refused first.
        assertEquals("请选择开户银行", toast());
        pickBank(card, card.findViewById(R.id.card_bank_layout), "交通", "交通银行");
        click(card.findViewById(R.id.card_scan));
        ScanBankCardActivity scan = (ScanBankCardActivity) next(ScanBankCardActivity.class);
        ((TextView) scan.findViewById(R.id.scan_card_number)).setText("4405 0155 0000 5000 1234");
        click(scan.findViewById(R.id.scan_done));
        shadowOf(card).receiveResult(scan.getIntent(), Activity.RESULT_OK, shadowOf(scan).getResultIntent());
        // The spaces from the scanned number are stripped when it is copied into the form.
        assertEquals("44050155000050001234", text(card, R.id.card_number));
        pickArea(card.findViewById(R.id.card_area_layout), "广东省", "广州市");
        click(card.findViewById(R.id.card_submit));
        assertEquals("提交成功", toast());
        // The card form's result is handed back to the binding screen, which then shows the new
        // card.
        shadowOf(binding).receiveResult(card.getIntent(), shadowOf(card).getResultCode(), shadowOf(card).getResultIntent());
        waitFor("new card", () -> "交通银行(尾号1234)".equals(binding.card_name.getText().toString()));
        JsonObject saved = row("bankCards", "A10003");
        assertEquals("交通银行", saved.get("bankName").getAsString());
        assertEquals("44050155000050001234", saved.get("cardNumber").getAsString());
        assertEquals("深圳市强盛商贸有限公司", saved.get("accountName").getAsString());
        // The saved card keeps type 0 and the company name as the account name.
        assertEquals("0", saved.get("type").getAsString());
    }

    /** Picks one item in each list of the options picker, then confirms. */
    static void pick(String... items) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<View> lists = views(dialog.getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < items.length; i++) {
            clickItem((ListView) lists.get(i), items[i]);
        }
        for (View button : views(dialog.getWindow().getDecorView(), Button.class)) {
            if ("确定".equals(((Button) button).getText().toString())) {
                click(button);
            }
        }
    }

    /**
     * Collects views of the given type in depth-first preorder, including the root itself when it
     * matches.
     */
    static List<View> views(View root, Class<?> type) {
        List<View> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    /** The city row opens its picker once the province data has been read. */
    static void openCityPicker(final View row) throws Exception {
        // Remembers the dialog shown before and taps the row again on each poll until a different
        // dialog is the latest one.
        final Dialog before = ShadowDialog.getLatestDialog();
        waitFor("city picker", () -> {
            click(row);
            return ShadowDialog.getLatestDialog() != before;
        });
    }

    @Test
    public void theNewAuthenticationShowsTheAgreementThenSavesThePersonAndShowsTheResult() throws Exception {
        logInAs("15987654321", "A10002");
        NewAuthenticatingActivity auth = Robolectric.buildActivity(NewAuthenticatingActivity.class).setup().get();
        // The agreement dialog only counts once its content view exists, because the text arrives
        // from the server.
        waitFor("agreement", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.content) != null);
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) agreement.findViewById(R.id.content)).getText().toString().startsWith("实名认证服务协议"));
        click(agreement.findViewById(R.id.agree));
        // Agreeing closes the dialog and leaves the authentication screen open.
        assertTrue(!agreement.isShowing() && !auth.isFinishing());
        click(auth.findViewById(R.id.company_text));
        // The company tab shows the company start button and hides the person one; the person tab
        // is chosen again before starting.
        assertTrue(auth.findViewById(R.id.company_start).isShown() && !auth.findViewById(R.id.person_start).isShown());
        click(auth.findViewById(R.id.person_text));
        click(auth.findViewById(R.id.person_start));

        OCRResultActivity ocr = (OCRResultActivity) next(OCRResultActivity.class);
        click(ocr.findViewById(R.id.submit_button));
        // The name is checked first, then the photo once name and ID number are filled in.
        assertEquals("请填写姓名", toast());
        ocr.userName.setText("李娜");
        ocr.userIdNumber.setText("310104199011125678");
        click(ocr.findViewById(R.id.submit_button));
        assertEquals(getString(R.string.info_complete_photo), toast());
        takePhoto(ocr, ocr.photo_image);
        click(ocr.findViewById(R.id.submit_button));

        NewAuthenticatingResultActivity result = (NewAuthenticatingResultActivity) next(NewAuthenticatingResultActivity.class);
        waitFor("result", () -> "认证成功".equals(result.state.getText().toString()));
        assertEquals("李娜", result.name.getText().toString());
        assertEquals("310104199011125678", result.id_number.getText().toString());
        assertEquals("添加结算卡", result.add_card.getText().toString());
        // With no settlement card yet, the card block is hidden and the button offers to add one.
        assertEquals(View.GONE, result.card_info_layout.getVisibility());
        assertTrue(row("authentications", "A10002").has("idcardUrl"));
        click(result.add_card);
        // The add button opens card authentication with type 1.
        assertEquals("1", next(CardAuthenticatingActivity.class).getIntent().getStringExtra("type"));
    }

    @Test
    public void bankCardAuthenticationIsSaved() throws Exception {
        logInAs("13812345678", "A10001");
        CardAuthenticatingActivity card = Robolectric.buildActivity(CardAuthenticatingActivity.class).setup().get();
        // The account holder's name is filled in from the logged-in agent.
        assertEquals("张伟", card.user_name.getText().toString());
        click(card.findViewById(R.id.submit_text));
        // The reserved phone number is the first thing checked on submit.
        assertEquals("请输入银行预留手机号", toast());
        card.phone_number.setText("13812345678");
        pickBank(card, card.bank_name, "工商", "中国工商银行");
        click(card.findViewById(R.id.scan_image));
        ScanBankCardActivity scan = (ScanBankCardActivity) next(ScanBankCardActivity.class);
        ((TextView) scan.findViewById(R.id.scan_card_number)).setText("6212 2610 0001 2345 673");
        click(scan.findViewById(R.id.scan_done));
        shadowOf(card).receiveResult(scan.getIntent(), Activity.RESULT_OK, shadowOf(scan).getResultIntent());
        // The scanned number comes back with its spaces removed.
        assertEquals("6212261000012345673", card.bank_number.getText().toString());
        click(card.findViewById(R.id.submit_text));
        assertEquals("请选择办卡城市", toast());
        openCityPicker(card.findViewById(R.id.bank_city_layout));
        pick("江苏省", "苏州市", "姑苏区");
        // The three picked levels are shown joined in province, city, district order.
        assertEquals("江苏省苏州市姑苏区", card.bank_city.getText().toString());
        click(card.findViewById(R.id.submit_text));
        assertEquals("认证成功", toast());
        assertTrue(card.isFinishing());
        JsonObject saved = row("bankCards", "A10001");
        assertEquals("6212261000012345673", saved.get("cardNumber").getAsString());
        assertEquals("中国工商银行", saved.get("bankName").getAsString());
        // The saved card keeps city and district as separate names, along with the reserved phone.
        assertEquals("苏州市", saved.get("city").getAsString());
        assertEquals("姑苏区", saved.get("county").getAsString());
        assertEquals("13812345678", saved.get("phone").getAsString());
    }

    @Test
    public void theBoundCardIsShownAndChangedAndAMismatchIsRefused() throws Exception {
        logInAs("13812345678", "A10001");
        NewAuthenticatingResultActivity result = Robolectric.buildActivity(NewAuthenticatingResultActivity.class).setup().get();
        waitFor("result", () -> "变更结算卡".equals(result.add_card.getText().toString()));
        // A10001 already has a bound card, so the button offers to change it and one agreement row
        // is listed.
        assertEquals("6222021001112223334", result.card.getText().toString());
        assertEquals(1, result.agreement.getAdapter().getCount());
        click(result.add_card);
        BindingCardActivity binding = (BindingCardActivity) next(BindingCardActivity.class);
        waitFor("card", () -> "中国工商银行(尾号3334)".equals(binding.card_name.getText().toString()));
        assertEquals("张伟", binding.user_name.getText().toString());

        click(binding.findViewById(R.id.change_card));
        ChoiceBankCardActivity choice = (ChoiceBankCardActivity) next(ChoiceBankCardActivity.class);
        assertEquals("张伟", choice.tv_receiver_name.getText().toString());
        choice.et_card_number.setText("6212261000012345673");
        choice.et_card_number_again.setText("6217000010012345677");
        click(choice.findViewById(R.id.btn_submit));
        // Two different card numbers are refused.
        assertEquals("两次输入的银行卡号不一致", toast());
        // The confirmation matches once its spaces are ignored, so the form moves on to the city,
        // then the bank.
        choice.et_card_number_again.setText("6212 2610 0001 2345 673");
        click(choice.findViewById(R.id.btn_submit));
        assertEquals("请选择开户城市", toast());
        openCityPicker(choice.findViewById(R.id.rl_bank_city));
        pick("浙江省", "杭州市", "西湖区");
        click(choice.findViewById(R.id.btn_submit));
        assertEquals("请选择开户银行", toast());
        pickBank(choice, choice.findViewById(R.id.rl_which_bank), "邮政", "中国邮政储蓄银行");
        click(choice.findViewById(R.id.btn_submit));
        assertEquals("修改成功", toast());
        shadowOf(binding).receiveResult(choice.getIntent(), shadowOf(choice).getResultCode(), shadowOf(choice).getResultIntent());
        waitFor("new card", () -> "中国邮政储蓄银行(尾号5673)".equals(binding.card_name.getText().toString()));
        assertEquals("杭州市", row("bankCards", "A10001").get("city").getAsString());
        // The changed card keeps the phone from the card it replaces.
        assertEquals("13812345678", row("bankCards", "A10001").get("phone").getAsString());
    }

    @Test
    public void theResultPagesFollowTheSavedRecord() throws Exception {
        logInAs("15987654321", "A10002");
        NewAuthenticatingResultActivity none = Robolectric.buildActivity(NewAuthenticatingResultActivity.class).setup().get();
        // A10002 starts with no record, so the result page shows a failure, hides the card block
        // and keeps authentication state 0.
        waitFor("no record", () -> "认证失败".equals(none.state.getText().toString()));
        assertEquals(View.GONE, none.card_info_layout.getVisibility());
        assertEquals("0", BuildConfig.AUTHENTICATION_STATE);

        // Logging in again switches the agent to A10003 within the same test, and the company
        // pages then load that agent's record.
        logInAs("18611112222", "A10003");
        PublicAuthenticatingResultActivity company = Robolectric.buildActivity(PublicAuthenticatingResultActivity.class).setup().get();
        waitFor("company", () -> "深圳市强盛商贸有限公司".equals(company.company_name.getText().toString()));
        assertEquals("91440300MA5F123456", company.company_id.getText().toString());
        assertEquals("6228480012345678901", company.card.getText().toString());
        CompanyAuthenticatingResultActivity summary = Robolectric.buildActivity(CompanyAuthenticatingResultActivity.class).setup().get();
        waitFor("summary", () -> "2023-06-02".equals(summary.register_time.getText().toString()));
        assertEquals("王强", summary.name.getText().toString());
        click(summary.findViewById(R.id.add_card));
        // The summary's add-card button opens card authentication.
        next(CardAuthenticatingActivity.class);
    }

    @Test
    public void wrongInputIsRefused() throws Exception {
        logInAs("15987654321", "A10002");
        // Left before the agreement arrives, the screen shows none.
        Robolectric.buildActivity(NewAuthenticatingActivity.class).create().get().finish();
        settle();
        Dialog shown = ShadowDialog.getLatestDialog();
        // Either no dialog appeared at all, or the latest one is not the agreement.
        assertTrue(shown == null || shown.findViewById(R.id.content) == null);
        NewAuthenticatingActivity auth = Robolectric.buildActivity(NewAuthenticatingActivity.class).setup().get();
        waitFor("agreement", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.content) != null);
        // Disagreeing closes the authentication screen.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.disagree));
        assertTrue(auth.isFinishing());

        AuthenticationBeforeActivity before = Robolectric.buildActivity(AuthenticationBeforeActivity.class).setup().get();
        takePhoto(before, before.photo_image2);
        click(before.findViewById(R.id.nextstep));
        // With only one of the two ID photos taken, the missing one is asked for.
        assertEquals("请拍摄身份证反面照片", toast());
        takePhoto(before, before.photo_image3);
        before.tv_scanname.setText("李娜");
        // A sixteen-digit ID number is refused.
        before.tv_scannumber.setText("3101041990111256");
        click(before.findViewById(R.id.nextstep));
        assertEquals("请输入正确的身份证号", toast());

        ChoiceBankCardActivity choice = Robolectric.buildActivity(ChoiceBankCardActivity.class).setup().get();
        // This number differs from the card accepted elsewhere only in its last digit, and the
        // form refuses it with the card-number error.
        choice.et_card_number.setText("6212261000012345674");
        click(choice.findViewById(R.id.btn_submit));
        assertEquals(getString(R.string.error_cardnum), toast());

        CardNameListActivity banks = Robolectric.buildActivity(CardNameListActivity.class).setup().get();
        waitFor("banks", () -> banks.mCard_lv.getAdapter().getCount() == 7);
        banks.title_bar_common_et_search.setText("花旗");
        click(banks.title_bar_common_tv_search);
        // A keyword that matches no bank gives a no-data toast and an empty list.
        assertEquals("暂无数据", toast());
        assertEquals(0, banks.mCard_lv.getAdapter().getCount());

        PublicBankCardAuthenticatingActivity card = Robolectric.buildActivity(PublicBankCardAuthenticatingActivity.class).setup().get();
        pickBank(card, card.findViewById(R.id.card_bank_layout), "中国银行", "中国银行");
        ((TextView) card.findViewById(R.id.card_number)).setText("4405015500005000");
        pickArea(card.findViewById(R.id.card_area_layout), "北京市", "北京市");
        click(card.findViewById(R.id.card_submit));
        // The agent has no real-name record, so the company card is refused, the form stays open
        // and no card row is saved.
        assertEquals("请先完成实名认证", toast());
        assertTrue(!card.isFinishing() && row("bankCards", "A10002") == null);
    }

    /**
     * Resolves a string resource through the application, for comparing against toasts.
     */
    private static String getString(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
