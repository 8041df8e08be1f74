/*
 * Abstract base for the app's activity groups that keeps a long-running message service started
 * and bound, reports page visits through it, and manages system notifications. onCreate starts and
 * binds the service, rebuilds shared static data in AdvDataShare when the activity is being
 * recreated, then prepares a fixed status-bar notification and a receiver that shows it. Each
 * onResume sends a visit record built from all_tongji_position and key_id over the bound service's
 * client. The fixed notification appears when system dialogs close or the activity is destroyed,
 * and onStart removes it again. Subclasses get shared top-bar, empty-state and number-format
 * fields plus shwoNotify for message alerts.
 */
package ckb.android.tsou.activity;

import android.annotation.SuppressLint;
import android.app.ActivityGroup;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import ckb.android.tsou.service.CkbMessageService;
import ckb.android.tsou.tuils.CurrentVersion;
import ckb.android.tsou.tuils.MyPreference;
import ckb.android.tsou.tuils.VolleyNetworkUtils;

import cn.sylavik.entity.AdvDataShare;
import cn.sylavik.entity.LiuLiangTongJiInfo;

import com.baidu.locTest.Location;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public abstract class BaseConstantsActivity extends ActivityGroup{
	private final static String TAG="BaseConstantsActivity";
	//搜索列表右侧TopView通用配置
 	protected ImageButton back_img;
 	protected TextView top_title;
 	protected RelativeLayout top_layout;

	//DecimalFormat 保留两位小数类
    protected DecimalFormat fnum = new DecimalFormat("##0.00");
    //json解析类
    private Gson gson=new Gson();
  	//所有和网络和volley相关的可重用的方法封装 
    protected VolleyNetworkUtils vnu;
    //三个通用加载公用
    protected RelativeLayout no_data_layout;
    protected ImageView no_cart_image;
    protected TextView no_data_text;
    //自定义消息通知的id
    protected int notifyId=101;
    //通用发送统计信息的tag
    protected String all_tongji_position="";
    //每个页面自己的key_id,由每个子页面自己更改
    //所有需要发送的访问统计数据一律默认为1,特殊的页面会被修改
    protected String key_id="1";
	//自定义导航通知
    public NotificationManager mNotificationManager;
    /**
     * Null until onServiceConnected runs, which happens asynchronously after bindService, and
     * again after onServiceDisconnected.
     */
    protected CkbMessageService cms;
    protected NotificationCompat.Builder mBuilder;
    private DisplayMetrics dm;
    /**
     * Set only by showNotification and cleared in onStart, so onStart cancels the fixed
     * notification only if this instance posted it.
     */
    private boolean showNotification;
    private RemoteViews contentViews;
    private Notification notify;
    private int NOTIFICATION_ID = 123;//通知栏的固定通知栏id
    /**
     * The binder is cast to CkbWebSocketClientBinder, so the service bound here must return that
     * binder type from onBind.
     */
    protected ServiceConnection conn=new ServiceConnection(){
		public void onServiceConnected(ComponentName name, IBinder service) {
			CkbMessageService.CkbWebSocketClientBinder binder=(CkbMessageService.CkbWebSocketClientBinder)service;
			cms=binder.getService();
			Log.e(TAG, "onServiceConnected CkbMessageService:"+cms);
		}
		public void onServiceDisconnected(ComponentName name) {
			Log.e(TAG, "onServiceDisconnected执行");
			cms=null;
		}
    };
	/**
	 * Any close-system-dialogs broadcast posts the persistent notification while the activity is
	 * off screen; it is removed again in onStart.
	 */
	private BroadcastReceiver closeSystemDialogsReceiver=new BroadcastReceiver() {
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
            Log.d(TAG, "action = " + action);
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
				showNotification();
            }
		}
	};
	//服务是否运行的检测方法写成静态的
	public static boolean isServiceRunning(Context mContext, String className) {
        // Compares fully qualified class names exactly, so callers must pass e.g.
        // CkbMessageService.class.getName(), not a simple name; an empty or null service list
        // gives false.
        boolean isRunning = false;
        ActivityManager activityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every running service so the match cannot be missed because
        // of a short limit.
        List<ActivityManager.RunningServiceInfo> serviceList = activityManager.getRunningServices(Integer.MAX_VALUE);
        if (serviceList == null || !(serviceList.size() > 0)) {
            return false;
        }
        for (int i = 0; i < serviceList.size(); i++) {
        	ActivityManager.RunningServiceInfo serviceInfo=serviceList.get(i);
            if (className.equals(serviceInfo.service.getClassName()) == true) {
                isRunning = true;
                break;
            }
        }
        return isRunning;
    }
    
  //由子页面来调用,统一管理数据统计当前页面要统计的数据
    protected void LoadTongjiPosition(String position_str){
    	// Only stored here; the value is sent on the next onResume, so subclasses that set it in
    	// onCreate get the first visit recorded.
    	this.all_tongji_position=position_str;
    	Log.e(TAG,"当前获取到的all_tongji_position="+this.all_tongji_position);
    }
    
    //结束整个页面都会在切换时调用该执行的方法,发送当前页面所需记录的数据
    @Override
    protected void onResume() {
    	Log.e(TAG,"***父类onResume执行拉");
    	// Sent before super.onResume, on every return to the page, so one page can produce several
    	// visit records in a session.
    	sendTongjiInfo();
    	super.onResume();
    }
    
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // setToDefaults sets fontScale to 1 among other defaults, so pushing this into the
        // resources on every call keeps text sizes independent of the system font-size setting.
        Configuration config=new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics() );
        return res;
    }

    //真正发送数据统计的通用方法
    protected void sendTongjiInfo(){
    	// Both null and "" count as no position, and nothing is built or sent.
    	if(this.all_tongji_position!=null&&!this.all_tongji_position.equals("")){
    		Log.e(TAG,"all_tongji_position值不为空执行");
    		LiuLiangTongJiInfo info=new LiuLiangTongJiInfo();
    		info.setType("dataInput");
    		info.setSid(AdvDataShare.sid);
    		info.setMid(AdvDataShare.userId);
    		info.setPosition(this.all_tongji_position);
    		info.setKey_id(this.key_id);
    		info.setRole("user");
    		info.setTerminal_type("android");
    		// Gson serialises the record's fields into a JSON object that is sent as one text
    		// message over the service's client.
    		String send_json_str=this.gson.toJson(info);
    		Log.e(TAG,"要发送的json字符串是:"+send_json_str);
    		// The whole send is wrapped so any exception, including cms still being null because
    		// the bind has not completed, is only logged; the record is dropped, not queued or
    		// retried.
    		try{
    		  Log.e(TAG,"cms="+this.cms);
    		  Log.e(TAG,"cms.GetServiceClient()="+this.cms.GetServiceClient());
    		  cms.GetServiceClient().send(send_json_str);
    		  Log.e(TAG,"发送统计数据过程成功拉");
    		}catch(Exception e){
    			Log.e(TAG,"发送统计数据过程出现异常e="+e.toString());
    		}
    	}else{
    		Log.e(TAG,"all_tongji_position值为空,无需发送统计数据");
    	}
    }
    
    //页面重新可见时，消除常驻通知
    @Override
	protected void onStart() {
    	// mNotificationManager is set in onCreate, which always runs before onStart, so it is
    	// non-null here.
    	if(showNotification){
        	mNotificationManager.cancel(NOTIFICATION_ID);
            showNotification = false;
    	}
		super.onStart();
	}

	/**
	 * Reuses the notify and contentViews objects built once in initNotification, only refreshing
	 * their icon and text, and posts them under the fixed NOTIFICATION_ID so repeated calls update
	 * one entry.
	 */
	private void showNotification() { 
		showNotification = true;
		contentViews.setImageViewResource(R.id.playandpause, android.R.drawable.ic_media_play);
		contentViews.setTextViewText(R.id.currentmusic, "创客宝消息服务运行中");
		notify.contentView = contentViews;
		mNotificationManager.notify(NOTIFICATION_ID, notify);
	}
	
	private void registerCloseSystemDialogsReceiver() {
		Log.e(TAG, "registerCloseSystemDialogsReceiver执行");
		IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        // Registered once per activity in onCreate and unregistered in onDestroy, which keeps
        // register and unregister paired.
        registerReceiver(closeSystemDialogsReceiver, filter);
	}
	
	private void initNotification(){
		Intent mainIntent = new Intent(this, MyMessageCenterActivity.class);
		// CLEAR_TOP brings an existing MyMessageCenterActivity forward, finishing activities above
		// it, instead of stacking a second copy.
		mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		PendingIntent pi = PendingIntent.getActivity(this, 0, mainIntent, 0);
		notify = new Notification();
		notify.when = System.currentTimeMillis();
		notify.icon = R.drawable.ckb_tuisong_img;
		notify.contentIntent = pi;
		// FLAG_NO_CLEAR keeps the entry from being swiped or cleared by the user; only the cancel
		// in onStart removes it.
		notify.flags = Notification.FLAG_NO_CLEAR;
		
		contentViews = new RemoteViews(getPackageName(), R.layout.notification);
		// Both the tag area and the text area of the custom layout open the same pending intent.
		contentViews.setOnClickPendingIntent(R.id.playtag, pi);
		contentViews.setOnClickPendingIntent(R.id.currentmusic, pi);
	}
	
	//启动本地服务
	private void StartLocalService(){
		Log.e(TAG,"当前消息服务启动执行");
		Intent intent=new Intent(this,CkbMessageService.class);
		// startService keeps the service alive after this activity unbinds; bindService alone
		// would let it stop when the last client unbinds.
		startService(intent);
		this.bindService(intent, conn, BIND_AUTO_CREATE);
	}
  
	@Override
    protected void onCreate(Bundle savedInstanceState) {  
        // Must come before super.onCreate and before any content view is set, as window features
        // cannot be requested afterwards.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题
        super.onCreate(savedInstanceState);
        mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        //启动本地消息服务
        this.StartLocalService();
        // A non-null bundle means the activity is being recreated, possibly in a fresh process
        // whose static AdvDataShare fields were reset, so they are reloaded from the display and
        // preferences.
        if(null!=savedInstanceState){
        	Log.e(TAG, "null!=savedInstanceState执行");
        	RestoreConstants();
        }else{
        	Log.e(TAG, "savedInstanceState为空执行");
        }
		// initNotification must run before registerCloseSystemDialogsReceiver, because the receiver's
		// showNotification uses contentViews and notify and would fail if they were still null.
		initNotification();
		registerCloseSystemDialogsReceiver();
    }
	
	@Override
	protected void onDestroy() {
		Log.e(TAG, "onDestroy()方法执行");
		// conn is nulled after unbinding and closeSystemDialogsReceiver after unregistering, so a second
		// onDestroy pass skips both calls.
		if(conn!=null){
			unbindService(conn);
			conn=null;
		}
		if (closeSystemDialogsReceiver!=null){
			unregisterReceiver(closeSystemDialogsReceiver);
            closeSystemDialogsReceiver=null;
		}
        // Runs after the receiver is unregistered, so the service notification stays visible while
        // no activity of this class is in front.
        showNotification();
		super.onDestroy();
	}
    
    
	//弹出自定义通知的代码
    @SuppressLint("SimpleDateFormat")
	protected void shwoNotify(int type,String title){
    	// A new RemoteViews is built per call, so earlier alerts keep their own text.
    	RemoteViews view_custom = new RemoteViews(getPackageName(), R.layout.view_custom);
    	view_custom.setImageViewResource(R.id.custom_icon, R.drawable.ckb_tuisong_img);
        mBuilder = new NotificationCompat.Builder(this);
        // Only types 0, 1 and 2 fill in the title, content, time and builder settings; type picks
        // the title and ticker text, while title becomes the body line.
        if(type==0){//有访客消息
        	 view_custom.setTextViewText(R.id.tv_custom_title, "您有新访客消息,请注意查收");
             view_custom.setTextViewText(R.id.tv_custom_content, title);
             // Pattern "MM-dd HH:mm" shows month-day and 24-hour time, e.g. 09:05 in the evening
             // shows as 21:05.
             view_custom.setTextViewText(R.id.tv_custom_time, new SimpleDateFormat("MM-dd HH:mm").format(new Date()));
             mBuilder.setContent(view_custom)
                     .setContentIntent(getDefalutIntent(Notification.FLAG_AUTO_CANCEL))
                     .setWhen(System.currentTimeMillis())// 通知产生的时间，会在通知信息里显示
                     .setTicker("有访客给你发咨询消息") // 第一次提示消息栏上显示的提示消息，第一次提示完后，不再显示
                     .setPriority(Notification.PRIORITY_DEFAULT)// 设置该通知优先级
                     .setOngoing(false)
                     .setSmallIcon(R.drawable.ckb_tuisong_img);
        }else if(type==1){//有客服消息
        	 view_custom.setTextViewText(R.id.tv_custom_title, "您有新客服消息,请注意查收");
             view_custom.setTextViewText(R.id.tv_custom_content, title);
             view_custom.setTextViewText(R.id.tv_custom_time, new SimpleDateFormat("MM-dd HH:mm").format(new Date()));
             mBuilder.setContent(view_custom)
                     .setContentIntent(getDefalutIntent(Notification.FLAG_AUTO_CANCEL))
                     .setWhen(System.currentTimeMillis())// 通知产生的时间，会在通知信息里显示
                     .setTicker("有客服给您发新消息") // 第一次提示消息栏上显示的提示消息，第一次提示完后，不再显示
                     .setPriority(Notification.PRIORITY_DEFAULT)// 设置该通知优先级
                     .setOngoing(false)
                     .setSmallIcon(R.drawable.ckb_tuisong_img);
        }else if(type==2){//有创客消息
        	view_custom.setTextViewText(R.id.tv_custom_title, "您有新创客消息,请注意查收");
            view_custom.setTextViewText(R.id.tv_custom_content,title);
            view_custom.setTextViewText(R.id.tv_custom_time, new SimpleDateFormat("MM-dd HH:mm").format(new Date()));
            mBuilder.setContent(view_custom)
                    .setContentIntent(getDefalutIntent(Notification.FLAG_AUTO_CANCEL))
                    .setWhen(System.currentTimeMillis())// 通知产生的时间，会在通知信息里显示
                    .setTicker("有创客给您发新消息") // 第一次提示消息栏上显示的提示消息，第一次提示完后，不再显示
                    .setPriority(Notification.PRIORITY_DEFAULT)// 设置该通知优先级
                    .setOngoing(false)
                    .setSmallIcon(R.drawable.ckb_tuisong_img);
        }
        // contentView is set again on the built notification so the custom layout is the one
        // displayed.
        Notification notify = mBuilder.build();
        notify.contentView=view_custom;
        mNotificationManager.notify(notifyId, notify);
    }
    
    protected PendingIntent getDefalutIntent(int flags) {
        // Request code 1 and an empty Intent give a pending intent that opens no particular screen
        // when tapped.
        return PendingIntent.getActivity(this, 1, new Intent(), flags);
    }
     
	@Override
	public void onLowMemory() {
		// Called when the whole system is short of memory; clearing Glide's in-memory cache frees
		// decoded images before the framework handling runs.
		Log.e(TAG,"onLowMemory被调用");
		//在此调用，确保所有Glide框架缓存的数据真的全部被清空
		Glide.get(getApplicationContext()).clearMemory();
		//最后可以调用一下下面的方法
		super.onLowMemory();
	}

	//更新当前所有的常量
    public void RestoreConstants(){
    	//获得当前屏幕分辨率的宽度和高度和当前设备id
    	this.dm = new DisplayMetrics();  
        // Screen size and density dpi are copied into static fields so other code can read them
        // without a context.
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);  
        // gonggao_open is forced to "true" on every restore regardless of what was stored before.
        AdvDataShare.gonggao_open="true";
        AdvDataShare.DEVICE_ID=CurrentVersion.GetDeviceCode(this);
        AdvDataShare.SCREEN_WIDTH=dm.widthPixels;
        AdvDataShare.SCREEN_HEIGHT=dm.heightPixels;
        AdvDataShare.SCREEN_DENSITY_DPI=dm.densityDpi;
        Log.e(TAG, "当前设备的唯一标志id="+AdvDataShare.DEVICE_ID);
        Log.e(TAG, "当前屏幕宽度="+AdvDataShare.SCREEN_WIDTH);
        Log.e(TAG, "当前屏幕高度="+AdvDataShare.SCREEN_HEIGHT);
        Log.e(TAG, "当前终端的densitydpi值:"+AdvDataShare.SCREEN_DENSITY_DPI);
        //恢复已保存的用户信息
        if(Location.getInstance().mPreference.sPreferences.getString("userId", null)!=null){
            AdvDataShare.userId=Location.getInstance().mPreference.sPreferences.getString("userId", null);
            Log.e(TAG, "数据恢复时AdvDataShare.userId="+AdvDataShare.userId);
        }
        if(Location.getInstance().mPreference.sPreferences.getString("mid_token", null)!=null){
            AdvDataShare.mid_token=Location.getInstance().mPreference.sPreferences.getString("mid_token", null);
            Log.e(TAG, "数据恢复时AdvDataShare.mid_token="+AdvDataShare.mid_token);
        }
        if(Location.getInstance().mPreference.sPreferences.getString("userName", null)!=null){
            AdvDataShare.userName=Location.getInstance().mPreference.sPreferences.getString("userName", null);
            Log.e(TAG, "数据恢复时AdvDataShare.userName="+AdvDataShare.userName);
        }
        if(Location.getInstance().mPreference.sPreferences.getString("nickname", null)!=null){
            AdvDataShare.nickname=Location.getInstance().mPreference.sPreferences.getString("nickname", null);
            Log.e(TAG, "数据恢复时AdvDataShare.nickname="+AdvDataShare.nickname);
        }
        if(Location.getInstance().mPreference.sPreferences.getString("user_logo", null)!=null){
            AdvDataShare.user_logo=Location.getInstance().mPreference.sPreferences.getString("user_logo", null);
            Log.e(TAG, "数据恢复时AdvDataShare.user_logo="+AdvDataShare.user_logo);
        }
        if(Location.getInstance().mPreference.sPreferences.getString("mobile", null)!=null){
            AdvDataShare.mobile=Location.getInstance().mPreference.sPreferences.getString("mobile", null);
            Log.e(TAG, "数据恢复时AdvDataShare.mobile="+AdvDataShare.mobile);
        }
        if(Location.getInstance().mPreference.sPreferences.getString("local_message_str", null)!=null){
            AdvDataShare.local_message_str=Location.getInstance().mPreference.sPreferences.getString("local_message_str", null);
            Log.e(TAG, "数据恢复时AdvDataShare.local_message_str="+AdvDataShare.local_message_str);
        }
        if(Location.getInstance().mPreference.sPreferences.getString("to_headimg", null)!=null){
        	AdvDataShare.to_headimg=Location.getInstance().mPreference.sPreferences.getString("to_headimg", null);
            Log.e(TAG, "数据恢复时AdvDataShare.to_headimg="+AdvDataShare.to_headimg);
        }
        if(Location.getInstance().mPreference.sPreferences.getString("to_nickname", null)!=null){
        	AdvDataShare.to_nickname=Location.getInstance().mPreference.sPreferences.getString("to_nickname", null);
            Log.e(TAG, "数据恢复时AdvDataShare.to_nickname="+AdvDataShare.to_nickname);
        }
        if(Location.getInstance().mPreference.sPreferences.getString("to_uid", null)!=null){
            AdvDataShare.to_uid=Location.getInstance().mPreference.sPreferences.getString("to_uid", null);
            Log.e(TAG, "数据恢复时AdvDataShare.to_uid="+AdvDataShare.to_uid);
        }
        if(Location.getInstance().mPreference.sPreferences.getString("shop_id", null)!=null){
            AdvDataShare.shop_id=Location.getInstance().mPreference.sPreferences.getString("shop_id", null);
            Log.e(TAG, "数据恢复时AdvDataShare.shop_id="+AdvDataShare.shop_id);
        }
        if(Location.getInstance().mPreference.sPreferences.getString("uid", null)!=null){
            AdvDataShare.uid=Location.getInstance().mPreference.sPreferences.getString("uid", null);
            Log.e(TAG, "数据恢复时AdvDataShare.uid="+AdvDataShare.uid);
        }
        if(Location.getInstance().mPreference.sPreferences.getString("companyid", null)!=null){
            AdvDataShare.companyid=Location.getInstance().mPreference.sPreferences.getString("companyid", null);
            Log.e(TAG, "数据恢复时AdvDataShare.companyid="+AdvDataShare.companyid);
        }
        if(Location.getInstance().mPreference.sPreferences.getString("companyname", null)!=null){
            AdvDataShare.companyname=Location.getInstance().mPreference.sPreferences.getString("companyname", null);
            Log.e(TAG, "数据恢复时AdvDataShare.companyname="+AdvDataShare.companyname);
        }
        if(Location.getInstance().mPreference.sPreferences.getString("head_pic", null)!=null){
            AdvDataShare.head_pic=Location.getInstance().mPreference.sPreferences.getString("head_pic", null);
            Log.e(TAG, "数据恢复时AdvDataShare.head_pic="+AdvDataShare.head_pic);
        }
        if(Location.getInstance().mPreference.sPreferences.getString("companypic", null)!=null){
            AdvDataShare.companypic=Location.getInstance().mPreference.sPreferences.getString("companypic", null);
            Log.e(TAG, "数据恢复时AdvDataShare.companypic="+AdvDataShare.companypic);
        }
        if(Location.getInstance().mPreference.sPreferences.getString("truename", null)!=null){
            AdvDataShare.truename=Location.getInstance().mPreference.sPreferences.getString("truename", null);
            Log.e(TAG, "数据恢复时AdvDataShare.truename="+AdvDataShare.truename);
        }
        if(Location.getInstance().mPreference.sPreferences.getString("chat_token", null)!=null){
            AdvDataShare.chat_token=Location.getInstance().mPreference.sPreferences.getString("chat_token", null);
            Log.e(TAG, "数据恢复时AdvDataShare.chat_token="+AdvDataShare.chat_token);
        }
        if(Location.getInstance().mPreference.sPreferences.getString("getui_client_id", null)!=null){
            AdvDataShare.getui_client_id=Location.getInstance().mPreference.sPreferences.getString("getui_client_id", null);
            Log.e(TAG, "数据恢复时AdvDataShare.getui_client_id="+AdvDataShare.getui_client_id);
        }
        // Unlike the keys above, jiangli_open is always assigned, falling back to "true" when no
        // value was saved.
        AdvDataShare.jiangli_open=Location.getInstance().mPreference.sPreferences.getString("jiangli_open", "true");
        Log.e(TAG, "数据恢复时AdvDataShare.jiangli_open="+AdvDataShare.jiangli_open);
    }
}
