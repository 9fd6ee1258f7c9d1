/*
 * Checkout for several goods passed in the "goods" extra: it lists each line, sums price times
 * count, adds the freight OrderPay computes from the "freight" and "freeFreight" extras, and shows
 * the total. One OrderPay per screen handles address choice and payment, and setAddress and
 * payShow hand off to it. payShow also passes the buyer's trimmed note. The address shown is
 * refreshed on every resume.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.adapter.CommonAdapter;
import com.tallanex.yinshengzhanyebao.adapter.ViewHolder;
import com.tallanex.yinshengzhanyebao.app.CloseActivity;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.jsondto.Goods;
import com.tallanex.yinshengzhanyebao.widget.MaxLengthEditText;
import com.tallanex.yinshengzhanyebao.widget.TopBarView;
import com.tallanex.yinshengzhanyebao.widget.WrapContentListView;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * 结算（多件机具、物料）：清单、运费、收货地址，然后付款.
 */
public class SettlementActivity extends BaseActivity {
    TopBarView mTopBar;
    TextView tv_receiver_name_text;
    TextView tv_receiver_name;
    TextView tv_receiver_phone;
    TextView tv_address;
    RelativeLayout rl_address_info;
    TextView tv_total_money_show;
    TextView tv_transport;
    TextView tv_address_show;
    WrapContentListView lv_settlement;
    MaxLengthEditText feedbackEdit;

    /**
     * Kept from the intent so payShow pays for the same list that was shown.
     */
    private ArrayList<Goods> goods;
    private OrderPay orderPay;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settlement);
        // Must run before any view field is used, since it fills mTopBar, lv_settlement and the
        // others.
        ButterKnife.bind(this);
        mTopBar.setActivity(this);
        mTopBar.setTitle("结算");
        CloseActivity.add(this);
        InitApplication.getInstance().addActivity(this);
        orderPay = new OrderPay(this, null);

        // The Serializable extra is cast to ArrayList<Goods>, and the unchecked warning is
        // suppressed for this cast.
        goods = (ArrayList<Goods>) getIntent().getSerializableExtra("goods");
        lv_settlement.setAdapter(new CommonAdapter<Goods>(this, goods, R.layout.item_settlement) {
            @Override
            public void convert(ViewHolder holder, Goods item, int position) {
                holder.setText(R.id.tv_goods_name, item.getName());
                holder.setText(R.id.tv_goods_price, "¥" + OrderPay.format(OrderPay.money(item.getPrice())));
                holder.setText(R.id.tv_goods_count, "x" + item.getCount());
            }
        });
        // Example: if OrderPay.money yields 10 and 5 for two goods with counts 3 and 1, amount is
        // 10×3 + 5×1 = 35.
        BigDecimal amount = BigDecimal.ZERO;
        for (Goods g : goods) {
            amount = amount.add(OrderPay.money(g.getPrice()).multiply(new BigDecimal(g.getCount())));
        }
        BigDecimal freight = OrderPay.freight(amount, getIntent().getStringExtra("freight"),
                getIntent().getStringExtra("freeFreight"));
        // signum treats a zero freight of any scale as free shipping, where equals would treat 0
        // and 0.00 as different.
        tv_transport.setText(freight.signum() == 0 ? "免运费" : "¥" + OrderPay.format(freight));
        tv_total_money_show.setText("¥" + OrderPay.format(amount.add(freight)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so an address chosen on another screen appears when the user
        // returns.
        OrderPay.showAddress(tv_receiver_name_text, tv_receiver_name, tv_receiver_phone, tv_address, tv_address_show);
    }

    public void setAddress() {
        orderPay.chooseAddress();
    }

    public void payShow() {
        orderPay.pay(goods, 0, feedbackEdit.getText().toString().trim());
    }
}
