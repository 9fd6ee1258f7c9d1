/*
 * A helper owned by a host activity. select() opens an image picker, the host forwards its
 * onActivityResult here, and the picked content is copied into the cache directory under fileName
 * and previewed. show() enlarges that copy. upload() sends it with a requestData JSON through
 * HttpMultipartPost and passes any non-empty reply to the subclass's uploaded.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import com.tallanex.yinshengzhanyebao.jsondto.MyGson;
import com.tallanex.yinshengzhanyebao.net.ActionOfUrl;
import com.tallanex.yinshengzhanyebao.net.HttpMultipartPost;
import com.tallanex.yinshengzhanyebao.utils.AppToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 转账凭证（线下付款、线下补款共用）：选一张图片，复制在本地，显示在预览里，查看大图，
 * 提交时随 requestData 一同上传；上传成功的应答交给 uploaded.
 */
abstract class ReceiptPhoto {
    /**
     * The picker's request code; the host must not use 1 for anything else, because
     * onActivityResult only checks this code.
     */
    private static final int SELECT_PHOTO = 1;

    private final Activity activity;
    private final String fileName;
    /**
     * 选好的转账凭证，复制在本地的路径；未选时为 null
     */
    private String photoPath;

    ReceiptPhoto(Activity activity, String fileName) {
        this.activity = activity;
        this.fileName = fileName;
    }

    /**
     * Receives the raw, non-empty reply; no retCode is checked before this call, so
     * implementations must check it themselves.
     */
    protected abstract void uploaded(String result);

    /**
     * 选一张转账凭证的图片
     */
    void select() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.startActivityForResult(intent, SELECT_PHOTO);
    }

    /**
     * 查看选好的凭证大图；还没有选时去选
     */
    void show() {
        if (photoPath == null) {
            select();
            return;
        }
        ImageView image = new ImageView(activity);
        image.setImageBitmap(BitmapFactory.decodeFile(photoPath));
        new AlertDialog.Builder(activity).setView(image).setPositiveButton("关闭", null).show();
    }

    /**
     * Ignores other request codes, cancellations and picks without a Uri. Each pick overwrites the
     * same cache file, so only the latest selection is kept. If the copy fails, photoPath keeps
     * its earlier value.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data, ImageView preview) {
        if (requestCode != SELECT_PHOTO || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        File file = new File(activity.getCacheDir(), fileName);
        if (copy(data.getData(), file)) {
            photoPath = file.getAbsolutePath();
            preview.setImageBitmap(BitmapFactory.decodeFile(photoPath));
        } else {
            AppToast.showShortText(activity, "图片读取失败，请重新选择");
        }
    }

    private boolean copy(Uri uri, File file) {
        // Try-with-resources closes both streams; any exception, whether on open, read or write,
        // makes the method return false.
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int count;
            // Copies in 8192-byte chunks until read returns -1; for example, a 20000-byte image is
            // written as 8192, 8192 and 3616 bytes.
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
     * 把凭证（以 name 为文件名）和 values 一起上传到 action；还没有选凭证时提示
     */
    void upload(String name, Map<String, String> values, String action) {
        if (photoPath == null) {
            AppToast.showShortText(activity, "请上传转账凭证");
            return;
        }
        Map<String, String> photo = new HashMap<>();
        photo.put("path", photoPath);
        photo.put("name", name);
        Map<String, String> pairs = new HashMap<>();
        pairs.put("requestData", MyGson.toJson(values));
        List<Map<String, String>> list = new ArrayList<>();
        list.add(photo);
        list.add(pairs);
        // The list holds the photo entry first and the requestData entry second, with "file" as
        // the file field.
        new HttpMultipartPost(activity, list, ActionOfUrl.getURL(ActionOfUrl.JsonAction.POST_URL, action), "file") {
            @Override
            protected void handleResult(String result) {
                if (result == null || "".equals(result)) {
                    AppToast.showLongText(activity, "凭证上传失败，请重试");
                    return;
                }
                uploaded(result);
            }
        }.execute();
    }
}
