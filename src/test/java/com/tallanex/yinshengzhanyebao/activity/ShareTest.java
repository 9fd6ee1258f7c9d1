/*
 * Checks the screens that hand out an agent's sign-up link: the share center, the card sign-up
 * page and the daily picture detail. Each test first logs in as the top agent. It then reads the
 * QR code drawn on a screen by decoding its bitmap with ZXing, and drives the share board, reading
 * the chosen platform and text back from the "share" log tag. Every expected link is built from
 * FILES, so it follows the server's base URL.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.tallanex.yinshengzhanyebao.AppTestCase;
import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.server.StandInServer;
import com.tallanex.yinshengzhanyebao.utils.BuildConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShareTest extends AppTestCase {
    /**
     * Root under which the server serves pages and pictures; every expected link or picture URL
     * below starts with it.
     */
    private static final String FILES = StandInServer.BASE_URL + "files/";

    static void logInAsTopAgent() throws Exception {
        // Cleared first so the wait below can only pass once this login has set the number again;
        // a value left by an earlier test would otherwise end the wait at once.
        BuildConfig.AGENT_NUNBER = null;
        logIn("13812345678", "abc123");
        waitFor("login", () -> "A10001".equals(BuildConfig.AGENT_NUNBER));
    }

    /** Reads the QR code an image view shows. */
    static String qrCode(ImageView view) throws Exception {
        // The cast holds only when the view shows a BitmapDrawable; any other drawable throws
        // ClassCastException.
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // One int per pixel, read row by row with a stride of the bitmap width, which is the
        // layout RGBLuminanceSource expects.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        // decode throws NotFoundException when no QR code is found, so a blank or unfinished image
        // fails the test instead of giving text.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    /** Opens the share board, checks its platforms, taps one and gives what was shared. */
    static String shareTo(View shareButton, int platform) {
        // Emptied so the last "share" entry read below can only come from this tap.
        ShadowLog.clear();
        click(shareButton);
        AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        List<String> names = new ArrayList<>();
        for (CharSequence name : shadowOf(board).getItems()) {
            names.add(name.toString());
        }
        // The board must offer exactly these three platforms in this order; the platform argument
        // indexes this list, so 0 is QQ and 1 is the first WeChat entry.
        assertEquals(Arrays.asList("QQ", "微信", "微信朋友圈"), names);
        shadowOf(board).clickOnItem(platform);
        List<ShadowLog.LogItem> shared = ShadowLog.getLogsForTag("share");
        // Takes the newest entry; if the tap logged nothing, get(-1) throws
        // IndexOutOfBoundsException.
        return shared.get(shared.size() - 1).msg;
    }

    @Test
    public void theShareCenterShowsTheAgentsCodeAndSharesItsSignUpLink() throws Exception {
        logInAsTopAgent();
        ShareCenterActivity center = Robolectric.buildActivity(ShareCenterActivity.class).setup().get();
        assertEquals("A10001", center.tv_tuijianma.getText().toString());
        // The QR image is decoded only once the layout holding it has turned visible.
        waitFor("background", () -> center.code_layout.getVisibility() == View.VISIBLE);
        String link = FILES + "share.html?mercId=张伟&refereeAgentNo=A10001";
        assertEquals(link, qrCode(center.iv_erweima));

        // Index 1 shares to WeChat; the text carries the same link as the QR code, and only its
        // start and its thumbnail ending are checked, not what lies between.
        String shared = shareTo(center.findViewById(R.id.share_text), 1);
        assertTrue(shared, shared.startsWith("shared to WEIXIN: 欢迎您注册示例应用 " + link + " ("));
        assertTrue(shared, shared.endsWith("缩略图)"));

        click(center.findViewById(R.id.save_text));
        assertEquals("图片保存成功！", toast());
    }

    @Test
    public void theCardSignUpPageOffersItsQrCode() throws Exception {
        logInAsTopAgent();
        IntroduceCardActivity card = Robolectric.buildActivity(IntroduceCardActivity.class).setup().get();
        WebView page = (WebView) card.findViewById(R.id.webView_icon);
        String url = FILES + "card.html?agentNumber=A10001";
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
        assertEquals(View.GONE, card.findViewById(R.id.button_layout).getVisibility());
        // Robolectric does not finish page loads by itself, so onPageFinished is called by hand;
        // the button row stays GONE until then.
        shadowOf(page).getWebViewClient().onPageFinished(page, url);
        assertEquals(View.VISIBLE, card.findViewById(R.id.button_layout).getVisibility());

        click(card.findViewById(R.id.to_qr));
        QRCodeActivity qr = (QRCodeActivity) next(QRCodeActivity.class);
        // The QR screen encodes the very URL the page loaded.
        assertEquals(url, qrCode((ImageView) qr.findViewById(R.id.iv_qr_code)));
    }

    @Test
    public void aDailyPictureOpensToBeSavedAndShared() throws Exception {
        logInAsTopAgent();
        DailyPrintActivity daily = Robolectric.buildActivity(DailyPrintActivity.class).setup().get();
        RecyclerView grid = daily.recyclerView;
        // Waits first for the adapter to hold five pictures and then for five child views, since
        // items can be counted before a layout pass creates their rows.
        waitFor("pictures", () -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 5);
        waitFor("the grid", () -> grid.getChildCount() == 5);
        assertEquals("激活返现喜报", ((TextView) grid.getChildAt(1).findViewById(R.id.tv_title)).getText().toString());
        // Tapping the second row's picture opens its detail, which gets daily/2.png as its "url"
        // extra.
        click(grid.getChildAt(1).findViewById(R.id.iv_pic));
        DailyPrintDetailActivity detail = (DailyPrintDetailActivity) next(DailyPrintDetailActivity.class);
        assertEquals(FILES + "daily/2.png", detail.getIntent().getStringExtra("url"));
        // Saving and sharing wait until the picture has been loaded into the image view.
        waitFor("the picture", () -> detail.image.getDrawable() != null);

        click(detail.findViewById(R.id.save_text));
        assertEquals("图片保存成功！", toast());
        // Index 0 shares to QQ; the shared text carries the agent's sign-up link rather than the
        // picture URL.
        String shared = shareTo(detail.findViewById(R.id.share_text), 0);
        assertTrue(shared, shared.startsWith("shared to QQ: "));
        assertTrue(shared, shared.contains(" " + FILES + "share.html?mercId=张伟&refereeAgentNo=A10001 ("));
        assertTrue(shared, shared.endsWith("缩略图)"));
    }
}
