package com.tallanex.yinshengzhanyebao.server;

/*
 * Stands in for the backend's profit templates (cloudAgentProfitDetail/*), the general
 * parameters a template is made from (cloudGeneralParamtetrrAction/*) and the create-template
 * notice (cloudFirstPageDetailAction/selectPopupTips.action). Its store: "profitParams" (per POS
 * type and activity, the settable entries in groups with their bounds: maxValue is the lowest,
 * value the highest), "profitTemplates" (each agent's templates, every entry keeping its bounds),
 * "profitRules" (an agent's own rules where no template of its superior applies), "providers"
 * (which template a sub-agent was given) and "popupTips".
 */

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tallanex.yinshengzhanyebao.jsondto.ActiveTypeDTO;
import com.tallanex.yinshengzhanyebao.jsondto.BaseDTO;
import com.tallanex.yinshengzhanyebao.jsondto.CreateProfitModelDTO;
import com.tallanex.yinshengzhanyebao.jsondto.CreateProfitModelNoticeDTO;
import com.tallanex.yinshengzhanyebao.jsondto.ModelDetailDTO;
import com.tallanex.yinshengzhanyebao.jsondto.ProfitModelDTO;
import com.tallanex.yinshengzhanyebao.jsondto.ProfitRuleDTO;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.tallanex.yinshengzhanyebao.server.AccountActions.reply;
import static com.tallanex.yinshengzhanyebao.server.StartActions.text;

public class ProfitModelActions {
    private static final Gson GSON = new Gson();

    public static void register(StandInServer server) {
        server.register("cloudGeneralParamtetrrAction/selectModelType.action", ProfitModelActions::modelTypes);
        server.register("cloudGeneralParamtetrrAction/selectCloudGeneralParamtetr.action", ProfitModelActions::params);
        server.register("cloudFirstPageDetailAction/selectPopupTips.action", ProfitModelActions::tips);
        server.register("cloudAgentProfitDetail/selectAgentProfitDetail.action", ProfitModelActions::templates);
        server.register("cloudAgentProfitDetail/insertAgentProfitDetail.action", ProfitModelActions::insert);
        server.register("cloudAgentProfitDetail/selectByNameAgentProfitDetail.action", ProfitModelActions::detail);
        server.register("cloudAgentProfitDetail/updateAgentProfitDetail.action", ProfitModelActions::update);
        server.register("cloudAgentProfitDetail/updateSetUpProfit.action", ProfitModelActions::setUp);
        server.register("cloudAgentProfitDetail/deleteTemplate.action", ProfitModelActions::delete);
        server.register("cloudAgentProfitDetail/selectAgentProfitRule.action", ProfitModelActions::rules);
    }

    /** The activities of one POS type. */
    static Object modelTypes(JsonObject request, Store store) {
        List<ActiveTypeDTO.CloudGeneralParameterBean> types = new ArrayList<>();
        for (JsonElement e : store.list("profitParams")) {
            JsonObject row = e.getAsJsonObject();
            if (text(row, "posType").equals(text(request, "posType"))) {
                ActiveTypeDTO.CloudGeneralParameterBean type = new ActiveTypeDTO.CloudGeneralParameterBean();
                type.setActivityType(text(row, "activityType"));
                types.add(type);
            }
        }
        ActiveTypeDTO reply = new ActiveTypeDTO();
        reply.setCloudGeneralParameter(types);
        return reply(reply, 0, "查询成功");
    }

    /** The settable entries of a POS type, of one activity (organCode) or of all. */
    static Object params(JsonObject request, Store store) {
        String activity = text(request, "organCode");
        List<CreateProfitModelDTO.ProfitDetailBean> groups = new ArrayList<>();
        for (JsonElement e : store.list("profitParams")) {
            JsonObject row = e.getAsJsonObject();
            if (text(row, "posType").equals(text(request, "posType"))
                    && (activity.isEmpty() || activity.equals(text(row, "activityType")))) {
                for (JsonElement g : row.getAsJsonArray("groups")) {
                    groups.add(GSON.fromJson(g, CreateProfitModelDTO.ProfitDetailBean.class));
                }
            }
        }
        CreateProfitModelDTO reply = new CreateProfitModelDTO();
        reply.setProfitDetail(groups);
        return reply(reply, 0, "查询成功");
    }

    static Object tips(JsonObject request, Store store) {
        JsonObject row = store.find("popupTips", "type", text(request, "type"));
        CreateProfitModelNoticeDTO reply = new CreateProfitModelNoticeDTO();
        if (row == null) {
            return reply(reply, 1, "暂无说明");
        }
        reply.setPopupTips(GSON.fromJson(row, CreateProfitModelNoticeDTO.PopupTipsBean.class));
        return reply(reply, 0, "查询成功");
    }

    /** An agent's templates of one POS type ("0" or none: all), whose names contain modelName. */
    static Object templates(JsonObject request, Store store) {
        String posType = text(request, "posType");
        List<ProfitModelDTO.CloudAgentProfitDetailBean> list = new ArrayList<>();
        for (JsonElement e : store.list("profitTemplates")) {
            JsonObject row = e.getAsJsonObject();
            if (text(row, "agentNo").equals(text(request, "agentNo"))
                    && (posType.isEmpty() || "0".equals(posType) || posType.equals(text(row, "posType")))
                    && text(row, "modelName").contains(text(request, "modelName"))) {
                ProfitModelDTO.CloudAgentProfitDetailBean bean = new ProfitModelDTO.CloudAgentProfitDetailBean();
                bean.setModelName(text(row, "modelName"));
                bean.setPosType(text(row, "posType"));
                bean.setActivityType(text(row, "activityType"));
                bean.setBeginTime(text(row, "beginTime"));
                list.add(bean);
            }
        }
        ProfitModelDTO reply = new ProfitModelDTO();
        reply.setCloudAgentProfitDetail(list);
        return reply(reply, 0, "查询成功");
    }

    /** Makes a template from its entries, each checked against the bounds of the general parameters. */
    static Object insert(JsonObject request, Store store) {
        JsonArray rows = entries(request);
        if (rows.size() == 0) {
            return reply(new BaseDTO(), 1, "请填写模板内容");
        }
        JsonObject first = rows.get(0).getAsJsonObject();
        String agentNo = text(first, "agentNo");
        String name = text(first, "modelName").trim();
        if (name.isEmpty()) {
            return reply(new BaseDTO(), 1, "模板名称不能为空");
        }
        if (template(store, agentNo, name, null, null) != null) {
            return reply(new BaseDTO(), 1, "模板名称已存在");
        }
        String begin = beginTime(first);
        if (begin == null) {
            return reply(new BaseDTO(), 1, "生效日期不能早于当天");
        }
        String posType = text(first, "posType");
        String activity = text(first, "activityType");
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject();
            JsonObject bounds = param(store, posType, activity, text(row, "profitType"));
            if (bounds == null) {
                return reply(new BaseDTO(), 1, text(row, "profitName") + "不可设置");
            }
            String refused = outOfBounds(text(row, "tariffRate"), text(bounds, "maxValue"), text(bounds, "value"), text(bounds, "profitName"));
            if (refused != null) {
                return reply(new BaseDTO(), 1, refused);
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("profitName", text(bounds, "profitName"));
            entry.addProperty("profitType", text(bounds, "name"));
            entry.addProperty("tariffRate", text(row, "tariffRate"));
            entry.addProperty("maxValue", text(bounds, "maxValue"));
            entry.addProperty("standardRate", text(bounds, "value"));
            entry.addProperty("company", text(bounds, "company"));
            entry.addProperty("describe", text(bounds, "describe"));
            entry.addProperty("type", text(bounds, "type"));
            String group = text(bounds, "group");
            if (!groups.containsKey(group)) {
                groups.put(group, new JsonArray());
            }
            groups.get(group).add(entry);
        }
        JsonObject template = new JsonObject();
        template.addProperty("agentNo", agentNo);
        template.addProperty("modelName", name);
        template.addProperty("posType", posType);
        template.addProperty("activityType", activity);
        template.addProperty("beginTime", begin);
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonArray> group : groups.entrySet()) {
            JsonObject g = new JsonObject();
            g.addProperty("name", group.getKey());
            g.add("value", group.getValue());
            list.add(g);
        }
        template.add("groups", list);
        store.add("profitTemplates", template);
        return reply(new BaseDTO(), 0, "创建成功");
    }

    /** One template with its entries, found by agent, name, POS type and activity. */
    static Object detail(JsonObject request, Store store) {
        JsonObject template = template(store, text(request, "agentNo"), text(request, "modelName"),
                text(request, "posType"), text(request, "activityType"));
        ModelDetailDTO reply = new ModelDetailDTO();
        if (template == null) {
            return reply(reply, 1, "模板不存在");
        }
        List<ModelDetailDTO.ProfitDetailBean> groups = new ArrayList<>();
        for (JsonElement g : template.getAsJsonArray("groups")) {
            ModelDetailDTO.ProfitDetailBean group = GSON.fromJson(g, ModelDetailDTO.ProfitDetailBean.class);
            for (ModelDetailDTO.ValueBean value : group.getValue()) {
                value.setActivityType(text(template, "activityType"));
                value.setBeginTime(text(template, "beginTime"));
            }
            groups.add(group);
        }
        reply.setProfitDetail(groups);
        return reply(reply, 0, "查询成功");
    }

    /** Changes a template's values and start date; each value must stay within its entry's bounds. */
    static Object update(JsonObject request, Store store) {
        JsonArray rows = entries(request);
        if (rows.size() == 0) {
            return reply(new BaseDTO(), 1, "请填写模板内容");
        }
        JsonObject first = rows.get(0).getAsJsonObject();
        JsonObject template = template(store, text(first, "agentNo"), text(first, "modelName"),
                text(first, "posType"), text(first, "activityType"));
        if (template == null) {
            return reply(new BaseDTO(), 1, "模板不存在");
        }
        String begin = beginTime(first);
        if (begin == null) {
            return reply(new BaseDTO(), 1, "生效日期不能早于当天");
        }
        List<JsonObject> changed = new ArrayList<>();
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject();
            JsonObject entry = entry(template, text(row, "profitType"));
            if (entry == null) {
                return reply(new BaseDTO(), 1, "模板中没有该项");
            }
            String refused = outOfBounds(text(row, "tariffRate"), text(entry, "maxValue"), text(entry, "standardRate"), text(entry, "profitName"));
            if (refused != null) {
                return reply(new BaseDTO(), 1, refused);
            }
            changed.add(row);
        }
        for (JsonObject row : changed) {
            entry(template, text(row, "profitType")).addProperty("tariffRate", text(row, "tariffRate"));
        }
        template.addProperty("beginTime", begin);
        return reply(new BaseDTO(), 0, "修改成功");
    }

    /** Gives a direct sub-agent one of the agent's templates for the template's POS type. */
    static Object setUp(JsonObject request, Store store) {
        String agentNo = text(request, "agentNo");
        JsonObject template = template(store, agentNo, text(request, "modelName"), text(request, "posType"),
                text(request, "activityType"));
        if (template == null) {
            return reply(new BaseDTO(), 1, "模板不存在");
        }
        JsonObject provider = store.find("providers", "agentNumber", text(request, "lowerAgentNo"));
        if (provider == null || !agentNo.equals(text(provider, "refereeAgentNo"))) {
            return reply(new BaseDTO(), 1, "只能为直属服务商设置模板");
        }
        String field = modelField(text(template, "posType"));
        if (field == null) {
            return reply(new BaseDTO(), 1, "该机具不能设置模板");
        }
        JsonObject model = new JsonObject();
        model.addProperty("modelName", text(template, "modelName"));
        model.addProperty("activeType", text(template, "activityType"));
        model.addProperty("setTime", LocalDate.now().toString());
        provider.add(field, model);
        return reply(new BaseDTO(), 0, "设置成功");
    }

    /** Deletes a template that no sub-agent uses. */
    static Object delete(JsonObject request, Store store) {
        String agentNo = text(request, "agentNo");
        JsonObject template = template(store, agentNo, text(request, "modelName"), text(request, "posType"),
                text(request, "activityType"));
        if (template == null) {
            return reply(new BaseDTO(), 1, "模板不存在");
        }
        String field = modelField(text(template, "posType"));
        for (JsonElement e : store.list("providers")) {
            JsonObject provider = e.getAsJsonObject();
            if (field != null && agentNo.equals(text(provider, "refereeAgentNo")) && provider.has(field)
                    && provider.get(field).isJsonObject()
                    && text(template, "modelName").equals(text(provider.getAsJsonObject(field), "modelName"))) {
                return reply(new BaseDTO(), 1, "该模板正在被服务商使用，不能删除");
            }
        }
        store.remove("profitTemplates", template);
        return reply(new BaseDTO(), 0, "删除成功");
    }

    /**
     * An agent's profit rule for a POS type and activity: the template its superior gave it, or
     * else the agent's own rule in the store.
     */
    static Object rules(JsonObject request, Store store) {
        String agentNo = text(request, "agentNo");
        String posType = text(request, "posType");
        String activity = text(request, "activeType");
        List<ProfitRuleDTO.ProfitDetailBean> groups = new ArrayList<>();
        JsonObject provider = store.find("providers", "agentNumber", agentNo);
        String field = modelField(posType);
        if (provider != null && field != null && provider.has(field) && provider.get(field).isJsonObject()) {
            JsonObject model = provider.getAsJsonObject(field);
            JsonObject template = template(store, text(provider, "refereeAgentNo"), text(model, "modelName"), posType, activity);
            if (template != null) {
                groups = ruleGroups(template.getAsJsonArray("groups"), text(model, "setTime"));
            }
        } else {
            for (JsonElement e : store.list("profitRules")) {
                JsonObject rule = e.getAsJsonObject();
                if (text(rule, "agentNo").equals(agentNo) && text(rule, "posType").equals(posType)
                        && text(rule, "activityType").equals(activity)) {
                    groups = ruleGroups(rule.getAsJsonArray("groups"), text(rule, "createTime"));
                }
            }
        }
        ProfitRuleDTO reply = new ProfitRuleDTO();
        reply.setProfitDetail(groups);
        return reply(reply, 0, "查询成功");
    }

    private static List<ProfitRuleDTO.ProfitDetailBean> ruleGroups(JsonArray source, String createTime) {
        List<ProfitRuleDTO.ProfitDetailBean> groups = new ArrayList<>();
        for (JsonElement g : source) {
            ProfitRuleDTO.ProfitDetailBean group = GSON.fromJson(g, ProfitRuleDTO.ProfitDetailBean.class);
            for (ProfitRuleDTO.ValueBean value : group.getValue()) {
                value.setCreateTime(createTime);
            }
            groups.add(group);
        }
        return groups;
    }

    /** The provider field holding the template of a POS type: EPOS 2, big POS 3. */
    private static String modelField(String posType) {
        if ("2".equals(posType)) {
            return "eposModel";
        } else if ("3".equals(posType)) {
            return "dposModel";
        }
        return null;
    }

    private static JsonArray entries(JsonObject request) {
        JsonElement rows = request.get("cloudAgentProfitDetail");
        return rows != null && rows.isJsonArray() ? rows.getAsJsonArray() : new JsonArray();
    }

    /** The start date asked for (today when none); null when it is before today. */
    private static String beginTime(JsonObject row) {
        String begin = text(row, "beginTime");
        LocalDate today = LocalDate.now();
        if (begin.isEmpty()) {
            return today.toString();
        }
        return LocalDate.parse(begin).isBefore(today) ? null : begin;
    }

    /** The refusal for a value outside [lowest, highest], or null when it is within. */
    private static String outOfBounds(String value, String lowest, String highest, String profitName) {
        try {
            BigDecimal v = new BigDecimal(value);
            if (v.compareTo(new BigDecimal(lowest)) >= 0 && v.compareTo(new BigDecimal(highest)) <= 0) {
                return null;
            }
        } catch (NumberFormatException e) {
            return profitName + "填写数据格式不正确";
        }
        return profitName + "填写的数据不能在可设置区间外";
    }

    /** An agent's template by name; POS type and activity, when given, must match too. */
    private static JsonObject template(Store store, String agentNo, String name, String posType, String activity) {
        for (JsonElement e : store.list("profitTemplates")) {
            JsonObject row = e.getAsJsonObject();
            if (text(row, "agentNo").equals(agentNo) && text(row, "modelName").equals(name)
                    && (posType == null || text(row, "posType").equals(posType))
                    && (activity == null || text(row, "activityType").equals(activity))) {
                return row;
            }
        }
        return null;
    }

    private static JsonObject entry(JsonObject template, String profitType) {
        for (JsonElement g : template.getAsJsonArray("groups")) {
            for (JsonElement v : g.getAsJsonObject().getAsJsonArray("value")) {
                if (text(v.getAsJsonObject(), "profitType").equals(profitType)) {
                    return v.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** The general-parameter entry of an activity by its code, with its group's name added as "group". */
    private static JsonObject param(Store store, String posType, String activity, String name) {
        for (JsonElement e : store.list("profitParams")) {
            JsonObject row = e.getAsJsonObject();
            if (!text(row, "posType").equals(posType) || !text(row, "activityType").equals(activity)) {
                continue;
            }
            for (JsonElement g : row.getAsJsonArray("groups")) {
                for (JsonElement v : g.getAsJsonObject().getAsJsonArray("value")) {
                    if (text(v.getAsJsonObject(), "name").equals(name)) {
                        JsonObject entry = v.getAsJsonObject().deepCopy();
                        entry.addProperty("group", text(g.getAsJsonObject(), "name"));
                        return entry;
                    }
                }
            }
        }
        return null;
    }
}
