package com.tallanex.yinshengzhanyebao.activity;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.tallanex.yinshengzhanyebao.AppTestCase;
import com.tallanex.yinshengzhanyebao.app.InitApplication;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the profit-template and service-provider tests do on screen: log in, read a list's rows,
 * swipe a row open, type into the rate boxes.
 */
final class ProfitScreens {

    private ProfitScreens() {
    }

    static void logInAsTopAgent() throws Exception {
        InitApplication.userNumber = null;
        AppTestCase.logIn("13812345678", "abc123");
        AppTestCase.waitFor("login", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "A10001".equals(InitApplication.userNumber);
            }
        });
        // the login has opened the home window; tests wait for the screens they open next
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** Every text shown under a view, in order. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && !(view instanceof EditText) && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The first text of each row a list shows (a SwipeMenuListView's header row left out). */
    static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = list.getHeaderViewsCount(); i < list.getChildCount(); i++) {
            List<String> texts = texts(list.getChildAt(i));
            rows.add(texts.isEmpty() ? "" : texts.get(0));
        }
        return rows;
    }

    static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = texts(list.getChildAt(i));
            rows.add(texts.isEmpty() ? "" : texts.get(0));
        }
        return rows;
    }

    /** Drags a row of a SwipeMenuListView 300 px to the left, from near its right edge. */
    static void swipeLeft(ListView list, View row) {
        float y = row.getTop() + row.getHeight() / 2f;
        float x = row.getWidth() - 10;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 6; step++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 10, MotionEvent.ACTION_MOVE, x - step * 50, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 70, MotionEvent.ACTION_UP, x - 300, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The rate boxes of a rate list, group by group. */
    static List<EditText> rateBoxes(View list) {
        List<EditText> boxes = new ArrayList<>();
        boxes(list, boxes);
        return boxes;
    }

    private static void boxes(View view, List<EditText> boxes) {
        if (view instanceof EditText) {
            boxes.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                boxes(((ViewGroup) view).getChildAt(i), boxes);
            }
        }
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }
}
