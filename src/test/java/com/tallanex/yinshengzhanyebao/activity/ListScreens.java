package com.tallanex.yinshengzhanyebao.activity;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tallanex.yinshengzhanyebao.AppTestCase;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * What the customer and trade tests read from list screens: the texts of a row, the rows of a
 * list, and taps on the entries of a horizontal menu bar.
 */
public abstract class ListScreens extends AppTestCase {

    /** Logs in as the top agent, A10001, so screens post its number. */
    static void logInAsTopAgent() throws Exception {
        logIn("13812345678", "abc123");
        next(HomeActivity.class);
    }

    /** The texts of a view and its children, joined by spaces. */
    static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                String text = texts(group.getChildAt(i));
                if (!text.isEmpty()) {
                    all.append(all.length() == 0 ? "" : " ").append(text);
                }
            }
        }
        return all.toString();
    }

    /** What each row of a ListView shows. */
    static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        if (list.getAdapter() != null && list.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                rows.add(texts(list.getAdapter().getView(i, null, list)));
            }
        }
        return rows;
    }

    /** What each row of a RecyclerView shows. */
    static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            rows.add(texts(holder.itemView));
        }
        return rows;
    }

    /** Waits until the list shows this many rows. */
    static void waitForRows(final ListView list, final int count) throws Exception {
        waitFor(count + " rows", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows(list).size() == count;
            }
        });
    }

    /** Waits until the list has rows, then gives them. */
    static List<String> shownRows(final ListView list) throws Exception {
        waitFor("rows", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !rows(list).isEmpty();
            }
        });
        return rows(list);
    }

    /** Waits for the menu bar's entries, then taps the one that shows this name. */
    static void tapMenu(final RecyclerView bar, String name) throws Exception {
        waitFor("menu", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return bar.getAdapter() != null && bar.getChildCount() > 0;
            }
        });
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (texts(bar.getChildAt(i)).equals(name)) {
                click(bar.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("no menu entry " + name);
    }

    /** Waits until a text view shows this text. */
    static void waitForText(final TextView view, final String text) throws Exception {
        waitFor("\"" + text + "\"", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(view.getText().toString());
            }
        });
    }

    /** Pulls the list up to load the next page. */
    static void loadMore(SmartRefreshLayout layout) {
        layout.autoLoadMore();
    }

    /** Pulls the list down to refresh it. */
    static void refresh(SmartRefreshLayout layout) {
        layout.autoRefresh();
    }

    /**
     * In the picker that is showing, taps the item at each given position of its columns, left to
     * right, then its confirm button.
     */
    static void pick(int... positions) {
        Dialog picker = ShadowDialog.getLatestDialog();
        List<View> views = new ArrayList<>();
        all(picker.getWindow().getDecorView(), views);
        int column = 0;
        for (View view : views) {
            if (view instanceof ListView && column < positions.length) {
                ((ListView) view).performItemClick(null, positions[column], positions[column]);
                column++;
            }
        }
        for (View view : views) {
            if (view instanceof Button && "确定".equals(((Button) view).getText().toString())) {
                click(view);
            }
        }
    }

    private static void all(View view, List<View> views) {
        views.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all(((ViewGroup) view).getChildAt(i), views);
            }
        }
    }
}
