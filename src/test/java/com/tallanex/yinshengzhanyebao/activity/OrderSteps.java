package com.tallanex.yinshengzhanyebao.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.tallanex.yinshengzhanyebao.AppTestCase;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Steps the order and address tests share: screens opened as the app opens them, with their
 * controllers so a test can bring one back to the front; order pages attached to a plain host.
 */
class OrderSteps {

    /** Waits for the next activity the app starts and gives its controller. */
    static <T extends Activity> ActivityController<T> nextController(final Class<T> type) throws Exception {
        final Intent[] started = new Intent[1];
        AppTestCase.waitFor(type.getSimpleName(), new Callable<Boolean>() {
            @Override
            public Boolean call() {
                started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                return started[0] != null;
            }
        });
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, started[0]).setup();
    }

    /** Attaches a page to a plain host screen, as a pager would show it. */
    static <T extends Fragment> T attach(T fragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** Waits until the list shows the given number of rows. */
    static void waitForRows(final AbsListView list, final int rows) throws Exception {
        AppTestCase.waitFor(rows + " rows", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getCount() == rows;
            }
        });
    }

    /** The text of a view inside the list's row. */
    static String rowText(ListView list, int row, int id) {
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(id)).getText().toString();
    }

    /** The texts of one view in every row. */
    static List<String> column(ListView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            texts.add(rowText(list, i, id));
        }
        return texts;
    }

    /** Waits for the screen's list of choices (not its progress dialog) and taps one. */
    static void chooseInDialog(int item) throws Exception {
        AppTestCase.waitFor("choices", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
                return dialog != null && dialog.isShowing() && dialog.getListView() != null;
            }
        });
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        ShadowAlertDialog.reset();
    }

    /** The user picks a picture of the receipt from the gallery the screen opens. */
    static void pickReceipt(Activity screen) throws Exception {
        ShadowActivity.IntentForResult choose = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, choose.intent.getAction());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        File receipt = new File(RuntimeEnvironment.getApplication().getFilesDir(), "receipt.png");
        try (FileOutputStream out = new FileOutputStream(receipt)) {
            Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(screen).receiveResult(choose.intent, Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.fromFile(receipt)));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
