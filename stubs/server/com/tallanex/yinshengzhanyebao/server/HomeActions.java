package com.tallanex.yinshengzhanyebao.server;

/*
 * Stands in for the backend's home page, "me" page, cash-out contract and logout:
 * - cloudFirstPageDetailAction/searchPageDetail.action: the agent's trades (the "transactions" of
 *   its merchants) and its new activations (the merchants activated, dated registerDaysAgo) for
 *   today, this month and in all; type "0" counts the agent's whole team (itself and the agents
 *   below it), any other type the agent alone. Its earnings are its own "earnings" records, those
 *   the earnings screens list (EarningsActions). profitInfo: the lines the home page scrolls, one
 *   for each of today's trades, newest first.
 * - cloudFirstPageDetailAction/selectProfitInfo.action: those lines alone.
 * - pmsSignInfoAction/querySignStatus.action, sign.action, positionInfo.action: the contract an
 *   agent signs once before cashing out ("signs", one row per agent): 0 not signed; signing makes
 *   a contract (a second signing is refused) that waits for the place the phone reports (2); with
 *   the place kept it is signed (3).
 * - ViewKyMerchantinfoAction/merchantQuery.action: the profile of the agent with that phone, its
 *   verification ("authentications": checkStatus, type) and settlement card ("bankCards").
 * - sessionDealAction/clearSession.action: the server ends the caller's session itself.
 */

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tallanex.yinshengzhanyebao.jsondto.BaseDTO;
import com.tallanex.yinshengzhanyebao.jsondto.HomeFragmentDTO;
import com.tallanex.yinshengzhanyebao.jsondto.PersonDTO;
import com.tallanex.yinshengzhanyebao.jsondto.SignDTO;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.tallanex.yinshengzhanyebao.server.AccountActions.reply;
import static com.tallanex.yinshengzhanyebao.server.StartActions.text;

public class HomeActions {
    private static final String SIGNS = "signs";

    public static void register(StandInServer server) {
        server.register("cloudFirstPageDetailAction/searchPageDetail.action", HomeActions::pageDetail);
        server.register("cloudFirstPageDetailAction/selectProfitInfo.action", HomeActions::profitInfo);
        server.register("pmsSignInfoAction/querySignStatus.action", HomeActions::signStatus);
        server.register("pmsSignInfoAction/sign.action", HomeActions::sign);
        server.register("pmsSignInfoAction/positionInfo.action", HomeActions::position);
        server.register("ViewKyMerchantinfoAction/merchantQuery.action", HomeActions::person);
        server.register("sessionDealAction/clearSession.action", (request, store) -> reply(new BaseDTO(), 0, "已退出"));
    }

    private static JsonObject agent(JsonObject request, Store store) {
        JsonObject agent = store.find("agents", "agentNumber", text(request, "agentNumber"));
        return agent != null ? agent : store.find("agents", "agentNumber", text(request, StandInServer.SESSION_AGENT));
    }

    static Object pageDetail(JsonObject request, Store store) {
        JsonObject agent = agent(request, store);
        if (agent == null) {
            return reply(new HomeFragmentDTO(), 1, "请先登录");
        }
        List<String> agents = "0".equals(text(request, "type"))
                ? TransActions.agentTree(store, text(agent, "agentNumber"))
                : Collections.singletonList(text(agent, "agentNumber"));
        LocalDate today = LocalDate.now();
        HomeFragmentDTO reply = reply(new HomeFragmentDTO(), 0, "查询成功");
        reply.setToday(sum(store, text(agent, "agentNumber"), agents, today));
        reply.setCurMonth(sum(store, text(agent, "agentNumber"), agents, today.withDayOfMonth(1)));
        reply.setAll(sum(store, text(agent, "agentNumber"), agents, LocalDate.MIN));
        reply.setProfitInfo(lines(store, agents));
        return reply;
    }

    static Object profitInfo(JsonObject request, Store store) {
        JsonObject agent = agent(request, store);
        if (agent == null) {
            return reply(new HomeFragmentDTO(), 1, "请先登录");
        }
        HomeFragmentDTO reply = reply(new HomeFragmentDTO(), 0, "查询成功");
        reply.setProfitInfo(lines(store, Collections.singletonList(text(agent, "agentNumber"))));
        return reply;
    }

    /** The trades and activations of the agents' merchants from a day on, and the agent's earnings. */
    private static HomeFragmentDTO.SumBean sum(Store store, String agent, List<String> agents, LocalDate from) {
        BigDecimal amount = BigDecimal.ZERO;
        BigDecimal profit = BigDecimal.ZERO;
        int active = 0;
        for (JsonElement e : store.list("merchants")) {
            JsonObject merc = e.getAsJsonObject();
            if (!agents.contains(text(merc, "agentNumber"))) {
                continue;
            }
            if ("1".equals(text(merc, "activeStatus")) && !TransActions.day(merc, "registerDaysAgo").isBefore(from)) {
                active++;
            }
            for (JsonObject trans : trades(store, merc)) {
                if (!TransActions.day(trans, "daysAgo").isBefore(from)) {
                    amount = amount.add(new BigDecimal(text(trans, "amount")));
                }
            }
        }
        for (JsonObject row : EarningsActions.select(store, "earnings", agent, new JsonObject(), "")) {
            if (!LocalDate.parse(text(row, "createTime").substring(0, 10)).isBefore(from)) {
                profit = profit.add(new BigDecimal(text(row, "amount")));
            }
        }
        HomeFragmentDTO.SumBean sum = new HomeFragmentDTO.SumBean();
        sum.setTransAmount(amount.setScale(2).toPlainString());
        sum.setProfitSum(profit.setScale(2).toPlainString());
        sum.setPosActiveNew(String.valueOf(active));
        return sum;
    }

    private static List<String> lines(Store store, List<String> agents) {
        List<JsonObject> today = new ArrayList<>();
        for (JsonElement e : store.list("merchants")) {
            JsonObject merc = e.getAsJsonObject();
            for (JsonObject trans : agents.contains(text(merc, "agentNumber")) ? trades(store, merc) : new ArrayList<JsonObject>()) {
                if (TransActions.day(trans, "daysAgo").equals(LocalDate.now())) {
                    JsonObject line = trans.deepCopy();
                    line.addProperty("mercName", text(merc, "mercName"));
                    today.add(line);
                }
            }
        }
        today.sort((a, b) -> text(b, "time").compareTo(text(a, "time")));
        List<String> lines = new ArrayList<>();
        for (JsonObject trans : today) {
            lines.add(text(trans, "time").substring(0, 5) + " " + text(trans, "mercName") + " 交易"
                    + text(trans, "amount") + "元，收益" + text(trans, "fee") + "元");
        }
        return lines;
    }

    private static List<JsonObject> trades(Store store, JsonObject merc) {
        List<JsonObject> trades = new ArrayList<>();
        for (JsonElement e : store.list("transactions")) {
            if (text(merc, "mercId").equals(text(e.getAsJsonObject(), "mercId"))) {
                trades.add(e.getAsJsonObject());
            }
        }
        return trades;
    }

    static Object signStatus(JsonObject request, Store store) {
        JsonObject agent = agent(request, store);
        if (agent == null) {
            return reply(new SignDTO(), 1, "请先登录");
        }
        JsonObject sign = store.find(SIGNS, "agentNumber", text(agent, "agentNumber"));
        SignDTO reply = reply(new SignDTO(), 0, "查询成功");
        if (sign == null) {
            reply.setSignStatus("0");
            reply.setTip("提现前需先签署代理合作协议，是否现在签约？");
            return reply;
        }
        reply.setSignStatus(text(sign, "status"));
        reply.setContractId(text(sign, "contractId"));
        reply.setUrl(contractUrl(sign));
        reply.setTip("您已签约");
        return reply;
    }

    static Object sign(JsonObject request, Store store) {
        JsonObject agent = agent(request, store);
        if (agent == null) {
            return reply(new SignDTO(), 1, "请先登录");
        }
        if (store.find(SIGNS, "agentNumber", text(agent, "agentNumber")) != null) {
            return reply(new SignDTO(), 1, "您已签约，请勿重复签约");
        }
        String date = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
        JsonObject sign = new JsonObject();
        sign.addProperty("agentNumber", text(agent, "agentNumber"));
        sign.addProperty("contractId", "HT" + date + String.format("%04d", store.list(SIGNS).size() + 1));
        sign.addProperty("signDate", LocalDate.now().toString());
        sign.addProperty("status", "2");
        store.add(SIGNS, sign);
        SignDTO reply = reply(new SignDTO(), 0, "签约成功");
        reply.setContractId(text(sign, "contractId"));
        reply.setUrl(contractUrl(sign));
        return reply;
    }

    static Object position(JsonObject request, Store store) {
        JsonObject agent = agent(request, store);
        if (agent == null) {
            return reply(new BaseDTO(), 1, "请先登录");
        }
        JsonObject sign = store.find(SIGNS, "agentNumber", text(agent, "agentNumber"));
        if (sign == null || !text(sign, "contractId").equals(text(request, "contractId"))) {
            return reply(new BaseDTO(), 1, "合同不存在，请先签约");
        }
        if (text(request, "province").isEmpty() || text(request, "city").isEmpty()) {
            return reply(new BaseDTO(), 1, "未获取到您的位置，请打开定位后重试");
        }
        for (String field : new String[]{"areaCode", "province", "city", "area"}) {
            sign.addProperty(field, text(request, field));
        }
        sign.addProperty("status", "3");
        return reply(new BaseDTO(), 0, "地址上传成功");
    }

    private static String contractUrl(JsonObject sign) {
        return StandInServer.BASE_URL + "files/contract.html?contractId=" + text(sign, "contractId");
    }

    static Object person(JsonObject request, Store store) {
        JsonObject agent = store.find("agents", "creationName", text(request, "mobilePhone"));
        if (agent == null) {
            return reply(new PersonDTO(), 1, "该账号未注册");
        }
        String number = text(agent, "agentNumber");
        JsonObject auth = store.find("authentications", "agentNumber", number);
        JsonObject card = store.find("bankCards", "agentNumber", number);
        JsonObject referee = store.find("agents", "agentNumber", text(agent, "refereeAgentNo"));
        PersonDTO reply = reply(new PersonDTO(), 0, "查询成功");
        reply.setAgentNumber(number);
        reply.setShortName(text(agent, "shortName"));
        reply.setCorporationPhone(text(agent, "telePhone"));
        reply.setAgentLevel(auth == null || text(auth, "checkStatus").isEmpty() ? "0" : text(auth, "checkStatus"));
        reply.setType(auth == null ? "" : text(auth, "type"));
        reply.setAgenttext(auth == null ? "" : text(auth, "reason"));
        reply.setContracttype(card == null ? "0" : "1");
        reply.setTeamName(text(agent, "teamName"));
        reply.setRefereeAgentPhone(referee == null ? "" : text(referee, "telePhone"));
        return reply;
    }
}
