package com.tallanex.yinshengzhanyebao.server;

/*
 * Stands in for the backend's bills and invoices: an agent's monthly bills
 * (CloudBillDetailAction/selectBillDetail.action), the invoice summary and list
 * (ControInvoicesAction/ControInvoices.action), one invoice (ControInvoicesAction/ControInvoicesDetail.action),
 * the company to invoice (ControInvoicesAction/invoiceTitle.action), the invoice photo
 * (ControInvoicesAction/uploadInvoiceImage.action) and the submission of an invoice, new or a pending one
 * changed (ControInvoicesAction/addInvoices.action).
 * Its store: "bills" (billMonth, billType, billAmount, status), "invoices" (creationDate, billAmount,
 * status 待审核 / 已通过 / 已驳回 with rejectReason, the courier's details and imageUrl) and "invoiceTitles"
 * (the company's invoicing details and where invoices are sent). An agent may invoice the sum of its bills
 * less the invoices not rejected.
 */

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tallanex.yinshengzhanyebao.jsondto.BaseDTO;
import com.tallanex.yinshengzhanyebao.jsondto.InvoiceDetailDTO;
import com.tallanex.yinshengzhanyebao.jsondto.InvoiceManageDTO;
import com.tallanex.yinshengzhanyebao.jsondto.InvoiceRecordDTO;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import static com.tallanex.yinshengzhanyebao.server.StartActions.text;

public class InvoiceActions {
    private static final String PENDING = "待审核";
    private static final String PASSED = "已通过";
    private static final String REJECTED = "已驳回";

    public static void register(StandInServer server) {
        server.register("CloudBillDetailAction/selectBillDetail.action", InvoiceActions::bills);
        server.register("ControInvoicesAction/ControInvoices.action", InvoiceActions::invoices);
        server.register("ControInvoicesAction/ControInvoicesDetail.action", InvoiceActions::detail);
        server.register("ControInvoicesAction/invoiceTitle.action", InvoiceActions::title);
        server.register("ControInvoicesAction/uploadInvoiceImage.action", InvoiceActions::upload);
        server.register("ControInvoicesAction/addInvoices.action", InvoiceActions::add);
    }

    static Object bills(JsonObject request, Store store) {
        List<InvoiceRecordDTO.ListBean> list = new ArrayList<>();
        for (JsonObject row : rows(store, "bills", text(request, "agentNumber"), "billMonth")) {
            InvoiceRecordDTO.ListBean bean = new InvoiceRecordDTO.ListBean();
            bean.setBillMonth(text(row, "billMonth"));
            bean.setBillType(text(row, "billType"));
            bean.setBillAmount(text(row, "billAmount"));
            bean.setStatus(text(row, "status"));
            list.add(bean);
        }
        InvoiceRecordDTO reply = AccountActions.reply(new InvoiceRecordDTO(), 0, "查询成功");
        reply.setList(list);
        return reply;
    }

    static Object invoices(JsonObject request, Store store) {
        String agentNumber = text(request, "agentNumber");
        BigDecimal pending = BigDecimal.ZERO;
        BigDecimal passed = BigDecimal.ZERO;
        List<InvoiceManageDTO.SonOfInvoicesDTO> list = new ArrayList<>();
        for (JsonObject row : rows(store, "invoices", agentNumber, "creationDate")) {
            BigDecimal amount = new BigDecimal(text(row, "billAmount"));
            pending = PENDING.equals(text(row, "status")) ? pending.add(amount) : pending;
            passed = PASSED.equals(text(row, "status")) ? passed.add(amount) : passed;
            InvoiceManageDTO.SonOfInvoicesDTO bean = new InvoiceManageDTO.SonOfInvoicesDTO();
            bean.setBillAmount(text(row, "billAmount"));
            bean.setStatus(text(row, "status"));
            bean.setCreationDate(text(row, "creationDate"));
            list.add(bean);
        }
        InvoiceManageDTO reply = AccountActions.reply(new InvoiceManageDTO(), 0, "查询成功");
        reply.setInvoiceBalance(balance(store, agentNumber, null).toPlainString());
        reply.setInvoicedBalance(pending.add(passed).toPlainString());
        reply.setWaitAudit(pending.toPlainString());
        reply.setAlreadyAudit(passed.toPlainString());
        reply.setList(list);
        return reply;
    }

    static Object detail(JsonObject request, Store store) {
        JsonObject invoice = invoice(store, request);
        if (invoice == null) {
            return AccountActions.reply(new InvoiceDetailDTO(), 1, "未找到该发票");
        }
        InvoiceDetailDTO reply = title(store);
        reply.setBillAmount(text(invoice, "billAmount"));
        reply.setSender(text(invoice, "sender"));
        reply.setSendMobile(text(invoice, "sendMobile"));
        reply.setTrackingNumber(text(invoice, "trackingNumber"));
        reply.setTrackingConpany(text(invoice, "trackingConpany"));
        reply.setImageUrl(text(invoice, "imageUrl"));
        reply.setRejectReason(text(invoice, "rejectReason"));
        return reply;
    }

    static Object title(JsonObject request, Store store) {
        return title(store);
    }

    static Object upload(JsonObject request, Store store) {
        JsonArray files = request.getAsJsonArray(StandInServer.UPLOADED_FILES);
        if (files == null || files.size() == 0) {
            return AccountActions.reply(new InvoiceDetailDTO(), 1, "请上传发票照片");
        }
        InvoiceDetailDTO reply = AccountActions.reply(new InvoiceDetailDTO(), 0, "上传成功");
        reply.setImageUrl(text(files.get(0).getAsJsonObject(), "url"));
        return reply;
    }

    /** A new invoice, or (createTime given) the agent's pending invoice of that time changed; it waits for review. */
    static Object add(JsonObject request, Store store) {
        String agentNumber = text(request, "agentNumber");
        JsonObject invoice = null;
        if (!text(request, "createTime").isEmpty()) {
            invoice = invoice(store, request);
            if (invoice == null || !PENDING.equals(text(invoice, "status"))) {
                return AccountActions.reply(new BaseDTO(), 1, "只能修改待审核的发票");
            }
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(text(request, "billAmount"));
        } catch (NumberFormatException e) {
            return AccountActions.reply(new BaseDTO(), 1, "开票金额不正确");
        }
        if (amount.signum() <= 0) {
            return AccountActions.reply(new BaseDTO(), 1, "开票金额不正确");
        }
        if (amount.compareTo(balance(store, agentNumber, invoice)) > 0) {
            return AccountActions.reply(new BaseDTO(), 1, "开票金额超过可开票金额");
        }
        for (String field : new String[]{"sender", "sendMobile", "trackingNumber", "trackingConpany"}) {
            if (text(request, field).trim().isEmpty()) {
                return AccountActions.reply(new BaseDTO(), 1, "请填写完整的快递信息");
            }
        }
        if (invoice == null) {
            invoice = new JsonObject();
            invoice.addProperty("agentNumber", agentNumber);
            invoice.addProperty("creationDate", EarningsActions.now());
            invoice.addProperty("status", PENDING);
            store.add("invoices", invoice);
        }
        invoice.addProperty("billAmount", amount.setScale(2, RoundingMode.HALF_UP).toPlainString());
        for (String field : new String[]{"sender", "sendMobile", "trackingNumber", "trackingConpany", "imageUrl"}) {
            invoice.addProperty(field, text(request, field).trim());
        }
        return AccountActions.reply(new BaseDTO(), 0, "提交成功，等待审核");
    }

    private static InvoiceDetailDTO title(Store store) {
        JsonObject title = store.list("invoiceTitles").get(0).getAsJsonObject();
        InvoiceDetailDTO reply = AccountActions.reply(new InvoiceDetailDTO(), 0, "查询成功");
        reply.setBillCompany(text(title, "billCompany"));
        reply.setBillDutyNo(text(title, "billDutyNo"));
        reply.setBillAddress(text(title, "billAddress"));
        reply.setBillTelephone(text(title, "billTelephone"));
        reply.setBillBankName(text(title, "billBankName"));
        reply.setBillBankAccount(text(title, "billBankAccount"));
        reply.setDeliveryAddress(text(title, "deliveryAddress"));
        return reply;
    }

    private static JsonObject invoice(Store store, JsonObject request) {
        for (JsonObject row : rows(store, "invoices", text(request, "agentNumber"), "creationDate")) {
            if (text(row, "creationDate").equals(text(request, "createTime"))) {
                return row;
            }
        }
        return null;
    }

    /** What the agent may still invoice: its bills less its invoices not rejected (leaving out the one being changed). */
    private static BigDecimal balance(Store store, String agentNumber, JsonObject changed) {
        BigDecimal balance = new BigDecimal(EarningsActions.sum(rows(store, "bills", agentNumber, "billMonth"), "billAmount"));
        for (JsonObject row : rows(store, "invoices", agentNumber, "creationDate")) {
            if (row != changed && !REJECTED.equals(text(row, "status"))) {
                balance = balance.subtract(new BigDecimal(text(row, "billAmount")));
            }
        }
        return balance;
    }

    /** The agent's rows of a store list, newest first by the given field. */
    private static List<JsonObject> rows(Store store, String list, String agentNumber, String field) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : store.list(list)) {
            if (agentNumber.equals(text(e.getAsJsonObject(), "agentNumber"))) {
                rows.add(e.getAsJsonObject());
            }
        }
        rows.sort((a, b) -> text(b, field).compareTo(text(a, field)));
        return rows;
    }
}
