package com.tallanex.yinshengzhanyebao.server;

/*
 * Stands in for the backend's instalment services: an agent sets a deduction
 * (instalment plan) against a sub-agent, the sub-agent sees the plans set against
 * it, each period's state, the deduction and supplement records, and pays what a
 * period still owes offline with a transfer receipt. An offline supplement is kept
 * as submitted and awaiting review; no money moves.
 */

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tallanex.yinshengzhanyebao.jsondto.BaseDTO;
import com.tallanex.yinshengzhanyebao.jsondto.GetSupplementDTO;
import com.tallanex.yinshengzhanyebao.jsondto.SubordinateServiceProviderDTO;
import com.tallanex.yinshengzhanyebao.jsondto.SupplementRecordDTO;
import com.tallanex.yinshengzhanyebao.jsondto.WithholdDTO;
import com.tallanex.yinshengzhanyebao.jsondto.WithholdDetailDTO;
import com.tallanex.yinshengzhanyebao.jsondto.WithholdRecordDTO;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import static com.tallanex.yinshengzhanyebao.server.AccountActions.reply;
import static com.tallanex.yinshengzhanyebao.server.StartActions.text;

public class InstallmentActions {
    private static final String PLANS = "installments";
    private static final String SUPPLEMENTS = "supplements";
    /** A period's state: "" not yet due, "1" deducted in full, "2" deducted in part, "4" supplemented (awaiting review). */
    private static final String DUE = "";
    private static final String SUPPLEMENTED = "4";

    public static void register(StandInServer server) {
        server.register("cloudInstallment/getSubAgent.action", InstallmentActions::subAgents);
        server.register("cloudInstallment/setSubInstallment.action", InstallmentActions::create);
        server.register("cloudInstallment/installmentUpDetail.action", InstallmentActions::againstMe);
        server.register("cloudInstallment/installmentEachDetail.action", InstallmentActions::detail);
        server.register("cloudInstallment/getSupplyMoney.action", InstallmentActions::owed);
        server.register("cloudInstallment/deductMoneyRecord.action", InstallmentActions::records);
        server.register("cloudInstallment/offlineSupplyMoney.action", InstallmentActions::supplement);
    }

    /** The agents whose superior is the given agent. */
    static Object subAgents(JsonObject request, Store store) {
        String agentNumber = text(request, "agentNumber");
        List<SubordinateServiceProviderDTO.SubAgentListBean> list = new ArrayList<>();
        for (JsonElement e : store.list("agents")) {
            JsonObject agent = e.getAsJsonObject();
            if (!agentNumber.isEmpty() && agentNumber.equals(text(agent, "refereeAgentNo"))) {
                SubordinateServiceProviderDTO.SubAgentListBean bean = new SubordinateServiceProviderDTO.SubAgentListBean();
                bean.setAgentNumber(text(agent, "agentNumber"));
                bean.setAgentName(text(agent, "shortName"));
                list.add(bean);
            }
        }
        SubordinateServiceProviderDTO reply = reply(new SubordinateServiceProviderDTO(), 0, "成功");
        reply.setSubAgentList(list);
        return reply;
    }

    /** Stores a plan: equal periods split from the amount, or the custom periods the user entered. */
    static Object create(JsonObject request, Store store) {
        String agentNumber = text(request, "agentNumber");
        String subAgentNumber = text(request, "subAgentNumber");
        if (subAgentNumber.isEmpty()) {
            return reply(new BaseDTO(), 1, "请选择下级代理");
        }
        JsonObject sub = store.find("agents", "agentNumber", subAgentNumber);
        if (sub == null || agentNumber.isEmpty() || !agentNumber.equals(text(sub, "refereeAgentNo"))) {
            return reply(new BaseDTO(), 1, "该代理不是您的下级");
        }
        BigDecimal amount = money(text(request, "amount"));
        if (amount == null) {
            return reply(new BaseDTO(), 1, "请填写代扣金额");
        }
        String digits = text(request, "number").replaceAll("\\D", "");
        int count = digits.isEmpty() ? 0 : Integer.parseInt(digits);
        if (count <= 0) {
            return reply(new BaseDTO(), 1, "请选择代扣期数");
        }
        Date start = date(text(request, "effectDate"));
        if (start == null) {
            return reply(new BaseDTO(), 1, "请选择生效日期");
        }
        String type = text(request, "installmentType");
        JsonArray periods;
        if ("0".equals(type)) {
            periods = equalPeriods(amount, count, start);
        } else if ("1".equals(type)) {
            JsonElement custom = request.get("list");
            if (custom == null || !custom.isJsonArray() || custom.getAsJsonArray().size() != count) {
                return reply(new BaseDTO(), 1, "请填写自定义每期金额");
            }
            periods = new JsonArray();
            BigDecimal total = BigDecimal.ZERO;
            for (JsonElement e : custom.getAsJsonArray()) {
                JsonObject row = e.getAsJsonObject();
                BigDecimal money = money(text(row, "money"));
                if (money == null) {
                    return reply(new BaseDTO(), 1, "每期金额须大于0");
                }
                total = total.add(money);
                periods.add(period(text(row, "number"), text(row, "time"), money));
            }
            if (total.compareTo(amount) != 0) {
                return reply(new BaseDTO(), 1, "每期金额之和须等于代扣金额");
            }
        } else {
            return reply(new BaseDTO(), 1, "请选择代扣方式");
        }
        String orderNo = "DK" + new SimpleDateFormat("yyyyMMdd").format(new Date())
                + String.format("%05d", store.list(PLANS).size() + 1);
        for (int i = 0; i < periods.size(); i++) {
            periods.get(i).getAsJsonObject().addProperty("id", orderNo + "-" + (i + 1));
        }
        JsonObject plan = new JsonObject();
        plan.addProperty("installmentOrderNO", orderNo);
        plan.addProperty("agentNumber", agentNumber);
        plan.addProperty("subAgentNumber", subAgentNumber);
        plan.addProperty("amount", amount.setScale(2).toPlainString());
        plan.addProperty("installmentType", type);
        plan.addProperty("effectDate", text(request, "effectDate"));
        plan.addProperty("remark", text(request, "remark"));
        plan.addProperty("installFrom", text(request, "installFrom"));
        plan.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        plan.add("periods", periods);
        store.add(PLANS, plan);
        return reply(new BaseDTO(), 0, "创建成功");
    }

    /** The plans that superiors set against the given agent. */
    static Object againstMe(JsonObject request, Store store) {
        String agentNumber = text(request, "agentNumber");
        List<WithholdDTO.ListBean> list = new ArrayList<>();
        for (JsonElement e : store.list(PLANS)) {
            JsonObject plan = e.getAsJsonObject();
            if (!agentNumber.isEmpty() && agentNumber.equals(text(plan, "subAgentNumber"))) {
                WithholdDTO.ListBean bean = new WithholdDTO.ListBean();
                bean.setInstallmentOrderNO(text(plan, "installmentOrderNO"));
                bean.setAgentName(agentName(store, text(plan, "agentNumber")));
                bean.setAmount(text(plan, "amount"));
                bean.setInstallmentNum(String.valueOf(plan.getAsJsonArray("periods").size()));
                bean.setEffectiveDate(text(plan, "effectDate"));
                bean.setRemark(text(plan, "remark"));
                list.add(bean);
            }
        }
        if (list.isEmpty()) {
            return reply(new WithholdDTO(), 1, "暂无代扣货款");
        }
        WithholdDTO reply = reply(new WithholdDTO(), 0, "成功");
        reply.setList(list);
        return reply;
    }

    /** One plan with its totals and each period, for its debtor or its creditor. */
    static Object detail(JsonObject request, Store store) {
        JsonObject plan = visiblePlan(store, request);
        if (plan == null) {
            return reply(new WithholdDetailDTO(), 1, "代扣不存在");
        }
        BigDecimal paid = BigDecimal.ZERO;
        List<WithholdDetailDTO.InstallmentListBean> list = new ArrayList<>();
        for (JsonElement e : plan.getAsJsonArray("periods")) {
            JsonObject period = e.getAsJsonObject();
            paid = paid.add(amount(period, "deducted"));
            WithholdDetailDTO.InstallmentListBean bean = new WithholdDetailDTO.InstallmentListBean();
            bean.setId(text(period, "id"));
            bean.setNumber(text(period, "number"));
            bean.setTime(text(period, "time"));
            bean.setMoney(text(period, "money"));
            bean.setInstallment_status(text(period, "status"));
            list.add(bean);
        }
        BigDecimal supplied = BigDecimal.ZERO;
        for (JsonObject row : supplements(store, text(plan, "installmentOrderNO"))) {
            supplied = supplied.add(amount(row, "money"));
        }
        WithholdDetailDTO reply = reply(new WithholdDetailDTO(), 0, "成功");
        reply.setSum(text(plan, "amount"));
        reply.setPaid(paid.setScale(2).toPlainString());
        reply.setSupply(supplied.setScale(2).toPlainString());
        reply.setEffectiveDate(text(plan, "effectDate"));
        reply.setInstallmentNum(String.valueOf(list.size()));
        reply.setSource(agentName(store, text(plan, "agentNumber")));
        reply.setInstallmentList(list);
        return reply;
    }

    /** What one period still owes: its amount less what was deducted and supplemented. */
    static Object owed(JsonObject request, Store store) {
        JsonObject period = period(store, text(request, "installmentTeId"));
        if (period == null) {
            return reply(new GetSupplementDTO(), 1, "代扣不存在");
        }
        BigDecimal owed = owed(store, period);
        if (owed.signum() <= 0) {
            return reply(new GetSupplementDTO(), 1, "本期已扣清，无需补款");
        }
        GetSupplementDTO reply = reply(new GetSupplementDTO(), 0, "成功");
        reply.setSupplyMoney(owed.toPlainString());
        return reply;
    }

    /** A plan's deduction records, or with remark "supplement" its supplement records. */
    static Object records(JsonObject request, Store store) {
        JsonObject plan = visiblePlan(store, request);
        if ("supplement".equals(text(request, "remark"))) {
            List<SupplementRecordDTO.DatalistBean> list = new ArrayList<>();
            if (plan != null) {
                for (JsonObject row : supplements(store, text(plan, "installmentOrderNO"))) {
                    SupplementRecordDTO.DatalistBean bean = new SupplementRecordDTO.DatalistBean();
                    bean.setNumber(text(period(store, text(row, "installmentTeId")), "number"));
                    bean.setMoney(text(row, "money"));
                    bean.setPayType(text(row, "payType"));
                    bean.setTime(text(row, "time"));
                    bean.setStatus(text(row, "status"));
                    list.add(0, bean);
                }
            }
            SupplementRecordDTO reply = reply(new SupplementRecordDTO(), 0, "成功");
            reply.setDatalist(list);
            return reply;
        }
        List<WithholdRecordDTO.DatalistBean> list = new ArrayList<>();
        if (plan != null) {
            for (JsonElement e : plan.getAsJsonArray("periods")) {
                JsonObject period = e.getAsJsonObject();
                if (amount(period, "deducted").signum() > 0) {
                    WithholdRecordDTO.DatalistBean bean = new WithholdRecordDTO.DatalistBean();
                    bean.setNumber(text(period, "number"));
                    bean.setMoney(text(period, "deducted"));
                    bean.setTime(text(period, "deductTime"));
                    list.add(bean);
                }
            }
        }
        WithholdRecordDTO reply = reply(new WithholdRecordDTO(), 0, "成功");
        reply.setDatalist(list);
        return reply;
    }

    /** The debtor pays up to what a period owes by transfer, uploading the receipt; kept as awaiting review. */
    static Object supplement(JsonObject request, Store store) {
        JsonObject period = period(store, text(request, "installmentTeId"));
        JsonObject plan = period == null ? null : planOf(store, period);
        if (plan == null || !text(plan, "installmentOrderNO").equals(text(request, "installmentOrderNO"))) {
            return reply(new BaseDTO(), 1, "代扣不存在");
        }
        if (!text(plan, "subAgentNumber").equals(text(request, "agentNumber"))) {
            return reply(new BaseDTO(), 1, "只能为自己的代扣补款");
        }
        BigDecimal money = money(text(request, "supplyMoney"));
        if (money == null) {
            return reply(new BaseDTO(), 1, "补款金额有误");
        }
        if (money.compareTo(owed(store, period)) > 0) {
            return reply(new BaseDTO(), 1, "补款金额不能超过待补金额");
        }
        JsonElement files = request.get(StandInServer.UPLOADED_FILES);
        if (files == null || !files.isJsonArray() || files.getAsJsonArray().size() == 0) {
            return reply(new BaseDTO(), 1, "请上传转账凭证");
        }
        JsonObject row = new JsonObject();
        row.addProperty("installmentOrderNO", text(plan, "installmentOrderNO"));
        row.addProperty("installmentTeId", text(period, "id"));
        row.addProperty("agentNumber", text(request, "agentNumber"));
        row.addProperty("money", money.setScale(2).toPlainString());
        row.addProperty("payType", text(request, "payType"));
        row.addProperty("voucherUrl", text(files.getAsJsonArray().get(0).getAsJsonObject(), "url"));
        row.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        row.addProperty("status", "审核中");
        store.add(SUPPLEMENTS, row);
        if (owed(store, period).signum() == 0) {
            period.addProperty("status", SUPPLEMENTED);
        }
        return reply(new BaseDTO(), 0, "提交成功");
    }

    private static JsonArray equalPeriods(BigDecimal amount, int count, Date start) {
        BigDecimal each = amount.divide(BigDecimal.valueOf(count), 2, RoundingMode.DOWN);
        BigDecimal last = amount.subtract(each.multiply(BigDecimal.valueOf(count - 1)));
        JsonArray periods = new JsonArray();
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
        for (int i = 0; i < count; i++) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(start);
            calendar.add(Calendar.MONTH, i);
            periods.add(period("第" + (i + 1) + "期", format.format(calendar.getTime()), i == count - 1 ? last : each));
        }
        return periods;
    }

    private static JsonObject period(String number, String time, BigDecimal money) {
        JsonObject period = new JsonObject();
        period.addProperty("number", number);
        period.addProperty("time", time);
        period.addProperty("money", money.setScale(2, RoundingMode.HALF_UP).toPlainString());
        period.addProperty("deducted", "0.00");
        period.addProperty("deductTime", "");
        period.addProperty("status", DUE);
        return period;
    }

    private static BigDecimal owed(Store store, JsonObject period) {
        BigDecimal owed = amount(period, "money").subtract(amount(period, "deducted"));
        for (JsonElement e : store.list(SUPPLEMENTS)) {
            if (text(period, "id").equals(text(e.getAsJsonObject(), "installmentTeId"))) {
                owed = owed.subtract(amount(e.getAsJsonObject(), "money"));
            }
        }
        return owed.setScale(2, RoundingMode.HALF_UP);
    }

    /** The plan named by the request, if the requesting agent is its debtor or creditor. */
    private static JsonObject visiblePlan(Store store, JsonObject request) {
        JsonObject plan = store.find(PLANS, "installmentOrderNO", text(request, "installmentOrderNO"));
        String agentNumber = text(request, "agentNumber");
        if (plan == null || agentNumber.isEmpty()
                || !(agentNumber.equals(text(plan, "agentNumber")) || agentNumber.equals(text(plan, "subAgentNumber")))) {
            return null;
        }
        return plan;
    }

    private static JsonObject period(Store store, String id) {
        for (JsonElement e : store.list(PLANS)) {
            for (JsonElement p : e.getAsJsonObject().getAsJsonArray("periods")) {
                if (!id.isEmpty() && id.equals(text(p.getAsJsonObject(), "id"))) {
                    return p.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static JsonObject planOf(Store store, JsonObject period) {
        for (JsonElement e : store.list(PLANS)) {
            if (e.getAsJsonObject().getAsJsonArray("periods").contains(period)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static List<JsonObject> supplements(Store store, String orderNo) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : store.list(SUPPLEMENTS)) {
            if (orderNo.equals(text(e.getAsJsonObject(), "installmentOrderNO"))) {
                rows.add(e.getAsJsonObject());
            }
        }
        return rows;
    }

    private static String agentName(Store store, String agentNumber) {
        JsonObject agent = store.find("agents", "agentNumber", agentNumber);
        return agent == null ? "" : text(agent, "shortName");
    }

    /** A positive amount of money, or null. */
    private static BigDecimal money(String text) {
        try {
            BigDecimal money = new BigDecimal(text.trim());
            return money.signum() > 0 && money.scale() <= 2 ? money : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static BigDecimal amount(JsonObject row, String field) {
        String text = text(row, field);
        return text.isEmpty() ? BigDecimal.ZERO : new BigDecimal(text);
    }

    private static Date date(String text) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
        format.setLenient(false);
        try {
            return text.isEmpty() ? null : format.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
