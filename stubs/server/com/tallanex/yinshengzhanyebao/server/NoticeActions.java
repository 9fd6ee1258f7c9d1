package com.tallanex.yinshengzhanyebao.server;

/*
 * Stands in for the backend's notices (pmsMerchantInfoAction/serarchMerchantNotice.action):
 * one type of notice for the asking agent, newest first, from the store's "notices".
 * A notice has noticeType (0 merchant activations, 1 orders, 4 the superior's notices,
 * 9 system notices), agentNo (the agent it is addressed to, or "" when it goes to all the agents
 * under its publisher), publisher ("" for the system, else the agent who wrote it), the title in
 * extends1, content, createTime and status (0 in force, 1 withdrawn).
 */

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tallanex.yinshengzhanyebao.jsondto.MsgResponseDTO;

import java.util.ArrayList;
import java.util.List;

import static com.tallanex.yinshengzhanyebao.server.StartActions.text;

public class NoticeActions {

    public static void register(StandInServer server) {
        server.register("pmsMerchantInfoAction/serarchMerchantNotice.action", NoticeActions::notices);
    }

    static Object notices(JsonObject request, Store store) {
        String agentNo = text(request, "agentNo");
        if (agentNo.isEmpty()) {
            agentNo = text(request, StandInServer.SESSION_AGENT);
        }
        JsonObject agent = store.find("agents", "agentNumber", agentNo);
        if (agent == null) {
            return AccountActions.reply(new MsgResponseDTO(), 1, "请先登录");
        }
        String type = text(request, "noticeType");
        String status = text(request, "status");
        String superior = text(agent, "refereeAgentNo");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : store.list("notices")) {
            JsonObject row = e.getAsJsonObject();
            String to = text(row, "agentNo");
            String publisher = text(row, "publisher");
            boolean forAgent = to.equals(agentNo)
                    || to.isEmpty() && (publisher.isEmpty() || publisher.equals(superior));
            if (forAgent && (type.isEmpty() || type.equals(text(row, "noticeType")))
                    && (status.isEmpty() || status.equals(text(row, "status")))) {
                rows.add(row);
            }
        }
        rows.sort((a, b) -> text(b, "createTime").compareTo(text(a, "createTime")));
        List<MsgResponseDTO.ListnoticeBean> list = new ArrayList<>();
        for (JsonObject row : rows) {
            MsgResponseDTO.ListnoticeBean bean = new MsgResponseDTO.ListnoticeBean();
            bean.setExtends1(text(row, "extends1"));
            bean.setContent(text(row, "content"));
            bean.setCreateTime(text(row, "createTime"));
            list.add(bean);
        }
        MsgResponseDTO reply = AccountActions.reply(new MsgResponseDTO(), 0, "查询成功");
        reply.setListnotice(list);
        return reply;
    }
}
