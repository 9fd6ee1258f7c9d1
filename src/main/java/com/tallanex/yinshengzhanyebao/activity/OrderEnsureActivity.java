/*
 * Builds the order for a single machine type: quantity, receiving address, how many purchase
 * vouchers to use, and the total. Payment is then handed to OrderPay with successType "1". count
 * changes only through the quantity field's TextWatcher, because the minus and plus buttons just
 * rewrite the field, and every change re-clamps ticketNum and redraws the total. Voucher price,
 * balance and freight rules arrive as string extras and are turned into amounts with
 * OrderPay.money. The static instance points at the live screen so it can be reached from
 * elsewhere.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.app.CloseActivity;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.jsondto.Goods;
import com.tallanex.yinshengzhanyebao.utils.AppToast;
import com.tallanex.yinshengzhanyebao.widget.FontTextView;
import com.tallanex.yinshengzhanyebao.widget.MaxLengthEditText;
import com.tallanex.yinshengzhanyebao.widget.TopBarView;

import java.math.BigDecimal;
import java.util.Collections;

/**
 * 确认订单（一种机具）：数量、收货地址、购机券抵扣（每台最多一张），然后付款.
 */
public class OrderEnsureActivity extends BaseActivity {
    /**
     * Cleared in onDestroy only if it still points at this object, so destroying an older screen
     * does not wipe out a newer one.
     */
    public static OrderEnsureActivity instance;

    TopBarView mTopBar;
    TextView tv_receiver_name_text;
    TextView tv_receiver_name;
    TextView tv_receiver_phone;
    TextView tv_address;
    RelativeLayout rl_address_info;
    TextView tv_total_money_show;
    ImageView iv_pos_image;
    TextView tv_pos_name;
    TextView tv_pos_num;
    TextView tv_pos_price;
    FontTextView minus;
    EditText number;
    FontTextView plus;
    TextView tv_address_show;
    MaxLengthEditText feedbackEdit;
    RelativeLayout discount_layout;
    TextView discount_money;

    private Goods goods;
    private String ticketBalance;
    private String ticketPrice;
    private String freight;
    private String freeFreight;
    /**
     * Starts at 1 and never drops below 1.
     */
    private int count = 1;
    /**
     * Number of vouchers in use; never more than count.
     */
    private int ticketNum = 0;
    private OrderPay orderPay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_ensure);
        ButterKnife.bind(this);
        instance = this;
        mTopBar.setActivity(this);
        mTopBar.setTitle("确认订单");
        CloseActivity.add(this);
        InitApplication.getInstance().addActivity(this);
        // successType "1" is passed on so the success page closes this screen.
        orderPay = new OrderPay(this, "1");

        goods = (Goods) getIntent().getSerializableExtra("goods");
        ticketBalance = getIntent().getStringExtra("ticketBalance");
        ticketPrice = getIntent().getStringExtra("ticketPrice");
        freight = getIntent().getStringExtra("freight");
        freeFreight = getIntent().getStringExtra("freeFreight");
        tv_pos_name.setText(goods.getName());
        tv_pos_price.setText("¥" + OrderPay.format(OrderPay.money(goods.getPrice())));
        Glide.with(this).load(goods.getImage()).into(iv_pos_image);
        // Set before the watcher is attached, so it does not fire it; the first total comes from
        // the showTotal call at the end of onCreate.
        number.setText(String.valueOf(count));
        minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The buttons only edit the text; the watcher then updates count.
                if (count > 1) {
                    number.setText(String.valueOf(count - 1));
                }
            }
        });
        plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                number.setText(String.valueOf(count + 1));
            }
        });
        number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int c, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int c) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Empty text, non-digits or a number too large for int all throw and fall back
                    // to 1, and 0 or negatives become 1. The field's text itself is not rewritten.
                    count = Math.max(1, Integer.parseInt(s.toString()));
                } catch (NumberFormatException e) {
                    count = 1;
                }
                // Lowering the quantity from 3 to 2 with 3 vouchers chosen leaves 2 in use.
                ticketNum = Math.min(ticketNum, count);
                showTotal();
            }
        });
        showTotal();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume, so an address chosen while another screen was in front shows on
        // return.
        OrderPay.showAddress(tv_receiver_name_text, tv_receiver_name, tv_receiver_phone, tv_address, tv_address_show);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * 可用的购机券张数：不超过台数，也不超过余额.
     */
    private int maxTickets() {
        BigDecimal price = OrderPay.money(ticketPrice);
        // A zero or missing price would make the division below fail, so no vouchers are offered.
        if (price.signum() <= 0) {
            return 0;
        }
        // Counts the whole vouchers the balance covers, rounded down. A balance of 250 at 100 each
        // gives 2, so with count 5 the result is 2.
        int byBalance = OrderPay.money(ticketBalance).divide(price, 0, BigDecimal.ROUND_DOWN).intValue();
        return Math.min(count, byBalance);
    }

    private void showTotal() {
        tv_pos_num.setText("x" + count);
        BigDecimal amount = OrderPay.money(goods.getPrice()).multiply(new BigDecimal(count));
        // Freight is judged on the goods amount before the voucher discount.
        BigDecimal discount = OrderPay.money(ticketPrice).multiply(new BigDecimal(ticketNum));
        discount_money.setText(ticketNum == 0 ? "不使用" : "-¥" + OrderPay.format(discount));
        // Example: price 99.5 x 2 = 199.00. With free freight from 300, freight 10 and one voucher
        // of 50, the total is 199 + 10 - 50 = 159.00.
        BigDecimal total = amount.add(OrderPay.freight(amount, freight, freeFreight)).subtract(discount);
        tv_total_money_show.setText("¥" + OrderPay.format(total));
    }

    public void setAddress() {
        orderPay.chooseAddress();
    }

    /**
     * 选择用几张购机券.
     */
    public void showDiscount() {
        int max = maxTickets();
        if (max == 0) {
            AppToast.showShortText(this, "暂无可用购机券");
            return;
        }
        // Slot 0 is "no vouchers" and slot i uses i vouchers, so the tapped index is the voucher
        // count itself.
        String[] items = new String[max + 1];
        items[0] = "不使用购机券";
        for (int i = 1; i <= max; i++) {
            items[i] = "使用" + i + "张，抵扣¥" + OrderPay.format(OrderPay.money(ticketPrice).multiply(new BigDecimal(i)));
        }
        new AlertDialog.Builder(this).setTitle("购机券（余额¥" + ticketBalance + "）")
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ticketNum = which;
                        showTotal();
                    }
                }).show();
    }

    public void payShow() {
        // Writes the chosen quantity into the Goods object from the intent before it is sent.
        goods.setCount(count);
        orderPay.pay(Collections.singletonList(goods), ticketNum, feedbackEdit.getText().toString().trim());
    }
}
