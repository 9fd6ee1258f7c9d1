/*
 * Camera screen whose CameraPreview holds the camera only while resumed: opened in onResume,
 * released in onPause. A shutter press writes the JPEG bytes to a new file in app-private storage.
 * It then returns that file's absolute path as "path" with RESULT_OK. If the write fails it shows
 * a toast and stays open, so the user can try again.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.utils.AppToast;
import com.tallanex.yinshengzhanyebao.widget.CameraPreview;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 拍照页：预览、对焦、切换摄像头；拍下的照片存为文件，以 "path" 返回给打开它的页面.
 */
public class CameraActivity extends BaseActivity {
    CameraPreview mCameraPreview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        ButterKnife.bind(this);
        InitApplication.getInstance().addActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A false result only shows a toast; the screen stays open without a working preview.
        if (!mCameraPreview.open()) {
            AppToast.showShortText(this, "无法打开相机，请检查相机权限");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing on every pause frees the camera for other apps, and onResume opens it again.
        mCameraPreview.release();
    }

    public void surfaceView() {
        mCameraPreview.focus();
    }

    public void onBackClicked(View view) {
        finish();
    }

    public void onChangeCameraClicked(View view) {
        mCameraPreview.switchCamera();
    }

    public void onTakePhotoClicked(View view) {
        mCameraPreview.takePicture(new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                // The millisecond timestamp gives each shot its own name, so a photo a caller
                // still refers to is not overwritten.
                File photo = new File(getFilesDir(), "photo_" + System.currentTimeMillis() + ".jpg");
                try {
                    FileOutputStream out = new FileOutputStream(photo);
                    try {
                        out.write(data);
                    } finally {
                        // close sits in finally so the stream is shut even when write throws.
                        out.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    AppToast.showShortText(CameraActivity.this, "照片保存失败");
                    // Returning here skips setResult and finish, so no path goes back for a failed
                    // save.
                    return;
                }
                setResult(RESULT_OK, new Intent().putExtra("path", photo.getAbsolutePath()));
                finish();
            }
        });
    }
}
