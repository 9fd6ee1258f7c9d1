package com.tallanex.yinshengzhanyebao.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.app.CloseActivity;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.jsondto.MyGson;
import com.tallanex.yinshengzhanyebao.jsondto.OrderDTO;
import com.tallanex.yinshengzhanyebao.net.ActionOfUrl;
import com.tallanex.yinshengzhanyebao.net.HttpMultipartPost;
import com.tallanex.yinshengzhanyebao.utils.AppToast;
import com.tallanex.yinshengzhanyebao.utils.BuildConfig;
import com.tallanex.yinshengzhanyebao.widget.FontTextView;
import com.tallanex.yinshengzhanyebao.widget.TopBarView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 线下付款：选银联或支付宝，向显示的收款账户转账，上传转账凭证后确认；订单等待收款确认.
 * 带 "orderNumber"、"payAmount"，以及交给支付成功页的 "type".
 */
public class LineDownActivity extends BaseActivity {
    private static final int SELECT_PHOTO = 1;

    private Context context = this;
    TopBarView mTopBar;
    FontTextView rb_yinlian;
    FontTextView rb_zfb;
    TextView tv_money_amount;
    TextView tv_amount_name;
    TextView tv_amount_txt;
    TextView tv_bank_num;
    TextView tv_bank_txt;
    TextView tv_open_bank;
    TextView tv_openBank_txt;
    ImageView iv_photo_brief;

    private String orderNumber;
    private String payType;
    /**
     * 选好的转账凭证，复制在本地的路径；未选时为 null
     */
    private String photoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_line_down);
        ButterKnife.bind(this);
        mTopBar.setActivity(this);
        mTopBar.setTitle("线下付款");
        CloseActivity.add(this);
        InitApplication.getInstance().addActivity(this);
        orderNumber = getIntent().getStringExtra("orderNumber");
        tv_money_amount.setText(getIntent().getStringExtra("payAmount") + "元");
        tv_amount_name.setText("收款户名");
        tv_amount_txt.setText(R.string.line_down_account_name);
        selectYinLian();
    }

    public void selectYinLian() {
        payType = "unionpay";
        rb_yinlian.setText("●");
        rb_zfb.setText("○");
        tv_bank_num.setText("收款账号");
        tv_bank_txt.setText(R.string.line_down_bank_account);
        tv_open_bank.setText("开户行");
        tv_openBank_txt.setText(R.string.line_down_open_bank);
    }

    public void selectZFB() {
        payType = "alipay";
        rb_yinlian.setText("○");
        rb_zfb.setText("●");
        tv_bank_num.setText("支付宝账号");
        tv_bank_txt.setText(R.string.line_down_alipay_account);
        tv_open_bank.setText("收款方式");
        tv_openBank_txt.setText("支付宝");
    }

    /**
     * 选一张转账凭证的图片
     */
    public void selectPhoto(View view) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, SELECT_PHOTO);
    }

    /**
     * 查看选好的凭证大图；还没有选时去选
     */
    public void showBrief() {
        if (photoPath == null) {
            selectPhoto(iv_photo_brief);
            return;
        }
        ImageView image = new ImageView(context);
        image.setImageBitmap(BitmapFactory.decodeFile(photoPath));
        new AlertDialog.Builder(context).setView(image).setPositiveButton("关闭", null).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != SELECT_PHOTO || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        File file = new File(getCacheDir(), "order_voucher.jpg");
        if (copy(data.getData(), file)) {
            photoPath = file.getAbsolutePath();
            iv_photo_brief.setImageBitmap(BitmapFactory.decodeFile(photoPath));
        } else {
            AppToast.showShortText(context, "图片读取失败，请重新选择");
        }
    }

    private boolean copy(Uri uri, File file) {
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 提交线下付款，转账凭证随同上传
     */
    public void confirm() {
        if (photoPath == null) {
            AppToast.showShortText(context, "请上传转账凭证");
            return;
        }
        Map<String, String> photo = new HashMap<>();
        photo.put("path", photoPath);
        photo.put("name", "orderVoucher.jpg");
        Map<String, String> values = new HashMap<>();
        values.put("agent_no", BuildConfig.getSharedPreferences("agent_name"));
        values.put("orderNumber", orderNumber);
        values.put("payType", payType);
        Map<String, String> pairs = new HashMap<>();
        pairs.put("requestData", MyGson.toJson(values));
        List<Map<String, String>> list = new ArrayList<>();
        list.add(photo);
        list.add(pairs);
        new HttpMultipart(context, list,
                ActionOfUrl.getURL(ActionOfUrl.JsonAction.POST_URL, "pmsOrderMainAction/offlinePay.action"), "file")
                .execute();
    }

    public class HttpMultipart extends HttpMultipartPost {

        public HttpMultipart(Context context, List<Map<String, String>> list, String url, String postName) {
            super(context, list, url, postName);
        }

        @Override
        protected void handleResult(String result) {
            if (result == null || "".equals(result)) {
                AppToast.showLongText(context, "凭证上传失败，请重试");
                return;
            }
            OrderDTO dto = MyGson.fromJson(context, result, OrderDTO.class);
            if (dto == null) {
                return;
            }
            if (dto.getRetCode() == 0) {
                OrderPay.paid(LineDownActivity.this, dto, getIntent().getStringExtra("type"));
                finish();
            } else {
                AppToast.showLongText(context, dto.getRetMessage());
            }
        }
    }
}
