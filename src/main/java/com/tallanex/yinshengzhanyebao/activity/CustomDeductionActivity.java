/*
 * Builds an installment deduction schedule from the intent's money, number and date extras and
 * returns the filled-in amounts to the caller. init creates one row per period, labeled by period
 * number and dated a whole number of months after the start date. submitCode reads each row's
 * amount back from the list's child views and refuses empty amounts. It then sends the rows back
 * as a serializable list with RESULT_OK.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.adapter.CustomDeductionAdapter;
import com.tallanex.yinshengzhanyebao.app.CloseActivity;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.jsondto.CustomDeductionDTO;
import com.tallanex.yinshengzhanyebao.utils.AppToast;
import com.tallanex.yinshengzhanyebao.widget.TopBarView;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CustomDeductionActivity extends BaseActivity {

    @BindView(R.id.topBarView)
    TopBarView topBarView;
    @BindView(R.id.deduction_money)
    TextView deduction_money;
    @BindView(R.id.listView)
    ListView listView;
    private String date;
    private String money;
    private String number;
    private Context context = this;
    private List<CustomDeductionDTO> list;
    private CustomDeductionAdapter adapter;
    private List<CustomDeductionDTO> dateList;
    /**
     * Keeps the unchanged start date, because date itself is overwritten with each next period's
     * date.
     */
    private String date2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_deduction);
        ButterKnife.bind(this);
        topBarView.setActivity(this);
        CloseActivity.add(this);
        InitApplication.getInstance().addActivity(this);
        topBarView.setTitle("自定义扣款");
        money = getIntent().getStringExtra("money");
        number = getIntent().getStringExtra("number");
        date = getIntent().getStringExtra("date");
        date2 = date;
        deduction_money.setText(money+"元");
        init();
    }

    public void init() {
        list = new ArrayList<>();
        // A null or empty number leaves the list empty and sets no adapter.
        if (number != null && !"".equals(number)) {
            int num = Integer.parseInt(number);
            for (int i = 0; i < num; i++) {
                // Each row takes the date computed in the previous pass. With number 3 the rows
                // get the start date, start plus one month and start plus two months, and the last
                // computed date is not used.
                list.add(new CustomDeductionDTO("第" + (i + 1) + "期", date));
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
                Date date1 = null;
                try {
                    date1 = sdf.parse(date2);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // the next period's date is the start date plus (i + 1) months
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date1);
                calendar.add(Calendar.MONTH, i + 1);
                date = sdf.format(calendar.getTime());
            }
            adapter = new CustomDeductionAdapter(context,list);
            listView.setAdapter(adapter);
        }
    }

    @OnClick(R.id.submit_button)
    public void submitCode() {
        dateList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // Each period's amount is read from its list entry, where the adapter keeps what was
            // typed, since a row scrolled off screen has no view.
            CustomDeductionDTO item = list.get(i);
            // Any empty amount stops the whole submit with a toast, so no partial result is
            // returned.
            if (item.getMoney() != null && !"".equals(item.getMoney())) {
                dateList.add(new CustomDeductionDTO(item.getNumber(), item.getTime(), item.getMoney()));
            }else{
                AppToast.showLongText(context,"填写数据不能为空");
                return;
            }
        }
        Intent it = new Intent();
        Bundle bundle = new Bundle();
        // The list is an ArrayList, so the cast to Serializable succeeds.
        bundle.putSerializable("data", (Serializable) dateList);
        it.putExtras(bundle);
        setResult(Activity.RESULT_OK, it);
        finish();
    }
}
