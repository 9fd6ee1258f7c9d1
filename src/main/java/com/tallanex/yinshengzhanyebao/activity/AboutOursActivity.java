/*
 * Shows one of three panels in one layout, chosen by the int extra "display": 0 shows the version
 * and a customer-service number, 3 shows a counselor's name and numbers, and 4 shows an
 * upgrade-assist entry. For panel 3, onResume fills the counselor fields in one of two ways:
 * straight from intent extras, or, when no "corporateName" extra is given, from a getAgentInfo
 * request whose reply NetContent parses on completion. mHandler receives that task's progress and
 * toast messages. Taps on the phone rows open the dialer, and the clear-cache row runs DeleteTask
 * off the UI thread. The counselor numbers are kept in fields so the tap handlers dial whatever
 * was last shown.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.jsondto.GetAgentInfoResponseDTO;
import com.tallanex.yinshengzhanyebao.jsondto.MyGson;
import com.tallanex.yinshengzhanyebao.net.ActionOfUrl;
import com.tallanex.yinshengzhanyebao.net.NetAsyncTask;
import com.tallanex.yinshengzhanyebao.utils.AppToast;
import com.tallanex.yinshengzhanyebao.utils.BuildConfig;
import com.tallanex.yinshengzhanyebao.utils.ConfigManager;
import com.tallanex.yinshengzhanyebao.utils.FileManager;
import com.tallanex.yinshengzhanyebao.utils.HProgress;
import com.tallanex.yinshengzhanyebao.widget.TopBarView;

import java.util.Map;

public class AboutOursActivity extends BaseActivity {

    @BindView(R.id.topbar)
    TopBarView mTopBar;
    @BindView(R.id.tv_title)
    TextView mTv_title;//二维码说明
    @BindView(R.id.tv_info)
    TextView mTv_info;//版本号
    @BindView(R.id.iv_qrcoce)
    ImageView mIvQrCode;//商户二维码图片
    @BindView(R.id.tv_share_qrcoce)
    TextView mShareQrCode;//分享二维码
    @BindView(R.id.counselor)
    LinearLayout mCounselor;//顾问信息
    @BindView(R.id.tv_counselor_name)
    TextView mTvCounselorName;//顾问姓名
    @BindView(R.id.tv_counselor_mobile_phone)
    TextView mTvCounselorMobilePhone;//顾问手机电话
    @BindView(R.id.tv_counselor_phone)
    TextView mTvCounselorPhone;//顾问座机电话
    @BindView(R.id.company_phone)
    LinearLayout mCompany_phone;
    @BindView(R.id.layout_assist)
    LinearLayout mAssist;//协助升级
    @BindView(R.id.phone)
    TextView phone;//客服热线

    /**
     * Held for the inner task, handler and listener classes, which need the activity as a Context.
     */
    private Activity mContext = this;
    private int display;//页面类型：0关于我们  3顾问电话  4协助升级
    /**
     * Cleared only after a successful agent-info reply, so panel 3 repeats the request on every
     * resume until one succeeds.
     */
    private boolean isFirstInto = true;//第一次进入该页面
    /**
     * Assigned in showCallDialog after its button listeners are built; the listeners read it only
     * on click, by which time it holds the dialog being shown.
     */
    private Dialog dialog;
    private AlertDialog.Builder builder;
    private String mobilePhoneNum;//顾问手机电话
    private String phoneNum;//顾问座机电话

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_ours);
        ButterKnife.bind(this);
        mTopBar.setActivity(this);
        InitApplication.getInstance().addActivity(this);
        // Any value other than 0, 3 or 4 matches no branch below and leaves the layout as
        // inflated.
        this.display = getIntent().getIntExtra("display", 0);

        if (display == 0) {
            phone.setText("客服电话："+BuildConfig.AGENT_TELEPHONE);
            mTopBar.setTitle(getResources().getString(R.string.copyright));
            String versionName = ConfigManager.getVersionName();   // 版本名称 (String)
            mTv_info.setText(getString(R.string.version) + getString(R.string.app_name) + "(" + versionName + ")");
        }

        // Counselor panel: the counselor block is shown and the version, QR image, QR caption and
        // company-phone row are hidden; its text is filled later in onResume.
        if (display == 3) {
            mTopBar.setTitle(getResources().getString(R.string.server_counselor));
            mCounselor.setVisibility(View.VISIBLE);//顾问信息可见
            mTv_info.setVisibility(View.GONE);
            mIvQrCode.setVisibility(View.GONE);
            mTv_title.setVisibility(View.GONE);
            mCompany_phone.setVisibility(View.GONE);
        }
        if (display == 4) {
            mTopBar.setTitle(getResources().getString(R.string.assist));
            mAssist.setVisibility(View.VISIBLE);//协助升级
            mTv_info.setVisibility(View.GONE);
            mIvQrCode.setVisibility(View.GONE);
            mTv_title.setVisibility(View.GONE);
            mCompany_phone.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the data comes from extras, isFirstInto stays true, so the same extras are written
        // to the views again on each resume.
        if (isFirstInto && 3 == display) {
            // TextUtils.isEmpty treats both a missing (null) and an empty corporateName as absent,
            // and either one triggers the network lookup instead.
            if (TextUtils.isEmpty(getIntent().getStringExtra("corporateName"))) {
                //获取顾问信息,客服电话
                request(1);
            } else {
                mobilePhoneNum = getIntent().getStringExtra("mobile");
                phoneNum = getIntent().getStringExtra("landline");
                mTvCounselorName.setText(getString(R.string.counselor_name)+"\t"+getIntent().getStringExtra("corporateName"));//显示：顾问姓名
                mTvCounselorMobilePhone.setText(getString(R.string.counselor_mobile_phone_num)+"\t"+mobilePhoneNum);//显示：手机号
                mTvCounselorPhone.setText(getString(R.string.counselor_phone_num)+"\t"+phoneNum);//显示：座机号
            }
        }

    }

    /**
     * 客户电话
     */
    @OnClick(R.id.company_phone)
    void companyPhone() {
        showCallDialog();
    }

    /**
     * 电话拨打
     */
    public void showCallDialog() {
        // A new builder and dialog are made on each call, replacing the previous ones in the
        // fields.
        builder = new AlertDialog.Builder(mContext, R.style.dialog_new);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.layout_call_dialog, null);
        TextView cancel = (TextView) dialogView.findViewById(R.id.cancel_text);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView sure = (TextView) dialogView.findViewById(R.id.sure_text);
        TextView phone = (TextView) dialogView.findViewById(R.id.customer_phone);
        phone.setText(BuildConfig.AGENT_TELEPHONE);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL opens the dialer with the number filled in; the user still places
                // the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + BuildConfig.AGENT_TELEPHONE));
                startActivity(intent);
                dialog.dismiss();
            }
        });
        builder.setView(dialogView);
        dialog = builder.create();
        dialog.show();
    }


    /**
     * 顾问手机电话
     */
    @OnClick(R.id.counselor_mobile_phone)
    void counselorMobilePhone() {
        telPhone(mobilePhoneNum);
    }

    /**
     * 顾问座机电话
     */
    @OnClick(R.id.counselor_phone)
    void counselorPhone() {
        telPhone(phoneNum);
    }

    /**
     * 协助升级
     */
    @OnClick(R.id.change)
    void change() {
        Intent intent = new Intent(AboutOursActivity.this, AssistActivity.class);
        intent.putExtra("display", 0);
        startActivity(intent);
    }
    /**
     * 清除缓存
     */
    @OnClick(R.id.clear_cache)
    public void clean() {
        // The single empty argument reaches doInBackground, which does not read it.
        new DeleteTask().execute("");
    }
    /**
     * Clears cached files on a worker thread, with a blocking progress prompt before and a result
     * toast after.
     */
    class DeleteTask extends AsyncTask<String, Integer, String> {
        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before doInBackground; the prompt cannot be cancelled, so it
            // stays until onPostExecute dismisses it.
            HProgress.promptNoCancel(mContext, "正在删除缓存文件，请稍后。。。。。。");
        }

        @Override
        protected String doInBackground(String... params) {
            // Any exception from FileManager.clean is turned into "fail" instead of propagating,
            // so onPostExecute always runs with one of the two strings.
            try {
                FileManager.clean(mContext);
                return "success";
            } catch(Exception e) {
                return "fail";
            }
        }

        @Override
        protected void onPostExecute(String result) {
           HProgress.dismiss();
            if ("success".equals(result)) {
                AppToast.showLongText(mContext, "删除成功，请退出应用后，清理内存，重启应用");
            }else {
                AppToast.showLongText(mContext, "删除失败");
            }
        }
    }
    //打电话公共方法
    private void telPhone(String text) {
        // Shared by both counselor rows; text is the number last stored from the extras or from
        // the agent-info reply.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + text));
        startActivity(intent);
    }

    /**
     * 请求网络，当前顾问信息
     *
     * @param type
     */
    private void request(int type) {
        // Passes no request parameters; the action path becomes params[0] in handleNetworkProcess.
        new NetContent(mHandler, type, null)
                .execute("commonAction/getAgentInfo.action");
    }

    /**
     * Runs the agent-info request: handleNetworkProcess fetches the raw reply into result, and
     * handleResult parses it and applies it to the counselor views.
     */
    public class NetContent extends NetAsyncTask {

        private int mType = 1;
        private Map<String, String> mParams;
        private String result;

        public NetContent(Handler handler, int type, Map<String, String> params) {
            super(handler);
            this.mParams = params;
            this.mType = type;
            setDialogId(1);
        }

        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            // The raw reply is kept in result for handleResult; the returned "0" or "1" only says
            // whether any reply came back.
            result = this.httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
            return result != null ? "0" : "1";
        }

        @Override
        protected void handleResult() {
            // No reply or an empty body leaves the counselor fields untouched and isFirstInto
            // true.
            if (result == null || "".equals(result)) {
                return;
            }
            GetAgentInfoResponseDTO notyDto = (GetAgentInfoResponseDTO) MyGson.fromJson(mContext, result, GetAgentInfoResponseDTO.class);
            if (notyDto != null) {
                // A retCode of 0 means success; any other code shows the server's retMessage
                // instead.
                if (notyDto.getRetCode().intValue() == 0) {//请求成功
                    isFirstInto = false;
                    // Each field is updated only when non-empty, so a blank value keeps what is
                    // already shown; a reply with only a landline, for example, changes phoneNum
                    // but leaves mobilePhoneNum as it was.
                    if (!TextUtils.isEmpty(notyDto.getAgentName())) {
                        mTvCounselorName.setText(getString(R.string.counselor_name)+"\t"+notyDto.getAgentName());//显示：顾问姓名
                    }
                    if (!TextUtils.isEmpty(notyDto.getPhoneNum())) {
                        mobilePhoneNum = notyDto.getPhoneNum();
                        mTvCounselorMobilePhone.setText(getString(R.string.counselor_mobile_phone_num)+"\t"+mobilePhoneNum);//显示：手机号
                    }
                    if (!TextUtils.isEmpty(notyDto.getLandlineNum())) {
                        phoneNum = notyDto.getLandlineNum();
                        mTvCounselorPhone.setText(getString(R.string.counselor_phone_num)+"\t"+phoneNum);//显示：座机号
                    }
                } else {//请求失败
                    AppToast.showLongText(mContext,notyDto.getRetMessage());
                }

            }
        }

        @Override
        protected void handlePreExecute() {

        }
    }
    /**
     * Given to every NetContent so the task can post progress and text requests back to this
     * activity.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            // ui_show_dialog and ui_dismiss_dialog show and hide the shared progress prompt,
            // ui_show_text toasts with the int carried in arg1, and other codes are ignored.
            switch (msg.what) {

                case R.id.ui_show_dialog:
                    if (mContext != null) {
                        HProgress.show(mContext, null);
                    }
                    break;
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
                case R.id.ui_show_text:
                    if (mContext != null) {
                        AppToast.showLongText(mContext, msg.arg1);
                    }
                    break;
                default:
                    break;
            }
        }
    };
}
