/*
 * Exercises the delivery-address list. The default address is listed first, and the tests add,
 * edit, set the default, delete and pick addresses, checking both the list rows and the server's
 * addresses rows. Setup logs in as A10001, clears the app-wide receiver name and waits for the
 * three rows listed for that agent. Editing happens on a separate screen whose result is handed
 * back to the list with receiveResult, as returning to the list would do. Picking a row copies it
 * into the app-wide receiver fields and closes the list.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.tallanex.yinshengzhanyebao.AppTestCase;
import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.app.InitApplication;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static com.tallanex.yinshengzhanyebao.activity.OrderSteps.column;
import static com.tallanex.yinshengzhanyebao.activity.OrderSteps.waitForRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Delivery addresses: the list with the default first, add, edit, set default, delete, pick one.
 */
public class AddressTest extends AppTestCase {
    /**
     * The list screen built before each test; save and tapInRow both act on it.
     */
    private MyAddressActivity list;

    @Before
    public void openAddresses() throws Exception {
        AuthenticationTest.logInAs("13812345678", "A10001");
        // Cleared so that the checks on tgName only see values set by the list in this test.
        InitApplication.tgName = null;
        list = Robolectric.buildActivity(MyAddressActivity.class).setup().get();
        // Three rows are listed for this agent before any test changes anything.
        waitForRows(list.commonListViewShow, 3);
    }

    private EditMyAddressActivity editor() throws Exception {
        return (EditMyAddressActivity) next(EditMyAddressActivity.class);
    }

    private static void fill(EditMyAddressActivity editor, String name, String mobile, String city, String address) {
        ((EditText) editor.findViewById(R.id.et_name)).setText(name);
        ((EditText) editor.findViewById(R.id.et_mobile)).setText(mobile);
        ((EditText) editor.findViewById(R.id.et_city)).setText(city);
        ((EditText) editor.findViewById(R.id.et_address)).setText(address);
    }

    /** Saves the editor and hands its result back to the list, as returning to it does. */
    private void save(EditMyAddressActivity editor) throws Exception {
        click(editor.findViewById(R.id.btn_save));
        assertEquals("保存成功", toast());
        assertTrue(editor.isFinishing());
        // Robolectric does not deliver activity results by itself, so the editor's request intent
        // and result code are passed to the list here, with no data intent.
        shadowOf(list).receiveResult(editor.getIntent(), shadowOf(editor).getResultCode(), null);
    }

    private void tapInRow(int row, int id) {
        // Asks the adapter for a view of that row and taps a button in it; the click reaches
        // whatever listener the adapter set on that view.
        click(list.commonListViewShow.getAdapter().getView(row, null, list.commonListViewShow).findViewById(id));
    }

    @Test
    public void addEditSetDefaultDeleteAndPickAnAddress() throws Exception {
        assertEquals(Arrays.asList("收货地址：上海市浦东新区世纪大道100号", "收货地址：上海市徐汇区漕溪北路88号",
                "收货地址：江苏省苏州市人民路8号"), column(list.commonListViewShow, R.id.tvew_address_show));

        // The right-hand icon in the top bar opens an empty editor for a new address.
        click(list.mTopBar.getmIvRight());
        EditMyAddressActivity add = editor();
        fill(add, "王芳", "13700002222", "浙江省杭州市", "文三路20号");
        save(add);
        waitForRows(list.commonListViewShow, 4);
        // A new address that is not the default is added after the others, at index 3.
        assertEquals("收货人：王芳", OrderSteps.rowText(list.commonListViewShow, 3, R.id.tvew_personal_show));

        tapInRow(2, R.id.tv_edit);
        EditMyAddressActivity edit = editor();
        // The editor for the third row opens already filled with that address's receiver.
        assertEquals("李强", ((EditText) edit.findViewById(R.id.et_name)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_address)).setText("人民路18号");
        save(edit);
        waitFor("edited row", () -> "收货地址：江苏省苏州市人民路18号".equals(
                OrderSteps.rowText(list.commonListViewShow, 2, R.id.tvew_address_show)));

        // Making the fourth row the default moves it to the top and sets the app-wide receiver
        // name. The old default AD1 is saved with status 0, and the next test shows the new
        // default gets 1.
        tapInRow(3, R.id.tv_moren);
        waitFor("new default first", () -> "收货人：王芳".equals(
                OrderSteps.rowText(list.commonListViewShow, 0, R.id.tvew_personal_show)));
        assertEquals("王芳", InitApplication.tgName);
        assertEquals("0", server.store().find("addresses", "id", "AD1").get("status").getAsString());

        // Row 1 is now AD1, the former default. The delete button asks for confirmation in a
        // dialog, and confirming removes the row from the server.
        tapInRow(1, R.id.tv_delete);
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.findViewById(R.id.ok));
        waitFor("row deleted", () -> list.commonListViewShow.getAdapter().getCount() == 3);
        assertNull(server.store().find("addresses", "id", "AD1"));

        // Position 1 now holds the 张伟 address. Picking it fills the receiver name, mobile and
        // address, then finishes the list.
        list.commonListViewShow.performItemClick(null, 1, 1);
        assertEquals("张伟", InitApplication.tgName);
        assertEquals("13812345678", InitApplication.tgMobile);
        assertEquals("上海市徐汇区漕溪北路88号", InitApplication.tgAddress);
        assertTrue(list.isFinishing());
    }

    @Test
    public void aWrongAddressIsRefusedAndNothingIsSaved() throws Exception {
        click(list.mTopBar.getmIvRight());
        EditMyAddressActivity add = editor();
        // A seven-digit mobile is refused first. An empty street address is then refused in turn,
        // the editor stays open, and the store still holds the four rows it started with.
        fill(add, "王芳", "1370000", "浙江省杭州市", "文三路20号");
        click(add.findViewById(R.id.btn_save));
        assertEquals("手机号码格式不正确", toast());
        fill(add, "王芳", "13700002222", "浙江省杭州市", "");
        click(add.findViewById(R.id.btn_save));
        assertEquals("请填写完整的收货地址", toast());
        assertTrue(!add.isFinishing());
        assertEquals(4, server.store().list("addresses").size());
    }

    @Test
    public void deletingTheDefaultMakesTheNextOneTheDefault() throws Exception {
        // Deleting the first row, the default, makes AD2 the default with status 1. It also
        // switches the receiver name to 张伟, leaves AD3 at 0 and leaves two rows with AD2 on top.
        tapInRow(0, R.id.tv_delete);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok));
        waitFor("new default", () -> "张伟".equals(InitApplication.tgName));
        assertEquals("1", server.store().find("addresses", "id", "AD2").get("status").getAsString());
        waitForRows(list.commonListViewShow, 2);
        assertEquals("收货地址：上海市徐汇区漕溪北路88号",
                OrderSteps.rowText(list.commonListViewShow, 0, R.id.tvew_address_show));
        JsonObject other = server.store().find("addresses", "id", "AD3");
        assertEquals("0", other.get("status").getAsString());
    }

    @Test
    public void aNewDefaultAddressReplacesTheOldOne() throws Exception {
        click(list.mTopBar.getmIvRight());
        EditMyAddressActivity add = editor();
        fill(add, "王芳", "13700002222", "浙江省杭州市", "文三路20号");
        ((CheckBox) add.findViewById(R.id.cb_default)).setChecked(true);
        save(add);
        waitForRows(list.commonListViewShow, 4);
        assertEquals("收货人：王芳", OrderSteps.rowText(list.commonListViewShow, 0, R.id.tvew_personal_show));
        assertEquals("0", server.store().find("addresses", "id", "AD1").get("status").getAsString());
    }
}
