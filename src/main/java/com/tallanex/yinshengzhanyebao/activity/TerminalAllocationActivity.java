/*
 * Hosts two fragments in the same container and switches between them through two tabs, restyling
 * the tabs to mark the active one. onCreate reuses fragments the FragmentManager has restored
 * under the tags "interval" and "selective". Otherwise it adds both and shows the interval one.
 * The tab handlers toggle which fragment is visible and ask the shown one to reload its start
 * serial. onActivityResult sends picker and scan results, chosen by request code, to the matching
 * fragment, so both fragment fields must be set before any result arrives.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.app.CloseActivity;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.fragment.IntervalAllocationFragment;
import com.tallanex.yinshengzhanyebao.fragment.SelectiveTransferFragment;

public class TerminalAllocationActivity extends BaseActivity {

    /**
     * Bound by the view binding, which also routes taps on these two tabs to intervalAllocation
     * and selectiveTransfer.
     */
    TextView tv_all;
    TextView tv_trade_month;

    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private IntervalAllocationFragment intervalAllocationFragment;
    private SelectiveTransferFragment selectiveTransferFragment;
    private Context context = this;
    private String id;
    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terminal_allocation);
        ButterKnife.bind(this);

        CloseActivity.add(this);
        InitApplication.getInstance().addActivity(this);
        fragmentManager = getFragmentManager();
        // After the activity is recreated, the fragment manager brings back fragments it added
        // before. Looking them up by tag avoids adding a second copy of each.
        intervalAllocationFragment = (IntervalAllocationFragment) fragmentManager.findFragmentByTag("interval");
        selectiveTransferFragment = (SelectiveTransferFragment) fragmentManager.findFragmentByTag("selective");
        // When both fragments were restored, their shown or hidden state is kept and nothing new
        // is added.
        if (intervalAllocationFragment != null && selectiveTransferFragment != null) {
            return;
        }
        intervalAllocationFragment = new IntervalAllocationFragment();
        selectiveTransferFragment = new SelectiveTransferFragment();
        fragmentTransaction = fragmentManager.beginTransaction();
        // Both fragments are added at once with the selective one hidden. Switching later only
        // toggles visibility, so each fragment keeps its own state.
        fragmentTransaction.add(R.id.fragment, intervalAllocationFragment, "interval").add(R.id.fragment, selectiveTransferFragment, "selective").hide
                (selectiveTransferFragment).show(intervalAllocationFragment).commit();
    }

    /**
     * Runs on a tap of tv_all. The interval fragment becomes visible, tv_all is styled as the
     * active tab, and the fragment re-requests its start serial.
     */
    public void intervalAllocation() {
        fragmentManager = getFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.hide(selectiveTransferFragment).show(intervalAllocationFragment).commit();
        changeBg(R.id.tv_all);

        intervalAllocationFragment.requestStartSN();
    }

    /**
     * Mirror of intervalAllocation for the tv_trade_month tab. It calls requestStartSn on the
     * selective fragment.
     */
    public void selectiveTransfer() {
        fragmentManager = getFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.hide(intervalAllocationFragment).show(selectiveTransferFragment).commit();
        changeBg(R.id.tv_trade_month);

        selectiveTransferFragment.requestStartSn();
    }

    public void toRecord() {
        startActivity(new Intent(context, AllocationRecordActivity.class));
    }

    public void finishThis() {
        finish();
    }

    /**
     * The id names the active tab. For example, R.id.tv_all gives tv_all the filled left drawable
     * with white text, and tv_trade_month the white right drawable with terminal_allocation
     * coloured text. Any other id changes nothing.
     */
    private void changeBg(int id) {
        switch (id) {
            case R.id.tv_all:
                tv_all.setBackground(getResources().getDrawable(R.drawable.rect_left_terminal_allocation));
                tv_all.setTextColor(getResources().getColor(R.color.white));
                tv_trade_month.setBackground(getResources().getDrawable(R.drawable.rect_right_terminal_allocation_white));
                tv_trade_month.setTextColor(getResources().getColor(R.color.terminal_allocation));
                break;
            case R.id.tv_trade_month:
                tv_all.setBackground(getResources().getDrawable(R.drawable.rect_left_terminal_allocation_white));
                tv_all.setTextColor(getResources().getColor(R.color.terminal_allocation));
                tv_trade_month.setBackground(getResources().getDrawable(R.drawable.rect_right_terminal_allocation));
                tv_trade_month.setTextColor(getResources().getColor(R.color.white));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // id and name are kept on the activity as well as passed to the fragment, and
                    // each result overwrites them.
                    id = data.getStringExtra("id");
                    name = data.getStringExtra("name");
                    intervalAllocationFragment.setProvider(id, name);
                    break;
                case 2:
                    id = data.getStringExtra("id");
                    name = data.getStringExtra("name");
                    selectiveTransferFragment.setProvider(id, name);
                    break;
                case 3:
                    Bundle bundle1 = data.getExtras();
                    String startSn = bundle1.getString("qr_scan_result");
                    intervalAllocationFragment.setScanResult(startSn, 3);
                    break;
                case 4:
                    Bundle bundle2 = data.getExtras();
                    String endSn = bundle2.getString("qr_scan_result");
                    intervalAllocationFragment.setScanResult(endSn, 4);
                    break;

            }
        }
    }

}
