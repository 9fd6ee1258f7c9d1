package com.tallanex.yinshengzhanyebao.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.Fragment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tallanex.yinshengzhanyebao.R;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the terminal setting tests do on the setting screens: open one as the top agent, reach a
 * tab's part, read and tick the SN rows, and fill in the service-fee popup.
 */
public abstract class TerminalScreens extends ListScreens {

    /** The top agent's e+POS terminals of model ME31 that are in stock (not activated). */
    static final String[] ME31_STOCK = {"EP00000000001007", "EP00000000001009", "EP00000000001010",
            "EP00000000001011", "EP00000000001013", "EP00000000001014", "EP00000000001015", "EP00000000001017",
            "EP00000000001018", "EP00000000001019", "EP00000000001021", "EP00000000001022", "EP00000000001023"};

    /** Of the ten SNs from the first of that stock (1007 to 1016), those of model ME31 and those of ME50. */
    static final List<String> ME31_OF_TEN = Arrays.asList(ME31_STOCK).subList(0, 7);
    static final List<String> ME50_OF_TEN = Arrays.asList("EP00000000001008", "EP00000000001012", "EP00000000001016");

    /** What is left of that stock when the first SN is unticked. */
    static final List<String> TICKED = Arrays.asList(ME31_STOCK).subList(1, ME31_STOCK.length);

    /** The screens' last requests are answered before the stand-in stops, not refused in the next test. */
    @After
    public void letRepliesLand() throws Exception {
        settle();
    }

    /** Logs in as the top agent and opens a setting screen; its tick list shows the ME31 stock. */
    <T extends Activity> T open(Class<T> type) throws Exception {
        logInAsTopAgent();
        T screen = Robolectric.buildActivity(type).setup().get();
        waitForSns(list(screen), ME31_STOCK);
        settle();
        return screen;
    }

    /** The view of the screen's part (fragment) of this type. */
    static View part(Activity screen, Class<? extends Fragment> type) {
        for (Fragment fragment : screen.getFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Opens the range tab; its start SN shows the first ME31 terminal in stock. */
    View rangeTab(Activity screen, Class<? extends Fragment> type) throws Exception {
        click(screen.findViewById(R.id.interval_layout));
        View range = part(screen, type);
        settle();
        waitForText(edit(range, R.id.start_sn), "EP00000000001007");
        return range;
    }

    /** On the search tab, looks up an SN; gives the list of what is found. */
    RecyclerView lookUp(Activity screen, Class<? extends Fragment> type, String sn) throws Exception {
        click(screen.findViewById(R.id.search_layout));
        settle();
        View search = part(screen, type);
        edit(search, R.id.sn_edit).setText(sn);
        click(search.findViewById(R.id.search));
        return list(search);
    }

    /** On the tick tab, ticks all, unticks the first SN and asks to set the rest; gives the tab. */
    static View tickAllButFirst(Activity screen, Class<? extends Fragment> type) throws Exception {
        View ticks = part(screen, type);
        click(ticks.findViewById(R.id.choice_radio_button));
        assertEquals(",已选13台", ((TextView) ticks.findViewById(R.id.choice_text)).getText().toString());
        tapSn(list(ticks), ME31_STOCK[0]);
        assertEquals(",已选12台", ((TextView) ticks.findViewById(R.id.choice_text)).getText().toString());
        click(ticks.findViewById(R.id.change_rule_text));
        return ticks;
    }

    /** The first list of the screen: the tick list of its first tab. */
    static RecyclerView list(Activity screen) {
        return (RecyclerView) screen.findViewById(R.id.listView);
    }

    static RecyclerView list(View part) {
        return (RecyclerView) part.findViewById(R.id.listView);
    }

    static EditText edit(View part, int id) {
        return (EditText) part.findViewById(id);
    }

    /** The SNs the list shows, in order. */
    static List<String> sns(RecyclerView list) {
        List<String> sns = new ArrayList<>();
        for (String row : rows(list)) {
            sns.add(row.split(" ")[0]);
        }
        return sns;
    }

    static void waitForSns(final RecyclerView list, final String... sns) throws Exception {
        waitFor(Arrays.toString(sns), new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getVisibility() == View.VISIBLE && sns(list).equals(Arrays.asList(sns));
            }
        });
    }

    /** Waits until the list shows a row with exactly this text. */
    static void waitForRow(final RecyclerView list, final String row) throws Exception {
        waitFor(row, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows(list).contains(row);
            }
        });
    }

    /** Taps the shown row of a list (or of the popup's choices) at this position. */
    static void tapRow(final RecyclerView list, int position) throws Exception {
        final int at = position;
        waitFor("row " + position, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                return list.findViewHolderForAdapterPosition(at) != null;
            }
        });
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Taps the row that shows this SN. */
    static void tapSn(RecyclerView list, String sn) throws Exception {
        tapRow(list, sns(list).indexOf(sn));
    }

    private static Dialog lastPicker;

    /** Waits for a new picker to show, then picks in it as {@link #pick} does. */
    static void choose(int... positions) throws Exception {
        waitFor("the picker", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog latest = ShadowDialog.getLatestDialog();
                return latest != null && latest != lastPicker && latest.isShowing() && !(latest instanceof ProgressDialog);
            }
        });
        lastPicker = ShadowDialog.getLatestDialog();
        pick(positions);
    }

    /** The service-fee popup, once it shows. */
    static View popup() throws Exception {
        final View[] found = new View[1];
        waitFor("the service-fee popup", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
                for (String name : windows.getViewRootNames()) {
                    View root = windows.getRootView(name);
                    if (root.findViewById(R.id.tv_price) != null && root.isShown()) {
                        found[0] = root;
                    }
                }
                return found[0] != null;
            }
        });
        return found[0];
    }

    /** In the service-fee popup, types the fee, picks the owner (0 代理商, 1 服务商, -1 none) and confirms. */
    static void serviceFee(String fee, int owner) throws Exception {
        View popup = popup();
        ((EditText) popup.findViewById(R.id.tv_price)).setText(fee);
        if (owner >= 0) {
            tapRow((RecyclerView) popup.findViewById(R.id.rv_belong), owner);
        }
        click(popup.findViewById(R.id.tv_pop_sure));
    }

    /** The stand-in's terminal row with this SN. */
    JsonObject terminal(String sn) {
        return server.store().find("terminals", "sn", sn);
    }

    /** A field of the stand-in's terminal row, or "" when the row has none. */
    String field(String sn, String name) {
        JsonObject row = terminal(sn);
        return row.has(name) ? row.get(name).getAsString() : "";
    }

    /** The SNs of the e+POS batch from the first tail to the last. */
    static List<String> batch(int first, int last) {
        List<String> sns = new ArrayList<>();
        for (int tail = first; tail <= last; tail++) {
            sns.add(String.format("EP0000000000%04d", tail));
        }
        return sns;
    }

    /** Asserts a field's value on each of these terminals. */
    void assertField(String name, String value, List<String> sns) {
        for (String sn : sns) {
            assertEquals(sn + " " + name, value, field(sn, name));
        }
    }
}
