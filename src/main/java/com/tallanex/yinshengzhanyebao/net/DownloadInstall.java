/*
 * Downloads an update package on a background thread, writes it to update.apk in the app cache
 * directory, and shows percent done in a horizontal dialog. onPreExecute shows the dialog,
 * doInBackground streams the bytes and publishes progress, onProgressUpdate moves the bar, and
 * onPostExecute closes the dialog and then either shows a failure toast or hands the file to the
 * system installer. The URL is the first execute() argument. Every failure path returns null, and
 * that null is the only failure signal.
 */
package com.tallanex.yinshengzhanyebao.net;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.v4.content.FileProvider;

import com.tallanex.yinshengzhanyebao.utils.AppToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载新版本的安装包，显示进度，下载完成后打开安装.
 */
public class DownloadInstall extends AsyncTask<String, Integer, File> {
    private Activity mContext;
    private ProgressDialog progressDialog;

    public DownloadInstall(Activity context) {
        this.mContext = context;
    }

    @Override
    protected void onPreExecute() {
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMessage("正在下载新版本...");
        // The user can't dismiss the dialog, so it stays up until onPostExecute closes it.
        progressDialog.setCancelable(false);
        progressDialog.setMax(100);
        progressDialog.show();
    }

    @Override
    protected File doInBackground(String... urls) {
        // The name is fixed inside the cache directory, so each download overwrites the previous
        // package.
        File apk = new File(mContext.getCacheDir(), "update.apk");
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(urls[0]).openConnection();
            // Any status other than 200, redirects included, counts as failure and gives null.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            // This is -1 when the server sends no length; the check below then skips every
            // progress update and the bar stays at 0.
            int total = connection.getContentLength();
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(apk);
            byte[] buffer = new byte[8192];
            long done = 0;
            int count;
            try {
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                    done += count;
                    if (total > 0) {
                        // done is a long, so done * 100 can't overflow; 5,000,000 of 20,000,000
                        // bytes gives 500,000,000 / 20,000,000 = 25.
                        publishProgress((int) (done * 100 / total));
                    }
                }
            } finally {
                // Closing both streams here releases the file and the stream even when a read or
                // write throws partway through the copy.
                out.close();
                in.close();
            }
            return apk;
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
    protected void onProgressUpdate(Integer... values) {
        progressDialog.setProgress(values[0]);
    }

    @Override
    protected void onPostExecute(File apk) {
        progressDialog.dismiss();
        if (apk == null) {
            AppToast.showLongText(mContext, "下载失败，请稍后重试");
            return;
        }
        // The authority must match a FileProvider declared in the manifest whose paths cover the
        // cache directory; otherwise getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI, and NEW_TASK starts it as its
        // own task.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }
}
