/*
 * Shows the details of one terminal distribution record. onCreate reads the record id from the
 * launching intent and posts it as JSON to the distribution-record-detail action. NetContent
 * performs that POST in the background, using mHandler for progress and message signals. It then
 * fills the terminal number, terminal type, operation type, time and terminal list from the
 * decoded reply. The activity also registers itself with CloseActivity and the application
 * instance.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.adapter.TerminalRecordAdapter;
import com.tallanex.yinshengzhanyebao.app.CloseActivity;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.jsondto.MyGson;
import com.tallanex.yinshengzhanyebao.jsondto.TerminalRecordDetailDTO;
import com.tallanex.yinshengzhanyebao.net.ActionOfUrl;
import com.tallanex.yinshengzhanyebao.net.NetAsyncTask;
import com.tallanex.yinshengzhanyebao.utils.AppToast;
import com.tallanex.yinshengzhanyebao.utils.HProgress;
import com.tallanex.yinshengzhanyebao.widget.CustomListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TerminalRecordActivity extends BaseActivity {
    private Context context = this;
    TextView terminal_number, way, time,terminal_type;
    ImageView back;
    CustomListView listView;
    /**
     * Record id from the intent extra "id", sent as the only request field.
     */
    private String id;
    private TerminalRecordAdapter adapter;
    private List<String> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terminal_record);
        ButterKnife.bind(this);
        CloseActivity.add(this);
        InitApplication.getInstance().addActivity(this);
        // The views were bound by ButterKnife above, and the reply handler needs them before
        // request starts.
        id = getIntent().getStringExtra("id");
        request();
    }

    @OnClick(R.id.back)
    public void back() {
        finish();
    }


    /**
     * Field initializers run before onCreate, so this handler already exists when request passes
     * it to NetContent.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            // Message codes are resource ids; ui_show_text passes the int in arg1 to AppToast.
            switch (msg.what) {
                case R.id.ui_show_dialog:
                    if (context != null)
                        HProgress.show(context, null);// 加载框
                    break;
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();// 加载框
                    break;
                case R.id.ui_show_text:
                    AppToast.showLongText(context, msg.arg1);
                    break;
            }
        }

        ;
    };

    public void request() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("id", id);
        // The id is wrapped twice: first into a JSON object, then as the value of a single
        // requestData form parameter.
        String json = MyGson.toJson(map);
        Map<String, String> param = new HashMap<String, String>();
        param.put("requestData", json);
        new NetContent(mHandler, param).execute( "cloudTerminalInventorAction/distributionRecordDetail.action");
    }

    public class NetContent extends NetAsyncTask {
        private String result;
        private Map<String, String> mParams;

        public NetContent(Handler mHandler, Map<String, String> mParams) {
            super(mHandler);
            this.mParams = mParams;
            setDialogId(1);
        }

        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
            // Returns "0" when any body came back and "1" when the call yielded null; the body
            // itself is kept in result for handleResult.
            return (result != null) ? "0" : "1";
        }

        @Override
        protected void handlePreExecute() {
        }

        @Override
        protected void handleResult() {
            // A null or empty body, or a null DTO, leaves the screen unchanged without any
            // message.
            if (result != null && !"".equals(result)) {
                TerminalRecordDetailDTO terminalRecordDTO = (TerminalRecordDetailDTO) MyGson.fromJson(context, result, TerminalRecordDetailDTO.class);
                if (terminalRecordDTO != null) {
                    // Only retCode 0 fills the screen; any other code shows the server's
                    // retMessage as a toast.
                    if (terminalRecordDTO.getRetCode() == 0) {
                        if (terminalRecordDTO.getFactNum()!=null){
                            terminal_number.setText(terminalRecordDTO.getFactNum());
                        }else {
                            terminal_number.setText("");
                        }
                        terminal_type.setText(terminalRecordDTO.getTerminalType());
                            list = terminalRecordDTO.getSearchPosList();
                            // A null or empty terminal list sets no adapter, so no rows are shown.
                            if (list != null && list.size() > 0) {
                                adapter = new TerminalRecordAdapter(context, list);
                            listView.setAdapter(adapter);
                        }
                        // Appending an empty string turns each returned value into text for
                        // setText.
                        way.setText(terminalRecordDTO.getOperationType() + "");
                        time.setText(terminalRecordDTO.getTime() + "");
                    } else {
                        AppToast.showLongText(context, terminalRecordDTO.getRetMessage());
                    }
                }
            }
        }
    }


}
