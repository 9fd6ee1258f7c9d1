package com.tallanex.yinshengzhanyebao.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.tallanex.yinshengzhanyebao.AppTestCase;
import com.tallanex.yinshengzhanyebao.R;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * Steps that the deduction and supplement tests share.
 */
public abstract class DeductionSteps extends AppTestCase {

    /** Logs in and waits for the home window. */
    protected static HomeActivity logInAs(String phone) throws Exception {
        logIn(phone, "abc123");
        return (HomeActivity) next(HomeActivity.class);
    }

    /** Waits until a list has rows from the server. */
    protected static ListView loaded(final ListView list) throws Exception {
        waitFor("list", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null;
            }
        });
        return list;
    }

    /** The texts of one row, as the list shows them. */
    protected static String row(ListView list, int position) {
        StringBuilder text = new StringBuilder();
        texts(list.getAdapter().getView(position, null, list), text);
        return text.toString().trim();
    }

    protected static void texts(View view, StringBuilder text) {
        if (view instanceof TextView) {
            text.append(((TextView) view).getText()).append(' ');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    /** Waits for the screen that an activity starts for a result. */
    protected static ShadowActivity.IntentForResult startedForResult(Activity from) throws Exception {
        final ShadowActivity shadow = shadowOf(from);
        final ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        waitFor("a screen for a result", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                started[0] = shadow.getNextStartedActivityForResult();
                return started[0] != null;
            }
        });
        return started[0];
    }

    /** Opens the superior's deductions and then the detail of one plan. */
    protected static WithholdDetailActivity openPlan(int position) throws Exception {
        WithholdActivity withhold = Robolectric.buildActivity(WithholdActivity.class).setup().get();
        loaded((ListView) withhold.findViewById(R.id.listView)).performItemClick(null, position, 0);
        WithholdDetailActivity detail = (WithholdDetailActivity) next(WithholdDetailActivity.class);
        loaded(detail.listView);
        return detail;
    }
}
