/*
 * Shows the current user's system messages, read from the local database, in a pull-to-refresh
 * list ten at a time, newest unique_id first. onCreate builds the views, registers a new-message
 * broadcast receiver and loads page one. Pull-down and the receiver reload page one, and pull-up
 * asks for the next page. All of these share datapage as the cursor for the next page. Opening the
 * screen, or receiving a new-message broadcast, marks this user's system-message red point as
 * hidden. Leaving through the back key or the back button starts FirstActivity in a new task when
 * MainFrameActivity is not the root of any running task.
 */
package ckb.android.tsou.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ckb.android.tsou.adapter.SingleSystemMessageListAdapter;
import ckb.android.tsou.tuils.ToastShow;

import cn.sylavik.entity.AdvDataShare;
import cn.sylavik.entity.MessageAttach;
import cn.sylavik.entity.MessageRedPoint;

import com.example.zszpw_9.widget.SwipeRefreshLayout;
import com.example.zszpw_9.widget.SwipeRefreshLayout.OnLoadListener;
import com.example.zszpw_9.widget.SwipeRefreshLayout.OnRefreshListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own refresh, load and item-click listener, so swfl and contact_listview call
 * straight back into the methods below.
 */
@SuppressLint("ResourceAsColor")
public class NewSystemMessageListActivity extends Activity implements
		OnRefreshListener, OnLoadListener, OnItemClickListener {

	// 标题布局
	private RelativeLayout system_message_list;
	// 切换视图
	private RadioGroup radiogroup;
	// 系统消息列表
	private ListView contact_listview;
	// 系统消息列表适配器
	private SingleSystemMessageListAdapter adapter;
	// 标题内容，返回按钮
	private TextView top_title;
	private ImageButton back_img;
	// 无数据情况下的布局
	private RelativeLayout no_data_layout;
	private TextView no_data_text;
	// 水球布局
	private RelativeLayout progress_bar_layout;

	// 标记用户是否是第一次进入当前消息列表
	private boolean isFirst = true;
	// 下拉刷新控件
	private SwipeRefreshLayout swfl;

	// json转换
	private Gson gson = new Gson();

	private static final String TAG = "NewSystemMessageListActivity";

	/**
	 * Used both as the LIMIT row count and as the offset step, so page 3 reads from offset 20 and
	 * returns rows 21 to 30.
	 */
	private static final int PAGESIZE = 10;

	/**
	 * One-based number of the next page to read. It advances only after a query returns rows, and
	 * Refresh and the receiver reset it to 1.
	 */
	private int datapage = 1;

	// 是否没有数据的标记
	private boolean isfinish = false;

	/**
	 * Holds only the most recently read page, because every loader clears it before querying and
	 * then hands it to the adapter.
	 */
	private List<MessageAttach> data_list = new ArrayList<MessageAttach>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 标题栏已经自定义
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		super.onCreate(savedInstanceState);

		// Window features must be requested before the content view is set, so the no-title
		// request above has to come first.
		setContentView(R.layout.activity_new_system_message_list);
		// Marks this screen as open in shared state, and onDestroy overwrites the mark.
		AdvDataShare.message_tag = "NewSystemMessageListActivity";

		// The adapter must exist before InitView attaches it to the list and before SetInitData
		// fills it.
		adapter = new SingleSystemMessageListAdapter(this);

		// 初始化控件
		InitView();

		// Needs contact_listview and the no-data views, so it can only run after InitView.
		SetInitData();
	}

	@Override
	protected void onResume() {
		// 1、消除红点提醒

		changeSystemMessageRedPoint();
		super.onResume();
	}

	// 将系统消息红点标记为不显示
	public void changeSystemMessageRedPoint() {

		// Looks up this user's red-point row, passing userId as a string query argument.
		List<MessageRedPoint> system_message_red_point_list = MessageRedPoint
				.findWithQuery(MessageRedPoint.class,
						"SELECT * FROM ckb_system_message_point WHERE user_id=?",
						AdvDataShare.userId + "");
		// If no row exists, a hidden one is created. parseInt throws NumberFormatException when
		// userId is not an integer string.
		if (system_message_red_point_list.size() == 0) {
			MessageRedPoint point = new MessageRedPoint();
			point.setUser_id(Integer.parseInt(AdvDataShare.userId));
			point.setIs_display(0);
			point.save();
			Log.e(TAG, "小红点保存成功");
		} else {
			// When several rows match, only the first is updated.
			system_message_red_point_list.get(0).setIs_display(0);
			system_message_red_point_list.get(0).save();
			Log.e(TAG, "当前会员小红点表记录已存在,无需再次插入数据");
		}

	}

	private void SetInitData() {
		// On the first call datapage is 1, so the offset is (1-1)*10=0 and the ten newest messages
		// are read.
		if (data_list != null && data_list.size() > 0) {
			data_list.clear();
		}
		// 从本地数据库加载一页系统消息
		data_list
				.addAll(MessageAttach
						.findWithQuery(
								MessageAttach.class,
								"SELECT * FROM ckb_message_attach WHERE user_id=? ORDER BY unique_id DESC LIMIT ?,?",
								AdvDataShare.userId + "",
								(datapage - 1) * PAGESIZE + "", PAGESIZE + ""));
		// An empty result shows the no-data layout and leaves datapage at 1.
		if (data_list.size() > 0) {
			adapter.SetDataList(data_list);
			Log.e(TAG, "SetInitData json=" + gson.toJson(data_list));
			contact_listview.setSelection(0); // 保证ListView开始显示的条目永远是第一条
			// 成功加载一页数据，页面数加1
			datapage++;
		} else {
			no_data_text.setText("当前暂无任何系统消息");
			no_data_text.setClickable(false);
			no_data_layout.setVisibility(View.VISIBLE);
		}
	}

	// 判断主界面MainFrameActivity是否为某个任务栈的根Activity
	public Boolean PanduanMainActivityIsBase() {
		boolean result = false;
		// Scans at most 100 running tasks. On newer Android versions getRunningTasks may report
		// only this app's own tasks.
		ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(100);
		for (int i = 0; i < taskInfo.size(); i++) {
			RunningTaskInfo rti = taskInfo.get(i);
			Log.e(TAG, "rti.baseActivity.getClassName()=" + rti.baseActivity.getClassName());
			Log.e(TAG, "rti.topActivity.getClassName()=" + rti.topActivity.getClassName());
			// Matches by fully qualified class name, so moving or renaming MainFrameActivity stops
			// the match.
			if (rti.baseActivity.getClassName().equals(
					"ckb.android.tsou.activity.MainFrameActivity")) {
				result = true;
				break;
			}
		}
		return result;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the back key is checked. Either way, the call falls through to super, whose default
		// back handling closes this activity.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (PanduanMainActivityIsBase()) {
				Log.e(TAG, "主界面Activity在栈里执行");
			} else {
				Log.e(TAG, "主界面Activity不在栈里执行");
				Intent welcomce_again_intent = new Intent(
						NewSystemMessageListActivity.this, FirstActivity.class);
				// NEW_TASK starts FirstActivity in its own task, so the app is not left without a
				// root screen once this one closes.
				welcomce_again_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(welcomce_again_intent);
			}
		}

		return super.onKeyDown(keyCode, event);

	}

	/**
	 * 
	 * 初始化控件
	 */
	private void InitView() {
		system_message_list = (RelativeLayout) findViewById(R.id.system_message_list);
		top_title = (TextView) findViewById(R.id.top_title);
		back_img = (ImageButton) findViewById(R.id.back_img);

		// Does the same check as the back key, but must call finish itself because no default
		// handling follows a click.
		back_img.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				if (PanduanMainActivityIsBase()) {
					Log.e(TAG, "主界面Activity在栈里执行");
				} else {
					Log.e(TAG, "主界面Activity不在栈里执行");
					Intent welcomce_again_intent = new Intent(
							NewSystemMessageListActivity.this,
							FirstActivity.class);
					welcomce_again_intent
							.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(welcomce_again_intent);
				}

				finish();
			}
		});

		no_data_layout = (RelativeLayout) findViewById(R.id.no_data_layout);
		no_data_text = (TextView) findViewById(R.id.no_data_text);
		no_data_text.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// 无数据点击文字需要执行的代码放在此处

			}
		});

		progress_bar_layout = (RelativeLayout) findViewById(R.id.progress_bar_layout);

		swfl = (SwipeRefreshLayout) findViewById(R.id.id_swipe_ly);
		swfl.setOnRefreshListener(this);
		swfl.setOnLoadListener(this);
		swfl.setTopColor(android.R.color.holo_blue_bright,
				android.R.color.holo_green_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_red_light);
		swfl.setBottomColor(android.R.color.holo_blue_bright,
				android.R.color.holo_green_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_red_light);

		contact_listview = (ListView) findViewById(R.id.contact_listview);
		contact_listview.setOnItemClickListener(this);
		contact_listview.setAdapter(adapter);

		// 在onCreate中动态注册广播接收器
		// 初始化广播接收器
		IntentFilter filter = new IntentFilter(
				"MAIN_PROJECT_RECEIVE_NEW_MESSAGE");
		// The receiver is a field initializer, so it already exists when this runs, and onDestroy
		// unregisters it.
		registerReceiver(message_fresh_reeceiver, filter);
	}

	@Override
	protected void onDestroy() {
		// Setting the field to null after unregistering keeps a second pass from unregistering it
		// twice.
		if (message_fresh_reeceiver != null) {
			unregisterReceiver(message_fresh_reeceiver);
			message_fresh_reeceiver = null;
		}

		AdvDataShare.message_tag = "not_NewSystemMessageListActivity";
		super.onDestroy();
	}

	/**
	 * Reloads the first page with the same query as SetInitData, then hides this user's red point.
	 */
	private BroadcastReceiver message_fresh_reeceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent
					.getAction()
					.equals("MAIN_PROJECT_RECEIVE_NEW_MESSAGE")) {
				// Resetting the page before building the query makes the offset 0.
				datapage = 1;
				adapter.ClearList();

				if (data_list != null && data_list.size() > 0) {
					data_list.clear();
				}
				// 从本地数据库加载一页系统消息
				data_list
						.addAll(MessageAttach
								.findWithQuery(
										MessageAttach.class,
										"SELECT * FROM ckb_message_attach WHERE user_id=? ORDER BY unique_id DESC LIMIT ?,?",
										AdvDataShare.userId + "", (datapage - 1)
												* PAGESIZE + "", PAGESIZE + ""));
				if (data_list.size() > 0) {
					// Hides the no-data layout that an earlier empty load may have shown.
					no_data_layout.setVisibility(View.GONE);
					adapter.SetDataList(data_list);
					Log.e(TAG, "json=" + gson.toJson(adapter.getDataList()));
					contact_listview.setSelection(0); // 保证ListView开始显示的条目永远是第一条
					// 成功加载一页数据，页面数加1
					datapage++;
				} else {
					no_data_text.setText("当前暂无任何系统消息");
					no_data_text.setClickable(false);
					no_data_layout.setVisibility(View.VISIBLE);
				}

				// 隐藏当前会员的系统消息红点
				List<MessageRedPoint> local_point_list = MessageRedPoint
						.findWithQuery(
								MessageRedPoint.class,
								"SELECT * FROM ckb_system_message_point WHERE user_id=?",
								AdvDataShare.userId + "");
				// Unlike changeSystemMessageRedPoint, no row is created when none exists.
				if (local_point_list != null && local_point_list.size() > 0) {
					local_point_list.get(0).setIs_display(0);
					local_point_list.get(0).save();
				}
			}
		}
	};

	@Override
	public void onLoad() {

		// Reads only page datapage into the cleared list. For example, after two successful loads
		// datapage is 3 and the offset is 20. The adapter is not cleared here, unlike in Refresh.
		if (data_list != null && data_list.size() > 0) {
			data_list.clear();
		}

		// 从本地数据库加载下一页系统消息
		data_list
				.addAll(MessageAttach
						.findWithQuery(
								MessageAttach.class,
								"SELECT * FROM ckb_message_attach WHERE user_id=? ORDER BY unique_id DESC LIMIT ?,?",
								AdvDataShare.userId + "",
								(datapage - 1) * PAGESIZE + "", PAGESIZE + ""));
		if (data_list.size() > 0) {
			adapter.SetDataList(data_list);
			Log.e(TAG,
					"上拉加载更多后列表长度="
							+ adapter.getDataList().size()
							+ ";json="
							+ gson.toJson(adapter.getDataList()));
			// 成功加载一页数据，页面数加1
			datapage++;
		} else {
			// An empty page leaves datapage unchanged, so the next pull-up queries the same offset
			// again.
			ToastShow.getInstance(NewSystemMessageListActivity.this).show(
					"没有更多消息");
		}

		// Ends the loading indicator in both branches, so the footer never stays spinning.
		this.swfl.setLoading(false);

	}

	@Override
	public void Refresh() {

		if (data_list != null && data_list.size() > 0) {
			data_list.clear();
		}

		// Resets before the query, so the offset is 0 whatever was loaded before.
		datapage = 1;
		// 从本地数据库重新加载第一页系统消息
		data_list
				.addAll(MessageAttach
						.findWithQuery(
								MessageAttach.class,
								"SELECT * FROM ckb_message_attach WHERE user_id=? ORDER BY unique_id DESC LIMIT ?,?",
								AdvDataShare.userId + "",
								(datapage - 1) * PAGESIZE + "", PAGESIZE + ""));

		if (data_list != null && data_list.size() > 0) {
			no_data_layout.setVisibility(View.GONE);
			// The adapter is emptied only when new rows arrived. On an empty result it keeps its
			// old rows while datapage stays at 1.
			adapter.ClearList();
			adapter.SetDataList(data_list);
			contact_listview.setSelection(0); // 保证ListView开始显示的条目永远是第一条
			Log.e(TAG, "下拉刷新后列表JSON=" + gson.toJson(data_list));
			// 成功加载一页数据，页面数加1
			datapage++;
		} else {
			ToastShow.getInstance(NewSystemMessageListActivity.this).show(
					"没有更多消息");
		}

		// Stops the refresh animation on both success and empty results.
		this.swfl.setRefreshing(false);

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Dispatches on notice_type; any value other than scratch, income, order or shop opens
		// nothing.
		if (adapter.getDataList().get(position).getNotice_type()
				.equals("scratch")) {
			Intent guajiang_intent = new Intent(this,
					SingleWebViewForPostActivity.class);
			guajiang_intent.putExtra("web_title", adapter.getDataList()
					.get(position).getWebview_title());
			guajiang_intent.putExtra("web_url", adapter.getDataList()
					.get(position).getUrl());
			guajiang_intent.putExtra("need_button", 0);
			guajiang_intent.putExtra("id", 0);
			startActivity(guajiang_intent);
		} else if (adapter.getDataList().get(position).getNotice_type()
				.equals("income")) {
			Intent shouru_detail_intent = new Intent(this,
					ShouRuDetailActivity.class);
			// Opens the income detail screen with type 1, which does not depend on the tapped
			// message.
			shouru_detail_intent.putExtra("type", 1);
			startActivity(shouru_detail_intent);
		} else if (adapter.getDataList().get(position).getNotice_type()
				.equals("order")) {
			Intent user_order_intent = new Intent(this,
					OrderDetailActivity.class);
			// Passes the tapped message's order_id so the detail screen knows which order to show.
			user_order_intent.putExtra("order_id", adapter.getDataList()
					.get(position).getOrder_id());
			startActivity(user_order_intent);
		} else if (adapter.getDataList().get(position).getNotice_type()
				.equals("shop")) {
			Intent my_shop_intent = new Intent(this,
					MyShopTongJiMainIndexActivity.class);
			startActivity(my_shop_intent);
		}

	}

}
