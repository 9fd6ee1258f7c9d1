/*
 * Shared by the order-confirmation screens: it formats money, works out freight, shows the address
 * kept in InitApplication, and runs the ordering and payment requests. pay builds the order
 * request and posts it unless it matches the last one placed, then offers online or offline
 * payment. Online payment posts the order number and on success opens the success page through
 * paid. Offline payment opens LineDownActivity with the order number, amount and successType. One
 * NetContent class serves both requests, told apart by mType, and reports progress and messages
 * through mHandler.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.jsondto.Goods;
import com.tallanex.yinshengzhanyebao.jsondto.MyGson;
import com.tallanex.yinshengzhanyebao.jsondto.OrderDTO;
import com.tallanex.yinshengzhanyebao.net.ActionOfUrl;
import com.tallanex.yinshengzhanyebao.net.NetAsyncTask;
import com.tallanex.yinshengzhanyebao.utils.AppToast;
import com.tallanex.yinshengzhanyebao.utils.BuildConfig;
import com.tallanex.yinshengzhanyebao.utils.HProgress;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 确认订单页（单个机具、多件结算）共用的部分：收货地址的显示与选择，金额计算，下单，
 * 再选择在线支付或线下转账.
 */
class OrderPay {
    /**
     * Request kinds for NetContent, checked in its handleResult.
     */
    private static final int PLACE_ORDER = 1;
    private static final int ONLINE_PAY = 2;

    private final Activity activity;
    /**
     * 交给支付成功页的 type："1" 时它关闭确认订单页.
     */
    private final String successType;
    private String orderNumber;
    /**
     * orderNumber and payAmount are set only by a successful order reply, and the payment choice
     * is only offered after one, so both are filled in when passed on.
     */
    private String payAmount;
    /**
     * 已下订单的请求：货品、数量或购机券变了就重新下单.
     */
    private String placed;

    OrderPay(Activity activity, String successType) {
        this.activity = activity;
        this.successType = successType;
    }

    static BigDecimal money(String value) {
        // Null or empty counts as zero; any other text goes to BigDecimal, so non-numeric text
        // such as "abc" throws NumberFormatException.
        return value == null || "".equals(value) ? BigDecimal.ZERO : new BigDecimal(value);
    }

    static String format(BigDecimal value) {
        // Rounds half up to two places and avoids exponent form: 12.345 gives "12.35" and 1E+3
        // gives "1000.00".
        return value.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * 货款不满包邮金额时收运费.
     */
    static BigDecimal freight(BigDecimal amount, String freight, String freeFreight) {
        // Reaching the threshold exactly is enough. With freeFreight "200" and freight "15", 199
        // pays 15 and 200 pays nothing; an empty freeFreight is zero, so freight is never charged.
        return amount.compareTo(money(freeFreight)) >= 0 ? BigDecimal.ZERO : money(freight);
    }

    /**
     * 显示在收货地址页选出的地址，还没有时提示选择.
     */
    static void showAddress(TextView nameText, TextView name, TextView phone, TextView address, TextView hint) {
        // A null tgName means no address yet: the name, phone and address rows hide and the hint
        // shows in their place.
        boolean chosen = InitApplication.tgName != null;
        nameText.setVisibility(chosen ? View.VISIBLE : View.GONE);
        name.setVisibility(chosen ? View.VISIBLE : View.GONE);
        phone.setVisibility(chosen ? View.VISIBLE : View.GONE);
        address.setVisibility(chosen ? View.VISIBLE : View.GONE);
        hint.setVisibility(chosen ? View.GONE : View.VISIBLE);
        if (chosen) {
            name.setText(InitApplication.tgName);
            phone.setText(InitApplication.tgMobile);
            address.setText(InitApplication.tgAddress);
        }
    }

    void chooseAddress() {
        activity.startActivity(new Intent(activity, MyAddressActivity.class));
    }

    /**
     * 下单（订单未变的直接去付款），成功后选择付款方式.
     */
    void pay(List<Goods> goods, int ticketNum, String remark) {
        // Nothing is sent without an address.
        if (InitApplication.tgName == null) {
            AppToast.showShortText(activity, "请选择收货地址");
            return;
        }
        // Only the id and count of each Goods go into the request.
        List<Map<String, Object>> items = new ArrayList<>();
        for (Goods g : goods) {
            Map<String, Object> item = new HashMap<>();
            item.put("goodsId", g.getId());
            item.put("count", g.getCount());
            items.add(item);
        }
        Map<String, Object> values = new HashMap<>();
        values.put("agent_no", BuildConfig.getSharedPreferences("agent_name"));
        values.put("goods", items);
        values.put("ticketNum", ticketNum);
        values.put("name", InitApplication.tgName);
        values.put("mobile", InitApplication.tgMobile);
        values.put("address", InitApplication.tgAddress);
        values.put("remark", remark);
        Map<String, String> map = new HashMap<>();
        map.put("requestData", MyGson.toJson(values));
        // placed holds the whole request JSON, so a change of address, remark or agent number also
        // leads to a new order, not only a change of goods, quantity or vouchers. An unchanged
        // request goes straight to the payment choice with the existing order.
        if (map.get("requestData").equals(placed)) {
            choosePayWay();
            return;
        }
        // placed is updated only when this succeeds, so a failed attempt is sent again on the next
        // tap.
        new NetContent(PLACE_ORDER, map).execute("pmsOrderMainAction/addOrder.action");
    }

    private void choosePayWay() {
        new AlertDialog.Builder(activity).setTitle("选择付款方式")
                .setItems(new String[]{"在线支付", "线下转账"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Index 0 is online payment; any other choice opens the offline transfer
                        // screen.
                        if (which == 0) {
                            payOnline();
                        } else {
                            Intent intent = new Intent(activity, LineDownActivity.class);
                            intent.putExtra("orderNumber", orderNumber);
                            intent.putExtra("payAmount", payAmount);
                            intent.putExtra("type", successType);
                            activity.startActivity(intent);
                        }
                    }
                }).show();
    }

    private void payOnline() {
        Map<String, String> values = new HashMap<>();
        values.put("agent_no", BuildConfig.getSharedPreferences("agent_name"));
        values.put("orderNumber", orderNumber);
        Map<String, String> map = new HashMap<>();
        map.put("requestData", MyGson.toJson(values));
        // Online payment needs only the agent and the order number from the last order reply.
        new NetContent(ONLINE_PAY, map).execute("pmsOrderMainAction/onlinePay.action");
    }

    /**
     * An inner class of OrderPay, so it reads and writes the order fields and uses the outer
     * mHandler.
     */
    private class NetContent extends NetAsyncTask {
        private String result;
        private int mType;
        private Map<String, String> mParams;

        NetContent(int type, Map<String, String> params) {
            // mHandler is a field set when OrderPay is built, so it is already non-null here.
            super(mHandler);
            mType = type;
            mParams = params;
            setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {
        }

        @Override
        protected String handleNetworkProcess(String... strings) throws Exception {
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, strings[0], mParams);
            return result == null ? "1" : "0";
        }

        @Override
        protected void handleResult() {
            // Empty or unparsable replies end with no message from this code; a nonzero retCode
            // shows the server's message and changes no state.
            if (result == null || "".equals(result)) {
                return;
            }
            OrderDTO dto = MyGson.fromJson(activity, result, OrderDTO.class);
            if (dto == null) {
                return;
            }
            if (dto.getRetCode() != 0) {
                AppToast.showLongText(activity, dto.getRetMessage());
                return;
            }
            if (mType == PLACE_ORDER) {
                orderNumber = dto.getOrderNumber();
                payAmount = dto.getPayAmount();
                // Saving the request that succeeded lets an identical later pay call reuse this
                // order.
                placed = mParams.get("requestData");
                choosePayWay();
            } else {
                paid(activity, dto, successType);
            }
        }
    }

    /**
     * 付款已记下：打开支付成功页.
     */
    static void paid(Activity activity, OrderDTO dto, String successType) {
        // Static so LineDownActivity can open the same success page after an offline upload; the
        // reply's order number, amount and pay time travel as extras.
        Intent intent = new Intent(activity, PaySuccessActivity.class);
        intent.putExtra("type", successType);
        intent.putExtra("orderNumber", dto.getOrderNumber());
        intent.putExtra("payAmount", dto.getPayAmount());
        intent.putExtra("tradingHours", dto.getPayTime());
        activity.startActivity(intent);
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that builds OrderPay.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
                case R.id.ui_show_dialog:
                    HProgress.show(activity, null);
                    break;
                case R.id.ui_show_text:
                    AppToast.showLongText(activity, msg.arg1);
                    break;
            }
        }
    };
}
