package com.tallanex.yinshengzhanyebao.server;

/*
 * Stands in for the backend's merchant services: an agent's merchant list
 * (PmsMyMerchantInfoAction/myRecomMercV2.action) and one merchant's summary, basic info, rates and
 * trades (cloudAgentRecommendAction). Merchants sit in the store's "merchants", each under an
 * agent, with its terminals, its rate per card type and its joining day as a number of days
 * before today; "mercRateOptions" holds the rates and add-on fees each card type may be set to.
 */

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tallanex.yinshengzhanyebao.jsondto.BaseDTO;
import com.tallanex.yinshengzhanyebao.jsondto.CustomerBasicInfoDTO;
import com.tallanex.yinshengzhanyebao.jsondto.CustomerDetailTopDTO;
import com.tallanex.yinshengzhanyebao.jsondto.CustomerTradeInfoDTo;
import com.tallanex.yinshengzhanyebao.jsondto.MyCustomerDTO;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static com.tallanex.yinshengzhanyebao.server.StartActions.text;
import static com.tallanex.yinshengzhanyebao.server.TransActions.pair;

public class MerchantActions {
    private static final String NO_MERCHANT = "商户不存在";

    public static void register(StandInServer server) {
        server.register("PmsMyMerchantInfoAction/myRecomMercV2.action", MerchantActions::list);
        server.register("cloudAgentRecommendAction/getMercInfo.action", MerchantActions::info);
        server.register("cloudAgentRecommendAction/getMercBasicInfo.action", MerchantActions::basicInfo);
        server.register("cloudAgentRecommendAction/setMercRate.action", MerchantActions::setRate);
        server.register("cloudAgentRecommendAction/getTransInfo.action", MerchantActions::transInfo);
    }

    /**
     * The merchants of the agent and its sub-agents that joined within the time filter, with a
     * terminal of the showType POS type (0: any), of the activeStatus category and whose name holds
     * mercName; each with its trade amount within the time filter. Newest first, paged.
     */
    static Object list(JsonObject request, Store store) {
        List<String> agents = TransActions.agentTree(store, text(request, "agentNumber"));
        String showType = text(request, "showType");
        String active = text(request, "activeStatus");
        String name = text(request, "mercName").trim();
        TransActions.Scope scope = TransActions.scope(request);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : store.list("merchants")) {
            JsonObject merc = e.getAsJsonObject();
            boolean keep = agents.contains(text(merc, "agentNumber"))
                    && scope.contains(TransActions.day(merc, "registerDaysAgo"))
                    && (showType.isEmpty() || "0".equals(showType) || hasPosType(merc, showType))
                    && (active.isEmpty() || active.equals(text(merc, "activeStatus")))
                    && text(merc, "mercName").contains(name);
            if (keep) {
                rows.add(merc);
            }
        }
        rows.sort(Comparator.comparing((JsonObject m) -> TransActions.day(m, "registerDaysAgo")).reversed()
                .thenComparing(m -> text(m, "mercId")));
        List<MyCustomerDTO.MercDataListBean> page = new ArrayList<>();
        for (JsonObject merc : TransActions.pageOf(request, rows)) {
            MyCustomerDTO.MercDataListBean row = new MyCustomerDTO.MercDataListBean();
            row.setId(text(merc, "mercId"));
            row.setMercName(text(merc, "mercName"));
            row.setAgentName(TransActions.agentName(store, merc));
            row.setRegisterDate(TransActions.day(merc, "registerDaysAgo").toString());
            row.setMercRate(rates(merc, store));
            row.setTransAmount(TransActions.sum(trades(merc, store, scope)));
            page.add(row);
        }
        MyCustomerDTO reply = new MyCustomerDTO();
        reply.setTimeScope(scope.label);
        reply.setNowMercCount(String.valueOf(rows.size()));
        reply.setMercDataList(page);
        return AccountActions.reply(reply, 0, "查询成功");
    }

    static Object info(JsonObject request, Store store) {
        JsonObject merc = store.find("merchants", "mercId", text(request, "mercId"));
        if (merc == null) {
            return AccountActions.reply(new CustomerDetailTopDTO(), 1, NO_MERCHANT);
        }
        List<CustomerDetailTopDTO.DataBean> data = new ArrayList<>();
        data.add(pair(new CustomerDetailTopDTO.DataBean(), "商户名称", text(merc, "mercName")));
        data.add(pair(new CustomerDetailTopDTO.DataBean(), "商户编号", text(merc, "mercId")));
        data.add(pair(new CustomerDetailTopDTO.DataBean(), "所属代理", TransActions.agentName(store, merc)));
        data.add(pair(new CustomerDetailTopDTO.DataBean(), "入网日期", TransActions.day(merc, "registerDaysAgo").toString()));
        CustomerDetailTopDTO reply = new CustomerDetailTopDTO();
        reply.setPicUrl(StandInServer.BASE_URL + "files/merchant.png");
        reply.setData(data);
        return AccountActions.reply(reply, 0, "查询成功");
    }

    static Object basicInfo(JsonObject request, Store store) {
        JsonObject merc = store.find("merchants", "mercId", text(request, "mercId"));
        if (merc == null) {
            return AccountActions.reply(new CustomerBasicInfoDTO(), 1, NO_MERCHANT);
        }
        List<String> sns = new ArrayList<>();
        for (JsonElement e : merc.getAsJsonArray("terminals")) {
            sns.add(text(e.getAsJsonObject(), "sn"));
        }
        List<CustomerBasicInfoDTO.DtoBean> dto = new ArrayList<>();
        dto.add(pair(new CustomerBasicInfoDTO.DtoBean(), "法人姓名", text(merc, "legalName")));
        dto.add(pair(new CustomerBasicInfoDTO.DtoBean(), "联系电话", text(merc, "phone")));
        dto.add(pair(new CustomerBasicInfoDTO.DtoBean(), "经营地址", text(merc, "address")));
        dto.add(pair(new CustomerBasicInfoDTO.DtoBean(), "激活状态", "1".equals(text(merc, "activeStatus")) ? "已激活" : "未激活"));
        dto.add(pair(new CustomerBasicInfoDTO.DtoBean(), "终端SN", String.join("，", sns)));
        List<CustomerBasicInfoDTO.DtoRateBean> dtoRate = new ArrayList<>();
        for (JsonElement e : merc.getAsJsonArray("rates")) {
            JsonObject rate = e.getAsJsonObject();
            JsonObject options = store.find("mercRateOptions", "cardType", text(rate, "cardType"));
            CustomerBasicInfoDTO.DtoRateBean row = new CustomerBasicInfoDTO.DtoRateBean();
            row.setCardType(text(rate, "cardType"));
            row.setCardName(text(options, "cardName"));
            row.setRate(text(rate, "rate"));
            row.setAddFee(text(rate, "addFee"));
            row.setListRate(strings(options, "listRate"));
            row.setListAdd(strings(options, "listAdd"));
            dtoRate.add(row);
        }
        CustomerBasicInfoDTO reply = new CustomerBasicInfoDTO();
        reply.setDto(dto);
        reply.setDtoRate(dtoRate);
        return AccountActions.reply(reply, 0, "查询成功");
    }

    /** Sets the rate (and add-on fee) of one card type, to one of the options of that card type. */
    static Object setRate(JsonObject request, Store store) {
        JsonObject merc = store.find("merchants", "mercId", text(request, "merc_id"));
        if (merc == null) {
            return AccountActions.reply(new BaseDTO(), 1, NO_MERCHANT);
        }
        String cardType = text(request, "cardType");
        JsonObject options = store.find("mercRateOptions", "cardType", cardType);
        for (JsonElement e : merc.getAsJsonArray("rates")) {
            JsonObject rate = e.getAsJsonObject();
            if (options != null && cardType.equals(text(rate, "cardType"))) {
                String addFee = text(request, "addFee");
                List<String> adds = strings(options, "listAdd");
                if (!strings(options, "listRate").contains(text(request, "rate"))
                        || (adds.isEmpty() ? !addFee.isEmpty() : !adds.contains(addFee))) {
                    return AccountActions.reply(new BaseDTO(), 1, "费率不在可选范围内");
                }
                rate.addProperty("rate", text(request, "rate"));
                rate.addProperty("addFee", addFee);
                return AccountActions.reply(new BaseDTO(), 0, "设置成功");
            }
        }
        return AccountActions.reply(new BaseDTO(), 1, "该卡类型不可设置");
    }

    /** A merchant's trade totals and its trades, newest first, paged. */
    static Object transInfo(JsonObject request, Store store) {
        JsonObject merc = store.find("merchants", "mercId", text(request, "mercId"));
        if (merc == null) {
            return AccountActions.reply(new CustomerTradeInfoDTo(), 1, NO_MERCHANT);
        }
        List<JsonObject> all = trades(merc, store, new TransActions.Scope(null, null, ""));
        List<CustomerTradeInfoDTo.DataBean> data = new ArrayList<>();
        data.add(pair(new CustomerTradeInfoDTo.DataBean(), "交易笔数", all.size() + "笔"));
        data.add(pair(new CustomerTradeInfoDTo.DataBean(), "交易总额", TransActions.sum(all) + "元"));
        data.add(pair(new CustomerTradeInfoDTo.DataBean(), "今日交易额", TransActions.sum(trades(merc, store, new TransActions.Scope(LocalDate.now(), LocalDate.now(), ""))) + "元"));
        CustomerTradeInfoDTo reply = new CustomerTradeInfoDTo();
        reply.setData(data);
        reply.setTransDetail(TransActions.page(request, all, store, CustomerTradeInfoDTo.TransDetailBean.class));
        return AccountActions.reply(reply, 0, "查询成功");
    }

    /** The merchant's trades within the scope, newest first. */
    private static List<JsonObject> trades(JsonObject merc, Store store, TransActions.Scope scope) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : store.list("transactions")) {
            JsonObject trans = e.getAsJsonObject();
            if (text(merc, "mercId").equals(text(trans, "mercId")) && scope.contains(TransActions.day(trans, "daysAgo"))) {
                rows.add(trans);
            }
        }
        rows.sort(TransActions.NEWEST_FIRST);
        return rows;
    }

    /** e.g. "借记卡 0.60%  贷记卡 0.63%+3元  扫码 0.38%". */
    private static String rates(JsonObject merc, Store store) {
        StringBuilder text = new StringBuilder();
        for (JsonElement e : merc.getAsJsonArray("rates")) {
            JsonObject rate = e.getAsJsonObject();
            String addFee = text(rate, "addFee");
            text.append(text.length() == 0 ? "" : "  ")
                    .append(text(store.find("mercRateOptions", "cardType", text(rate, "cardType")), "cardName"))
                    .append(' ').append(text(rate, "rate")).append('%')
                    .append(addFee.isEmpty() || new BigDecimal(addFee).signum() == 0 ? "" : "+" + addFee + "元");
        }
        return text.toString();
    }

    private static boolean hasPosType(JsonObject merc, String posType) {
        for (JsonElement e : merc.getAsJsonArray("terminals")) {
            if (posType.equals(text(e.getAsJsonObject(), "posType"))) {
                return true;
            }
        }
        return false;
    }

    private static List<String> strings(JsonObject row, String field) {
        List<String> list = new ArrayList<>();
        for (JsonElement e : row.getAsJsonArray(field)) {
            list.add(e.getAsString());
        }
        return list;
    }
}
