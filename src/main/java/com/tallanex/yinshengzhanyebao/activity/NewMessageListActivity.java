/*
 * Shows the logged-in agent's notices fetched from the server, or an empty-state panel when there
 * are none or the request fails. onCreate binds the views, gives the RecyclerView a layout manager
 * and starts one NetContent request. Its handleResult fills mDates, builds the adapter and only
 * then attaches the item click handler, which opens MessageDetailActivity for the tapped notice.
 * mHandler is passed to the task and turns three message ids into showing or dismissing a progress
 * dialog or showing a toast.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.adapter.MessageListAdapter;
import com.tallanex.yinshengzhanyebao.app.CloseActivity;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.jsondto.MsgResponseDTO;
import com.tallanex.yinshengzhanyebao.jsondto.MyGson;
import com.tallanex.yinshengzhanyebao.net.ActionOfUrl;
import com.tallanex.yinshengzhanyebao.net.NetAsyncTask;
import com.tallanex.yinshengzhanyebao.utils.AppToast;
import com.tallanex.yinshengzhanyebao.utils.BuildConfig;
import com.tallanex.yinshengzhanyebao.utils.HProgress;
import com.tallanex.yinshengzhanyebao.widget.TopBarView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 新版本消息列表
 */
public class NewMessageListActivity extends BaseActivity {

  RecyclerView recyclerView;
  RelativeLayout rl_empty;
  TopBarView topBarView;
  private MessageListAdapter messageListAdapter;
  /**
   * Holds the notice list from the last successful response. The adapter is built on this same
   * list, so a click position indexes it directly.
   */
  private List<MsgResponseDTO.ListnoticeBean> mDates;
  private Context context = NewMessageListActivity.this;
  private int type = 0;

  /**
   * The Handler is created during field initialisation on the main thread, so it uses that
   * thread's looper and its dialog and toast calls run there.
   */
  private Handler mHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      switch (msg.what) {
        case R.id.ui_dismiss_dialog:
          HProgress.dismiss();
          break;
        case R.id.ui_show_dialog:
          if (context != null) {
            HProgress.show(context, null);
          }
          break;
        case R.id.ui_show_text:
          if (context != null) {
            AppToast.showLongText(context, msg.arg1);
          }
          break;
        default:
          break;
      }
    }

  };

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.activity_instant_message);
    // Binding must come after setContentView because the views are looked up in the decor view.
    // Without it, topBarView below would still be null.
    ButterKnife.bind(this);

    topBarView.setTitle("消息中心");
    topBarView.setActivity(this);

    CloseActivity.add(this);
    InitApplication.getInstance().addActivity(this);

    // initData runs before the request so the RecyclerView already has a layout manager when
    // handleResult sets an adapter.
    initData();
    requestInfo(getIntent().hasExtra("type") ? getIntent().getStringExtra("type") : "9");
  }

  private void initData() {
    recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

  }

  /**
   * @param noticeType 消息类型
   */
  private void requestInfo(String noticeType) {
    // The request body is nested: the notice fields are serialised to JSON and sent as the single
    // form parameter requestData, e.g. {requestData={"status":"0",...,"noticeType":"9"}}.
    Map<String, String> map = new HashMap<>();
    Map<String, String> map1 = new HashMap<>();
    map1.put("status", "0");
    map1.put("agentPhone", BuildConfig.getSharedPreferences("login_agentnum"));
    map1.put("noticeType", noticeType);//消息类型
    map1.put("agentNo", BuildConfig.getSharedPreferences("agent_name"));
    map.put("requestData", MyGson.toJson(map1));
    NetContent netContent = new NetContent(mHandler, map);
    netContent.execute("pmsMerchantInfoAction/serarchMerchantNotice.action");
  }

  private void initOnItemClick() {
    messageListAdapter.setOnItemClick(new MessageListAdapter.OnItemClick() {
      @Override
      public void onItemClick(View view, int position) {
        //跳转消息详情页面
        Intent intent = new Intent(context, MessageDetailActivity.class);
        // Passes the notice's create time, content and extends1 value under these keys, plus the
        // total number of notices.
        intent.putExtra("msgDate", mDates.get(position).getCreateTime());
        intent.putExtra("msgContent", mDates.get(position).getContent());
        intent.putExtra("msgTitle", mDates.get(position).getExtends1());
        intent.putExtra("size", mDates.size());
        startActivity(intent);
      }
    });
  }

  public class NetContent extends NetAsyncTask {
    private Map<String, String> mParams;
    private String result;

    public NetContent(Handler handler, Map<String, String> map) {
      super(handler);
      mParams = map;
      setDialogId(1);
    }

    @Override
    protected String handleNetworkProcess(String... requestUrl) throws Exception {
      // Keeps the raw POST response in result for handleResult. The returned code only says
      // whether any response arrived: "0" for non-null, "1" for null.
      result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, requestUrl[0], mParams);
      if (result != null) {
        return "0";
      }
      return "1";
    }

    @Override
    protected void handleResult() {
      // Every path except a retCode of 0 with a non-empty list shows rl_empty and hides the list.
      // That covers a null or empty body, JSON that fails to parse, a non-zero retCode (which also
      // toasts the server's retMessage) and an empty list.
      if (result != null && !"".equals(result)) {
        MsgResponseDTO msgResponseDTO = (MsgResponseDTO) MyGson.fromJson(context, result, MsgResponseDTO.class);
        if (msgResponseDTO != null) {
          if (msgResponseDTO.getRetCode() == 0) {
            mDates = msgResponseDTO.getListnotice();
            if (mDates != null && mDates.size() > 0) {
              rl_empty.setVisibility(View.GONE);
              recyclerView.setVisibility(View.VISIBLE);
              // A new adapter is built on each successful response, so the click listener has to
              // be attached to it right afterwards, as initOnItemClick does.
              messageListAdapter = new MessageListAdapter(context, mDates);
              recyclerView.setAdapter(messageListAdapter);

              initOnItemClick();
            } else {
              rl_empty.setVisibility(View.VISIBLE);
              recyclerView.setVisibility(View.GONE);
            }
          } else {
            rl_empty.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            AppToast.showLongText(context, msgResponseDTO.getRetMessage());
          }
        } else {
          rl_empty.setVisibility(View.VISIBLE);
          recyclerView.setVisibility(View.GONE);
        }
      } else {
        rl_empty.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
      }
    }

    @Override
    protected void handlePreExecute() {
    }

  }
}
