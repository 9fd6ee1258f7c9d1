/*
 * Collects the first half of personal verification: two ID-card photos taken through
 * CameraActivity, plus a name and an ID number. All four go as extras to AuthenticatingActivity.
 * Each photo request has its own request code, so onActivityResult knows which path to store and
 * which preview to update. next only goes on when both paths are set and the typed fields pass its
 * checks. The view auth_by_ocr opens NewAuthenticatingActivity instead and skips all of this.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.app.CloseActivity;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.utils.AppToast;
import com.tallanex.yinshengzhanyebao.utils.ImageUtil;

/**
 * 个人实名认证第一步：拍身份证正反面，填姓名和身份证号；下一步在 AuthenticatingActivity
 * 填结算银行卡并提交。银行卡一栏在下一步填写，这一页不显示.
 */
public class AuthenticationBeforeActivity extends BaseActivity {
    /**
     * Request codes for the front and back photos; onActivityResult decides by these values which
     * path and preview a result belongs to.
     */
    private static final int PHOTO_POSITIVE = 1;
    private static final int PHOTO_REVERSE = 2;

    EditText tv_scanname;
    EditText tv_scannumber;
    RelativeLayout rl_bank_city;
    Button bt_complete;
    RelativeLayout rl_bank_select;
    TextView tv_area_province;
    EditText tv_cardnum;
    TextView tv_bank;
    ImageView photo_image2;
    ImageView photo_image3;
    ImageView takePhotoTwo;
    ImageView takePhotoThree;

    /**
     * Absolute file paths returned by CameraActivity; each stays null until its photo is taken,
     * and next checks them before the typed fields.
     */
    private String positivePath;
    private String reversePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication_before);
        ButterKnife.bind(this);
        CloseActivity.add(this);
        InitApplication.getInstance().addActivity(this);
        findViewById(R.id.auth_by_ocr).setOnClickListener(v -> startActivity(new Intent(this, NewAuthenticatingActivity.class)));
    }

    // 身份证正面
    public void getIdCardInfo(View v) {
        startActivityForResult(new Intent(this, CameraActivity.class), PHOTO_POSITIVE);
    }

    /**
     * getIdCardInfo2 and setPhoto only forward, so more than one view can start the same front or
     * back capture.
     */
    public void getIdCardInfo2(View v) {
        getIdCardInfo(v);
    }

    // 身份证反面
    public void getIdCardInfo3(View v) {
        startActivityForResult(new Intent(this, CameraActivity.class), PHOTO_REVERSE);
    }

    public void setPhoto(View v) {
        getIdCardInfo3(v);
    }

    // 银行卡在下一步填写：这一页的银行卡一栏不显示
    public void goBankCity(View v) {
    }

    public void bankSelect() {
    }

    public void getCardNumber() {
    }

    public void complete() {
        next();
    }

    public void finishThis() {
        finish();
    }

    /**
     * The checks run in order and stop at the first failure, so only one toast shows at a time.
     */
    public void next() {
        String name = tv_scanname.getText().toString().trim();
        String number = tv_scannumber.getText().toString().trim();
        if (positivePath == null) {
            AppToast.showShortText(this, "请拍摄身份证正面照片");
        } else if (reversePath == null) {
            AppToast.showShortText(this, "请拍摄身份证反面照片");
        } else if ("".equals(name)) {
            AppToast.showShortText(this, "请输入姓名");
        } else if (!number.matches("\\d{17}[\\dXx]")) {
            AppToast.showShortText(this, "请输入正确的身份证号");
        } else {
            Intent intent = new Intent(this, AuthenticatingActivity.class);
            intent.putExtra("idname", name);
            intent.putExtra("idnum", number);
            intent.putExtra("positiveid", positivePath);
            intent.putExtra("reverseid", reversePath);
            // This screen is not finished, so Back from the next step returns here with the photos
            // and fields kept.
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture or a result without "path" leaves any earlier photo and path
        // untouched.
        if (resultCode != RESULT_OK || data == null || data.getStringExtra("path") == null) {
            return;
        }
        String path = data.getStringExtra("path");
        // The thumbnail, decoded with the sizes 320 and 640, is only for the preview; the stored
        // path still points at the full file.
        Bitmap bm = ImageUtil.getLocalThumbImg(path, 320f, 640f, "jpg");
        if (requestCode == PHOTO_POSITIVE) {
            positivePath = path;
            show(photo_image2, bm);
        } else if (requestCode == PHOTO_REVERSE) {
            reversePath = path;
            show(photo_image3, bm);
        }
    }

    /**
     * 显示照片；照片无法解码时显示已拍摄的标记.
     */
    static void show(ImageView image, Bitmap bm) {
        // A null bitmap still marks the slot as taken, because the path has already been stored by
        // the caller.
        if (bm != null) {
            image.setImageBitmap(bm);
        } else {
            image.setImageResource(R.drawable.photo_taken);
        }
    }
}
