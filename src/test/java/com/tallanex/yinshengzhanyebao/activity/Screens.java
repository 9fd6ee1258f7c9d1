package com.tallanex.yinshengzhanyebao.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.tallanex.yinshengzhanyebao.AppTestCase;
import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.widget.wheelview.WheelDataView;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the terminal tests read off the screens: the rows a list shows, as the texts of each row.
 */
class Screens {

    static void logInAs(String phone) throws Exception {
        AppTestCase.logIn(phone, "abc123");
        AppTestCase.next(HomeActivity.class);
    }

    /** Lets pending frames run, so new rows are laid out and can be tapped. */
    static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** All the visible texts in a view, in order, joined by spaces. */
    static String text(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString().trim();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append(' ');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The text of each row of a list, as its adapter draws it. */
    static List<String> rows(AdapterView<?> list) {
        List<String> rows = new ArrayList<>();
        ListAdapter adapter = (ListAdapter) list.getAdapter();
        for (int i = 0; adapter != null && list.getVisibility() == View.VISIBLE && i < adapter.getCount(); i++) {
            rows.add(text(adapter.getView(i, null, list)));
        }
        return rows;
    }

    @SuppressWarnings("unchecked")
    static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && list.getVisibility() == View.VISIBLE && i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            rows.add(text(holder.itemView));
        }
        return rows;
    }

    /** Taps a row of a list. */
    static void tapRow(AdapterView<?> list, int position) {
        frame();
        shadowOf(list).performItemClick(position);
        frame();
    }

    /** Taps an entry of a horizontal menu or type row. */
    static void tapRow(RecyclerView list, int position) {
        frame();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        frame();
    }

    /** Hands what a screen started for a result set, back to the screen that started it. */
    static void returnResult(Activity caller, Activity callee) {
        ShadowActivity.IntentForResult sent = shadowOf(caller).getNextStartedActivityForResult();
        shadowOf(caller).receiveResult(sent.intent, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        frame();
    }

    /** Turns the wheels of the open date dialog to a day (a day of 0 leaves that wheel) and confirms. */
    static void pickDate(int year, int month, int day) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((WheelDataView) dialog.findViewById(R.id.year)).setCurrentItem(year - 1950);
        ((WheelDataView) dialog.findViewById(R.id.month)).setCurrentItem(month - 1);
        if (day > 0) {
            ((WheelDataView) dialog.findViewById(R.id.day)).setCurrentItem(day - 1);
        }
        AppTestCase.click(dialog.findViewById(R.id.set));
    }

    /** Chooses an entry of the open option picker and confirms. */
    static void pickOption(int position) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        frame();
        shadowOf(find(root, AdapterView.class)).performItemClick(position);
        clickText(root, "确定");
        frame();
    }

    private static void clickText(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clickText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
