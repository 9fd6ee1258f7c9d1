/*
 * Base class for a page's requests. onPreExecute can ask the page's Handler to show a dialog and
 * then calls handlePreExecute; doInBackground runs handleNetworkProcess; onPostExecute asks the
 * Handler to dismiss the dialog and calls handleResult. handleResult takes no arguments and never
 * gets the string result, so a subclass that needs the response keeps it in its own fields.
 */
package com.tallanex.yinshengzhanyebao.net;

import android.os.AsyncTask;
import android.os.Handler;

import com.tallanex.yinshengzhanyebao.R;

/**
 * 页面的网络请求：请求前后通过页面的 Handler 显示、关闭进度框，请求失败时提示；
 * 子类在后台线程里请求，在主线程里处理结果.
 */
public abstract class NetAsyncTask extends AsyncTask<String, Integer, String> {
    /**
     * Subclasses use this for their requests; creating it also installs the cookie handler.
     */
    protected HttpTask httptask = new HttpTask();
    private Handler mHandler;
    /**
     * Stays 0 unless set before execute(), and at 0 no dialog is shown.
     */
    private int dialogId;

    public NetAsyncTask(Handler handler) {
        this.mHandler = handler;
    }

    /**
     * 非 0 时请求期间显示进度框.
     */
    public void setDialogId(int dialogId) {
        this.dialogId = dialogId;
    }

    protected abstract void handlePreExecute();

    protected abstract String handleNetworkProcess(String... params) throws Exception;

    protected abstract void handleResult();

    @Override
    protected void onPreExecute() {
        if (dialogId != 0 && mHandler != null) {
            // Showing and dismissing use the same check, so every show is matched by a dismiss.
            mHandler.sendEmptyMessage(R.id.ui_show_dialog);
        }
        handlePreExecute();
    }

    @Override
    protected String doInBackground(String... params) {
        try {
            return handleNetworkProcess(params);
        } catch (Exception e) {
            e.printStackTrace();
            if (mHandler != null) {
                // arg1 carries the string resource id for the page's Handler to display.
                mHandler.sendMessage(mHandler.obtainMessage(R.id.ui_show_text, R.string.net_error, 0));
            }
            // On failure the result is "1" instead of a response; onPostExecute still runs and
            // dismisses the dialog.
            return "1";
        }
    }

    @Override
    protected void onPostExecute(String result) {
        if (dialogId != 0 && mHandler != null) {
            mHandler.sendEmptyMessage(R.id.ui_dismiss_dialog);
        }
        handleResult();
    }
}
