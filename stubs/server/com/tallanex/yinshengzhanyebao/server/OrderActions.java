package com.tallanex.yinshengzhanyebao.server;

/*
 * Stands in for the backend's delivery addresses (pmsMerchantAddressAction) and machine
 * orders (pmsOrderMainAction): the goods an agent may apply for, its machine-purchase
 * ticket balance, placing an order, paying it, and the order and bill lists by state.
 * Kept in "addresses", "machineGoods", "orderRules" (freight and ticket face value), "tickets"
 * (one balance per agent) and "orders". No payment service runs here: an online payment
 * answers unpaid; an offline payment keeps its receipt and the order waits for the
 * receipt to be confirmed (payState "1").
 */

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tallanex.yinshengzhanyebao.jsondto.Address;
import com.tallanex.yinshengzhanyebao.jsondto.AddressDTO;
import com.tallanex.yinshengzhanyebao.jsondto.EnsureOrderDTO;
import com.tallanex.yinshengzhanyebao.jsondto.Goods;
import com.tallanex.yinshengzhanyebao.jsondto.Order;
import com.tallanex.yinshengzhanyebao.jsondto.OrderDTO;
import com.tallanex.yinshengzhanyebao.jsondto.OrderListDTO;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static com.tallanex.yinshengzhanyebao.server.AccountActions.reply;
import static com.tallanex.yinshengzhanyebao.server.StartActions.text;

public class OrderActions {
    private static final Gson GSON = new Gson();
    private static final String ADDRESSES = "addresses";
    private static final String ORDERS = "orders";

    public static void register(StandInServer server) {
        server.register("pmsMerchantAddressAction/selectAddress.action", OrderActions::addresses);
        server.register("pmsMerchantAddressAction/updateAddress.action", OrderActions::updateAddress);
        server.register("pmsMerchantAddressAction/deleteAddress.action", OrderActions::deleteAddress);
        server.register("pmsOrderMainAction/machineApplication.action", OrderActions::application);
        server.register("pmsOrderMainAction/addOrder.action", OrderActions::addOrder);
        server.register("pmsOrderMainAction/onlinePay.action", OrderActions::onlinePay);
        server.register("pmsOrderMainAction/offlinePay.action", OrderActions::offlinePay);
        server.register("pmsOrderMainAction/selectOrder.action", OrderActions::orders);
        server.register("pmsOrderMainAction/selectBill.action", OrderActions::bills);
    }

    /** The agent a request speaks for: its agent_no, else the session's. */
    private static String agent(JsonObject request) {
        String agent = text(request, "agent_no");
        return agent.isEmpty() ? text(request, StandInServer.SESSION_AGENT) : agent;
    }

    private static boolean owns(JsonObject row, JsonObject request) {
        return row != null && text(row, "agentNumber").equals(agent(request));
    }

    private static BigDecimal money(JsonObject row, String field) {
        String value = text(row, field);
        return value.isEmpty() ? BigDecimal.ZERO : new BigDecimal(value);
    }

    private static String format(BigDecimal value) {
        return value.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static JsonObject rules(Store store) {
        return store.list("orderRules").get(0).getAsJsonObject();
    }

    static Object addresses(JsonObject request, Store store) {
        ArrayList<Address> list = new ArrayList<>();
        for (JsonElement e : store.list(ADDRESSES)) {
            if (owns(e.getAsJsonObject(), request)) {
                list.add(GSON.fromJson(e, Address.class));
            }
        }
        AddressDTO reply = reply(new AddressDTO(), 0, "查询成功");
        reply.setMerchantAddress(list);
        return reply;
    }

    /** type "1" adds an address; else changes the one named by id. A new default clears the old one. */
    static Object updateAddress(JsonObject request, Store store) {
        String agent = agent(request);
        if (store.find("agents", "agentNumber", agent) == null) {
            return reply(new AddressDTO(), 1, "请先登录");
        }
        JsonObject row;
        if ("1".equals(text(request, "type"))) {
            row = new JsonObject();
        } else {
            row = store.find(ADDRESSES, "id", text(request, "id"));
            if (!owns(row, request)) {
                return reply(new AddressDTO(), 1, "地址不存在");
            }
        }
        if (text(request, "name").trim().isEmpty()) {
            return reply(new AddressDTO(), 1, "请填写收货人");
        }
        if (!text(request, "mobile").matches("1\\d{10}")) {
            return reply(new AddressDTO(), 1, "手机号码格式不正确");
        }
        if (text(request, "city").trim().isEmpty() || text(request, "address").trim().isEmpty()) {
            return reply(new AddressDTO(), 1, "请填写完整的收货地址");
        }
        if (!row.has("id")) {
            int highest = 0;
            for (JsonElement e : store.list(ADDRESSES)) {
                highest = Math.max(highest, Integer.parseInt(text(e.getAsJsonObject(), "id").substring(2)));
            }
            row.addProperty("id", "AD" + (highest + 1));
            row.addProperty("agentNumber", agent);
            store.add(ADDRESSES, row);
        }
        String status = "1".equals(text(request, "status")) ? "1" : "0";
        if ("1".equals(status)) {
            for (JsonElement e : store.list(ADDRESSES)) {
                if (owns(e.getAsJsonObject(), request)) {
                    e.getAsJsonObject().addProperty("status", "0");
                }
            }
        }
        row.addProperty("name", text(request, "name").trim());
        row.addProperty("mobile", text(request, "mobile"));
        row.addProperty("city", text(request, "city").trim());
        row.addProperty("address", text(request, "address").trim());
        row.addProperty("status", status);
        return reply(new AddressDTO(), 0, "保存成功");
    }

    static Object deleteAddress(JsonObject request, Store store) {
        JsonObject row = store.find(ADDRESSES, "id", text(request, "id"));
        if (row == null || !text(row, "agentNumber").equals(text(request, StandInServer.SESSION_AGENT))) {
            return reply(new AddressDTO(), 1, "地址不存在");
        }
        store.remove(ADDRESSES, row);
        return reply(new AddressDTO(), 0, "删除成功");
    }

    private static ArrayList<Goods> goods(Store store, String type) {
        ArrayList<Goods> list = new ArrayList<>();
        for (JsonElement e : store.list("machineGoods")) {
            if (type.equals(text(e.getAsJsonObject(), "type"))) {
                Goods g = GSON.fromJson(e, Goods.class);
                g.setImage(StandInServer.BASE_URL + "files/" + g.getImage());
                list.add(g);
            }
        }
        return list;
    }

    private static JsonObject tickets(Store store, String agent) {
        JsonObject row = store.find("tickets", "agentNumber", agent);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("agentNumber", agent);
            row.addProperty("balance", "0.00");
            store.add("tickets", row);
        }
        return row;
    }

    /** The goods to apply for, the agent's ticket balance, the ticket's face value and the freight rule. */
    static Object application(JsonObject request, Store store) {
        if (store.find("agents", "agentNumber", agent(request)) == null) {
            return reply(new EnsureOrderDTO(), 1, "请先登录");
        }
        JsonObject rules = rules(store);
        EnsureOrderDTO reply = reply(new EnsureOrderDTO(), 0, "查询成功");
        reply.setTicketBalance(text(tickets(store, agent(request)), "balance"));
        reply.setTicketPrice(text(rules, "ticketPrice"));
        reply.setFreight(text(rules, "freight"));
        reply.setFreeFreight(text(rules, "freeFreight"));
        reply.setMachineList(goods(store, "1"));
        reply.setMaterialList(goods(store, "2"));
        return reply;
    }

    /**
     * Prices the goods from the store: freight below the free-freight amount, at most one ticket
     * per machine and no more than the balance holds; the tickets used leave the balance.
     */
    static Object addOrder(JsonObject request, Store store) {
        String agent = agent(request);
        if (store.find("agents", "agentNumber", agent) == null) {
            return reply(new OrderDTO(), 1, "请先登录");
        }
        JsonArray items = request.has("goods") ? request.getAsJsonArray("goods") : new JsonArray();
        if (items.size() == 0) {
            return reply(new OrderDTO(), 1, "请选择要申请的机具或物料");
        }
        if (text(request, "name").isEmpty() || text(request, "mobile").isEmpty() || text(request, "address").isEmpty()) {
            return reply(new OrderDTO(), 1, "请选择收货地址");
        }
        JsonObject rules = rules(store);
        BigDecimal amount = BigDecimal.ZERO;
        int machines = 0;
        JsonArray bought = new JsonArray();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            JsonObject goods = store.find("machineGoods", "id", text(item, "goodsId"));
            int count = item.get("count").getAsInt();
            if (goods == null || count < 1) {
                return reply(new OrderDTO(), 1, "商品不存在");
            }
            amount = amount.add(money(goods, "price").multiply(new BigDecimal(count)));
            machines += "1".equals(text(goods, "type")) ? count : 0;
            JsonObject line = new JsonObject();
            line.addProperty("id", text(goods, "id"));
            line.addProperty("name", text(goods, "name"));
            line.addProperty("type", text(goods, "type"));
            line.addProperty("price", text(goods, "price"));
            line.addProperty("count", count);
            bought.add(line);
        }
        int ticketNum = request.has("ticketNum") ? request.get("ticketNum").getAsInt() : 0;
        JsonObject tickets = tickets(store, agent);
        BigDecimal ticketAmount = money(rules, "ticketPrice").multiply(new BigDecimal(ticketNum));
        if (ticketNum < 0 || ticketNum > machines) {
            return reply(new OrderDTO(), 1, "每台机具最多使用一张购机券");
        }
        if (ticketAmount.compareTo(money(tickets, "balance")) > 0) {
            return reply(new OrderDTO(), 1, "购机券余额不足");
        }
        BigDecimal freight = amount.compareTo(money(rules, "freeFreight")) >= 0 ? BigDecimal.ZERO : money(rules, "freight");
        BigDecimal payAmount = amount.add(freight).subtract(ticketAmount).max(BigDecimal.ZERO);
        tickets.addProperty("balance", format(money(tickets, "balance").subtract(ticketAmount)));

        JsonObject order = new JsonObject();
        String time = now();
        order.addProperty("orderNumber", "DD" + time.replaceAll("\\D", "") + String.format("%02d", store.list(ORDERS).size() % 100));
        order.addProperty("agentNumber", agent);
        order.add("goods", bought);
        order.addProperty("amount", format(amount));
        order.addProperty("freight", format(freight));
        order.addProperty("ticketAmount", format(ticketAmount));
        order.addProperty("payAmount", format(payAmount));
        order.addProperty("name", text(request, "name"));
        order.addProperty("mobile", text(request, "mobile"));
        order.addProperty("address", text(request, "address"));
        order.addProperty("remark", text(request, "remark"));
        order.addProperty("status", "0");
        order.addProperty("payState", "0");
        order.addProperty("createTime", time);
        store.add(ORDERS, order);
        OrderDTO reply = reply(new OrderDTO(), 0, "下单成功");
        reply.setOrderNumber(text(order, "orderNumber"));
        reply.setPayAmount(text(order, "payAmount"));
        return reply;
    }

    /** The agent's unpaid order named by the request, or null. */
    private static JsonObject unpaid(JsonObject request, Store store) {
        JsonObject order = store.find(ORDERS, "orderNumber", text(request, "orderNumber"));
        return owns(order, request) && "0".equals(text(order, "status")) ? order : null;
    }

    private static OrderDTO orderReply(JsonObject order, int retCode, String retMessage) {
        OrderDTO reply = reply(new OrderDTO(), retCode, retMessage);
        reply.setOrderNumber(text(order, "orderNumber"));
        reply.setPayAmount(text(order, "payAmount"));
        reply.setPayTime(text(order, "payTime"));
        return reply;
    }

    /** A billing stand-in: no payment service runs here, so the order stays unpaid. */
    static Object onlinePay(JsonObject request, Store store) {
        JsonObject order = unpaid(request, store);
        if (order == null) {
            return reply(new OrderDTO(), 1, "订单不存在或已付款");
        }
        return orderReply(order, 1, "支付未完成，订单仍待付款");
    }

    /** Keeps the transfer receipt; the order then waits for the payment to be confirmed. */
    static Object offlinePay(JsonObject request, Store store) {
        JsonObject order = unpaid(request, store);
        if (order == null) {
            return reply(new OrderDTO(), 1, "订单不存在或已付款");
        }
        if (!"0".equals(text(order, "payState"))) {
            return reply(new OrderDTO(), 1, "转账凭证已提交，请等待确认");
        }
        String payType = text(request, "payType");
        if (!"unionpay".equals(payType) && !"alipay".equals(payType)) {
            return reply(new OrderDTO(), 1, "请选择转账方式");
        }
        JsonArray files = request.getAsJsonArray(StandInServer.UPLOADED_FILES);
        if (files.size() == 0) {
            return reply(new OrderDTO(), 1, "请上传转账凭证");
        }
        order.addProperty("payState", "1");
        order.addProperty("payWay", payType);
        order.addProperty("voucherUrl", text(files.get(0).getAsJsonObject(), "url"));
        order.addProperty("payTime", now());
        return orderReply(order, 0, "提交成功，等待确认收款");
    }

    /** The agent's orders whose field equals the request's (all of them when it is empty), newest first, paged. */
    private static Object list(JsonObject request, Store store, String field) {
        String value = text(request, field);
        List<Order> rows = new ArrayList<>();
        for (JsonElement e : store.list(ORDERS)) {
            JsonObject row = e.getAsJsonObject();
            if (owns(row, request) && (value.isEmpty() || value.equals(text(row, field)))) {
                rows.add(GSON.fromJson(row, Order.class));
            }
        }
        rows.sort((a, b) -> b.getCreateTime().compareTo(a.getCreateTime()));
        int size = request.has("pageSize") ? request.get("pageSize").getAsInt() : 10;
        int page = request.has("pageNum") ? request.get("pageNum").getAsInt() : 1;
        int from = Math.min(rows.size(), (page - 1) * size);
        OrderListDTO reply = reply(new OrderListDTO(), 0, "查询成功");
        reply.setOrderList(new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size))));
        return reply;
    }

    /** Orders by status: 0 to pay, 1 to deliver, 2 to receive, 3 done. */
    static Object orders(JsonObject request, Store store) {
        return list(request, store, "status");
    }

    /** Bills by payment state: 0 unpaid, 1 receipt to confirm, 2 paid. */
    static Object bills(JsonObject request, Store store) {
        return list(request, store, "payState");
    }
}
