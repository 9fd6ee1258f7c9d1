/*
 * Shows the merchant's real-name authentication status and details, with a top-bar action that
 * opens CompanyAuthenticatingResultActivity. onCreate binds the views through ButterKnife and sets
 * up the top bar. Every onResume calls init, which is empty, and then requestSend, so the data is
 * fetched again each time the screen comes back to the foreground. requestSend wraps the agent
 * number as JSON in a "requestData" form field and runs NetContent, whose handleResult fills the
 * text views and writes the status into the static BuildConfig.AUTHENTICATION_STATE. mHandler is
 * handed to the task and turns show-text, show-dialog and dismiss-dialog messages into a toast or
 * the progress dialog.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.adapter.AuthenticaRuleAdapter;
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
import java.util.List;
import java.util.Map;

public class PublicAuthenticatingResultActivity extends BaseActivity{

	TopBarView topBarView;

	TextView state;
	TextView register_time;
	TextView name;
	TextView id_number;
	TextView card;
	RelativeLayout card_info_layout;

	TextView company_name;
	TextView company_id;


	private AuthenticaRuleAdapter adapter;
	private String stateString;
	private String autheningType="";
	private String cardAutheningResult="";
	private Context context=this;
	private String short_name;
	private List<AuthenticatingResultDTO.AgreementDTO> list;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_public_authenticating_result);
		ButterKnife.bind(this);

		// topBarView is only usable here because ButterKnife.bind has just assigned it.
		topBarView.setActivity(this);
		topBarView.setTitle("我的信息");
		topBarView.setRightText("认证详情");
		topBarView.getmTvRight().setOnClickListener(v -> startActivity(new Intent(this, CompanyAuthenticatingResultActivity.class)));
		//添加activity到activity管理实例
		InitApplication.getInstance().addActivity(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
        init();
		requestSend();
	}

	/**
	 * Builds a request with one form field, requestData, whose value is the JSON object holding
	 * agentNumber; the action path given to execute reaches handleNetworkProcess as params[0].
	 */
	public void requestSend(){
		Map<String, String> params = new HashMap<String, String>();
		params.put("agentNumber", BuildConfig.AGENT_NUNBER);
		// This local shadows the context field and holds the JSON string, not a Context.
		String context = MyGson.toJson(params);
		Map<String, String> map = new HashMap<String, String>();
		map.put("requestData", context);
		NetContent netContent = new NetContent(mHandler, map);
		netContent.execute("pmsMerchantInfoAction/saveRealNameMessage.action");
	}

	/**
	 * A Handler built without a Looper uses the Looper of the constructing thread, and the
	 * activity's field initializers run on the main thread, so these messages are handled on the
	 * UI thread.
	 */
	private Handler mHandler = new Handler() { 
        @Override 
        public void handleMessage(Message msg) {    
        	
        	switch (msg.what) {
			case R.id.ui_show_text:
				if (context != null) {
					// arg1 carries an int that is passed straight to AppToast.
					AppToast.showLongText(context, msg.arg1);
				}
				break;

			case R.id.ui_show_dialog:
				if (context != null) {
					HProgress.show(context, null);
				}
				break;

			case R.id.ui_dismiss_dialog:
				HProgress.dismiss();
				break;
				
			default:
				break;
			}
        	
        }    
    };

	public void init() {
	}

	public class NetContent extends NetAsyncTask {
		private Map<String, String> mParams;
		private String result;
		
		public NetContent(Handler handler, Map<String, String> params) {
			super(handler);
			
			mParams = params;
			setDialogId(1);
		}
		
		@Override
		protected String handleNetworkProcess(String... params) throws Exception {
			
			// The result is kept in a field for handleResult; any non-null response returns "0"
			// and a null one returns "1" to NetAsyncTask.
			result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
			
			if (result != null) {
				return "0";
			}
			return "1";
		}
		
		@Override
		protected void handleResult() {
			// A missing or empty response, or one MyGson cannot parse, leaves the screen unchanged
			// without any message.
			if (result == null || "".equals(result)) {
				return;
			}
			AuthenticatingResultDTO dto = MyGson.fromJson(context, result, AuthenticatingResultDTO.class);
			if (dto == null) {
				return;
			}
			// A retCode of 0 fills the screen; any other code only shows retMessage as a toast and
			// keeps the previous values.
			if (dto.getRetCode() == 0) {
				stateString = dto.getCheckStatus();
				autheningType = dto.getAgenttype();
				cardAutheningResult = dto.getContracttype();
				short_name = dto.getAgentname();
				// "2" shows under review and "1" shows success. Any other non-null value is stored
				// and shows failure. A null status shows failure and stores "0" in
				// the shared state.
				if(stateString!= null){
					BuildConfig.AUTHENTICATION_STATE = stateString;
					if(stateString.equals("2")) {
						state.setText( "审核中");
					}else if(stateString.equals("1")){
						state.setText("认证成功");
					}else {
						state.setText("认证失败");
					}
                }else {
					state.setText("认证失败");
					BuildConfig.AUTHENTICATION_STATE = "0";
				}

				// On-screen names differ from the DTO getters: company_name shows accountName,
				// company_id shows kek1, and name shows shortName.
				company_name.setText(dto.getAccountName());
				company_id.setText(dto.getKek1());
				register_time.setText(dto.getRegDate());
				name.setText(dto.getShortName());
				id_number.setText(dto.getCrpIdNo());
				list = dto.getAgreement();
				card.setText(dto.getBankNumber());

			}else{
				AppToast.showLongText(context,dto.getRetMessage());
			}


		}

		@Override
		protected void handlePreExecute() {
		}
	}
	
}
