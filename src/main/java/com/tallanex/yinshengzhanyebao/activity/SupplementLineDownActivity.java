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
import com.tallanex.yinshengzhanyebao.jsondto.BaseDTO;
import com.tallanex.yinshengzhanyebao.jsondto.MyGson;
import com.tallanex.yinshengzhanyebao.net.ActionOfUrl;
import com.tallanex.yinshengzhanyebao.net.HttpMultipartPost;
import com.tallanex.yinshengzhanyebao.utils.AppToast;
import com.tallanex.yinshengzhanyebao.utils.BuildConfig;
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
 * 线下补款：转账到收款账户，上传转账凭证后提交，等待审核
 */
public class SupplementLineDownActivity extends BaseActivity {
    private static final int SELECT_PHOTO = 1;

    private Context context = this;
    TopBarView mTopBar;
    TextView tv_money_amount;
    TextView pay_way;
    TextView order_number;
    TextView tv_amount_name;
    TextView tv_amount_txt;
    TextView tv_bank_num;
    TextView tv_bank_txt;
    TextView tv_open_bank;
    TextView tv_openBank_txt;
    ImageView iv_photo_brief;

    private String id;
    private String id2;
    private String payType;
    private String money;
    /**
     * 选好的转账凭证，复制在本地的路径；未选时为 null
     */
    private String photoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supplement_line_down);
        ButterKnife.bind(this);
        mTopBar.setActivity(this);
        mTopBar.setTitle("线下补款");
        CloseActivity.add(this);
        InitApplication.getInstance().addActivity(this);

        id = getIntent().getStringExtra("id");
        id2 = getIntent().getStringExtra("id2");
        payType = getIntent().getStringExtra("payType");
        money = getIntent().getStringExtra("money");

        tv_money_amount.setText(money + "元");
        order_number.setText(id);
        tv_amount_name.setText("收款户名");
        tv_amount_txt.setText(R.string.supplement_account_name);
        if ("alipay".equals(payType)) {
            pay_way.setText("支付宝转账");
            tv_bank_num.setText("支付宝账号");
            tv_bank_txt.setText(R.string.supplement_alipay_account);
            tv_open_bank.setText("收款方式");
            tv_openBank_txt.setText("支付宝");
        } else {
            pay_way.setText("银联转账");
            tv_bank_num.setText("收款账号");
            tv_bank_txt.setText(R.string.supplement_bank_account);
            tv_open_bank.setText("开户行");
            tv_openBank_txt.setText(R.string.supplement_open_bank);
        }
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
        File file = new File(getCacheDir(), "supplement_voucher.jpg");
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
     * 提交线下补款，转账凭证随同上传
     */
    public void confirm() {
        if (photoPath == null) {
            AppToast.showShortText(context, "请上传转账凭证");
            return;
        }
        Map<String, String> photo = new HashMap<>();
        photo.put("path", photoPath);
        photo.put("name", "supplementVoucher.jpg");
        Map<String, String> map = new HashMap<>();
        map.put("agentNumber", BuildConfig.AGENT_NUNBER);
        map.put("installmentOrderNO", id);
        map.put("installmentTeId", id2);
        map.put("supplyMoney", money);
        map.put("payType", payType);
        Map<String, String> pairs = new HashMap<>();
        pairs.put("requestData", MyGson.toJson(map));
        List<Map<String, String>> list = new ArrayList<>();
        list.add(photo);
        list.add(pairs);
        new HttpMultipart(context, list,
                ActionOfUrl.getURL(ActionOfUrl.JsonAction.POST_URL, "cloudInstallment/offlineSupplyMoney.action"), "file")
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
            BaseDTO dto = MyGson.fromJson(context, result, BaseDTO.class);
            if (dto == null) {
                return;
            }
            if (dto.getRetCode() == 0) {
                AppToast.showShortText(context, "补款已提交，等待审核");
                if (SupplementEditActivity.instance != null) {
                    SupplementEditActivity.instance.finish();
                }
                finish();
            } else {
                AppToast.showLongText(context, dto.getRetMessage());
            }
        }
    }
}
