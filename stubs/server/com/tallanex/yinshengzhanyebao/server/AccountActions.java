package com.tallanex.yinshengzhanyebao.server;

/*
 * Stands in for the backend's account services: SMS codes, registration,
 * the forgotten-password steps, the agent's counselor and feedback.
 */

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tallanex.yinshengzhanyebao.jsondto.BaseDTO;
import com.tallanex.yinshengzhanyebao.jsondto.CaptchaValidationResponseDTO;
import com.tallanex.yinshengzhanyebao.jsondto.GetAgentInfoResponseDTO;
import com.tallanex.yinshengzhanyebao.jsondto.MerchantRegisterResponseDTO;
import com.tallanex.yinshengzhanyebao.utils.MyMd5;

import java.security.SecureRandom;

import static com.tallanex.yinshengzhanyebao.server.StartActions.text;

public class AccountActions {
    private static final SecureRandom RANDOM = new SecureRandom();

    public static void register(StandInServer server) {
        server.register("pmsMessageAction/captchaValidation.action", AccountActions::captcha);
        server.register("pmsMerchantInfoAction/merchantRegister.action", AccountActions::signUp);
        server.register("pmsMerchantInfoAction/changePasswordValidationConfirm.action", AccountActions::confirm);
        server.register("pmsMerchantInfoAction/resetPassword.action", AccountActions::resetPassword);
        server.register("commonAction/getAgentInfo.action", AccountActions::agentInfo);
        server.register("pmsAgentInfoAction/merchantFeedback.action", AccountActions::feedback);
    }

    /** mark 0: a code for registering; mark 1: a code for a registered phone (forgotten password, cash-out). */
    static Object captcha(JsonObject request, Store store) {
        String phone = text(request, "mobilePhone");
        CaptchaValidationResponseDTO reply = new CaptchaValidationResponseDTO();
        if (!phone.matches("1\\d{10}")) {
            return reply(reply, 1, "手机号格式不正确");
        }
        boolean known = store.find("agents", "creationName", phone) != null;
        boolean forgotten = "1".equals(text(request, "mark"));
        if (!forgotten && known) {
            return reply(reply, 1, "该手机号已注册");
        }
        if (forgotten && !known) {
            return reply(reply, 1, "该账号未注册");
        }
        JsonObject old = store.find("captchas", "mobilePhone", phone);
        if (old != null) {
            store.remove("captchas", old);
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        JsonObject row = new JsonObject();
        row.addProperty("mobilePhone", phone);
        row.addProperty("code", code);
        store.add("captchas", row);
        // No text message is sent here: the six-digit code is only printed on the server's console
        // and kept in the captchas list, one row per phone, where signUp and confirm match it
        // through keptCode and then remove it.
        System.out.println("[stand-in] SMS code for " + phone + ": " + code);
        return reply(reply, 0, "验证码已发送");
    }

    static Object signUp(JsonObject request, Store store) {
        String phone = text(request, "mobilePhone");
        MerchantRegisterResponseDTO reply = new MerchantRegisterResponseDTO();
        if (store.find("agents", "creationName", phone) != null) {
            return reply(reply, 1, "该手机号已注册");
        }
        JsonObject code = keptCode(store, phone, text(request, "messageAuthenticationCode"));
        if (code == null) {
            return reply(reply, 1, "验证码错误");
        }
        String referee = text(request, "refereeAgentNo");
        if (store.find("agents", "agentNumber", referee) == null) {
            return reply(reply, 1, "邀请码不存在");
        }
        JsonObject agent = new JsonObject();
        agent.addProperty("creationName", phone);
        agent.addProperty("telePhone", phone);
        agent.addProperty("password", MyMd5.getMD5Code(text(request, "password")));
        agent.addProperty("agentNumber", nextAgentNumber(store));
        agent.addProperty("shortName", "");
        agent.addProperty("refereeAgentNo", referee);
        agent.addProperty("crpId", "");
        store.add("agents", agent);
        store.remove("captchas", code);
        return reply(reply, 0, "注册成功");
    }

    /** Forgotten password, first step: phone, ID card number and SMS code. */
    static Object confirm(JsonObject request, Store store) {
        String phone = text(request, "mobilePhone");
        MerchantRegisterResponseDTO reply = new MerchantRegisterResponseDTO();
        JsonObject agent = store.find("agents", "creationName", phone);
        if (agent == null) {
            return reply(reply, 1, "该账号未注册");
        }
        if (!text(request, "crpIdNo").equalsIgnoreCase(text(agent, "crpId"))) {
            return reply(reply, 1, "身份证号与账号不符");
        }
        JsonObject code = keptCode(store, phone, text(request, "messageAuthenticationCode"));
        if (code == null) {
            return reply(reply, 1, "验证码错误");
        }
        agent.addProperty("resetAllowed", true);
        store.remove("captchas", code);
        return reply(reply, 0, "验证通过");
    }

    /** Forgotten password, second step: the new password. */
    static Object resetPassword(JsonObject request, Store store) {
        JsonObject agent = store.find("agents", "creationName", text(request, "mobilePhone"));
        if (agent == null || !text(request, "crpIdNo").equalsIgnoreCase(text(agent, "crpId"))
                || !"true".equals(text(agent, "resetAllowed"))) {
            return reply(new BaseDTO(), 1, "请先完成身份验证");
        }
        agent.addProperty("password", MyMd5.getMD5Code(text(request, "password")));
        agent.remove("resetAllowed");
        return reply(new BaseDTO(), 0, "密码修改成功");
    }

    /** The counselor of the agent logged in on this session. */
    static Object agentInfo(JsonObject request, Store store) {
        GetAgentInfoResponseDTO reply = new GetAgentInfoResponseDTO();
        reply.setRetCode(1);
        JsonObject agent = store.find("agents", "agentNumber", text(request, StandInServer.SESSION_AGENT));
        JsonElement counselor = agent == null ? null : agent.get("counselor");
        if (agent == null) {
            reply.setRetMessage("请先登录");
        } else if (counselor == null || !counselor.isJsonObject()) {
            reply.setRetMessage("暂无顾问信息");
        } else {
            JsonObject c = counselor.getAsJsonObject();
            reply.setAgentName(text(c, "agentName"));
            reply.setPhoneNum(text(c, "phoneNum"));
            reply.setLandlineNum(text(c, "landlineNum"));
            reply.setRetCode(0);
            reply.setRetMessage("成功");
        }
        return reply;
    }

    static Object feedback(JsonObject request, Store store) {
        String agentNumber = text(request, "agentNumber");
        String opinon = text(request, "opinon");
        if (opinon.trim().isEmpty()) {
            return reply(new BaseDTO(), 1, "反馈意见不能为空");
        }
        if (agentNumber.isEmpty() || store.find("agents", "agentNumber", agentNumber) == null) {
            return reply(new BaseDTO(), 1, "该账号未注册");
        }
        JsonObject row = new JsonObject();
        row.addProperty("agentNumber", agentNumber);
        row.addProperty("opinon", opinon);
        store.add("feedbacks", row);
        return reply(new BaseDTO(), 0, "提交成功");
    }

    /** The kept SMS code row of this phone, if it is the given code. */
    static JsonObject keptCode(Store store, String phone, String code) {
        JsonObject row = store.find("captchas", "mobilePhone", phone);
        return row != null && !code.isEmpty() && code.equals(text(row, "code")) ? row : null;
    }

    private static String nextAgentNumber(Store store) {
        long highest = 0;
        for (JsonElement e : store.list("agents")) {
            String digits = text(e.getAsJsonObject(), "agentNumber").replaceAll("\\D", "");
            if (!digits.isEmpty()) {
                highest = Math.max(highest, Long.parseLong(digits));
            }
        }
        return "A" + (highest + 1);
    }

    static <T extends BaseDTO> T reply(T reply, int retCode, String retMessage) {
        reply.setRetCode(retCode);
        reply.setRetMessage(retMessage);
        return reply;
    }
}
