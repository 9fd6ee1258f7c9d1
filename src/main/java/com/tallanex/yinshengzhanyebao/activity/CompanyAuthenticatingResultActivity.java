/*
 * Shows the account's authentication details, loaded by one POST when the screen opens, and has a
 * button that opens CardAuthenticatingActivity. onCreate binds the views, sets up the top bar with
 * the title 我的信息 and calls request. The NetContent task uses mHandler for progress and toasts.
 * When the body parses with retCode 0, it writes the checkStatus, regDate, shortName and crpIdNo
 * values into four text views.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.jsondto.AuthenticatingResultDTO;
import com.tallanex.yinshengzhanyebao.jsondto.MyGson;
import com.tallanex.yinshengzhanyebao.net.ActionOfUrl;
import com.tallanex.yinshengzhanyebao.net.NetAsyncTask;
import com.tallanex.yinshengzhanyebao.utils.AppToast;
import com.tallanex.yinshengzhanyebao.utils.BuildConfig;
import com.tallanex.yinshengzhanyebao.utils.HProgress;
import com.tallanex.yinshengzhanyebao.widget.TopBarView;

import java.util.HashMap;
import java.util.Map;

public class CompanyAuthenticatingResultActivity extends BaseActivity {
  TopBarView topBarView;
  TextView state;
  TextView register_time;
  TextView name;
  TextView id_number;
  TextView agreement;
  TextView card;
  private Context context = this;
  /**
   * Maps message ids to UI actions: show or dismiss the progress dialog, or show a long toast from
   * arg1; other ids are ignored.
   */
  private Handler mHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      switch (msg.what) {
        case R.id.ui_show_dialog:
          if (context != null) {
            HProgress.show(context, null);
          }
          break;
        case R.id.ui_dismiss_dialog:
          HProgress.dismiss();
          break;
        case R.id.ui_show_text:
          if (context != null)
            AppToast.showLongText(context, msg.arg1);
          break;
      }
    }
  };

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_company_authenticating_result);
    ButterKnife.bind(this);
    // setActivity must come after ButterKnife.bind, because topBarView is null until binding runs.
    topBarView.setActivity(this);
    topBarView.setTitle("我的信息");
    InitApplication.getInstance().addActivity(this);
    request();
  }

  public void addCard() {
    Intent intent = new Intent(context, CardAuthenticatingActivity.class);
    startActivity(intent);
  }


  public void request() {
    Map<String, String> jmap = new HashMap<>();
    // agentNumber, the only field sent, comes from BuildConfig.AGENT_NUNBER and is wrapped as JSON
    // under requestData.
    jmap.put("agentNumber", BuildConfig.AGENT_NUNBER);

    String request = MyGson.toJson(jmap);
    Map<String, String> rsaMap = new HashMap<>();
    rsaMap.put("requestData", request);
    NetContent netContent = new NetContent(mHandler, rsaMap);
    String endUrl = "pmsMerchantInfoAction/saveRealNameMessage.action";
    netContent.execute(endUrl);
  }

  public class NetContent extends NetAsyncTask {
    private Map<String, String> mParams;
    /**
     * Set by handleNetworkProcess and read by handleResult.
     */
    private String result;

    public NetContent(Handler mHandler, Map<String, String> mParams) {
      super(mHandler);
      this.mParams = mParams;
      setDialogId(1);
    }

    /**
     * 可以在这里进行一些预执行操作
     */
    @Override
    protected void handlePreExecute() {

    }

    /**
     * 发起网络请求，获取服务器端返回的原始数据
     */
    @Override
    protected String handleNetworkProcess(String... args) throws Exception {
      result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, args[0], mParams);

      // Returns "0" when any body came back and "1" when the call returned null.
      return result != null ? "0" : "1";
    }

    /**
     * UI处理，显示认证信息
     */
    @Override
    protected void handleResult() {
      // An empty body or a null dto leaves the views unchanged and shows no message; only a
      // non-zero retCode shows retMessage.
      if (result == null || "".equals(result)) {
        return;
      }
      AuthenticatingResultDTO dto = MyGson.fromJson(context, result, AuthenticatingResultDTO.class);
      if (dto == null) {
        return;
      } else if (dto.getRetCode() == 0) {
        // Each text view receives the matching DTO string unchanged.
        state.setText(dto.getCheckStatus());
        register_time.setText(dto.getRegDate());
        name.setText(dto.getShortName());
        id_number.setText(dto.getCrpIdNo());
      } else {
        AppToast.showLongText(context, dto.getRetMessage());
      }

    }
  }

}
