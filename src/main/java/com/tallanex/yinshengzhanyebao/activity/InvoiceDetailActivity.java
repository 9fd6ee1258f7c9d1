/*
 * Shows the details of one invoice. onCreate reads time and type from the Intent and calls
 * request(). request() posts the agent number and creation time as JSON through NetContent.
 * NetContent's handleResult fills the labels from the reply and loads the invoice image with
 * Glide. The image drawable is also cached, so getBigImage() can show it enlarged in a dialog.
 * mHandler turns show-progress, hide-progress and toast messages into HProgress and AppToast
 * calls.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.app.CloseActivity;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.jsondto.InvoiceDetailDTO;
import com.tallanex.yinshengzhanyebao.jsondto.MyGson;
import com.tallanex.yinshengzhanyebao.net.ActionOfUrl;
import com.tallanex.yinshengzhanyebao.net.NetAsyncTask;
import com.tallanex.yinshengzhanyebao.utils.AppToast;
import com.tallanex.yinshengzhanyebao.utils.HProgress;
import com.tallanex.yinshengzhanyebao.utils.TextJustification;
import com.tallanex.yinshengzhanyebao.widget.TopBarView;

import java.util.HashMap;
import java.util.Map;

public class InvoiceDetailActivity extends BaseActivity {
    TopBarView topBarView;
    TextView company_name;
    TextView number;
    TextView company_address;
    TextView company_phone;
    TextView company_bank;
    TextView company_id_number;
    TextView receive_address;
    TextView money;
    TextView send_name;
    TextView send_phone;
    TextView send_id;
    TextView send_company;
    ImageView take_photo;
    TextView company_name_title;
    TextView number_title;
    TextView reason;

    private String time;
    private String type;
    private String imageUrl;
    /**
     * Holds the activity itself, set when the activity is constructed; it is used for dialogs,
     * toasts, Glide and JSON parsing.
     */
    private Context context = this;
    /**
     * Set only when Glide delivers the image; it stays null until then, and getBigImage() checks
     * for that.
     */
    Drawable drawable;
    private Dialog dialog;

    private AlertDialog.Builder alertDialog;

    /**
     * This handler is passed to NetContent; messages whose what is one of the three ui_ ids show
     * or hide the HProgress indicator or show a toast from msg.arg1. Messages with any other what
     * are ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_show_dialog:
                    if (context != null) {
                        HProgress.show(context, null);
                    }
                    break;
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
                case R.id.ui_show_text:
                    if (context != null) {
                        AppToast.showLongText(context, msg.arg1);
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_detail);
        ButterKnife.bind(this);
        topBarView.setActivity(this);
        CloseActivity.add(InvoiceDetailActivity.this);
        InitApplication.getInstance().addActivity(InvoiceDetailActivity.this);
        topBarView.setTitle("发票详情");
        // type decides, once the reply arrives, whether the reason label is shown; time becomes
        // the createTime request parameter.
        time = getIntent().getStringExtra("time");
        type = getIntent().getStringExtra("type");
        request();
    }

    /**
     * TextJustification gets each title's current width, and getWidth() returns 0 until the view
     * has been laid out.
     */
    public void init() {
        TextJustification.justify(company_name_title, company_name_title.getWidth());
        TextJustification.justify(number_title, number_title.getWidth());
    }

    public void finishThis() {
        finish();
    }

    /**
     * The fields are wrapped twice: agentNumber and createTime go into one JSON string, and that
     * string is sent as the single form value requestData.
     */
    public void request() {
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("agentNumber", InitApplication.userNumber);
        paramsMap.put("createTime", time);
        String json = MyGson.toJson(paramsMap);
        Map<String, String> params = new HashMap<String, String>();
        params.put("requestData", json);
        NetContent netContent = new NetContent(mHandler, params);
        // The action path reaches handleNetworkProcess as params[0] and is posted to
        // ActionOfUrl.JsonAction.POST_URL.
        netContent.execute("ControInvoicesAction/ControInvoicesDetail.action");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A big-image dialog left open is dismissed here, so its window does not outlive the
        // activity.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Every call builds a new dialog and replaces the dialog field. If the image has not loaded
     * yet, the dialog shows the layout's own image content.
     */
    public void getBigImage() {
        alertDialog = new AlertDialog.Builder(context, R.style.mydialog);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.layout_invoice_big_image, null);
        ImageView bigImage = (ImageView) view.findViewById(R.id.big_image);
        alertDialog.setView(view);
        if (drawable != null) {
            bigImage.setImageDrawable(drawable);
        }
        // dialog is assigned just below, before show(), so it is set by the time any tap reaches
        // this listener; a tap anywhere on the layout closes the dialog.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog = alertDialog.create();
        dialog.show();
    }

    /**
     * Holds the raw reply in result between the background request and handleResult(), which runs
     * afterwards and fills the activity's views.
     */
    public class NetContent extends NetAsyncTask {
        private String result;
        private Map<String, String> mParams;

        public NetContent(Handler handler, Map<String, String> params) {
            super(handler);
            this.mParams = params;
            setDialogId(1);
        }

        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
            return result != null ? "0" : "1";
        }

        @Override
        protected void handlePreExecute() {

        }


        @Override
        protected void handleResult() {
            // A null or empty reply, or one that MyGson cannot parse into a DTO, leaves the screen
            // unchanged and shows no message.
            if (result != null && !"".equals(result)) {
                InvoiceDetailDTO invoiceDetailDTO = (InvoiceDetailDTO) MyGson.fromJson(context, result, InvoiceDetailDTO.class);
                if (invoiceDetailDTO != null) {
                    if (invoiceDetailDTO.getRetCode() == 0) {
                        // The reason label is visible only when the Intent's type is "2"; its text
                        // is set in every case. For example, type "2" with an empty reject reason
                        // shows the built-in fallback text.
                        if("2".equals(type)){
                            reason.setVisibility(View.VISIBLE);
                        }else{
                            reason.setVisibility(View.GONE);
                        }
                        if(invoiceDetailDTO.getRejectReason()!=null&&!"".equals(invoiceDetailDTO.getRejectReason())){
                            reason.setText("驳回原因：" + invoiceDetailDTO.getRejectReason());
                        }else{
                            reason.setText("驳回原因：" + "审核已驳回，请重新开票");
                        }
                        // Concatenating with "" turns each value into text, numbers included; a
                        // null field shows as the word null.
                        money.setText("" + invoiceDetailDTO.getBillAmount());
                        send_name.setText("" + invoiceDetailDTO.getSender());
                        send_phone.setText("" + invoiceDetailDTO.getSendMobile());
                        send_id.setText("" + invoiceDetailDTO.getTrackingNumber());
                        send_company.setText("" + invoiceDetailDTO.getTrackingConpany());
                        receive_address.setText("" + invoiceDetailDTO.getDeliveryAddress());
                        company_name.setText("" + invoiceDetailDTO.getBillCompany());
                        number.setText("" + invoiceDetailDTO.getBillDutyNo());
                        company_address.setText("" + invoiceDetailDTO.getBillAddress());
                        company_phone.setText("" + invoiceDetailDTO.getBillTelephone());
                        company_bank.setText("" + invoiceDetailDTO.getBillBankName());
                        company_id_number.setText("" + invoiceDetailDTO.getBillBankAccount());
                        imageUrl = invoiceDetailDTO.getImageUrl();
                        if (InvoiceDetailActivity.this.isDestroyed()) {
                            return;
                        }
                        // Glide delivers the image to a SimpleTarget, so the same drawable fills
                        // take_photo and is kept for getBigImage().
                        Glide.with(context).load(invoiceDetailDTO.getImageUrl()).into(new SimpleTarget<GlideDrawable>() {
                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                take_photo.setImageDrawable(resource);
                                drawable = resource;
                            }

                        });
                    } else {
                        // Any retCode other than 0 shows retMessage as a long toast and leaves the
                        // fields empty.
                        AppToast.showLongText(context, "" + invoiceDetailDTO.getRetMessage());
                    }
                }
            }
        }
    }
}
