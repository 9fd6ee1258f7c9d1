package com.tallanex.yinshengzhanyebao.server;

/*
 * Stands in for the backend's terminal services (cloudTerminalInventorAction/*, and the
 * activation lists of pmsMerchantInfoAction): the agents' terminals, their activations, and their
 * allocation between agents, from the store's "terminals", "posTypes" and "distributions".
 *
 * A terminal row: sn, posType (a posTypes code), model, agentNumber (its owner), indate (the day
 * the owner took it into stock), activeDate with mercId, merchantName and merchantRegDate (all
 * empty while it is not activated), serviceFee ("1" collected, "0" not). SNs end in 14 digits;
 * a range of SNs shares the part before them.
 */

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tallanex.yinshengzhanyebao.jsondto.ActivationDTO;
import com.tallanex.yinshengzhanyebao.jsondto.AllocationRecordDTO;
import com.tallanex.yinshengzhanyebao.jsondto.BaseDTO;
import com.tallanex.yinshengzhanyebao.jsondto.ModelDTO;
import com.tallanex.yinshengzhanyebao.jsondto.MyTerminalDTO;
import com.tallanex.yinshengzhanyebao.jsondto.NoActivationDTO;
import com.tallanex.yinshengzhanyebao.jsondto.SelectiveTransferPosTypeDTO;
import com.tallanex.yinshengzhanyebao.jsondto.SelectiveTransferSNDTO;
import com.tallanex.yinshengzhanyebao.jsondto.ServiceProviderDTO;
import com.tallanex.yinshengzhanyebao.jsondto.ServiceTerminalDTO;
import com.tallanex.yinshengzhanyebao.jsondto.StartSnDTO;
import com.tallanex.yinshengzhanyebao.jsondto.TerminalActiveDetailDTO;
import com.tallanex.yinshengzhanyebao.jsondto.TerminalDetailsResponseDTO;
import com.tallanex.yinshengzhanyebao.jsondto.TerminalRecordDetailDTO;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;
import java.util.function.Predicate;
import java.util.function.Supplier;

import static com.tallanex.yinshengzhanyebao.server.AccountActions.reply;
import static com.tallanex.yinshengzhanyebao.server.StartActions.text;

public class TerminalActions {
    private static final String ALL = "全部";
    private static final int SN_DIGITS = 14;

    public static void register(StandInServer server) {
        String t = "cloudTerminalInventorAction/";
        server.register(t + "terminalActivateDetailsT.action", TerminalActions::activateDetails);
        server.register(t + "terminalDetails.action", TerminalActions::details);
        server.register(t + "selectPosType.action", TerminalActions::typeOptions);
        server.register(t + "selectPosTypeList.action", TerminalActions::posTypes);
        server.register(t + "selectStartSN.action", TerminalActions::startSn);
        server.register(t + "selectUnusedSN.action", TerminalActions::unusedSns);
        server.register(t + "selectAgentOne.action", TerminalActions::agentChoices);
        server.register(t + "terminalDistribute.action", TerminalActions::distributeRange);
        server.register(t + "terminalSelfDistribute.action", TerminalActions::distributeChosen);
        server.register(t + "distributionRecord.action", TerminalActions::records);
        server.register(t + "distributionRecordDetail.action", TerminalActions::recordDetail);
        server.register(t + "EntranceTInDirect.action", TerminalActions::serviceTerminals);
        server.register("pmsMerchantInfoAction/machineActivation.action", TerminalActions::activations);
        server.register("pmsMerchantInfoAction/machineInactivation.action", TerminalActions::inactiveTerminals);
    }

    /** My terminals posts a time option ("type"); the activation details post "queryType". */
    static Object activateDetails(JsonObject request, Store store) {
        return request.has("queryType") ? activeDetail(request, store) : myTerminals(request, store);
    }

    /** The agent's own terminals, by kind, menu status, service fee, SN and time. */
    static Object myTerminals(JsonObject request, Store store) {
        String agent = text(request, "agentNumber");
        if (store.find("agents", "agentNumber", agent) == null) {
            return reply(new MyTerminalDTO(), 1, "代理商不存在");
        }
        List<JsonObject> rows = terminals(store, t -> agent.equals(text(t, "agentNumber"))
                && listFilters(request, "startDate", "endDate").test(t)
                && contains(text(t, "sn"), text(request, "querySN")));
        MyTerminalDTO reply = reply(new MyTerminalDTO(), 0, "查询成功");
        reply.setTimeScope(timeScope(request, "startDate", "endDate"));
        reply.setTerminalNums(String.valueOf(rows.size()));
        reply.setPosActivedDetailsList(beans(page(rows, request), store, MyTerminalDTO.PosActivedDetailsListBean::new));
        return reply;
    }

    /** The sub-agents' terminals, by sub-agent name, kind, menu status, service fee and time. */
    static Object serviceTerminals(JsonObject request, Store store) {
        String agent = text(request, "agentNumber");
        if (store.find("agents", "agentNumber", agent) == null) {
            return reply(new ServiceTerminalDTO(), 1, "代理商不存在");
        }
        List<String> team = team(store, agent);
        String name = text(request, "queryAgentName");
        List<JsonObject> rows = terminals(store, t -> !agent.equals(text(t, "agentNumber"))
                && team.contains(text(t, "agentNumber"))
                && contains(agentName(store, text(t, "agentNumber")), name)
                && listFilters(request, "startDate", "endDate").test(t));
        ServiceTerminalDTO reply = reply(new ServiceTerminalDTO(), 0, "查询成功");
        reply.setTimeScope(timeScope(request, "startDate", "endDate"));
        reply.setCurrentACTIVEDNUMS(String.valueOf(rows.size()));
        reply.setAgentActiveDetails(beans(page(rows, request), store, ServiceTerminalDTO.AgentActiveDetailsBean::new));
        return reply;
    }

    /** queryPosType (0: all), activeStatus and queryService from a menu, and the time option. */
    private static Predicate<JsonObject> listFilters(JsonObject request, String startField, String endField) {
        String posType = text(request, "queryPosType");
        String status = text(request, "activeStatus");
        String service = text(request, "queryService");
        return t -> (posType.isEmpty() || "0".equals(posType) || posType.equals(text(t, "posType")))
                && (status.isEmpty() || status.equals(activated(t) ? "1" : "0"))
                && (service.isEmpty() || service.equals(text(t, "serviceFee")))
                && inTime(dateOf(t), text(request, "type"), text(request, startField), text(request, endField));
    }

    /** The activations of the agent and its sub-agents: the sliding menu's filters pick by index. */
    static Object activeDetail(JsonObject request, Store store) {
        String agent = text(request, "agentNumber");
        if (store.find("agents", "agentNumber", agent) == null) {
            return reply(new TerminalActiveDetailDTO(), 1, "代理商不存在");
        }
        List<String> scopes = Arrays.asList(ALL, "本级", "下级");
        List<String> typeNames = withAll(posTypeNames(store));
        List<String> modes = withAll(new ArrayList<>(models(store)));
        List<String> team = team(store, agent);
        String scope = text(request, "queryAgentScope");
        String kind = text(request, "queryType");
        String posType = choice(posTypeCodes(store), text(request, "queryPosType"));
        String mode = choice(modes.subList(1, modes.size()), text(request, "queryTerminalMode"));
        String status = text(request, "activeStatus");
        List<JsonObject> rows = terminals(store, t -> {
            String owner = text(t, "agentNumber");
            return team.contains(owner)
                    && (!"1".equals(scope) || owner.equals(agent))
                    && (!"2".equals(scope) || !owner.equals(agent))
                    && contains(agentName(store, owner), text(request, "queryAgentName"))
                    && (kind.isEmpty() || "0".equals(kind) || kind.equals(text(t, "posType")))
                    && (posType == null || posType.equals(text(t, "posType")))
                    && (mode == null || mode.equals(text(t, "model")))
                    && (status.isEmpty() || status.equals(activated(t) ? "1" : "0"))
                    && contains(text(t, "sn"), text(request, "querySN"))
                    && inTime(dateOf(t), "-1", text(request, "startTime"), text(request, "endTime"));
        });
        TerminalActiveDetailDTO reply = reply(new TerminalActiveDetailDTO(), 0, "查询成功");
        reply.setTerminalNums(String.valueOf(rows.size()));
        reply.setQueryAgentScopeList(scopes);
        reply.setQueryTerminalTypeList(typeNames);
        reply.setQueryTerminalModeList(modes);
        reply.setQueryTerminalActiveStatusList(Arrays.asList(ALL, "已激活", "未激活"));
        reply.setPosActivedDetailsList(beans(page(rows, request), store, TerminalActiveDetailDTO.PosActivedDetailsListBean::new));
        return reply;
    }

    /** A picker index sent for a list that starts with "全部": the chosen entry, or null for all. */
    private static String choice(List<String> entries, String index) {
        int i = number(index, 0);
        return i > 0 && i <= entries.size() ? entries.get(i - 1) : null;
    }

    static Object typeOptions(JsonObject request, Store store) {
        ModelDTO reply = reply(new ModelDTO(), 0, "查询成功");
        reply.setPosTypeList(withAll(posTypeNames(store)));
        reply.setActiveTypeList(Arrays.asList(ALL, "已激活", "未激活"));
        return reply;
    }

    static Object details(JsonObject request, Store store) {
        JsonObject t = store.find("terminals", "sn", text(request, "sn"));
        TerminalDetailsResponseDTO reply = new TerminalDetailsResponseDTO();
        if (t == null || !text(t, "agentNumber").equals(text(request, "agentNumber"))) {
            reply.setRetCode("1");
            reply.setRetMessage("终端不存在");
            return reply;
        }
        reply.setRetCode("0");
        reply.setRetMessage("查询成功");
        reply.setSn(text(t, "sn"));
        reply.setTerminalType(posTypeName(store, text(t, "posType")));
        reply.setTerminalmode(text(t, "model"));
        reply.setAffiliatedAgent(agentName(store, text(t, "agentNumber")));
        reply.setTerminalStatus(activated(t) ? "1" : "0");
        reply.setActiveDate(text(t, "activeDate"));
        reply.setMercmodel(text(t, "merchantName"));
        reply.setIndate(text(t, "indate"));
        return reply;
    }

    /** Activations of the agent's team on a day ("yyyy/MM/dd") or in a month ("yyyy/MM"). */
    static Object activations(JsonObject request, Store store) {
        List<JsonObject> rows = dayOrMonth(request, store, true);
        ActivationDTO reply = reply(new ActivationDTO(), 0, "查询成功");
        List<ActivationDTO.machineActivationDTO> list = new ArrayList<>();
        for (JsonObject t : rows) {
            ActivationDTO.machineActivationDTO row = new ActivationDTO.machineActivationDTO();
            row.setShortName(text(t, "merchantName"));
            row.setCreationdate(text(t, "merchantRegDate"));
            row.setActiveDate(text(t, "activeDate"));
            row.setUsePersion(agentName(store, text(t, "agentNumber")));
            row.setPosSn(text(t, "sn"));
            list.add(row);
        }
        reply.setCount(String.valueOf(list.size()));
        reply.setActivationMessage(list);
        return reply;
    }

    /** Terminals of the agent's team taken into stock on a day or in a month and not activated. */
    static Object inactiveTerminals(JsonObject request, Store store) {
        List<JsonObject> rows = dayOrMonth(request, store, false);
        NoActivationDTO reply = reply(new NoActivationDTO(), 0, "查询成功");
        List<NoActivationDTO.machineInactivationDTO> list = new ArrayList<>();
        for (JsonObject t : rows) {
            NoActivationDTO.machineInactivationDTO row = new NoActivationDTO.machineInactivationDTO();
            row.setPosSn(text(t, "sn"));
            row.setPosTypeName(posTypeName(store, text(t, "posType")));
            row.setUsePersion(agentName(store, text(t, "agentNumber")));
            row.setIndate(text(t, "indate"));
            list.add(row);
        }
        reply.setCount(String.valueOf(list.size()));
        reply.setMachineInactivation(list);
        return reply;
    }

    /** The keyword (sn) matches the SN or the name of the agent holding the terminal. */
    private static List<JsonObject> dayOrMonth(JsonObject request, Store store, boolean active) {
        List<String> team = team(store, text(request, "agentNumber"));
        String date = text(request, "transDate").replace('/', '-');
        String keyword = text(request, "sn");
        List<JsonObject> rows = terminals(store, t -> team.contains(text(t, "agentNumber"))
                && activated(t) == active && !date.isEmpty() && dateOf(t).startsWith(date)
                && (contains(text(t, "sn"), keyword) || contains(agentName(store, text(t, "agentNumber")), keyword)));
        rows.sort(Comparator.comparing((JsonObject t) -> dateOf(t)).reversed());
        return rows;
    }

    static Object posTypes(JsonObject request, Store store) {
        SelectiveTransferPosTypeDTO reply = reply(new SelectiveTransferPosTypeDTO(), 0, "查询成功");
        List<SelectiveTransferPosTypeDTO.PosTypeListBean> list = new ArrayList<>();
        for (JsonElement e : store.list("posTypes")) {
            SelectiveTransferPosTypeDTO.PosTypeListBean type = new SelectiveTransferPosTypeDTO.PosTypeListBean();
            type.setCode(text(e.getAsJsonObject(), "code"));
            type.setName(text(e.getAsJsonObject(), "name"));
            list.add(type);
        }
        reply.setPosTypeList(list);
        return reply;
    }

    /** The first SN of the agent's stock of that kind, or "" when it has none. */
    static Object startSn(JsonObject request, Store store) {
        List<JsonObject> stock = stock(store, text(request, "agentNumber"), text(request, "queryPosType"));
        StartSnDTO reply = reply(new StartSnDTO(), 0, "查询成功");
        reply.setDefaultStartSN(stock.isEmpty() ? "" : text(stock.get(0), "sn"));
        return reply;
    }

    static Object unusedSns(JsonObject request, Store store) {
        List<String> sns = new ArrayList<>();
        for (JsonObject t : page(stock(store, text(request, "agentNumber"), text(request, "queryPosType")), request)) {
            sns.add(text(t, "sn"));
        }
        SelectiveTransferSNDTO reply = reply(new SelectiveTransferSNDTO(), 0, "查询成功");
        reply.setSearchPosList(sns);
        return reply;
    }

    /** Who may receive: the direct sub-agents (typeOperation 1, down) or the superior (2, up). */
    static Object agentChoices(JsonObject request, Store store) {
        String query = text(request, "query");
        List<ServiceProviderDTO.AgentBaseInfoModel> list = new ArrayList<>();
        for (JsonObject a : receivers(store, text(request, "agentNumber"), text(request, "typeOperation"))) {
            if (contains(text(a, "shortName"), query) || contains(text(a, "agentNumber"), query)
                    || contains(text(a, "telePhone"), query)) {
                ServiceProviderDTO.AgentBaseInfoModel row = new ServiceProviderDTO.AgentBaseInfoModel();
                row.setAgentNumber(text(a, "agentNumber"));
                row.setAgentName(text(a, "shortName"));
                row.setTelePhone(text(a, "telePhone"));
                list.add(row);
            }
        }
        ServiceProviderDTO reply = reply(new ServiceProviderDTO(), 0, "查询成功");
        reply.setSelectableAgentList(list);
        return reply;
    }

    private static List<JsonObject> receivers(Store store, String agent, String typeOperation) {
        List<JsonObject> list = new ArrayList<>();
        JsonObject me = store.find("agents", "agentNumber", agent);
        for (JsonElement e : store.list("agents")) {
            JsonObject a = e.getAsJsonObject();
            boolean mine = "2".equals(typeOperation)
                    ? me != null && text(a, "agentNumber").equals(text(me, "refereeAgentNo"))
                    : agent.equals(text(a, "refereeAgentNo"));
            if (mine && !agent.isEmpty()) {
                list.add(a);
            }
        }
        return list;
    }

    /** From startSN to endSN, or numberOperation terminals from startSN; every one must be in stock. */
    static Object distributeRange(JsonObject request, Store store) {
        try {
            return distribute(request, store, range(stock(store, text(request, "agentNumber"), text(request, "queryPosType")),
                    text(request, "startSN"), text(request, "endSN"), text(request, "numberOperation")));
        } catch (Refusal refusal) {
            return reply(new BaseDTO(), 1, refusal.getMessage());
        }
    }

    /** Why a request can't be done; the handler answers it with retCode 1 and this message. */
    static class Refusal extends Exception {
        Refusal(String message) {
            super(message);
        }
    }

    /**
     * The terminals of a range of SNs, from start to end, or count of them from start when end is
     * empty; each SN of the range must be among the candidates (e.g. the agent's stock).
     */
    static List<JsonObject> range(List<JsonObject> candidates, String start, String end, String count) throws Refusal {
        if (!isSn(start)) {
            throw new Refusal("终端起始SN号格式不正确");
        }
        long first = tail(start);
        long last;
        if (!end.isEmpty()) {
            if (!isSn(end) || !prefix(end).equals(prefix(start))) {
                throw new Refusal("终端结束SN号与起始SN号不是同一批次");
            }
            last = tail(end);
            if (last < first) {
                throw new Refusal("终端结束SN号不能小于起始SN号");
            }
        } else {
            long number = number(count, 0);
            if (number <= 0) {
                throw new Refusal("终端结束SN号和划拨数量不能同时为空");
            }
            last = first + number - 1;
        }
        List<JsonObject> chosen = new ArrayList<>();
        for (JsonObject t : candidates) {
            String sn = text(t, "sn");
            if (isSn(sn) && prefix(sn).equals(prefix(start)) && tail(sn) >= first && tail(sn) <= last) {
                chosen.add(t);
            }
        }
        if (chosen.size() != last - first + 1) {
            throw new Refusal("区间内有" + (last - first + 1 - chosen.size()) + "台终端不在您的库存中");
        }
        return chosen;
    }

    /** The SNs ticked in snList; every one must be in stock. */
    static Object distributeChosen(JsonObject request, Store store) {
        List<JsonObject> stock = stock(store, text(request, "agentNumber"), text(request, "queryPosType"));
        List<JsonObject> chosen = new ArrayList<>();
        JsonElement sns = request.get("snList");
        for (JsonElement e : sns != null && sns.isJsonArray() ? sns.getAsJsonArray() : new JsonArray()) {
            JsonObject t = store.find("terminals", "sn", e.getAsString());
            if (t == null || !stock.contains(t)) {
                return reply(new BaseDTO(), 1, "终端" + e.getAsString() + "不在您的库存中");
            }
            chosen.add(t);
        }
        if (chosen.isEmpty()) {
            return reply(new BaseDTO(), 1, "请选择划拨的机器");
        }
        return distribute(request, store, chosen);
    }

    /** Hands the terminals to the receiver, who takes them into stock today, and records it. */
    private static Object distribute(JsonObject request, Store store, List<JsonObject> chosen) {
        String agent = text(request, "agentNumber");
        String receiver = text(request, "receiveAgentnumber");
        String typeOperation = text(request, "typeOperation");
        boolean allowed = false;
        for (JsonObject a : receivers(store, agent, typeOperation)) {
            allowed |= text(a, "agentNumber").equals(receiver);
        }
        if (!allowed) {
            return reply(new BaseDTO(), 1, "请选择服务商");
        }
        JsonArray sns = new JsonArray();
        for (JsonObject t : chosen) {
            t.addProperty("agentNumber", receiver);
            t.addProperty("indate", LocalDate.now().toString());
            sns.add(text(t, "sn"));
        }
        JsonObject record = new JsonObject();
        record.addProperty("id", String.valueOf(store.list("distributions").size() + 1));
        record.addProperty("agentNumber", agent);
        record.addProperty("receiveAgentNumber", receiver);
        record.addProperty("typeOperation", typeOperation);
        record.addProperty("posType", text(chosen.get(0), "posType"));
        record.addProperty("time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        record.addProperty("remark", text(request, "remark"));
        record.add("sns", sns);
        store.add("distributions", record);
        return reply(new BaseDTO(), 0, "划拨成功，共" + chosen.size() + "台");
    }

    /** The agent's allocations of one direction, newest first; query matches the receiver or an SN. */
    static Object records(JsonObject request, Store store) {
        String agent = text(request, "agentNumber");
        String query = text(request, "query");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : store.list("distributions")) {
            JsonObject r = e.getAsJsonObject();
            String receiver = text(r, "receiveAgentNumber");
            if (agent.equals(text(r, "agentNumber")) && text(request, "typeOperation").equals(text(r, "typeOperation"))
                    && (contains(agentName(store, receiver), query) || contains(receiver, query)
                    || sns(r).stream().anyMatch(sn -> sn.contains(query)))) {
                rows.add(r);
            }
        }
        rows.sort(Comparator.comparing((JsonObject r) -> text(r, "time")).reversed());
        List<AllocationRecordDTO.DistributionRecordBaseModel> list = new ArrayList<>();
        for (JsonObject r : page(rows, request)) {
            List<String> sns = sns(r);
            AllocationRecordDTO.DistributionRecordBaseModel row = new AllocationRecordDTO.DistributionRecordBaseModel();
            row.setId(text(r, "id"));
            row.setNumsTerminalOperation(sns.size());
            row.setTimeOperation(text(r, "time"));
            row.setStartSN(sns.get(0));
            row.setEndSN(sns.get(sns.size() - 1));
            row.setReceiveAgentName(agentName(store, text(r, "receiveAgentNumber")));
            row.setPosTypeName(posTypeName(store, text(r, "posType")));
            list.add(row);
        }
        AllocationRecordDTO reply = reply(new AllocationRecordDTO(), 0, "查询成功");
        reply.setDistributionRecordList(list);
        return reply;
    }

    static Object recordDetail(JsonObject request, Store store) {
        JsonObject r = store.find("distributions", "id", text(request, "id"));
        if (r == null) {
            return reply(new TerminalRecordDetailDTO(), 1, "划拨记录不存在");
        }
        TerminalRecordDetailDTO reply = reply(new TerminalRecordDetailDTO(), 0, "查询成功");
        reply.setFactNum(sns(r).size() + "台");
        reply.setTerminalType(posTypeName(store, text(r, "posType")));
        reply.setOperationType("2".equals(text(r, "typeOperation")) ? "上拨" : "下拨");
        reply.setTime(text(r, "time"));
        reply.setSearchPosList(sns(r));
        return reply;
    }

    private static List<String> sns(JsonObject record) {
        List<String> sns = new ArrayList<>();
        for (JsonElement e : record.getAsJsonArray("sns")) {
            sns.add(e.getAsString());
        }
        Collections.sort(sns);
        return sns;
    }

    /** The agent's own terminals not yet activated, of one kind (all kinds when empty), by SN. */
    static List<JsonObject> stock(Store store, String agent, String posType) {
        return terminals(store, t -> !agent.isEmpty() && agent.equals(text(t, "agentNumber")) && !activated(t)
                && (posType.isEmpty() || posType.equals(text(t, "posType"))));
    }

    /** The terminals that pass, ordered by SN. */
    static List<JsonObject> terminals(Store store, Predicate<JsonObject> filter) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : store.list("terminals")) {
            if (filter.test(e.getAsJsonObject())) {
                rows.add(e.getAsJsonObject());
            }
        }
        rows.sort(Comparator.comparing((JsonObject t) -> text(t, "sn")));
        return rows;
    }

    private static <T extends MyTerminalDTO.PosActivedDetailsListBean> List<T> beans(List<JsonObject> rows, Store store,
                                                                                     Supplier<T> make) {
        List<T> list = new ArrayList<>();
        for (JsonObject t : rows) {
            T bean = make.get();
            bean.setPosSN(text(t, "sn"));
            bean.setAgentNumber(text(t, "agentNumber"));
            bean.setAgentName(agentName(store, text(t, "agentNumber")));
            bean.setPosTypeName(posTypeName(store, text(t, "posType")));
            bean.setTerminalModel(text(t, "model"));
            bean.setMerchantName(text(t, "merchantName"));
            bean.setActiveDate(text(t, "activeDate"));
            bean.setIndate(text(t, "indate"));
            bean.setServiceState("1".equals(text(t, "serviceFee")) ? "已收取" : "未收取");
            list.add(bean);
        }
        return list;
    }

    /** pageNum counts from 1. */
    static <T> List<T> page(List<T> rows, JsonObject request) {
        int size = Math.max(1, number(text(request, "pageSize"), 10));
        int from = (Math.max(1, number(text(request, "pageNum"), 1)) - 1) * size;
        return from >= rows.size() ? new ArrayList<T>() : rows.subList(from, Math.min(rows.size(), from + size));
    }

    /** The agent and every agent below it. */
    static List<String> team(Store store, String agent) {
        List<String> team = new ArrayList<>();
        if (store.find("agents", "agentNumber", agent) != null) {
            team.add(agent);
        }
        for (int i = 0; i < team.size(); i++) {
            for (JsonElement e : store.list("agents")) {
                String number = text(e.getAsJsonObject(), "agentNumber");
                if (team.get(i).equals(text(e.getAsJsonObject(), "refereeAgentNo")) && !team.contains(number)) {
                    team.add(number);
                }
            }
        }
        return team;
    }

    static boolean activated(JsonObject t) {
        return !text(t, "activeDate").isEmpty();
    }

    /** The day a terminal was activated, or else the day its owner took it into stock. */
    static String dateOf(JsonObject t) {
        return activated(t) ? text(t, "activeDate") : text(t, "indate");
    }

    /** type 0 today, 1 yesterday, 2 this month, 3 all; -1 from start to end (either may be empty). */
    static boolean inTime(String date, String type, String start, String end) {
        LocalDate today = LocalDate.now();
        switch (type) {
            case "0":
                return date.equals(today.toString());
            case "1":
                return date.equals(today.minusDays(1).toString());
            case "2":
                return date.startsWith(today.toString().substring(0, 7));
            case "-1":
                return (start.isEmpty() || date.compareTo(start) >= 0) && (end.isEmpty() || date.compareTo(end) <= 0);
            default:
                return true;
        }
    }

    private static String timeScope(JsonObject request, String startField, String endField) {
        LocalDate today = LocalDate.now();
        switch (text(request, "type")) {
            case "0":
                return today.toString();
            case "1":
                return today.minusDays(1).toString();
            case "2":
                return today.withDayOfMonth(1) + " 至 " + today;
            case "-1":
                String start = text(request, startField);
                String end = text(request, endField);
                return (start.isEmpty() ? "开始" : start) + " 至 " + (end.isEmpty() ? "今天" : end);
            default:
                return "累计";
        }
    }

    private static boolean contains(String value, String keyword) {
        return keyword.isEmpty() || value.contains(keyword);
    }

    static boolean isSn(String sn) {
        return sn.length() > SN_DIGITS && sn.substring(sn.length() - SN_DIGITS).matches("\\d+");
    }

    static String prefix(String sn) {
        return sn.substring(0, sn.length() - SN_DIGITS);
    }

    static long tail(String sn) {
        return Long.parseLong(sn.substring(sn.length() - SN_DIGITS));
    }

    static int number(String value, int otherwise) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    static String agentName(Store store, String agentNumber) {
        JsonObject agent = store.find("agents", "agentNumber", agentNumber);
        return agent == null ? "" : text(agent, "shortName");
    }

    static String posTypeName(Store store, String code) {
        JsonObject type = store.find("posTypes", "code", code);
        return type == null ? "" : text(type, "name");
    }

    private static List<String> posTypeNames(Store store) {
        List<String> names = new ArrayList<>();
        for (JsonElement e : store.list("posTypes")) {
            names.add(text(e.getAsJsonObject(), "name"));
        }
        return names;
    }

    private static List<String> posTypeCodes(Store store) {
        List<String> codes = new ArrayList<>();
        for (JsonElement e : store.list("posTypes")) {
            codes.add(text(e.getAsJsonObject(), "code"));
        }
        return codes;
    }

    private static TreeSet<String> models(Store store) {
        TreeSet<String> models = new TreeSet<>();
        for (JsonElement e : store.list("terminals")) {
            models.add(text(e.getAsJsonObject(), "model"));
        }
        return models;
    }

    private static List<String> withAll(List<String> entries) {
        List<String> list = new ArrayList<>();
        list.add(ALL);
        list.addAll(entries);
        return list;
    }
}
