package com.tallanex.yinshengzhanyebao.server;

/*
 * Stands in for the backend's earnings and cash-out services: the income details
 * (PmsAgentEarningsAction/myEarnings.action), the income of a day range by type
 * (PmsAgentEarningsAction/incomeDetailV2.action), the cash-out page (pmsAgentInfoAction/drawingsShow.action),
 * the income or withdrawal details (pmsAgentInfoAction/drawingsDetail.action) and the cash-out itself
 * (CashProfitAction/ForProfitToCash.action).
 * Its store: "earnings" (an agent's income: posType 1 MPOS, 2 EPOS, 3 big POS; profitType 1 分润收益,
 * 2 激活返现, 3 奖励收益; amount, merchant, terminal and createTime), "balances" (each agent's activation
 * balance and profit balance), "withdrawals" (type 1 激活返现提现, 2 分润提现; status 1 succeeded, 2 failed)
 * and "cashTips"; the bound card comes from "bankCards" and the agent type from "authentications".
 * An earnings row with daysAgo and time instead of createTime is dated daysAgo days before the day the server runs.
 * Date filters: type 0 today, 1 yesterday, 2 this month, 3 all, -1 startDate..endDate (or queryMonth).
 */

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tallanex.yinshengzhanyebao.jsondto.CrashDetailsDTO;
import com.tallanex.yinshengzhanyebao.jsondto.IncomeDetailsDTO;
import com.tallanex.yinshengzhanyebao.jsondto.ProfitDrawInfoDTO;
import com.tallanex.yinshengzhanyebao.jsondto.ProfitDrawResponseDTO;
import com.tallanex.yinshengzhanyebao.jsondto.SomeDayALLIncomeDTO;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.tallanex.yinshengzhanyebao.server.StartActions.text;

public class EarningsActions {
    static final List<String> PROFIT_TYPES = Arrays.asList("分润收益", "激活返现", "奖励收益");
    private static final List<String> POS_TYPES = Arrays.asList("MPOS", "EPOS", "大POS");
    private static final List<String> CASH_TYPES = Arrays.asList("激活返现提现", "分润提现");
    /** Each withdrawal costs this fee, taken from the amount paid out. */
    private static final BigDecimal FEE = new BigDecimal("2.00");

    public static void register(StandInServer server) {
        server.register("PmsAgentEarningsAction/myEarnings.action", EarningsActions::myEarnings);
        server.register("PmsAgentEarningsAction/incomeDetailV2.action", EarningsActions::incomeOfDays);
        server.register("pmsAgentInfoAction/drawingsShow.action", EarningsActions::drawingsShow);
        server.register("pmsAgentInfoAction/drawingsDetail.action", EarningsActions::drawingsDetail);
        server.register("CashProfitAction/ForProfitToCash.action", EarningsActions::cash);
    }

    static Object myEarnings(JsonObject request, Store store) {
        String posType = text(request, "posType");
        List<JsonObject> rows = select(store, "earnings", text(request, "agentNumber"), request, "");
        rows.removeIf(row -> !"0".equals(posType) && !posType.isEmpty() && !posType.equals(text(row, "posType"))
                || !text(request, "profitType").isEmpty() && !text(request, "profitType").equals(text(row, "profitType")));
        List<IncomeDetailsDTO.DrawingBean> page = new ArrayList<>();
        for (JsonObject row : page(rows, request)) {
            IncomeDetailsDTO.DrawingBean bean = new IncomeDetailsDTO.DrawingBean();
            bean.setProfitTypeName(name(PROFIT_TYPES, text(row, "profitType")));
            bean.setPosTypeName(name(POS_TYPES, text(row, "posType")));
            bean.setAmount(text(row, "amount"));
            bean.setMerchantName(text(row, "merchantName"));
            bean.setSn(text(row, "sn"));
            bean.setCreateTime(text(row, "createTime"));
            page.add(bean);
        }
        IncomeDetailsDTO reply = AccountActions.reply(new IncomeDetailsDTO(), 0, "查询成功");
        reply.setDateRange(dateRange(request));
        reply.setAmountSum(sum(rows, "amount"));
        reply.setDrawing(page);
        return reply;
    }

    /** The income of the chosen days, one row per day and income type; incomType is an index into PROFIT_TYPES. */
    static Object incomeOfDays(JsonObject request, Store store) {
        JsonObject dates = new JsonObject();
        dates.addProperty("type", "-1");
        dates.addProperty("startDate", text(request, "startDate"));
        dates.addProperty("endDate", text(request, "endDate"));
        List<JsonObject> rows = select(store, "earnings", text(request, "agent_no"), dates, "");
        String income = text(request, "incomType");
        boolean bigPos = "1".equals(text(request, "showType"));
        rows.removeIf(row -> bigPos && !"3".equals(text(row, "posType"))
                || !income.isEmpty() && !String.valueOf(Integer.parseInt(income) + 1).equals(text(row, "profitType")));
        Map<String, SomeDayALLIncomeDTO.CtdBean> days = new LinkedHashMap<>();
        for (JsonObject row : rows) {
            String day = text(row, "createTime").substring(0, 10);
            String name = name(PROFIT_TYPES, text(row, "profitType"));
            SomeDayALLIncomeDTO.CtdBean bean = days.get(day + name);
            if (bean == null) {
                bean = new SomeDayALLIncomeDTO.CtdBean();
                bean.setDate(day);
                bean.setIncomeName(name);
                bean.setAmount("0.00");
                bean.setCount("0");
                days.put(day + name, bean);
            }
            bean.setAmount(new BigDecimal(bean.getAmount()).add(new BigDecimal(text(row, "amount"))).toPlainString());
            bean.setCount(String.valueOf(Integer.parseInt(bean.getCount()) + 1));
        }
        SomeDayALLIncomeDTO reply = AccountActions.reply(new SomeDayALLIncomeDTO(), 0, "查询成功");
        reply.setAccumulatedIncome(sum(rows, "amount"));
        reply.setCtd(page(new ArrayList<>(days.values()), request));
        reply.setIncomType(PROFIT_TYPES);
        return reply;
    }

    static Object drawingsShow(JsonObject request, Store store) {
        String agentNumber = text(request, "agentNumber");
        JsonObject balance = store.find("balances", "agentNumber", agentNumber);
        if (balance == null) {
            return AccountActions.reply(new ProfitDrawInfoDTO(), 1, "该账号未注册");
        }
        ProfitDrawInfoDTO reply = AccountActions.reply(new ProfitDrawInfoDTO(), 0, "查询成功");
        reply.setActivationBalance(text(balance, "activationBalance"));
        reply.setAmount(text(balance, "amount"));
        JsonObject auth = store.find("authentications", "agentNumber", agentNumber);
        reply.setAgenttype(auth == null ? "" : text(auth, "type"));
        reply.setConname(auth == null ? "" : text(auth, "companyName"));
        JsonObject card = store.find("bankCards", "agentNumber", agentNumber);
        if (card != null) {
            String number = text(card, "cardNumber");
            reply.setBankTail(text(card, "bankName") + "(尾号" + number.substring(number.length() - 4) + ")");
            reply.setClrMerc(number);
        }
        List<String> tips = new ArrayList<>();
        for (JsonElement e : store.list("cashTips")) {
            tips.add(e.getAsString());
        }
        reply.setTips(tips);
        return reply;
    }

    /** queryType 1: the income records; 2: the withdrawals. profitType is a key of profitTypeList. */
    static Object drawingsDetail(JsonObject request, Store store) {
        boolean cash = "2".equals(text(request, "queryType"));
        List<JsonObject> rows = select(store, cash ? "withdrawals" : "earnings", text(request, "agentNumber"), request,
                text(request, "queryMonth"));
        String key = text(request, "profitType");
        rows.removeIf(row -> !key.isEmpty() && !key.equals(text(row, cash ? "type" : "profitType")));
        List<CrashDetailsDTO.DrawingBean> page = new ArrayList<>();
        for (JsonObject row : page(rows, request)) {
            CrashDetailsDTO.DrawingBean bean = new CrashDetailsDTO.DrawingBean();
            bean.setAmount(text(row, "amount"));
            bean.setPaytime(text(row, "createTime"));
            if (cash) {
                bean.setPayType(name(CASH_TYPES, text(row, "type")));
                bean.setStatus(text(row, "status"));
                bean.setBankName(text(row, "bankName"));
                bean.setTail(text(row, "tail"));
                bean.setOrderNum(text(row, "orderNum"));
                bean.setFee(text(row, "fee"));
                bean.setFactAmount(text(row, "factAmount"));
            } else {
                bean.setPayType(name(PROFIT_TYPES, text(row, "profitType")));
            }
            page.add(bean);
        }
        List<CrashDetailsDTO.ProfitTypeListBean> types = new ArrayList<>();
        List<String> names = cash ? CASH_TYPES : PROFIT_TYPES;
        for (int i = 0; i < names.size(); i++) {
            CrashDetailsDTO.ProfitTypeListBean type = new CrashDetailsDTO.ProfitTypeListBean();
            type.setKey(String.valueOf(i + 1));
            type.setValue(names.get(i));
            types.add(type);
        }
        CrashDetailsDTO reply = AccountActions.reply(new CrashDetailsDTO(), 0, "查询成功");
        reply.setAmountSum(sum(rows, "amount"));
        reply.setDrawing(page);
        reply.setProfitTypeList(types);
        return reply;
    }

    /** Checks the SMS code and the balance of the chosen type, records the withdrawal and lowers the balance. */
    static Object cash(JsonObject request, Store store) {
        JsonObject form = request.has("cashprofit") ? request.getAsJsonObject("cashprofit") : new JsonObject();
        String phone = text(form, "mobilePhone");
        ProfitDrawResponseDTO reply = new ProfitDrawResponseDTO();
        JsonObject agent = store.find("agents", "creationName", phone);
        JsonObject balance = agent == null ? null : store.find("balances", "agentNumber", text(agent, "agentNumber"));
        if (balance == null) {
            return AccountActions.reply(reply, 1, "该账号未注册");
        }
        JsonObject code = AccountActions.keptCode(store, phone, text(form, "messageCode"));
        if (code == null) {
            return AccountActions.reply(reply, 1, "验证码错误");
        }
        String field = "1".equals(text(form, "type")) ? "activationBalance" : "amount";
        BigDecimal amount;
        try {
            amount = new BigDecimal(text(form, "amount"));
        } catch (NumberFormatException e) {
            return AccountActions.reply(reply, 1, "提现金额不正确");
        }
        BigDecimal left = new BigDecimal(text(balance, field));
        if (amount.compareTo(FEE) <= 0) {
            return AccountActions.reply(reply, 1, "提现金额须大于手续费" + FEE + "元");
        }
        if (amount.compareTo(left) > 0) {
            return AccountActions.reply(reply, 1, "余额不足");
        }
        JsonObject card = store.find("bankCards", "agentNumber", text(agent, "agentNumber"));
        if (card == null || !text(card, "cardNumber").equals(text(form, "cardNo"))) {
            return AccountActions.reply(reply, 1, "请先绑定结算卡");
        }
        store.remove("captchas", code);
        balance.addProperty(field, left.subtract(amount).setScale(2, RoundingMode.HALF_UP).toPlainString());
        String number = text(card, "cardNumber");
        JsonObject row = new JsonObject();
        row.addProperty("agentNumber", text(agent, "agentNumber"));
        row.addProperty("type", text(form, "type"));
        row.addProperty("amount", amount.setScale(2, RoundingMode.HALF_UP).toPlainString());
        row.addProperty("fee", FEE.toPlainString());
        row.addProperty("factAmount", amount.subtract(FEE).setScale(2, RoundingMode.HALF_UP).toPlainString());
        row.addProperty("bankName", text(card, "bankName"));
        row.addProperty("tail", number.substring(number.length() - 4));
        row.addProperty("orderNum", "TX" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date())
                + String.format("%04d", store.list("withdrawals").size() + 1));
        row.addProperty("status", "1");
        row.addProperty("createTime", now());
        store.add("withdrawals", row);
        return AccountActions.reply(reply, 0, "提现申请已提交");
    }

    /** The agent's rows of a store list within the request's dates, newest first. */
    static List<JsonObject> select(Store store, String list, String agentNumber, JsonObject dates, String month) {
        String[] range = range(dates);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : store.list(list)) {
            JsonObject row = e.getAsJsonObject();
            if (row.has("daysAgo")) { // a seed row dated daysAgo days before the day the server runs
                row.addProperty("createTime", TransActions.day(row, "daysAgo") + " " + text(row, "time"));
            }
            String day = text(row, "createTime").substring(0, 10);
            if (agentNumber.equals(text(row, "agentNumber")) && (month.isEmpty() ? (range[0].isEmpty() || day.compareTo(range[0]) >= 0)
                    && (range[1].isEmpty() || day.compareTo(range[1]) <= 0) : day.startsWith(month))) {
                rows.add(row);
            }
        }
        rows.sort((a, b) -> text(b, "createTime").compareTo(text(a, "createTime")));
        return rows;
    }

    /** First and last day ("" for open) of the date filter: type 0 today, 1 yesterday, 2 this month, 3 all, -1 custom. */
    private static String[] range(JsonObject request) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar day = Calendar.getInstance();
        String today = format.format(day.getTime());
        switch (text(request, "type")) {
            case "0":
                return new String[]{today, today};
            case "1":
                day.add(Calendar.DATE, -1);
                String yesterday = format.format(day.getTime());
                return new String[]{yesterday, yesterday};
            case "2":
                return new String[]{today.substring(0, 8) + "01", today};
            case "-1":
                return new String[]{text(request, "startDate"), text(request, "endDate")};
            default:
                return new String[]{"", ""};
        }
    }

    private static String dateRange(JsonObject request) {
        String[] range = range(request);
        if (range[0].isEmpty() && range[1].isEmpty()) {
            return "全部";
        }
        return range[0].equals(range[1]) ? range[0] : range[0] + " 至 " + range[1];
    }

    static <T> List<T> page(List<T> rows, JsonObject request) {
        int size = Integer.parseInt(text(request, "pageSize"));
        int from = (Integer.parseInt(text(request, "pageNum")) - 1) * size;
        return new ArrayList<>(rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size())));
    }

    static String sum(List<JsonObject> rows, String field) {
        BigDecimal sum = new BigDecimal("0.00");
        for (JsonObject row : rows) {
            sum = sum.add(new BigDecimal(text(row, field)));
        }
        return sum.toPlainString();
    }

    private static String name(List<String> names, String code) {
        int i = code.isEmpty() ? -1 : Integer.parseInt(code) - 1;
        return i >= 0 && i < names.size() ? names.get(i) : "";
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
