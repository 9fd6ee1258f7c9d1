/*
 * Sends a multipart/form-data POST on a background thread and passes the response body, or null on
 * failure, to the subclass's handleResult on the main thread. A shared HProgress dialog is shown
 * in onPreExecute and dismissed in onPostExecute before handleResult runs. The body is written
 * straight onto the connection stream: each list item becomes either one file part or one text
 * part per entry, and the closing boundary comes last. copy moves bytes from a stream and closes
 * only the source, so the request stream stays open from one part to the next.
 */
package com.tallanex.yinshengzhanyebao.net;

import android.content.Context;
import android.os.AsyncTask;

import com.tallanex.yinshengzhanyebao.utils.HProgress;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

/**
 * 以 multipart/form-data 上传图片：列表里带 "path" 的一项是一个文件（以 "name" 为文件名，
 * 放在 fileField 字段下），其余各项的键值作为普通表单字段。应答正文交给 handleResult，
 * 失败时为 null.
 */
public abstract class HttpMultipartPost extends AsyncTask<String, Integer, String> {
    /**
     * Connect and read timeouts in milliseconds, 30 seconds each.
     */
    private static final int TIMEOUT = 30000;
    /**
     * CRLF, the line ending that multipart headers and delimiters use.
     */
    private static final String LINE = "\r\n";

    private Context context;
    private List<Map<String, String>> params;
    private String requestURL;
    private String fileField;

    public HttpMultipartPost(Context context, List<Map<String, String>> params, String requestURL, String fileField) {
        this.context = context;
        this.params = params;
        this.requestURL = requestURL;
        this.fileField = fileField;
    }

    /**
     * Receives the UTF-8 response text, or null when the status isn't 200 or any step threw.
     */
    protected abstract void handleResult(String json);

    @Override
    protected void onPreExecute() {
        HProgress.show(context, "上传中...");
    }

    @Override
    protected String doInBackground(String... strings) {
        // Creating an HttpTask runs its static initializer if it hasn't run yet, so the cookie
        // handler is in place before this connection opens.
        new HttpTask(); // 装好会话的 Cookie，与其他请求共用登录会话
        // The boundary is "----" followed by the current time in milliseconds; it goes in the
        // header and before every part to mark where parts split.
        String boundary = "----" + System.currentTimeMillis();
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(requestURL).openConnection();
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            DataOutputStream out = new DataOutputStream(connection.getOutputStream());
            // params must not be null; null items in the list are skipped.
            for (Map<String, String> item : params) {
                if (item == null) {
                    continue;
                }
                // An item with "path" yields one file part; its keys other than "path" and "name"
                // are not sent.
                if (item.containsKey("path")) {
                    out.write(("--" + boundary + LINE + "Content-Disposition: form-data; name=\"" + fileField
                            + "\"; filename=\"" + item.get("name") + "\"" + LINE
                            + "Content-Type: application/octet-stream" + LINE + LINE).getBytes("UTF-8"));
                    // A missing or unreadable file throws here, and the whole upload then returns
                    // null.
                    copy(new FileInputStream(new File(item.get("path"))), out);
                    out.write(LINE.getBytes("UTF-8"));
                } else {
                    for (Map.Entry<String, String> field : item.entrySet()) {
                        out.write(("--" + boundary + LINE + "Content-Disposition: form-data; name=\"" + field.getKey()
                                + "\"" + LINE + LINE).getBytes("UTF-8"));
                        // A null value is sent as an empty field.
                        out.write((field.getValue() == null ? "" : field.getValue()).getBytes("UTF-8"));
                        out.write(LINE.getBytes("UTF-8"));
                    }
                }
            }
            // The closing delimiter is the boundary followed by "--"; it tells the server that the
            // body ends here.
            out.write(("--" + boundary + "--" + LINE).getBytes("UTF-8"));
            out.close();
            // The response is read only after the request stream is closed; getResponseCode then
            // waits for the server's reply.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            copy(connection.getInputStream(), body);
            return body.toString("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onPostExecute(String result) {
        // The dialog is dismissed before handleResult, so a dialog that handleResult opens through
        // HProgress is not closed by this call.
        HProgress.dismiss();
        handleResult(result);
    }

    /**
     * Copies to the end of the stream and then closes in, but leaves out open for the caller.
     */
    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[4096];
        int count;
        try {
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
        } finally {
            in.close();
        }
    }
}
