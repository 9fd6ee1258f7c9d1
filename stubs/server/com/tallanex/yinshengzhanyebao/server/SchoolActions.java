package com.tallanex.yinshengzhanyebao.server;

/*
 * Stands in for the backend's business school and promotion material: the school's articles
 * and videos (cloudAppNoticeAction/business.action, by type), the brand introduction and product
 * notes (cloudAppNotice.action, appExplain.action), an agent's materials (goods.action, paged)
 * and the daily pictures (pmsMerchantInfoAction/popularActivities.action, by notice type, paged),
 * from the store's "schoolArticles", "schoolNotices", "goods" and "dailyPictures". The files
 * the rows point to are served from stubs/server/files.
 */

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tallanex.yinshengzhanyebao.jsondto.BusinessSchoolDTO;
import com.tallanex.yinshengzhanyebao.jsondto.DailyPrintDTO;
import com.tallanex.yinshengzhanyebao.jsondto.MaterielDTO;
import com.tallanex.yinshengzhanyebao.jsondto.NewBusinessSchoolDTO;

import java.util.ArrayList;
import java.util.List;

import static com.tallanex.yinshengzhanyebao.server.StartActions.text;

public class SchoolActions {
    private static final Gson GSON = new Gson();

    public static void register(StandInServer server) {
        server.register("cloudAppNoticeAction/business.action", SchoolActions::business);
        server.register("cloudAppNoticeAction/cloudAppNotice.action", (request, store) -> notices(store, "brand"));
        server.register("cloudAppNoticeAction/appExplain.action", (request, store) -> notices(store, "product"));
        server.register("cloudAppNoticeAction/goods.action", SchoolActions::goods);
        server.register("pmsMerchantInfoAction/popularActivities.action", SchoolActions::dailyPictures);
    }

    static Object business(JsonObject request, Store store) {
        List<BusinessSchoolDTO.ContentListBean> rows = new ArrayList<>();
        for (JsonObject row : rows(store, "schoolArticles", "type", text(request, "type"))) {
            BusinessSchoolDTO.ContentListBean bean = GSON.fromJson(row, BusinessSchoolDTO.ContentListBean.class);
            List<String> pages = new ArrayList<>();
            for (String page : bean.getDataList()) {
                pages.add(link(page));
            }
            bean.setDataList(pages);
            rows.add(bean);
        }
        BusinessSchoolDTO reply = AccountActions.reply(new BusinessSchoolDTO(), 0, "查询成功");
        reply.setContentList(rows);
        return reply;
    }

    static Object notices(Store store, String kind) {
        List<NewBusinessSchoolDTO.ListBean> rows = new ArrayList<>();
        for (JsonObject row : rows(store, "schoolNotices", "kind", kind)) {
            NewBusinessSchoolDTO.ListBean bean = GSON.fromJson(row, NewBusinessSchoolDTO.ListBean.class);
            bean.setPicUrl(link(bean.getPicUrl()));
            rows.add(bean);
        }
        NewBusinessSchoolDTO reply = AccountActions.reply(new NewBusinessSchoolDTO(), 0, "查询成功");
        reply.setList(rows);
        return reply;
    }

    static Object goods(JsonObject request, Store store) {
        List<MaterielDTO.ContentListBean> rows = new ArrayList<>();
        for (JsonObject row : page(rows(store, "goods", "agentNumber", text(request, "agentNumber")), request)) {
            rows.add(GSON.fromJson(row, MaterielDTO.ContentListBean.class));
        }
        MaterielDTO reply = AccountActions.reply(new MaterielDTO(), 0, "查询成功");
        reply.setContentList(rows);
        return reply;
    }

    static Object dailyPictures(JsonObject request, Store store) {
        List<DailyPrintDTO.ListnoticeBean> rows = new ArrayList<>();
        for (JsonObject row : page(rows(store, "dailyPictures", "noticeType", text(request, "noticeType")), request)) {
            DailyPrintDTO.ListnoticeBean bean = GSON.fromJson(row, DailyPrintDTO.ListnoticeBean.class);
            bean.setPicUrl(link(bean.getPicUrl()));
            rows.add(bean);
        }
        DailyPrintDTO reply = AccountActions.reply(new DailyPrintDTO(), 0, "查询成功");
        reply.setListnotice(rows);
        return reply;
    }

    /** The rows of a store list whose field has the given value. */
    private static List<JsonObject> rows(Store store, String name, String field, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : store.list(name)) {
            if (value.equals(text(e.getAsJsonObject(), field))) {
                rows.add(e.getAsJsonObject());
            }
        }
        return rows;
    }

    /** The request's page (pageNum from 1, pageSize rows) of the rows. */
    private static List<JsonObject> page(List<JsonObject> rows, JsonObject request) {
        int size = Integer.parseInt(text(request, "pageSize"));
        int from = (Integer.parseInt(text(request, "pageNum")) - 1) * size;
        return rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size()));
    }

    /** A stored file path as the address the app loads. */
    static String link(String path) {
        return path == null || path.isEmpty() ? path : StandInServer.BASE_URL + path;
    }
}
