package com.tallanex.yinshengzhanyebao.server;

/*
 * Stands in for the backend's real-name and company authentication, the
 * settlement bank cards, the bank list and the authentication photo uploads.
 * Records are kept in "authentications" and "bankCards" (one row per agent).
 */

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tallanex.yinshengzhanyebao.jsondto.AddBankCardResponseDTO;
import com.tallanex.yinshengzhanyebao.jsondto.AuthenticRuleDTO;
import com.tallanex.yinshengzhanyebao.jsondto.AuthenticatingResultDTO;
import com.tallanex.yinshengzhanyebao.jsondto.BaseDTO;
import com.tallanex.yinshengzhanyebao.jsondto.Bank;
import com.tallanex.yinshengzhanyebao.jsondto.BankListDTO;
import com.tallanex.yinshengzhanyebao.jsondto.NewUploadDTO;
import com.tallanex.yinshengzhanyebao.jsondto.PmsMerchantBindingCardInfo;
import com.tallanex.yinshengzhanyebao.jsondto.SearchRealNameAuthenticationInformationResponseDTO;
import com.tallanex.yinshengzhanyebao.jsondto.UploadFilesResponseDTO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static com.tallanex.yinshengzhanyebao.server.AccountActions.reply;
import static com.tallanex.yinshengzhanyebao.server.StartActions.text;

public class AuthActions {
    private static final String AUTHS = "authentications";
    private static final String CARDS = "bankCards";

    public static void register(StandInServer server) {
        server.register("pmsMerchantInfoAction/realNameAgreement.action", AuthActions::agreement);
        server.register("loan/upload", AuthActions::uploadPhotos);
        server.register("rxzf_pic_upload/FileEnterpriseAuthImgUpload", AuthActions::uploadAuthImages);
        server.register("pmsMerchantInfoAction/saveRealNameAuthenticationInformation.action", AuthActions::save);
        server.register("pmsMerchantInfoAction/searchRealNameAuthenticationInformation.action", AuthActions::search);
        server.register("pmsMerchantInfoAction/saveRealNameMessage.action", AuthActions::result);
        server.register("pmsMerchantBankAction/selectBank.action", AuthActions::boundCard);
        server.register("pmsMerchantBankAction/updateBank.action", AuthActions::updateBank);
        server.register("payCmmtufitAction/searchBankList.action", AuthActions::banks);
    }

    static Object agreement(JsonObject request, Store store) {
        for (JsonElement e : store.list("agreements")) {
            if (!text(e.getAsJsonObject(), "text").isEmpty()) {
                AuthenticRuleDTO reply = reply(new AuthenticRuleDTO(), 0, "成功");
                reply.setAgreement(text(e.getAsJsonObject(), "text"));
                return reply;
            }
        }
        return reply(new AuthenticRuleDTO(), 1, "暂无协议");
    }

    /** The agent a request speaks for: its agentNumber, else its phone, else the session's. */
    private static JsonObject agent(JsonObject request, Store store) {
        JsonObject agent = store.find("agents", "agentNumber", text(request, "agentNumber"));
        if (agent == null && !text(request, "mobilePhone").isEmpty()) {
            agent = store.find("agents", "creationName", text(request, "mobilePhone"));
        }
        return agent != null ? agent : store.find("agents", "agentNumber", text(request, StandInServer.SESSION_AGENT));
    }

    /** A field of the request; one that the request leaves out keeps the row's stored value. */
    private static String sent(JsonObject request, String field, JsonObject row, String stored) {
        return request.has(field) ? text(request, field) : text(row, stored);
    }

    private static JsonObject row(Store store, String list, String agentNumber) {
        JsonObject row = store.find(list, "agentNumber", agentNumber);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("agentNumber", agentNumber);
            store.add(list, row);
        }
        return row;
    }

    /** Keeps the uploaded files on the agent's authentication record under their field names. */
    private static List<String> keep(JsonObject request, Store store, JsonObject agent) {
        List<String> urls = new ArrayList<>();
        JsonObject auth = row(store, AUTHS, text(agent, "agentNumber"));
        for (JsonElement e : request.getAsJsonArray(StandInServer.UPLOADED_FILES)) {
            JsonObject file = e.getAsJsonObject();
            String name = text(file, "name");
            auth.addProperty(name.contains(".") ? name.substring(0, name.indexOf('.')) : name, text(file, "url"));
            urls.add(text(file, "url"));
        }
        return urls;
    }

    /** The personal form's three photos: ID card front and back, bank card. */
    static Object uploadPhotos(JsonObject request, Store store) {
        JsonObject agent = agent(request, store);
        if (agent == null) {
            return reply(new UploadFilesResponseDTO(), 1, "请先登录");
        }
        if (request.getAsJsonArray(StandInServer.UPLOADED_FILES).size() < 3) {
            return reply(new UploadFilesResponseDTO(), 1, "请上传身份证正反面及银行卡照片");
        }
        UploadFilesResponseDTO reply = reply(new UploadFilesResponseDTO(), 0, "上传成功");
        reply.setUrls(keep(request, store, agent));
        return reply;
    }

    /** Authentication images, named by what they show: idcardUrl, positiveUrl, backUrl, licenseUrl. */
    static Object uploadAuthImages(JsonObject request, Store store) {
        JsonObject agent = agent(request, store);
        if (agent == null) {
            return reply(new NewUploadDTO(), 1, "请先登录");
        }
        if (request.getAsJsonArray(StandInServer.UPLOADED_FILES).size() == 0) {
            return reply(new NewUploadDTO(), 1, "请上传图片");
        }
        keep(request, store, agent);
        JsonObject auth = store.find(AUTHS, "agentNumber", text(agent, "agentNumber"));
        NewUploadDTO reply = reply(new NewUploadDTO(), 0, "上传成功");
        reply.setPositive(text(auth, "positiveUrl"));
        reply.setBack(text(auth, "backUrl"));
        reply.setIdcardUrl(text(auth, "idcardUrl"));
        reply.setLicenseUrl(text(auth, "licenseUrl"));
        return reply;
    }

    /**
     * type "2": a company (with its licence); else a person. A bank account number in the request
     * is bound as the agent's settlement card. The stand-in approves at once.
     */
    static Object save(JsonObject request, Store store) {
        JsonObject agent = agent(request, store);
        if (agent == null) {
            return reply(new BaseDTO(), 1, "该账号未注册");
        }
        String name = text(request, "agentName");
        String idNumber = text(request, "corporationIdenNumber");
        boolean company = "2".equals(text(request, "type"));
        if (name.trim().isEmpty()) {
            return reply(new BaseDTO(), 1, "请填写姓名");
        }
        if (!idNumber.matches("\\d{17}[\\dXx]")) {
            return reply(new BaseDTO(), 1, "身份证号格式不正确");
        }
        if (company && text(request, "companyName").trim().isEmpty()) {
            return reply(new BaseDTO(), 1, "请填写企业名称");
        }
        JsonObject auth = row(store, AUTHS, text(agent, "agentNumber"));
        auth.addProperty("type", company ? "2" : "1");
        auth.addProperty("name", name);
        auth.addProperty("idNumber", idNumber);
        auth.addProperty("companyName", text(request, "companyName"));
        auth.addProperty("licenseNumber", text(request, "licenseNumber"));
        auth.addProperty("checkStatus", "1");
        auth.addProperty("regDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        if (!text(request, "bankAccountNumber").isEmpty()) {
            JsonObject card = row(store, CARDS, text(agent, "agentNumber"));
            card.addProperty("accountName", company ? text(request, "companyName") : name);
            card.addProperty("bankName", text(request, "accountBank"));
            card.addProperty("bankCode", text(request, "transactionSystemNumber"));
            card.addProperty("cardNumber", text(request, "bankAccountNumber"));
            card.addProperty("province", text(request, "agentProvince"));
            card.addProperty("city", text(request, "agentCity"));
            card.addProperty("type", company ? "0" : "1");
            agent.addProperty("bankNo", text(request, "bankAccountNumber"));
        }
        agent.addProperty("crpId", idNumber);
        return reply(new BaseDTO(), 0, "提交成功");
    }

    private static JsonObject authentication(JsonObject agent, Store store) {
        JsonObject auth = agent == null ? null : store.find(AUTHS, "agentNumber", text(agent, "agentNumber"));
        return auth == null || text(auth, "checkStatus").isEmpty() ? null : auth;
    }

    static Object search(JsonObject request, Store store) {
        JsonObject agent = agent(request, store);
        JsonObject auth = authentication(agent, store);
        if (auth == null) {
            return reply(new SearchRealNameAuthenticationInformationResponseDTO(), 1, "未实名认证");
        }
        SearchRealNameAuthenticationInformationResponseDTO reply =
                reply(new SearchRealNameAuthenticationInformationResponseDTO(), 0, "成功");
        JsonObject card = store.find(CARDS, "agentNumber", text(agent, "agentNumber"));
        reply.setShortName(text(auth, "name"));
        reply.setCrpIdTyp("身份证");
        reply.setCrpIdNo(text(auth, "idNumber"));
        reply.setEmail(text(auth, "email"));
        reply.setBankCardNumber(card == null ? "" : text(card, "cardNumber"));
        return reply;
    }

    /** The authentication record and card; no record gives an empty status. */
    static Object result(JsonObject request, Store store) {
        JsonObject agent = agent(request, store);
        if (agent == null) {
            return reply(new AuthenticatingResultDTO(), 1, "该账号未注册");
        }
        AuthenticatingResultDTO reply = reply(new AuthenticatingResultDTO(), 0, "成功");
        JsonObject auth = authentication(agent, store);
        if (auth == null) {
            return reply;
        }
        boolean company = "2".equals(text(auth, "type"));
        JsonObject card = store.find(CARDS, "agentNumber", text(agent, "agentNumber"));
        reply.setCheckStatus(text(auth, "checkStatus"));
        reply.setAgenttype(text(auth, "type"));
        reply.setContracttype(card == null ? "0" : "1");
        reply.setShortName(text(auth, "name"));
        reply.setAgentname(company ? text(auth, "companyName") : text(auth, "name"));
        reply.setAccountName(text(auth, "companyName"));
        reply.setKek1(text(auth, "licenseNumber"));
        reply.setRegDate(text(auth, "regDate"));
        reply.setCrpIdNo(text(auth, "idNumber"));
        reply.setBankNumber(card == null ? "" : text(card, "cardNumber"));
        List<AuthenticatingResultDTO.AgreementDTO> agreements = new ArrayList<>();
        for (JsonElement e : store.list("agreements")) {
            AuthenticatingResultDTO.AgreementDTO a = new AuthenticatingResultDTO.AgreementDTO();
            a.setAgreementName(text(e.getAsJsonObject(), "agreementName"));
            a.setAgreementUrl(StandInServer.BASE_URL + text(e.getAsJsonObject(), "agreementUrl"));
            agreements.add(a);
        }
        reply.setAgreement(agreements);
        return reply;
    }

    static Object boundCard(JsonObject request, Store store) {
        JsonObject agent = agent(request, store);
        JsonObject card = agent == null ? null : store.find(CARDS, "agentNumber", text(agent, "agentNumber"));
        if (card == null) {
            return reply(new PmsMerchantBindingCardInfo(), 1, "未绑定结算卡");
        }
        PmsMerchantBindingCardInfo reply = reply(new PmsMerchantBindingCardInfo(), 0, "成功");
        reply.setName(text(card, "accountName"));
        reply.setBankname(text(card, "bankName"));
        reply.setClrMerc(text(card, "cardNumber"));
        return reply;
    }

    /** Binds or changes the settlement card of an authenticated agent. */
    static Object updateBank(JsonObject request, Store store) {
        JsonObject agent = agent(request, store);
        if (agent == null) {
            return reply(new AddBankCardResponseDTO(), 1, "该账号未注册");
        }
        JsonObject auth = authentication(agent, store);
        if (auth == null) {
            return reply(new AddBankCardResponseDTO(), 1, "请先完成实名认证");
        }
        String number = text(request, "bankCardNumber");
        if (!number.matches("\\d{10,25}")) {
            return reply(new AddBankCardResponseDTO(), 1, "银行卡号格式不正确");
        }
        if (request.has("bankCardNumberTwo") && !number.equals(text(request, "bankCardNumberTwo"))) {
            return reply(new AddBankCardResponseDTO(), 1, "两次输入的银行卡号不一致");
        }
        if (text(request, "headquartersName").isEmpty()) {
            return reply(new AddBankCardResponseDTO(), 1, "请选择开户银行");
        }
        JsonObject card = row(store, CARDS, text(agent, "agentNumber"));
        boolean company = "2".equals(text(auth, "type"));
        String holder = sent(request, "accountname", card, "accountName");
        card.addProperty("accountName", !holder.isEmpty() ? holder : company ? text(auth, "companyName") : text(auth, "name"));
        card.addProperty("bankName", text(request, "headquartersName"));
        card.addProperty("bankCode", sent(request, "bankCode", card, "bankCode"));
        card.addProperty("cardNumber", number);
        card.addProperty("province", sent(request, "provinceId", card, "province"));
        card.addProperty("city", sent(request, "cityId", card, "city"));
        card.addProperty("county", sent(request, "county", card, "county"));
        card.addProperty("phone", sent(request, "phone", card, "phone"));
        String type = sent(request, "type", card, "type");
        card.addProperty("type", type.isEmpty() ? "1" : type);
        agent.addProperty("bankNo", number);
        return reply(new AddBankCardResponseDTO(), 0, "保存成功");
    }

    /** The banks whose name holds the keyword (all of them without one). */
    static Object banks(JsonObject request, Store store) {
        String keyword = text(request, "bankname").trim();
        ArrayList<Bank> list = new ArrayList<>();
        for (JsonElement e : store.list("banks")) {
            JsonObject row = e.getAsJsonObject();
            if (text(row, "bankname").contains(keyword)) {
                Bank bank = new Bank();
                bank.setBankid(text(row, "bankid"));
                bank.setBankname(text(row, "bankname"));
                list.add(bank);
            }
        }
        BankListDTO reply = reply(new BankListDTO(), 0, "成功");
        reply.setList(list);
        return reply;
    }
}
