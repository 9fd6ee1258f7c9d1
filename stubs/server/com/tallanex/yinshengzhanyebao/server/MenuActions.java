package com.tallanex.yinshengzhanyebao.server;

/*
 * Stands in for the backend's menus (cloudFirstPageDetailAction/selectMenu.action):
 * the category and filter entries a screen asks for by type, from the store's "menus".
 * The service-fee menu (type 15) also carries the fee range, minValue and maxValue.
 */

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tallanex.yinshengzhanyebao.jsondto.MenuDTO;

import java.util.Map;

import static com.tallanex.yinshengzhanyebao.server.StartActions.text;

public class MenuActions {
    private static final Gson GSON = new Gson();

    public static void register(StandInServer server) {
        server.register("cloudFirstPageDetailAction/selectMenu.action", MenuActions::menu);
    }

    static Object menu(JsonObject request, Store store) {
        JsonObject row = store.find("menus", "type", text(request, "type"));
        if (row == null) {
            return AccountActions.reply(new MenuDTO(), 1, "暂无菜单");
        }
        MenuDTO menu = AccountActions.reply(GSON.fromJson(row, MenuDTO.class), 0, "查询成功");
        JsonObject reply = GSON.toJsonTree(menu).getAsJsonObject();
        for (Map.Entry<String, JsonElement> field : row.entrySet()) {
            if (!"type".equals(field.getKey()) && !reply.has(field.getKey())) {
                reply.add(field.getKey(), field.getValue());
            }
        }
        return reply;
    }
}
