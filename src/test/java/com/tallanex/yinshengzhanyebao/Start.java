package com.tallanex.yinshengzhanyebao;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tallanex.yinshengzhanyebao.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start (README): the stand-in server, then the manifest's launcher activity, run
 * until a screen waits for the user; prints that screen and writes its picture to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        // The server is started before the first activity is built, so any request a screen makes
        // while it opens has somewhere to go.
        StandInServer server = StandInServer.start();
        try {
            Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            Activity screen = null;
            // Each pass builds the screen that the previous one started. An intent still null
            // after the quiet window means the current screen is waiting for the user, and that
            // ends the loop.
            while (intent != null) {
                // The component's class is loaded by name and narrowed with asSubclass, which
                // throws ClassCastException if it is not an Activity.
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                screen = Robolectric.buildActivity(type, intent).setup().get();
                // Cleared so that the wait below only notices an activity started by the screen
                // just built.
                intent = null;
                long quiet = System.currentTimeMillis() + 3000;
                // Running the main looper every 20 ms for up to three seconds gives replies
                // arriving on other threads time to land and start another screen.
                while (intent == null && System.currentTimeMillis() < quiet) {
                    shadowOf(Looper.getMainLooper()).idle();
                    // getNextStartedActivity takes the intent off the queue, so each started
                    // screen is seen once.
                    intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                    Thread.sleep(20);
                }
            }
            System.out.println("Screen: " + screen.getClass().getName());
            print(screen.getWindow().getDecorView());
            View root = screen.getWindow().getDecorView();
            // setup() has laid out the decor view, so its width and height size the bitmap; a zero
            // size would make createBitmap throw.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (OutputStream out = new FileOutputStream("target/start.png")) {
                // PNG is lossless, so the quality argument of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture: target/start.png");
        } finally {
            server.stop();
        }
    }

    /**
     * Walks the tree depth-first and prints each visible TextView indented by two spaces. The
     * visibility check returns before the child loop, so an invisible or gone view hides its whole
     * subtree.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty field prints its hint instead, and a view with neither text nor hint prints
            // nothing.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                System.out.println("  " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
