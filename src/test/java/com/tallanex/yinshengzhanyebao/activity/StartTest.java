/*
 * Runs the loading screen against the server's version check. With no version record stored it
 * posts only the version query and moves on to login. With a newer version stored it shows an
 * update dialog whose positive button downloads the package into the app cache and starts an
 * install intent.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.tallanex.yinshengzhanyebao.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTestCase {

    @Test
    public void withNoNewerVersionTheLoadingPageGoesOnToLogin() throws Exception {
        Robolectric.buildActivity(LoadingActivity.class).setup();
        next(LoginActivity.class);
        // The version query is the one and only request posted on this path.
        assertEquals(Arrays.asList("PmsVersionUpgradeAction/queryviewKyMerchantinfo.action"), server.posted());
    }

    @Test
    public void aNewerVersionOffersTheUpdateAndDownloadsIt() throws Exception {
        JsonObject version = new JsonObject();
        version.addProperty("merchantType", "1");
        version.addProperty("versionType", "100969");
        version.addProperty("versionId", "2");
        version.addProperty("versionNo", "1.1");
        version.addProperty("updateFlag", "1");
        version.addProperty("updatInfo", "修复问题");
        version.addProperty("downUrl", "files/update.apk");
        // Stored before the screen starts, so the first version check already finds 1.1; downUrl
        // is relative and served from the server's files folder.
        server.store().add("versions", version);

        Robolectric.buildActivity(LoadingActivity.class).setup();
        // The dialog appears only after the version check answers, so the test polls for it.
        waitFor("update dialog", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowAlertDialog.getLatestAlertDialog() != null;
            }
        });
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The message carries the new version number taken from versionNo, and the negative button
        // offers to exit.
        assertTrue(shadowOf(dialog).getMessage().toString().contains("升级为1.1"));
        assertEquals("退出", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A one-element array lets the anonymous callable hand the intent out, since a captured
        // local must be final; getNextStartedActivity removes the intent from the queue, so it has
        // to be kept when first seen.
        final Intent[] install = new Intent[1];
        waitFor("install", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                install[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                return install[0] != null;
            }
        });
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        File apk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "update.apk");
        assertNotNull(install[0].getData());
        // The cached update.apk must match, byte for byte, the file the server serves.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/files/update.apk")), Files.readAllBytes(apk.toPath()));
    }
}
