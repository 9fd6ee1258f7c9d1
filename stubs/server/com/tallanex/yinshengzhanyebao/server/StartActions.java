package com.tallanex.yinshengzhanyebao.server;

/*
 * Stands in for the backend's version check and login.
 */

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.tallanex.yinshengzhanyebao.jsondto.MerchantLoginResponseDTO;
import com.tallanex.yinshengzhanyebao.jsondto.PmsVersionUpgradeResponse;

import java.util.List;

public class StartActions {
    private static final Gson GSON = new Gson();

    public static void register(StandInServer server) {
        server.register("PmsVersionUpgradeAction/queryviewKyMerchantinfo.action", StartActions::version);
        server.register("pmsMerchantInfoAction/merchantLogin.action", StartActions::login);
    }

    static Object version(JsonObject request, Store store) {
        String merchantType = text(request, "merchantType");
        String versionType = text(request, "versionType");
        JsonObject best = null;
        for (JsonElement e : store.list("versions")) {
            JsonObject row = e.getAsJsonObject();
            if (merchantType.equals(text(row, "merchantType")) && versionType.equals(text(row, "versionType"))
                    && (best == null || code(row) > code(best))) {
                best = row;
            }
        }
        if (best == null) {
            return AccountActions.reply(new PmsVersionUpgradeResponse(), 1, "暂无版本信息");
        }
        PmsVersionUpgradeResponse reply = GSON.fromJson(best, PmsVersionUpgradeResponse.class);
        reply.setDownUrl(StandInServer.BASE_URL + text(best, "downUrl"));
        reply.setRetCode(0);
        return reply;
    }

    static Object login(JsonObject request, Store store) {
        JsonObject agent = store.find("agents", "creationName", text(request, "creationName"));
        if (agent == null) {
            return AccountActions.reply(new MerchantLoginResponseDTO(), 1, "该账号未注册");
        }
        if (!text(agent, "password").equalsIgnoreCase(text(request, "password"))) {
            return AccountActions.reply(new MerchantLoginResponseDTO(), 1, "密码错误");
        }
        JsonObject row = agent.deepCopy();
        row.remove("password");
        for (String link : new String[]{"noteOnTheCard", "homePageNotice", "RXshareAddress"}) {
            row.addProperty(link, SchoolActions.link(text(row, link)));
        }
        MerchantLoginResponseDTO reply = GSON.fromJson(row, MerchantLoginResponseDTO.class);
        reply.setPmsList1(menus(store, "menus1"));
        reply.setPmsList2(menus(store, "menus2"));
        reply.setRetCode(0);
        reply.setRetMessage("登录成功");
        return reply;
    }

    private static List<MerchantLoginResponseDTO.PmsListBean> menus(Store store, String name) {
        return GSON.fromJson(store.list(name), new TypeToken<List<MerchantLoginResponseDTO.PmsListBean>>() { }.getType());
    }

    private static long code(JsonObject row) {
        try {
            return Long.parseLong(text(row, "versionId").trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    static String text(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
