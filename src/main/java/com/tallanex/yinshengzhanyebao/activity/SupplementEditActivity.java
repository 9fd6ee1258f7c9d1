/*
 * Lets the user request a supplementary payment: it shows the owed amount from the intent and
 * accepts an amount up to that value. It also picks a payment type and forwards everything to
 * SupplementLineDownActivity. The top bar's right text opens SupplementRecordActivity for the same
 * id. payType starts as "unionpay" and changes only through the radio group listener that init
 * installs. The static instance points at the most recently created screen.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.app.CloseActivity;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.utils.AppToast;
import com.tallanex.yinshengzhanyebao.widget.TopBarView;

public class SupplementEditActivity extends BaseActivity {
  private Context context = this;
  TopBarView topBarView;
  EditText money_edit;
  TextView money;
  RadioGroup radio_group;
  private String id;
  private String number;
  private String id2;
  private String moneyValue;

  private String payType = "unionpay";

  /**
   * Overwritten in each onCreate, so it refers to the latest instance rather than to any
   * particular one.
   */
  public static SupplementEditActivity instance = null;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_supplement_edit);

    ButterKnife.bind(this);
    instance = this;
    topBarView.setActivity(this);
    topBarView.setTitle("申请补款");
    topBarView.setRightText("补款记录");

    // The extras are id, num, id2 and money; the money string is used both for display and as the
    // upper bound in nextText.
    id = getIntent().getStringExtra("id");
    number = getIntent().getStringExtra("num");
    id2 = getIntent().getStringExtra("id2");
    moneyValue = getIntent().getStringExtra("money");

    // For example, "50" is shown as "50元".
    money.setText(moneyValue + "元");

    topBarView.getmTvRight().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent(context,SupplementRecordActivity.class);
        intent.putExtra("id",id);
        startActivity(intent);
      }
    });

    CloseActivity.add(this);
    InitApplication.getInstance().addActivity(this);
    init();
  }

  public void init() {
    radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        // An id not listed here leaves payType at its previous value.
        switch (checkedId) {
          case R.id.unionpay_button:
            payType = "unionpay";
            break;
          case R.id.alipay_button:
            payType = "alipay";
            break;
        }
      }
    });
  }

  public void getAllMoney(){
    // Fills in the full owed amount, which passes the check in nextText because equal is not
    // greater.
    this.money_edit.setText(moneyValue);
  }

  private boolean isNumber(String text) {
    try {
      Double.parseDouble(text);
      return true;
    } catch (NumberFormatException e) {
      return false;
    }
  }

  public void nextText() {
    String mooneyString = money_edit.getText().toString();
    if ("".equals(mooneyString)) {
      AppToast.showShortText(context, "补款金额不能为空");
    } else if (!isNumber(mooneyString)) {
      AppToast.showShortText(context, "请输入正确的补款金额");
    } else if(Double.parseDouble(mooneyString) > Double.parseDouble(moneyValue)){
      AppToast.showShortText(context, "输入金额不能超过补款金额");
    }else {
      Intent intent = new Intent(context,SupplementLineDownActivity.class);
      intent.putExtra("id",id);
      intent.putExtra("id2",id2);
      intent.putExtra("payType",payType);
      // The amount is re-read and trimmed at send time, so it is the same text that passed the
      // checks above.
      intent.putExtra("money",money_edit.getText().toString().trim());
      startActivity(intent);
    }
  }
}
