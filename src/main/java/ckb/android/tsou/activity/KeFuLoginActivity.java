/*
 * Signs a customer-service agent in. The login button checks the two fields, shows a wait dialog
 * and posts account and password with Volley, tagging the request with TAG so onDestroy can cancel
 * it. The response is parsed as JSON. A status of "1" with a non-empty uid in its data becomes a
 * KeFuLoginInfo, which is copied into the static AdvDataShare fields and the application's
 * preferences and followed by a success popup. Dismissing that popup restores the window alpha and
 * closes the screen. The check step fills the phone and password fields that the request reads
 * later, so the check must run first.
 */
package ckb.android.tsou.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.PopupWindow;

import ckb.android.tsou.tuils.ToastShow;
import ckb.android.tsou.tuils.Utils;
import ckb.android.tsou.tuils.VolleyRequestUtil;

import cn.sylavik.entity.AdvDataShare;
import cn.sylavik.entity.KeFuLoginInfo;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.baidu.locTest.Location;
import com.example.zszpw_9.widget.KeFuLoginSuccessPopupWindow;
import com.google.gson.Gson;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 客服登录界面
 * */

public class KeFuLoginActivity  extends BaseConstantsActivity implements View.OnClickListener{

	/**
	 * Created on the first successful login and reused afterwards; its dismiss listener ends the
	 * activity.
	 */
	private KeFuLoginSuccessPopupWindow menuWindow;

	private static final String TAG ="KeFuLoginActivity" ;
	private ImageButton back_img;// 返回按钮
	private EditText phone_edit, password_edit;
	private Button login_button;

	private Gson gson = new Gson();

	/**
	 * Hold the raw response text and the status, message and data strings taken from it; each
	 * login attempt overwrites them.
	 */
	private String all_data_str = "", collect_data_code = "",
			collect_data_message = "", collect_data_str = "";
	private KeFuLoginInfo local_info;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must come before setContentView, since a window feature cannot be requested once content
		// is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ke_fu_login);
		InitView();
	}

	private void InitView() {
		back_img= (ImageButton) findViewById(R.id.back_img);
		back_img.setOnClickListener(this);
		phone_edit = (EditText) findViewById(R.id.phone_edit);// 电话号码
		password_edit = (EditText) findViewById(R.id.password_edit);// 密码

		login_button = (Button) findViewById(R.id.login_button);// 登录
		login_button.setOnClickListener(this);
	}


	/**
	 * Filled by checkinformation with the untrimmed field text; getParams reads them later, when
	 * Volley builds the request body.
	 */
	private String phone_value = "", password_value = "";

	// 检查用户登录信息,是否是空的
	private boolean checkinformation() {
		boolean return_boolean = false;
		phone_value = phone_edit.getText().toString();
		password_value = password_edit.getText().toString();
		// trim makes a field holding only spaces count as empty. The phone is checked first, so
		// each click shows at most one error.
		if (phone_value.trim().equals("")) {
			phone_edit.requestFocus();
			phone_edit.setFocusable(true);
			phone_edit.setError("用户名不能为空");
		} else if (password_value.trim().equals("")) {
			password_edit.requestFocus();
			password_edit.setFocusable(true);
			password_edit.setError("密码不能为空");
		} else {
			return_boolean = true;
		}
		return return_boolean;
	}

	// 登录任务
	public void KeFuLoginTask() {
		String kefu_login_url = "https://kefu-service.example/App/login/index.html";
		Log.e(TAG, "kefu_login_url=" + kefu_login_url);
		// Volley delivers both listeners on the main thread, so they can touch views and the
		// dialog directly.
		StringRequest stringRequest = new StringRequest(Request.Method.POST,
				kefu_login_url, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				all_data_str = response.toString();
				Log.e(TAG, "*****all_data_str length=" + all_data_str.length());
				MakeLoginDataAndView();
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError volleyError) {
				Log.e(TAG, "*****error=" + volleyError.getMessage());
				// Closes the wait dialog opened in onClick before showing the toast.
				Utils.onfinishDialog();
				ToastShow.getInstance(KeFuLoginActivity.this).show(
						"登录失败,请稍候再试");
			}
		}) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> map = null;
				try {
					// TreeMap sends the keys in sorted order, account then password.
					map = new TreeMap<String, String>();
					map.put("account", phone_value);
					map.put("password",password_value);
				} catch (Exception e) {
					e.printStackTrace();
					Log.e(TAG, "抛出异常...");
					map = null;
				}
				return map;
			}
		};
		// The tag lets onDestroy cancel this request.
		stringRequest.setTag(TAG);
		VolleyRequestUtil.getInstance(KeFuLoginActivity.this).addToRequestQueue(stringRequest);
	}
	/**
	 *
	 *保存客服登录返回的信息
	 * */
	public void SaveKefuLoginInfo(){

		// Each value goes both to a static AdvDataShare field for this run and to the preference
		// editor. Nothing reaches storage until saveToPref at the end. local_info must already be
		// set.
		AdvDataShare.uid = local_info.getUid();
		((Location) getApplication()).mPreference.editor.putString("uid",
				local_info.getUid());


		AdvDataShare.companyid = local_info.getCompanyid();
		((Location) getApplication()).mPreference.editor.putString("companyid", local_info.getCompanyid());

		AdvDataShare.companyname= local_info.getCompanyname();
		((Location) getApplication()).mPreference.editor.putString("companyname", local_info.getCompanyname());

		AdvDataShare.chat_token= local_info.getChat_token();
		((Location) getApplication()).mPreference.editor.putString("chat_token", local_info.getChat_token());


		// A null or empty picture is stored as an empty string, as are the company picture and
		// nickname below, so these three keys never hold null.
		if (local_info.getHead_pic() != null
				&& !local_info.getHead_pic().equals("")) {
			AdvDataShare.head_pic = local_info.getHead_pic();
			((Location) getApplication()).mPreference.editor.putString(
					"head_pic", local_info.getHead_pic());
		} else {
			AdvDataShare.head_pic = "";
			((Location) getApplication()).mPreference.editor.putString(
					"head_pic", "");
		}

		if (local_info.getCompanypic() != null
				&& !local_info.getCompanypic().equals("")) {
			AdvDataShare.companypic = local_info.getCompanypic();
			((Location) getApplication()).mPreference.editor.putString(
					"companypic", local_info.getCompanypic());
		} else {
			AdvDataShare.companypic = "";
			((Location) getApplication()).mPreference.editor.putString(
					"companypic", "");
		}

		if (local_info.getNickname() != null
				&& !local_info.getNickname().equals("")) {
			AdvDataShare.truename = local_info.getNickname();
			((Location) getApplication()).mPreference.editor.putString(
					"truename", local_info.getNickname());
		} else {
			AdvDataShare.truename = "";
			((Location) getApplication()).mPreference.editor.putString(
					"truename", "");
		}
		((Location) getApplication()).mPreference.saveToPref();
		Log.e(TAG, "保存客服登录信息成功拉");


	}
	// 处理登录返回的数据
	protected void MakeLoginDataAndView() {
		// Closes the wait dialog whatever the outcome.
		Utils.onfinishDialog();
		// 对字符串进行处理
		if (all_data_str.equals("") || all_data_str.equals("null")
				|| all_data_str.equals("[]")) {
			ToastShow.getInstance(KeFuLoginActivity.this).show("登录失败,请稍候再试");
		} else {
			try {
				JSONObject json_login = new JSONObject(all_data_str);
				// getString throws if status or message is missing, which reaches the catch and
				// shows the generic failure toast.
				collect_data_code = json_login.getString("status");
				collect_data_message = json_login.getString("message");
				// 如果是登录的是成功
				if (collect_data_code.equals("1")) {
					collect_data_str = json_login.getString("data");
					Log.e(TAG, "collect_data_str length=" + collect_data_str.length());
					local_info = gson.fromJson(collect_data_str,
							KeFuLoginInfo.class);
					// A success without a uid shows nothing further, and the wait dialog is
					// already closed.
					if (local_info != null && local_info.getUid() != null
							&& !local_info.getUid().equals("")) {
						SaveKefuLoginInfo();
						AdvDataShare.chonglian_right_now = "true";

						AdvDataShare.local_message_str = "kefu_login";
						AdvDataShare.kefu_login_type ="true";
						((Location) getApplication()).mPreference.editor.putString("local_message_str", AdvDataShare.local_message_str);
						((Location) getApplication()).mPreference.saveToPref();
						cms.GetServiceClient().close();

						ShowLoginSuccessDialog();

					}

				} else {
					ToastShow.getInstance(KeFuLoginActivity.this).show(
							collect_data_message);
				}

			} catch (JSONException e) {
				e.printStackTrace();
				ToastShow.getInstance(KeFuLoginActivity.this).show(
						"登录失败,请稍候再试");
			}
		}
	}



	public void ShowLoginSuccessDialog() {

		// Built only once. Later calls show the same popup with the picture and name read when it
		// was created.
		if (menuWindow == null) {

			menuWindow = new KeFuLoginSuccessPopupWindow(KeFuLoginActivity.this,
					null);

			menuWindow.SetWuLiuList(AdvDataShare.head_pic, AdvDataShare.truename);

			menuWindow
					.setOnDismissListener(new PopupWindow.OnDismissListener() {
						@Override
						public void onDismiss() {
							// Restores the full opacity set to 0.5 when the popup opened, then
							// closes the login screen.
							backgroundAlpha(1.0f);
							finish();
						}
					});

		}
		menuWindow.showAtLocation(
				(View) findViewById(R.id.kefu_login_layout),
				Gravity.CENTER, 0, 0);
		// Dims the activity window behind the popup to half opacity.
		backgroundAlpha(0.5f);
	}
	
	/**
	 * 设置添加屏幕的背景透明度
	 *
	 * @param bgAlpha
	 */
	public void backgroundAlpha(float bgAlpha) {
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		// 1.0 is fully opaque; 0.5 leaves the window half see-through.
		lp.alpha = bgAlpha; // 0.0-1.0
		getWindow().setAttributes(lp);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()){
			case  R.id.back_img:
				finish();
				break;
			case R.id.login_button:
				// The wait dialog opens only when both fields pass, and both the error path and
				// the response path close it.
				if (checkinformation()) {
					Utils.onCreateDialog(KeFuLoginActivity.this, "请稍候...");
					KeFuLoginTask();
				}
				break;

		}
	}

	@Override
	protected void onDestroy() {
		// A login still on its way is dropped, so its answer never reaches the closed screen.
		VolleyRequestUtil.getInstance(KeFuLoginActivity.this).cancelRequest(TAG);
		super.onDestroy();
	}
}
