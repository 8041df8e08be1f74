/*
 * Shows the user's phone top-up records as a paged, pull-to-refresh list loaded by a signed POST
 * through Volley. SetData builds the request with page index, page size and an MD5 signature. The
 * response callback stores the raw body and hands it to MakeCollectListDataAndView, which parses
 * the JSON, fills the adapter and advances datapage. Pull-down refresh and the refresh broadcast
 * reset datapage to 1 before calling SetData, while pull-up load and the retry text reuse the
 * current page. Tapping a record that is neither paid nor recharged opens the cashier screen with
 * the payment list from the starting intent.
 */
package ckb.android.tsou.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ckb.android.tsou.adapter.PhoneChongZhiListAdapter;
import ckb.android.tsou.tuils.ToastShow;
import ckb.android.tsou.tuils.Utils;
import ckb.android.tsou.tuils.VolleyRequestUtil;

import cn.sylavik.entity.AdvDataShare;
import cn.sylavik.entity.Payment;
import cn.sylavik.entity.PhoneRecord;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.baidu.locTest.Location;
import com.example.zszpw_9.widget.SwipeRefreshLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.weibo.sdk.android.component.sso.tools.MD5Tools;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 话费充值记录
 */
@SuppressLint("ResourceAsColor")
public class PhoneChongZhiRecordActivity extends BaseConstantsActivity implements View.OnClickListener,
		SwipeRefreshLayout.OnRefreshListener, SwipeRefreshLayout.OnLoadListener, AdapterView.OnItemClickListener
{

	/**
	 * Records per page. It is also used to scroll to the first row of a newly loaded page: page 3
	 * selects row (3-1)*20 = 40.
	 */
	private static final int PAGESIZE = 20;

	private TextView top_title;
	private ImageButton back_img;

	private ListView contact_listview;

	private RelativeLayout no_data_layout;
	private TextView no_data_text;

	private SwipeRefreshLayout swfl; //下拉刷新控件

	private Gson gson = new Gson();
	/**
	 * MakeCollectListDataAndView treats "", "null" and "[]" here as a failed load.
	 */
	private String all_data_str = "";
	/**
	 * Copied from the reply. code means success only when it equals "200", msg is shown when lists
	 * is empty, and lists holds the JSON array of records.
	 */
	private String collect_data_code = "";
	private String collect_data_message = "";
	private String collect_data_str = "";

	/**
	 * 1-based number of the next page to request. It is sent as pagenum = datapage - 1 and grows
	 * only after a non-empty page is shown.
	 */
	private int datapage = 1;
	private boolean isfinish = false;
	private boolean isFirst = true;

	/**
	 * Filled once from the "payment_list" extra and passed on to the cashier screen when an item
	 * is tapped.
	 */
	private List<Payment> all_payment_list = new ArrayList<Payment>(); // 所有支付方式列表

	/**
	 * Cleared at the start of every SetData call before the new page's records are added.
	 */
	private List<PhoneRecord> data_list = new ArrayList<PhoneRecord>();
	private PhoneChongZhiListAdapter adapter;
	
	private static final String TAG = "PhoneChongZhiRecordActivity";
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// Window features must be requested before content is set, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_phone_chong_zhi_record);

		Location.getInstance().addActivity(this);

		// The starting intent must carry a "payment_list" extra. If the extras bundle or that
		// extra is missing, this line throws.
		all_payment_list
				.addAll((List<Payment>) getIntent().getExtras().get("payment_list"));
		Log.e(TAG, "all_payment_list.size=" + all_payment_list.size());

		adapter = new PhoneChongZhiListAdapter(this);

		InitView();
		// Must follow InitView, because every result path uses swfl and the no-data views.
		SetData();
	}

	private void SetData()
	{
		if (data_list != null && data_list.size() > 0)
		{
			data_list.clear();
		}

		String collect_list_url = "https://ckb.mobi/App/phoneRechargeRecord-" + AdvDataShare.sid
				+ ".html?act=getPage";

		Log.e(TAG, "当前datapage=" + datapage);
		Log.e(TAG, "collect_list_url=" + collect_list_url);

		StringRequest stringRequest = new StringRequest(Request.Method.POST, collect_list_url,
				new Response.Listener<String>()
				{

					@Override
					public void onResponse(String response)
					{
						// Volley delivers responses on the main thread, so the parsing and view
						// updates that follow may touch views directly.
						all_data_str = response.toString();
						Log.e(TAG, "*****all_data_str=" + all_data_str);

						MakeCollectListDataAndView();
					}
				}, new Response.ErrorListener()
				{

					@Override
					public void onErrorResponse(VolleyError error)
					{
						Log.e(TAG, "*****error=" + error.getMessage());
						// Closes the progress dialog and both swipe indicators, then makes the
						// retry text clickable so onClick can reload.
						Utils.onfinishActionDialog();
						swfl.setRefreshing(false);
						swfl.setLoading(false);
						no_data_text.setText("充值记录加载失败,点击重试");
						no_data_text.setClickable(true);
						no_data_layout.setVisibility(View.VISIBLE);
					}
				})
		{
			@Override
			protected Map<String, String> getParams() throws AuthFailureError
			{
				// A TreeMap iterates in sorted key order, so the map given to GetParamJsonStr has
				// the same ordering whatever the insertion order.
				Map<String, String> map = new TreeMap<String, String>();
				
				try
				{
					// datapage counts from 1 but is sent zero-based: page 1 goes out as pagenum 0.
					map.put("pagenum", "" + (datapage - 1));
					map.put("pageSize", "" + PAGESIZE);
					
					map.put("app_id", "19");
					map.put("version_id", AdvDataShare.version_id);
					map.put("version_mini", AdvDataShare.version_mini);

					map.put("did", AdvDataShare.DEVICE_ID);
					map.put("mid", AdvDataShare.userId);
					map.put("mid_token", AdvDataShare.mid_token);
					map.put("now_time", Utils.FormateLocalTime());
					
					// 参数串加签名密钥后取MD5
					String did = Utils.GetParamJsonStr(map) + "YOUR_SIGN_KEY";

					map.put("encrypt_did", MD5Tools.toMD5(did.getBytes("utf-8")));
					
				} catch (Exception e)
				{
					e.printStackTrace();
					Log.e(TAG, "抛出异常...");
					// Any failure makes getParams return null instead of a partial map.
					map = null;
				}

				return map;
			}

		};
		// The tag lets onDestroy cancel this request if it is still pending.
		stringRequest.setTag(TAG);
		VolleyRequestUtil.getInstance(PhoneChongZhiRecordActivity.this).addToRequestQueue(
				stringRequest);
	}

	protected void MakeCollectListDataAndView()
	{
		// The progress dialog is closed first, on every path.
		Utils.onfinishActionDialog();
		if (!all_data_str.equals("") && !all_data_str.equals("null")
				&& !all_data_str.equals("[]"))
		{
			try
			{
				JSONObject reply = new JSONObject(all_data_str);
				// getString throws JSONException if code or msg is absent, which leads to the
				// retry branch below.
				collect_data_code = reply.getString("code");
				collect_data_message = reply.getString("msg");
				
				// Statistics are sent for every parsed reply, before its code is checked.
				LoadTongjiPosition("phoneRechargeRecord");
				sendTongjiInfo();

				if (collect_data_code.equals("200"))
				{
					collect_data_str = reply.getString("lists");

					Log.e(TAG, "collect_data_str=" + collect_data_str);

					if (!collect_data_str.equals("") && !collect_data_str.equals("[]")
							&& !collect_data_str.equals("null"))
					{
						// The anonymous TypeToken subclass keeps the generic element type, so Gson
						// builds PhoneRecord objects rather than maps.
						Type list_type = new TypeToken<ArrayList<PhoneRecord>>()
						{
						}.getType();
						data_list.addAll((List<PhoneRecord>) gson.fromJson(collect_data_str,
								list_type));
						
						Log.e(TAG, "data_list.size()=" + data_list.size());

						no_data_layout.setVisibility(View.GONE);
						swfl.setRefreshing(false);
						swfl.setLoading(false);

						adapter.SetDataList(data_list);
						contact_listview.setAdapter(adapter);
						// Scrolls to the first row of the page just loaded; then datapage moves
						// on. After page 2 loads, row 20 is selected and datapage becomes 3.
						contact_listview.setSelection((datapage - 1) * PAGESIZE);
						datapage += 1;
					} else
					{
						// A success code with an empty list shows the server's message as
						// non-clickable text, so it offers no reload.
						swfl.setRefreshing(false);
						swfl.setLoading(false);
						no_data_text.setText(collect_data_message);
						no_data_text.setClickable(false);
						no_data_layout.setVisibility(View.VISIBLE);
					}
				} else
				{
					swfl.setRefreshing(false);
					swfl.setLoading(false);
					// A non-200 code on page 1 means there are no records. On later pages it only
					// marks the end, so a toast is shown and the list is kept.
					if (datapage == 1)
					{
						no_data_text.setText("暂无任何充值记录");
						no_data_text.setClickable(false);
						no_data_layout.setVisibility(View.VISIBLE);
					} else
					{
						ToastShow.getInstance(PhoneChongZhiRecordActivity.this).show(
								"没有更多数据了");
					}
				}
			} catch (JSONException e)
			{
				e.printStackTrace();
				swfl.setRefreshing(false);
				swfl.setLoading(false);
				no_data_text.setText("充值记录加载失败,点击重试");
				no_data_text.setClickable(true);
				no_data_layout.setVisibility(View.VISIBLE);
			}
		} else
		{
			// Empty or placeholder bodies are handled like a network failure and offer a retry.
			swfl.setRefreshing(false);
			swfl.setLoading(false);
			no_data_text.setText("充值记录加载失败,点击重试");
			no_data_text.setClickable(true);
			no_data_layout.setVisibility(View.VISIBLE);
		}
	}

	private void InitView()
	{
		top_title = (TextView) findViewById(R.id.top_title);
		back_img = (ImageButton) findViewById(R.id.back_img);
		back_img.setOnClickListener(this);

		no_data_layout = (RelativeLayout) findViewById(R.id.no_data_layout);
		no_data_text = (TextView) findViewById(R.id.no_data_text);
		no_data_text.setOnClickListener(this);

		swfl = (SwipeRefreshLayout) findViewById(R.id.id_swipe_ly);

		swfl.setOnRefreshListener(this);
		swfl.setOnLoadListener(this);
		swfl.setTopColor(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
				android.R.color.holo_orange_light, android.R.color.holo_red_light);
		swfl.setBottomColor(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
				android.R.color.holo_orange_light, android.R.color.holo_red_light);

		contact_listview = (ListView) findViewById(R.id.contact_listview);
		contact_listview.setOnItemClickListener(this);

		// This progress dialog is closed by MakeCollectListDataAndView or by the error listener.
		Utils.onCreateActionDialog(this);

		IntentFilter filter = new IntentFilter("MAIN_PROJECT_FRESH_PHONE_RECORD");
		// Registered here and unregistered in onDestroy. Its action must match the one onReceive
		// checks.
		registerReceiver(receiver, filter);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.phone_chong_zhi_record, menu);
		return true;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// Only records with both statuses at 0 open the cashier; taps on any other record do
		// nothing.
		if (adapter.getDataList().get(position).getRechagre_status() == 0
				&& adapter.getDataList().get(position).getPay_status() == 0)
		{
			// 未充值且未支付的记录进入收银台
			Intent shouyintai_intent = new Intent(PhoneChongZhiRecordActivity.this,
					ShouYinTaiActivity.class);
			Bundle bundle = new Bundle();
			bundle.putInt("shouyin_type", 3);
			bundle.putInt("zhifu_type", 1);
			bundle.putInt("record_id", adapter.getDataList().get(position).getId());
			// The ArrayList built in onCreate satisfies this Serializable cast.
			bundle.putSerializable("payment_list", (Serializable) all_payment_list);
			bundle.putDouble("totalMoney", adapter.getDataList().get(position).getPay_money());
			shouyintai_intent.putExtras(bundle);
			startActivity(shouyintai_intent);
		}
	}

	private BroadcastReceiver receiver = new BroadcastReceiver()
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			// Same reset as Refresh (page 1, adapter cleared), but it also shows the progress
			// dialog.
			if (intent.getAction().equals("MAIN_PROJECT_FRESH_PHONE_RECORD"))
			{
				Utils.onCreateActionDialog(PhoneChongZhiRecordActivity.this);
				datapage = 1;
				adapter.ClearList();
				SetData();
			}
		}

	};

	@Override
	protected void onDestroy()
	{
		// Cancelling by tag keeps a pending callback from touching views after the activity is
		// destroyed.
		VolleyRequestUtil.getInstance(PhoneChongZhiRecordActivity.this).cancelRequest(TAG);
		if (receiver != null)
		{
			unregisterReceiver(receiver);
			receiver = null;
		}
		if (data_list != null && data_list.size() > 0)
		{
			data_list.clear();
			data_list = null;
		}
		if (all_payment_list != null && all_payment_list.size() > 0)
		{
			all_payment_list.clear();
			all_payment_list = null;
		}
		Location.getInstance().finishActivity(this);
		super.onDestroy();
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{

		case R.id.no_data_text:
			// The text is clickable only after a failure, so this is the retry path, and it
			// reloads the current datapage.
			no_data_layout.setVisibility(View.GONE);

			Utils.onCreateActionDialog(PhoneChongZhiRecordActivity.this);
			SetData();
			break;
		case R.id.back_img:
			this.finish();
			break;
		}
	}

	@Override
	public void onLoad()
	{
		// After a successful load, datapage already points to the next page, so this fetches that
		// page.
		SetData();
	}

	@Override
	public void Refresh()
	{
		// Resets paging and clears the adapter so the first page replaces what is shown.
		datapage = 1;
		isFirst = true;

		adapter.ClearList();
		SetData();
	}

}
