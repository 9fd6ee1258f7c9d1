/*
 * Invoice form that first loads data from the server and then submits it. onCreate sends an INFO
 * request: title data for a new invoice, or, when type is "1", the detail of the invoice whose
 * createTime is time. NetContent.handleResult passes a good reply to show. A photo from
 * CameraActivity is uploaded at once through HttpMultipartPost, and only the returned imageUrl
 * goes with the later SUBMIT request. A successful submit closes the screen. Both requests go
 * through request, which wraps the field map as JSON under "requestData".
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.app.CloseActivity;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.jsondto.BaseDTO;
import com.tallanex.yinshengzhanyebao.jsondto.InvoiceDetailDTO;
import com.tallanex.yinshengzhanyebao.jsondto.MyGson;
import com.tallanex.yinshengzhanyebao.net.ActionOfUrl;
import com.tallanex.yinshengzhanyebao.net.HttpMultipartPost;
import com.tallanex.yinshengzhanyebao.net.NetAsyncTask;
import com.tallanex.yinshengzhanyebao.utils.AppToast;
import com.tallanex.yinshengzhanyebao.utils.HProgress;
import com.tallanex.yinshengzhanyebao.widget.TopBarView;
import com.zxing.activity.CaptureActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 开票：显示发票抬头与收票地址，填写开票金额和快递信息（单号可扫描），可拍下发票，提交后回到发票管理。
 * type 为 "0" 时新开一张；为 "1" 时修改 time 那张待审核的发票，先带出它原来的内容.
 */
public class CreateInvoiceActivity extends BaseActivity {
    /**
     * TAKE_PHOTO and SCAN are onActivityResult request codes. INFO and SUBMIT tell NetContent
     * which reply it holds, so the two pairs may share values.
     */
    private static final int TAKE_PHOTO = 1;
    private static final int SCAN = 2;
    private static final int INFO = 1;
    private static final int SUBMIT = 2;

    TopBarView topBarView;
    TextView company_name;
    TextView number;
    TextView company_address;
    TextView company_phone;
    TextView company_bank;
    TextView company_id_number;
    EditText money;
    EditText send_name;
    EditText send_phone;
    EditText send_id;
    EditText send_company;
    TextView receive_address;
    ImageView take_photo;

    private Context context = this;
    private String type;
    private String time;
    /**
     * Empty until an upload succeeds or an edited invoice brings its own. submitCode sends it as
     * it is, so an invoice can go without an image.
     */
    private String imageUrl = "";
    /**
     * The decoded photo kept for getBigImage; while it is null, getBigImage does nothing.
     */
    private Bitmap photo;

    /**
     * Handler given to each NetContent. It shows or hides the HProgress dialog and toasts msg.arg1
     * for the ids it handles, and ignores any other message.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_show_dialog:
                    HProgress.show(context, null);
                    break;
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
                case R.id.ui_show_text:
                    AppToast.showLongText(context, msg.arg1);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_invoice);
        ButterKnife.bind(this);
        topBarView.setActivity(this);
        CloseActivity.add(this);
        InitApplication.getInstance().addActivity(this);
        topBarView.setTitle("开票");
        type = getIntent().getStringExtra("type");
        time = getIntent().getStringExtra("time");
        Map<String, String> map = new HashMap<>();
        map.put("agentNumber", InitApplication.userNumber);
        // A new invoice sends createTime empty. In edit mode it carries time, which the detail
        // action receives as the invoice's createTime.
        map.put("createTime", "1".equals(type) ? time : "");
        request(INFO, "1".equals(type) ? "ControInvoicesAction/ControInvoicesDetail.action"
                : "ControInvoicesAction/invoiceTitle.action", map);
    }

    public void getBigImage() {
        if (photo == null) {
            return;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.layout_invoice_big_image, null);
        ((ImageView) view.findViewById(R.id.big_image)).setImageBitmap(photo);
        final Dialog dialog = new AlertDialog.Builder(context, R.style.mydialog).setView(view).create();
        // Tapping anywhere on the enlarged image closes the dialog.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public void takeCamera(View view) {
        startActivityForResult(new Intent(context, CameraActivity.class), TAKE_PHOTO);
    }

    public void scanCode() {
        startActivityForResult(new Intent(context, CaptureActivity.class), SCAN);
    }

    public void submitCode() {
        // Only emptiness is checked; the amount text is sent as typed, without parsing.
        if ("".equals(money.getText().toString().trim())) {
            AppToast.showShortText(context, "请输入开票金额");
            return;
        }
        if ("".equals(send_name.getText().toString().trim()) || "".equals(send_phone.getText().toString().trim())
                || "".equals(send_id.getText().toString().trim()) || "".equals(send_company.getText().toString().trim())) {
            AppToast.showShortText(context, "请填写完整的快递信息");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("agentNumber", InitApplication.userNumber);
        // Same createTime rule as onCreate, so in edit mode the submit carries the edited
        // invoice's time and a new one sends "".
        map.put("createTime", "1".equals(type) ? time : "");
        map.put("billAmount", money.getText().toString().trim());
        map.put("sender", send_name.getText().toString().trim());
        map.put("sendMobile", send_phone.getText().toString().trim());
        map.put("trackingNumber", send_id.getText().toString().trim());
        map.put("trackingConpany", send_company.getText().toString().trim());
        map.put("imageUrl", imageUrl);
        request(SUBMIT, "ControInvoicesAction/addInvoices.action", map);
    }

    private void request(int what, String action, Map<String, String> map) {
        Map<String, String> params = new HashMap<>();
        // The server gets one form field, requestData, holding the whole map as JSON, e.g.
        // {"agentNumber":"…","createTime":""} for a new invoice's title request.
        params.put("requestData", MyGson.toJson(map));
        // The action path passed to execute reaches handleNetworkProcess as params[0].
        new NetContent(mHandler, what, params).execute(action);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == SCAN) {
            // The scanned text replaces whatever tracking number was typed.
            send_id.setText(data.getStringExtra("qr_scan_result"));
        } else if (requestCode == TAKE_PHOTO) {
            String path = data.getStringExtra("path");
            // The full-size file is decoded once and used for both the thumbnail view and the
            // big-image dialog.
            photo = BitmapFactory.decodeFile(path);
            take_photo.setImageBitmap(photo);
            // The list given to HttpMultipartPost holds a map with the file's path and upload
            // name, then a map of text fields carrying agentNumber as requestData.
            Map<String, String> file = new HashMap<>();
            file.put("path", path);
            file.put("name", "invoice.jpg");
            Map<String, String> pairs = new HashMap<>();
            pairs.put("requestData", MyGson.toJson(Collections.singletonMap("agentNumber", InitApplication.userNumber)));
            List<Map<String, String>> list = new ArrayList<>();
            list.add(file);
            list.add(pairs);
            new HttpMultipartPost(context, list, ActionOfUrl.getURL(ActionOfUrl.JsonAction.POST_URL,
                    "ControInvoicesAction/uploadInvoiceImage.action"), "file") {
                @Override
                protected void handleResult(String json) {
                    // A null reply, one that fails to parse, or a non-zero retCode all lead to the
                    // failure toast and leave imageUrl as it was.
                    InvoiceDetailDTO dto = json == null ? null : MyGson.fromJson(context, json, InvoiceDetailDTO.class);
                    if (dto != null && dto.getRetCode() == 0) {
                        imageUrl = dto.getImageUrl();
                    } else {
                        AppToast.showLongText(context, getString(R.string.upload_photo_fail));
                    }
                }
            }.execute();
        }
    }

    /**
     * The title and delivery address fill in both modes. Only when editing are the amount, courier
     * fields and stored imageUrl brought back. A null imageUrl becomes "", so submit never sends
     * null.
     */
    private void show(InvoiceDetailDTO dto) {
        company_name.setText(dto.getBillCompany());
        number.setText(dto.getBillDutyNo());
        company_address.setText(dto.getBillAddress());
        company_phone.setText(dto.getBillTelephone());
        company_bank.setText(dto.getBillBankName());
        company_id_number.setText(dto.getBillBankAccount());
        receive_address.setText(dto.getDeliveryAddress());
        if ("1".equals(type)) {
            money.setText(dto.getBillAmount());
            send_name.setText(dto.getSender());
            send_phone.setText(dto.getSendMobile());
            send_id.setText(dto.getTrackingNumber());
            send_company.setText(dto.getTrackingConpany());
            imageUrl = dto.getImageUrl() == null ? "" : dto.getImageUrl();
        }
    }

    public class NetContent extends NetAsyncTask {
        private int what;
        private Map<String, String> mParams;
        private String result;

        public NetContent(Handler handler, int what, Map<String, String> params) {
            super(handler);
            this.what = what;
            this.mParams = params;
            setDialogId(1);
        }

        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
            // Gives "0" when any reply arrived and "1" when the POST returned null; handleResult
            // reads result directly rather than this status.
            return result != null ? "0" : "1";
        }

        @Override
        protected void handlePreExecute() {
        }

        @Override
        protected void handleResult() {
            // A null or empty reply ends here, with no toast from this class.
            if (result == null || "".equals(result)) {
                return;
            }
            // what selects the DTO: INFO replies carry the invoice fields, and every other request
            // is a SUBMIT needing only retCode and retMessage.
            if (what == INFO) {
                InvoiceDetailDTO dto = MyGson.fromJson(context, result, InvoiceDetailDTO.class);
                if (dto != null && dto.getRetCode() == 0) {
                    show(dto);
                } else if (dto != null) {
                    AppToast.showLongText(context, dto.getRetMessage());
                }
            } else {
                BaseDTO dto = MyGson.fromJson(context, result, BaseDTO.class);
                if (dto != null) {
                    AppToast.showLongText(context, dto.getRetMessage());
                    // The server message shows either way; only retCode 0 closes the form,
                    // otherwise it stays open for another try.
                    if (dto.getRetCode() == 0) {
                        finish();
                    }
                }
            }
        }
    }
}
