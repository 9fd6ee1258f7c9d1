/*
 * Encodes text as a 400x400 black-and-white QR bitmap and draws a resource image over its center.
 * The content is encoded with high error correction, so the code can still be read with the center
 * covered.
 */
package com.tallanex.yinshengzhanyebao.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * 二维码图片.
 */
public class QrCodeUtils {
    private static final int SIZE = 400;

    /**
     * 把 content 做成二维码，中间放上 logoId 的图标（纠错等级高，盖住的部分仍能识别）.
     * 按 ISO-8859-1 编码，中文要先由调用方把 UTF-8 字节转成 ISO-8859-1 字符.
     */
    public static Bitmap Create2DCode2(String content, Context context, int logoId) throws WriterException {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        // Level H allows a reading with roughly 30% of the symbol damaged, which leaves room for
        // the logo.
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        // The quiet zone is one module wide instead of the library default of four.
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, SIZE, SIZE, hints);
        int[] pixels = new int[SIZE * SIZE];
        for (int y = 0; y < SIZE; y++) {
            for (int x = 0; x < SIZE; x++) {
                // Pixels are stored row-major, so pixel (x, y) lands at index y * 400 + x; set
                // modules are black and the rest are white.
                pixels[y * SIZE + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, SIZE, 0, 0, SIZE, SIZE);
        Bitmap logo = BitmapFactory.decodeResource(context.getResources(), logoId);
        // A missing or undecodable resource gives null, and the code is then returned without a
        // logo.
        if (logo != null) {
            int half = SIZE / 10;
            // half is 40, so the logo is scaled into the 80x80 square from 160 to 240 on both
            // axes, which covers 4% of the image.
            new Canvas(bitmap).drawBitmap(logo, null, new Rect(SIZE / 2 - half, SIZE / 2 - half, SIZE / 2 + half, SIZE / 2 + half), null);
        }
        return bitmap;
    }
}
