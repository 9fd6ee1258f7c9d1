/*
 * Serves three transaction endpoints from the store: search and records both run through
 * totalAndPage, which filters the trades with matching (merchant's agent within agentTree, then
 * scope, category, POS type and agent-name checks), sorts them with NEWEST_FIRST, writes the
 * amount sum and scope label into the reply, and has page slice the list with pageOf and build
 * each row by reflection. Detail looks up one orderNo and returns two name/value lists, the second
 * giving the fee and the amount less that fee. Trade days come from LocalDate.now() minus daysAgo,
 * so the same store answers differently from one day to the next.
 */
package com.tallanex.yinshengzhanyebao.server;

/*
 * Stands in for the backend's transaction queries (cloudTransDetailAction): the trade search and
 * trade records of an agent and its sub-agents, filtered by POS type, category, time preset or
 * date range and agent name and paged, and one transaction's detail. Transactions sit in the
 * store's "transactions", each with its merchant, terminal, category, amount, fee, and its day as
 * a number of days before today (so "today" always has trades) and its time of day.
 */

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tallanex.yinshengzhanyebao.jsondto.NameValue;
import com.tallanex.yinshengzhanyebao.jsondto.TradeSearchDTO;
import com.tallanex.yinshengzhanyebao.jsondto.TradeSearchDetailDTO;
import com.tallanex.yinshengzhanyebao.jsondto.TradeSearchRecordDTO;
import com.tallanex.yinshengzhanyebao.jsondto.TradeSumDTO;
import com.tallanex.yinshengzhanyebao.jsondto.TransRow;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import static com.tallanex.yinshengzhanyebao.server.StartActions.text;

public class TransActions {
    private static final String[] POS_TYPES = {"", "小POS", "EPOS", "大POS"};
    private static final String[] TRANS_TYPES = {"", "刷卡", "云闪付", "扫码"};
    static final Comparator<JsonObject> NEWEST_FIRST =
            Comparator.comparing((JsonObject t) -> day(t, "daysAgo")).thenComparing(t -> text(t, "time")).reversed();

    public static void register(StandInServer server) {
        server.register("cloudTransDetailAction/selectTransDetail.action", TransActions::search);
        server.register("cloudTransDetailAction/selectMercTransDetail.action", TransActions::records);
        server.register("cloudTransDetailAction/transactionDetails.action", TransActions::detail);
    }

    static Object search(JsonObject request, Store store) {
        TradeSearchDTO reply = new TradeSearchDTO();
        reply.setTransDetailList(totalAndPage(request, store, reply, TradeSearchDTO.TransDetailListBean.class));
        return AccountActions.reply(reply, 0, "查询成功");
    }

    static Object records(JsonObject request, Store store) {
        TradeSearchRecordDTO reply = new TradeSearchRecordDTO();
        reply.setMercTransDetail(totalAndPage(request, store, reply, TradeSearchRecordDTO.MercTransDetailBean.class));
        return AccountActions.reply(reply, 0, "查询成功");
    }

    /** Puts the total and time scope of the matching trades in the reply, and gives the page asked for. */
    private static <T extends TransRow> List<T> totalAndPage(JsonObject request, Store store, TradeSumDTO reply, Class<T> type) {
        List<JsonObject> rows = matching(request, store);
        reply.setMonthSum(sum(rows));
        reply.setTimeScope(scope(request).label);
        return page(request, rows, store, type);
    }

    static Object detail(JsonObject request, Store store) {
        JsonObject trans = store.find("transactions", "orderNo", text(request, "orderNo"));
        if (trans == null) {
            return AccountActions.reply(new TradeSearchDetailDTO(), 1, "交易不存在");
        }
        TransRow row = row(trans, store, TransRow.class);
        BigDecimal fee = new BigDecimal(text(trans, "fee"));
        TradeSearchDetailDTO reply = new TradeSearchDetailDTO();
        reply.setDto(Arrays.asList(line("订单号", row.getOrderNo()), line("商户名称", row.getMercName()),
                line("商户编号", text(trans, "mercId")), line("终端SN", row.getSn()), line("机具类型", row.getPosTypeName()),
                line("交易类型", row.getTransTypeName()), line("交易金额", row.getTransAmount() + "元"),
                line("交易时间", row.getTransTime())));
        reply.setDto1(Arrays.asList(line("手续费", fee + "元"),
                line("结算金额", new BigDecimal(row.getTransAmount()).subtract(fee) + "元")));
        return AccountActions.reply(reply, 0, "查询成功");
    }

    private static TradeSearchDetailDTO.DtoBean line(String name, String value) {
        return pair(new TradeSearchDetailDTO.DtoBean(), name, value);
    }
    /** The transactions of the agent's merchants that pass the request's filters, newest first. */
    private static List<JsonObject> matching(JsonObject request, Store store) {
        String posType = text(request, "posType");
        List<String> agents = agentTree(store, text(request, "agentNumber"));
        String transType = text(request, "transType");
        String agentName = text(request, "agentName").trim();
        Scope scope = scope(request);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : store.list("transactions")) {
            JsonObject trans = e.getAsJsonObject();
            JsonObject merc = store.find("merchants", "mercId", text(trans, "mercId"));
            if (merc == null || !agents.contains(text(merc, "agentNumber"))) {
                continue;
            }
            boolean keep = scope.contains(day(trans, "daysAgo"))
                    && (transType.isEmpty() || transType.equals(text(trans, "transType")))
                    && (posType.isEmpty() || "0".equals(posType) || posType.equals(posTypeOf(merc, text(trans, "sn"))))
                    && (agentName.isEmpty() || agentName(store, merc).contains(agentName));
            if (keep) {
                rows.add(trans);
            }
        }
        rows.sort(NEWEST_FIRST);
        return rows;
    }

    /** The page that pageNum and pageSize ask for, as rows of the given bean type. */
    static <T extends TransRow> List<T> page(JsonObject request, List<JsonObject> rows, Store store, Class<T> type) {
        List<T> page = new ArrayList<>();
        for (JsonObject trans : pageOf(request, rows)) {
            page.add(row(trans, store, type));
        }
        return page;
    }

    static <T> List<T> pageOf(JsonObject request, List<T> rows) {
        int size = number(request, "pageSize", 10);
        int from = (number(request, "pageNum", 1) - 1) * size;
        return from < 0 || from >= rows.size() ? new ArrayList<T>() : rows.subList(from, Math.min(rows.size(), from + size));
    }

    static <T extends TransRow> T row(JsonObject trans, Store store, Class<T> type) {
        JsonObject merc = store.find("merchants", "mercId", text(trans, "mercId"));
        T row;
        try {
            row = type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        row.setOrderNo(text(trans, "orderNo"));
        row.setMercName(text(merc, "mercName"));
        row.setSn(text(trans, "sn"));
        row.setPosTypeName(POS_TYPES[Integer.parseInt(posTypeOf(merc, text(trans, "sn")))]);
        row.setTransTypeName(TRANS_TYPES[Integer.parseInt(text(trans, "transType"))]);
        row.setTransAmount(text(trans, "amount"));
        row.setTransTime(day(trans, "daysAgo") + " " + text(trans, "time"));
        row.setAgentName(agentName(store, merc));
        return row;
    }

    static String sum(List<JsonObject> rows) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject trans : rows) {
            sum = sum.add(new BigDecimal(text(trans, "amount")));
        }
        return sum.setScale(2).toPlainString();
    }

    private static String posTypeOf(JsonObject merc, String sn) {
        for (JsonElement e : merc.getAsJsonArray("terminals")) {
            if (sn.equals(text(e.getAsJsonObject(), "sn"))) {
                return text(e.getAsJsonObject(), "posType");
            }
        }
        return "0";
    }

    static <T extends NameValue> T pair(T row, String name, String value) {
        row.setName(name);
        row.setValue(value);
        return row;
    }

    /** The short name of the merchant's agent. */
    static String agentName(Store store, JsonObject merc) {
        return text(store.find("agents", "agentNumber", text(merc, "agentNumber")), "shortName");
    }

    /** The agent and every agent below it (whose refereeAgentNo leads up to it). */
    static List<String> agentTree(Store store, String top) {
        List<String> tree = new ArrayList<>();
        if (store.find("agents", "agentNumber", top) == null) {
            return tree;
        }
        tree.add(top);
        for (int i = 0; i < tree.size(); i++) {
            for (JsonElement e : store.list("agents")) {
                JsonObject agent = e.getAsJsonObject();
                if (tree.get(i).equals(text(agent, "refereeAgentNo")) && !tree.contains(text(agent, "agentNumber"))) {
                    tree.add(text(agent, "agentNumber"));
                }
            }
        }
        return tree;
    }

    /** A row's day: today less the row's number of days. */
    static LocalDate day(JsonObject row, String daysAgo) {
        return LocalDate.now().minusDays(row.get(daysAgo).getAsLong());
    }

    private static int number(JsonObject request, String field, int otherwise) {
        try {
            return Integer.parseInt(text(request, field));
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /**
     * The days a request's time filter covers: type 0 today, 1 yesterday, 2 this month, 3 all,
     * anything else (-1 or empty) the startTime/startDate to endTime/endDate range, either end open.
     */
    static Scope scope(JsonObject request) {
        LocalDate today = LocalDate.now();
        switch (text(request, "type")) {
            case "0":
                return new Scope(today, today, today.toString());
            case "1":
                return new Scope(today.minusDays(1), today.minusDays(1), today.minusDays(1).toString());
            case "2":
                return new Scope(today.withDayOfMonth(1), today, today.withDayOfMonth(1) + " 至 " + today);
            case "3":
                return new Scope(null, null, "全部");
            default:
                String start = text(request, request.has("startTime") ? "startTime" : "startDate");
                String end = text(request, request.has("endTime") ? "endTime" : "endDate");
                return new Scope(start.isEmpty() ? null : LocalDate.parse(start), end.isEmpty() ? null : LocalDate.parse(end),
                        (start.isEmpty() ? "开始" : start) + " 至 " + (end.isEmpty() ? "今天" : end));
        }
    }

    static class Scope {
        final LocalDate from;
        final LocalDate to;
        final String label;

        Scope(LocalDate from, LocalDate to, String label) {
            this.from = from;
            this.to = to;
            this.label = label;
        }

        boolean contains(LocalDate day) {
            return (from == null || !day.isBefore(from)) && (to == null || !day.isAfter(to));
        }
    }
}
