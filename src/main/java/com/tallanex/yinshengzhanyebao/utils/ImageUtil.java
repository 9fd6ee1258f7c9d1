/*
 * Loads a reduced-size bitmap from a file, choosing a power-of-two sample size.
 */
package com.tallanex.yinshengzhanyebao.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 图片处理.
 */
public class ImageUtil {

    /**
     * 读取本地图片的缩略图，按 2 的倍数缩小到不超过 width x height.
     *
     * @param format 图片格式，如 "jpg"
     * @return 缩略图；文件不存在或无法解码时为 null
     */
    public static Bitmap getLocalThumbImg(String path, float width, float height, String format) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the image dimensions and allocates no pixel memory.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        // The sample doubles until both sides fit: for 4000x3000 into 1000x1000, 2 gives 2000 >
        // 1000, and 4 gives 1000x750, so the sample is 4.
        while (options.outWidth / sample > width || options.outHeight / sample > height) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
