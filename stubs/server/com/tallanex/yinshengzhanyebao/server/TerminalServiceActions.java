package com.tallanex.yinshengzhanyebao.server;

/*
 * Stands in for the backend's terminal settings (CloudTerminalServiceAction/*) and the terminal
 * inventory overview (cloudTerminalInventorAction/EntranceT.action), from the store's "terminals".
 *
 * An agent sets, on terminals of its own stock (not yet activated), a service fee with its owner
 * (serviceMoney, serviceOwner: the type-15 menu gives the range and the owners), a yearly data fee
 * (dataFee: one of the type-16 menu's values), and a card rate and a scan rate, each with an
 * add-on fee (creditRate/addFee, scanRate/scanaddfee: one of "rateOptions"). A terminal row
 * without one of these fields has it unset. The terminals are picked by a range (a start SN and
 * either an end SN or a count; every SN in it must be in stock) or by a list of ticked SNs.
 * "terminalRights" says per agent whether it may price terminals (activing) and set the data fee
 * (operationType); an agent without a row may do neither.
 */

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tallanex.yinshengzhanyebao.jsondto.BaseDTO;
import com.tallanex.yinshengzhanyebao.jsondto.PriceRateDTO;
import com.tallanex.yinshengzhanyebao.jsondto.SelectModelDTO;
import com.tallanex.yinshengzhanyebao.jsondto.SelectSettingSNDTO;
import com.tallanex.yinshengzhanyebao.jsondto.StartSnDTO;
import com.tallanex.yinshengzhanyebao.jsondto.TerminalInventoryDTO;
import com.tallanex.yinshengzhanyebao.jsondto.TerminalRuleTopDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import java.util.function.Predicate;

import static com.tallanex.yinshengzhanyebao.server.AccountActions.reply;
import static com.tallanex.yinshengzhanyebao.server.StartActions.text;

public class TerminalServiceActions {
    private static final String[] CREDIT = {"creditRate", "addFee"};
    private static final String[] SCAN = {"scanRate", "scanaddfee"};

    public static void register(StandInServer server) {
        String s = "CloudTerminalServiceAction/";
        server.register(s + "EntranceT.action", TerminalServiceActions::counts);
        server.register(s + "modelTerminalList.action", TerminalServiceActions::models);
        server.register(s + "selectStartSN.action", TerminalServiceActions::startSn);
        server.register(s + "selectUnusedSN.action", TerminalServiceActions::sns);
        server.register(s + "selectSNforRate.action", TerminalServiceActions::rateOptions);
        server.register(s + "terminalDistribute.action", (request, store) -> serviceFee(request, store, range(request, store)));
        server.register(s + "terminalSelfDistribute.action", (request, store) -> serviceFee(request, store, ticked(request, store, "queryPosType")));
        server.register(s + "updateDataRateBySection.action", (request, store) -> dataFee(request, store, "dataFee", range(request, store)));
        server.register(s + "updateDataRate.action", (request, store) -> dataFee(request, store, "dataRate", ticked(request, store, "queryPosType")));
        server.register(s + "updateStartSN.action", (request, store) -> rate(request, store, range(request, store)));
        server.register(s + "updateSNforRate.action", (request, store) -> rate(request, store, ticked(request, store, "postype")));
        server.register("cloudTerminalInventorAction/EntranceT.action", TerminalServiceActions::inventory);
    }

    /** The agent's own terminals of a kind: how many, and how many are bound to a merchant. */
    static Object counts(JsonObject request, Store store) {
        String agent = text(request, "agentNumber");
        if (store.find("agents", "agentNumber", agent) == null) {
            return reply(new TerminalRuleTopDTO(), 1, "代理商不存在");
        }
        return count(reply(new TerminalRuleTopDTO(), 0, "查询成功"),
                TerminalActions.terminals(store, owned(agent, text(request, "queryPosType"))));
    }

    /** The inventory of the agent's team (queryPosType 0: every kind): all, its own, its sub-agents'. */
    static Object inventory(JsonObject request, Store store) {
        String agent = text(request, "agentNumber");
        if (store.find("agents", "agentNumber", agent) == null) {
            return reply(new TerminalInventoryDTO(), 1, "代理商不存在");
        }
        List<String> team = TransActions.agentTree(store, agent);
        String posType = text(request, "queryPosType");
        List<JsonObject> all = TerminalActions.terminals(store, t -> team.contains(text(t, "agentNumber")) && ofKind(t, posType));
        TerminalInventoryDTO reply = reply(new TerminalInventoryDTO(), 0, "查询成功");
        reply.setCtirdTotal(count(new TerminalInventoryDTO.CtirdBean(), all));
        reply.setCtirdDirect(count(new TerminalInventoryDTO.CtirdBean(), filter(all, owned(agent, ""))));
        reply.setCtirdIndirect(count(new TerminalInventoryDTO.CtirdBean(), filter(all, owned(agent, "").negate())));
        JsonObject rights = store.find("terminalRights", "agentNumber", agent);
        reply.setActiving(rights == null ? "0" : text(rights, "activing"));
        reply.setOperationType(rights == null ? "0" : text(rights, "operationType"));
        return reply;
    }

    private static <T extends TerminalRuleTopDTO> T count(T counts, List<JsonObject> rows) {
        int bound = 0;
        int active = 0;
        for (JsonObject t : rows) {
            bound += text(t, "mercId").isEmpty() ? 0 : 1;
            active += TerminalActions.activated(t) ? 1 : 0;
        }
        counts.setTerminalNums(String.valueOf(rows.size()));
        counts.setBindedNums(String.valueOf(bound));
        counts.setUnbindedNums(String.valueOf(rows.size() - bound));
        if (counts instanceof TerminalInventoryDTO.CtirdBean) {
            ((TerminalInventoryDTO.CtirdBean) counts).setActivedNums(String.valueOf(active));
        }
        return counts;
    }

    /** The models among the agent's own terminals of a kind. */
    static Object models(JsonObject request, Store store) {
        TreeSet<String> models = new TreeSet<>();
        for (JsonObject t : TerminalActions.terminals(store, owned(text(request, "agentNumber"), text(request, "queryPosType")))) {
            models.add(text(t, "model"));
        }
        List<SelectModelDTO.CloudAgentInfosDTO> list = new ArrayList<>();
        for (String model : models) {
            SelectModelDTO.CloudAgentInfosDTO row = new SelectModelDTO.CloudAgentInfosDTO();
            row.setModelName(model);
            row.setDescription(model);
            list.add(row);
        }
        SelectModelDTO reply = reply(new SelectModelDTO(), 0, "查询成功");
        reply.setCloudAgentInfos(list);
        return reply;
    }

    /** The first SN of the agent's stock of that kind and model, or "" when it has none. */
    static Object startSn(JsonObject request, Store store) {
        List<JsonObject> stock = TerminalActions.terminals(store, stock(text(request, "agentNumber"), text(request, "queryPosType"))
                .and(ofModel(text(request, "terminalModeName"))));
        StartSnDTO reply = reply(new StartSnDTO(), 0, "查询成功");
        reply.setDefaultStartSN(stock.isEmpty() ? "" : text(stock.get(0), "sn"));
        return reply;
    }

    /**
     * A page of the agent's terminals of that kind and model with their settings: methodType 1
     * its stock, to tick; 2 all it owns whose SN holds querySN, to look up.
     */
    static Object sns(JsonObject request, Store store) {
        String agent = text(request, "agentNumber");
        String posType = text(request, "queryPosType");
        Predicate<JsonObject> which = "2".equals(text(request, "methodType"))
                ? owned(agent, posType).and(t -> text(t, "sn").contains(text(request, "querySN")))
                : stock(agent, posType);
        List<SelectSettingSNDTO.PmsPosInfoListBean> list = new ArrayList<>();
        for (JsonObject t : TransActions.pageOf(request, TerminalActions.terminals(store, which.and(ofModel(text(request, "terminalModeName")))))) {
            SelectSettingSNDTO.PmsPosInfoListBean row = new SelectSettingSNDTO.PmsPosInfoListBean();
            row.setSN(text(t, "sn"));
            row.setServiceMoney(text(t, "serviceMoney"));
            row.setDataFee(text(t, "dataFee"));
            row.setCreditRate(text(t, "creditRate"));
            row.setAddFee(text(t, "addFee"));
            row.setScanRate(text(t, "scanRate"));
            row.setScanaddfee(text(t, "scanaddfee"));
            list.add(row);
        }
        SelectSettingSNDTO reply = reply(new SelectSettingSNDTO(), 0, "查询成功");
        reply.setPmsPosInfoList(list);
        return reply;
    }

    /** The card and the scan rates (with their add-on fees) for a model the agent has. */
    static Object rateOptions(JsonObject request, Store store) {
        String model = text(request, "mercModel");
        if (TerminalActions.terminals(store, owned(text(request, "agentNumber"), "").and(ofModel(model))).isEmpty() || model.isEmpty()) {
            return reply(new PriceRateDTO(), 1, "没有该型号的终端");
        }
        List<PriceRateDTO.DtoRateDTO> groups = new ArrayList<>();
        for (JsonElement e : store.list("rateOptions")) {
            PriceRateDTO.DtoRateDTO group = new PriceRateDTO.DtoRateDTO();
            group.setListRate(strings(e.getAsJsonObject().getAsJsonArray("listRate")));
            group.setListAdd(strings(e.getAsJsonObject().getAsJsonArray("listAdd")));
            groups.add(group);
        }
        PriceRateDTO reply = reply(new PriceRateDTO(), 0, "查询成功");
        reply.setDtoRate(groups);
        return reply;
    }

    /** A service fee (terminalMode, yuan) within the type-15 range, and its owner (agentservice). */
    static Object serviceFee(JsonObject request, Store store, Picked picked) {
        if (picked.refusal != null) {
            return picked.refusal;
        }
        JsonObject menu = store.find("menus", "type", "15");
        int fee;
        try {
            fee = Integer.parseInt(text(request, "terminalMode"));
        } catch (NumberFormatException e) {
            return reply(new BaseDTO(), 1, "请输入服务费");
        }
        if (fee < Integer.parseInt(text(menu, "minValue")) || fee > Integer.parseInt(text(menu, "maxValue"))) {
            return reply(new BaseDTO(), 1, "服务费应在" + text(menu, "minValue") + "至" + text(menu, "maxValue") + "元之间");
        }
        String owner = text(request, "agentservice");
        if (!values(menu).contains(owner)) {
            return reply(new BaseDTO(), 1, "请选择服务费归属");
        }
        for (JsonObject t : picked.terminals) {
            t.addProperty("serviceMoney", String.valueOf(fee));
            t.addProperty("serviceOwner", owner);
        }
        return done(picked);
    }

    /** A yearly data fee, one of the type-16 menu's values, sent under the given field. */
    static Object dataFee(JsonObject request, Store store, String field, Picked picked) {
        if (picked.refusal != null) {
            return picked.refusal;
        }
        String fee = text(request, field);
        if (!values(store.find("menus", "type", "16")).contains(fee)) {
            return reply(new BaseDTO(), 1, "请选择流量费");
        }
        for (JsonObject t : picked.terminals) {
            t.addProperty("dataFee", fee);
        }
        return done(picked);
    }

    /** The card rate and add-on fee, or the scan ones, or both; each from "rateOptions". */
    static Object rate(JsonObject request, Store store, Picked picked) {
        if (picked.refusal != null) {
            return picked.refusal;
        }
        JsonArray groups = store.list("rateOptions");
        List<String[]> chosen = new ArrayList<>();
        for (String[] pair : new String[][]{CREDIT, SCAN}) {
            if (text(request, pair[0]).isEmpty()) {
                continue;
            }
            JsonObject group = groups.get(pair == CREDIT ? 0 : 1).getAsJsonObject();
            if (!strings(group.getAsJsonArray("listRate")).contains(text(request, pair[0]))
                    || !strings(group.getAsJsonArray("listAdd")).contains(text(request, pair[1]))) {
                return reply(new BaseDTO(), 1, "费率不在可选范围内");
            }
            chosen.add(pair);
        }
        if (chosen.isEmpty()) {
            return reply(new BaseDTO(), 1, "请选择费率");
        }
        for (JsonObject t : picked.terminals) {
            for (String[] pair : chosen) {
                t.addProperty(pair[0], text(request, pair[0]));
                t.addProperty(pair[1], text(request, pair[1]));
            }
        }
        return done(picked);
    }

    private static BaseDTO done(Picked picked) {
        return reply(new BaseDTO(), 0, "设置成功，共" + picked.terminals.size() + "台");
    }

    /** The terminals a setting goes to, or the reply that refuses them. */
    static class Picked {
        final List<JsonObject> terminals = new ArrayList<>();
        BaseDTO refusal;

        Picked refuse(String message) {
            refusal = reply(new BaseDTO(), 1, message);
            return this;
        }
    }

    /** From startSN to endSN, or numberOperation terminals from startSN; every one in stock; those of the model. */
    static Picked range(JsonObject request, Store store) {
        Picked picked = new Picked();
        try {
            picked.terminals.addAll(filter(TerminalActions.range(
                    TerminalActions.stock(store, text(request, "agentNumber"), text(request, "queryPosType")),
                    text(request, "startSN"), text(request, "endSN"), text(request, "numberOperation")),
                    ofModel(text(request, "terminalModeName"))));
            return picked;
        } catch (TerminalActions.Refusal refusal) {
            return picked.refuse(refusal.getMessage());
        }
    }

    /** The SNs of snList, every one in the agent's stock of the kind named by posTypeField. */
    static Picked ticked(JsonObject request, Store store, String posTypeField) {
        Picked picked = new Picked();
        List<JsonObject> stock = TerminalActions.stock(store, text(request, "agentNumber"), text(request, posTypeField));
        JsonElement sns = request.get("snList");
        for (JsonElement e : sns != null && sns.isJsonArray() ? sns.getAsJsonArray() : new JsonArray()) {
            JsonObject t = store.find("terminals", "sn", e.getAsString());
            if (t == null || !stock.contains(t)) {
                return picked.refuse("终端" + e.getAsString() + "不在您的库存中");
            }
            picked.terminals.add(t);
        }
        return picked.terminals.isEmpty() ? picked.refuse("请选择终端SN号") : picked;
    }

    private static Predicate<JsonObject> owned(String agent, String posType) {
        return t -> !agent.isEmpty() && agent.equals(text(t, "agentNumber")) && ofKind(t, posType);
    }

    private static Predicate<JsonObject> stock(String agent, String posType) {
        return owned(agent, posType).and(t -> !TerminalActions.activated(t));
    }

    /** An empty kind, or 0, is every kind. */
    private static boolean ofKind(JsonObject t, String posType) {
        return posType.isEmpty() || "0".equals(posType) || posType.equals(text(t, "posType"));
    }

    private static Predicate<JsonObject> ofModel(String model) {
        return t -> model.isEmpty() || model.equals(text(t, "model"));
    }



    private static List<JsonObject> filter(List<JsonObject> rows, Predicate<JsonObject> which) {
        List<JsonObject> kept = new ArrayList<>();
        for (JsonObject t : rows) {
            if (which.test(t)) {
                kept.add(t);
            }
        }
        return kept;
    }

    private static List<String> values(JsonObject menu) {
        List<String> values = new ArrayList<>();
        for (JsonElement e : menu.getAsJsonArray("posList")) {
            values.add(text(e.getAsJsonObject(), "value"));
        }
        return values;
    }

    private static List<String> strings(JsonArray array) {
        List<String> list = new ArrayList<>();
        for (JsonElement e : array) {
            list.add(e.getAsString());
        }
        return list;
    }
}
