package com.tallanex.yinshengzhanyebao.server;

/*
 * Stands in for the backend's service providers (providerAction/*: an agent's sub-agents, one
 * level down (agentLevel 1) and two levels down (2), with their details and templates) and their
 * earnings (PmsAgentEarningsAction/myAgentEarnings.action). Its store: "providers" (each names its
 * superior in refereeAgentNo) and "providerEarnings" (each dated daysAgo days before the day the
 * stand-in runs, so the day and month filters always have rows to show).
 * Time filters ("type"): 0 today, 1 yesterday, 2 this month, 3 all, -1 from a start to an end date.
 */

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tallanex.yinshengzhanyebao.jsondto.ServiceCustomerDetailDTO;
import com.tallanex.yinshengzhanyebao.jsondto.ServiceCustomerManageDTO;
import com.tallanex.yinshengzhanyebao.jsondto.ServiceCustomerProfitDTO;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import static com.tallanex.yinshengzhanyebao.server.AccountActions.reply;
import static com.tallanex.yinshengzhanyebao.server.StartActions.text;

public class ProviderActions {

    public static void register(StandInServer server) {
        server.register("providerAction/selectProviderInfo.action", ProviderActions::providers);
        server.register("providerAction/selectProviderDetails.action", ProviderActions::details);
        server.register("PmsAgentEarningsAction/myAgentEarnings.action", ProviderActions::earnings);
    }

    /** One page of an agent's providers, by level, name, whether they have a template, and join date. */
    static Object providers(JsonObject request, Store store) {
        String agent = text(request, "agentNumber");
        String level = text(request, "agentLevel");
        String name = text(request, "corporationName");
        String configured = text(request, "kek1");
        Range range = new Range(text(request, "type"), text(request, "startTime"), text(request, "endTime"));
        List<ServiceCustomerManageDTO.ListBean> all = new ArrayList<>();
        for (JsonElement e : store.list("providers")) {
            JsonObject row = e.getAsJsonObject();
            int depth = level(store, agent, row);
            boolean hasModel = !modelName(row, "eposModel").isEmpty() || !modelName(row, "dposModel").isEmpty();
            if (depth > 0 && (level.isEmpty() || level.equals(String.valueOf(depth)))
                    && text(row, "corporationName").contains(name)
                    && (configured.isEmpty() || configured.equals(hasModel ? "1" : "0"))
                    && range.contains(text(row, "createDate"))) {
                ServiceCustomerManageDTO.ListBean bean = new ServiceCustomerManageDTO.ListBean();
                bean.setAgentNumber(text(row, "agentNumber"));
                bean.setCorporationName(text(row, "corporationName"));
                bean.setCorporationPhone(text(row, "corporationPhone"));
                bean.setAgentLevel(String.valueOf(depth));
                bean.setModelName(modelName(row, "eposModel"));
                bean.setCreateDate(text(row, "createDate"));
                all.add(bean);
            }
        }
        ServiceCustomerManageDTO reply = new ServiceCustomerManageDTO();
        reply.setAllProvider(String.valueOf(all.size()));
        reply.setTimeScope(range.text());
        reply.setList(page(all, text(request, "pageNum"), text(request, "pageSize")));
        return reply(reply, 0, "查询成功");
    }

    static Object details(JsonObject request, Store store) {
        JsonObject row = store.find("providers", "agentNumber", text(request, "agentNumber"));
        ServiceCustomerDetailDTO reply = new ServiceCustomerDetailDTO();
        if (row == null) {
            return reply(reply, 1, "服务商不存在");
        }
        reply.setIsName(text(row, "corporationName").isEmpty() ? "未实名" : "已实名");
        reply.setCorporationPhone(text(row, "corporationPhone"));
        reply.setAgentCreateDate(text(row, "createDate"));
        reply.setEposModel(model(row, "eposModel"));
        reply.setDposModel(model(row, "dposModel"));
        return reply(reply, 0, "查询成功");
    }

    /** One page of the earnings of an agent's providers, newest first, with the sum of all that match. */
    static Object earnings(JsonObject request, Store store) {
        String agent = text(request, "agentNumber");
        String posType = text(request, "posType");
        String profitType = text(request, "profitType");
        String name = text(request, "agentName");
        Range range = new Range(text(request, "type"), text(request, "startDate"), text(request, "endDate"));
        List<ServiceCustomerProfitDTO.DrawingBean> all = new ArrayList<>();
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement e : store.list("providerEarnings")) {
            JsonObject row = e.getAsJsonObject();
            JsonObject provider = store.find("providers", "agentNumber", text(row, "agentNumber"));
            String date = LocalDate.now().minusDays(row.get("daysAgo").getAsLong()).toString();
            if (provider != null && level(store, agent, provider) > 0
                    && (posType.isEmpty() || "0".equals(posType) || posType.equals(text(row, "posType")))
                    && (profitType.isEmpty() || profitType.equals(text(row, "profitType")))
                    && (text(provider, "corporationName").contains(name) || text(provider, "agentNumber").equals(name))
                    && range.contains(date)) {
                ServiceCustomerProfitDTO.DrawingBean bean = new ServiceCustomerProfitDTO.DrawingBean();
                bean.setAgentName(text(provider, "corporationName").isEmpty() ? text(provider, "agentNumber") : text(provider, "corporationName"));
                bean.setAgentNumber(text(provider, "agentNumber"));
                bean.setPosType(text(row, "posType"));
                bean.setProfitTypeName("1".equals(text(row, "profitType")) ? "分润收益" : "激活返现");
                bean.setAmount(text(row, "amount"));
                bean.setCreateDate(date);
                all.add(bean);
                sum = sum.add(new BigDecimal(text(row, "amount")));
            }
        }
        Collections.sort(all, new Comparator<ServiceCustomerProfitDTO.DrawingBean>() {
            @Override
            public int compare(ServiceCustomerProfitDTO.DrawingBean a, ServiceCustomerProfitDTO.DrawingBean b) {
                return b.getCreateDate().compareTo(a.getCreateDate());
            }
        });
        ServiceCustomerProfitDTO reply = new ServiceCustomerProfitDTO();
        reply.setAmountSum(sum.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        reply.setDateRange(range.text());
        reply.setDrawing(page(all, text(request, "pageNum"), text(request, "pageSize")));
        return reply(reply, 0, "查询成功");
    }

    /** 1 when the provider's superior is the agent, 2 when its superior's superior is, else 0. */
    private static int level(Store store, String agent, JsonObject provider) {
        String superior = text(provider, "refereeAgentNo");
        if (superior.equals(agent)) {
            return 1;
        }
        JsonObject up = store.find("providers", "agentNumber", superior);
        return up != null && text(up, "refereeAgentNo").equals(agent) ? 2 : 0;
    }

    private static String modelName(JsonObject row, String field) {
        return row.has(field) && row.get(field).isJsonObject() ? text(row.getAsJsonObject(field), "modelName") : "";
    }

    private static ServiceCustomerDetailDTO.EposModelBean model(JsonObject row, String field) {
        if (modelName(row, field).isEmpty()) {
            return null;
        }
        ServiceCustomerDetailDTO.EposModelBean bean = new ServiceCustomerDetailDTO.EposModelBean();
        bean.setModelName(modelName(row, field));
        bean.setActiveType(text(row.getAsJsonObject(field), "activeType"));
        return bean;
    }

    /** Page pageNum (from 1) of pageSize rows. */
    static <T> List<T> page(List<T> all, String pageNum, String pageSize) {
        int size = pageSize.isEmpty() ? 10 : Integer.parseInt(pageSize);
        int from = ((pageNum.isEmpty() ? 1 : Integer.parseInt(pageNum)) - 1) * size;
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())));
    }

    /** The dates a time filter lets through, and how the reply tells it. */
    static class Range {
        private final LocalDate from;
        private final LocalDate to;

        Range(String type, String start, String end) {
            LocalDate today = LocalDate.now();
            switch (type) {
                case "0":
                    from = today;
                    to = today;
                    break;
                case "1":
                    from = today.minusDays(1);
                    to = from;
                    break;
                case "2":
                    from = today.withDayOfMonth(1);
                    to = today;
                    break;
                case "-1":
                    from = start.isEmpty() ? null : LocalDate.parse(start);
                    to = end.isEmpty() ? null : LocalDate.parse(end);
                    break;
                default:
                    from = null;
                    to = null;
                    break;
            }
        }

        boolean contains(String date) {
            LocalDate d = LocalDate.parse(date);
            return (from == null || !d.isBefore(from)) && (to == null || !d.isAfter(to));
        }

        String text() {
            if (from == null && to == null) {
                return "累计";
            }
            if (from != null && from.equals(to)) {
                return from.toString();
            }
            return (from == null ? "" : from.toString()) + " 至 " + (to == null ? "" : to.toString());
        }
    }
}
