/*
 * Reads a whole asset file through a 4 KB buffer and returns it as a UTF-8 string.
 */
package com.tallanex.yinshengzhanyebao.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 读取 assets 目录下的 JSON 文件，如省市区数据 province_data.json.
 */
public class GetJsonDataUtil {

    /**
     * @return 文件内容；读取失败时为空字符串
     */
    public String getJson(Context context, String fileName) {
        try {
            InputStream in = context.getAssets().open(fileName);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            in.close();
            // Decoding all the collected bytes at once keeps a multibyte character from being
            // split across buffer reads.
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            // A missing or unreadable file gives "", so callers check for an empty string before
            // parsing.
            return "";
        }
    }
}
