/*
 * Drives an android.hardware.Camera through this SurfaceView. open() frees any held camera, opens
 * the one named by cameraId and starts a preview into the view's holder; release() stops and frees
 * it; switchCamera flips cameraId and reopens. The holder callback restarts the preview when the
 * surface is created, for a camera opened while no surface existed. The surface callbacks never
 * free the camera, so callers must call release() themselves.
 */
package com.tallanex.yinshengzhanyebao.widget;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * 相机预览：打开相机、在本视图上预览、对焦、切换前后摄像头、拍照.
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    private Camera camera;
    private int cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    /**
     * @return 相机是否已打开
     */
    public boolean open() {
        // Freeing first means repeated calls, including the one from switchCamera, never hold two
        // cameras.
        release();
        try {
            camera = Camera.open(cameraId);
        } catch (RuntimeException e) {
            e.printStackTrace();
            camera = null;
            return false;
        }
        startPreview();
        return true;
    }

    public void release() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    private void startPreview() {
        try {
            camera.setPreviewDisplay(getHolder());
            camera.startPreview();
        } catch (IOException e) {
            // The error is only printed; open() still returns true even though no preview started.
            e.printStackTrace();
        }
    }

    public void focus() {
        if (camera != null) {
            camera.autoFocus(null);
        }
    }

    /**
     * 有两个摄像头时在前后之间切换.
     */
    public void switchCamera() {
        if (Camera.getNumberOfCameras() > 1) {
            // Only with more than one camera. If the reopen fails, camera stays null while
            // cameraId keeps the new value.
            cameraId = cameraId == Camera.CameraInfo.CAMERA_FACING_BACK
                    ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
            open();
        }
    }

    /**
     * @return 相机未打开时为 false，不拍照
     */
    public boolean takePicture(Camera.PictureCallback jpeg) {
        if (camera == null) {
            return false;
        }
        // Only the JPEG callback is passed; the shutter and raw callbacks are null.
        camera.takePicture(null, null, jpeg);
        return true;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (camera != null) {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
