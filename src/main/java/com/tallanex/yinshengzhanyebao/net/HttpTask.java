package com.tallanex.yinshengzhanyebao.net;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 以表单方式 POST 到服务器的接口，返回应答正文.
 */
public class HttpTask {
    private static final int TIMEOUT = 15000;

    /**
     * 拼接服务器地址与接口名，两边的 "/" 只留一个.
     */
    public static String joinUrl(String baseUrl, String action) {
        if (baseUrl.endsWith("/") && action.startsWith("/")) {
            return baseUrl + action.substring(1);
        }
        if (!baseUrl.endsWith("/") && !action.startsWith("/")) {
            return baseUrl + "/" + action;
        }
        return baseUrl + action;
    }

    /**
     * @return 应答正文；HTTP 状态不是 200 时为 null
     */
    public String getRequestByPOST(String baseUrl, String action, Map<String, String> params) throws Exception {
        StringBuilder form = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (form.length() > 0) {
                    form.append('&');
                }
                form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
            }
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(joinUrl(baseUrl, action)).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream out = connection.getOutputStream();
            out.write(form.toString().getBytes("UTF-8"));
            out.close();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            while ((count = in.read(buffer)) != -1) {
                body.write(buffer, 0, count);
            }
            in.close();
            return body.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
