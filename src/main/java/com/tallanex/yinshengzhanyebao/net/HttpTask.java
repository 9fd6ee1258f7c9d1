/*
 * Posts URL-encoded form fields to a server endpoint and returns the response body as UTF-8 text.
 * A static initializer installs a process-wide CookieManager once. HttpURLConnection then stores
 * cookies from a login reply and sends them again on later requests, including those made by
 * HttpMultipartPost.
 */
package com.tallanex.yinshengzhanyebao.net;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 以表单方式 POST 到服务器的接口，返回应答正文；保持服务器的会话.
 */
public class HttpTask {
    /**
     * Connect and read timeouts, 15 seconds each.
     */
    private static final int TIMEOUT = 15000;

    static {
        // 登录后服务器用会话识别代理商
        if (CookieHandler.getDefault() == null) {
            // The manager is installed only when no default handler exists, so a handler set
            // elsewhere is kept.
            CookieHandler.setDefault(new CookieManager());
        }
    }

    /**
     * @return 应答正文；HTTP 状态不是 200 时为 null
     */
    public String getRequestByPOST(String baseUrl, String action, Map<String, String> params) throws Exception {
        // Entries are joined with '&' in the map's iteration order; {"name": "a b", "pwd": null}
        // becomes "name=a+b&pwd=".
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
        // getURL joins base and action with a single slash. Network errors, timeouts and bad URLs
        // are thrown to the caller rather than returned as null.
        HttpURLConnection connection = (HttpURLConnection) new URL(ActionOfUrl.getURL(baseUrl, action)).openConnection();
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
            // Runs on every path, including a non-200 return and any exception.
            connection.disconnect();
        }
    }
}
