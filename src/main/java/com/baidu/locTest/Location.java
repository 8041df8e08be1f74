package com.baidu.locTest;

import android.app.Activity;
import android.app.Application;

import ckb.android.tsou.tuils.MyPreference;

import com.orm.SugarContext;

import java.util.LinkedList;
import java.util.List;

/** The app's Application: the one MyPreference, the open activities and the Sugar database. */
public class Location extends Application {
	private static Location instance;
	public MyPreference mPreference;
	private List<Activity> activityList = new LinkedList<Activity>();

	public static Location getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		mPreference = new MyPreference(this);
		SugarContext.init(this);
	}

	public void addActivity(Activity activity) {
		activityList.add(activity);
	}

	public void finishActivity(Activity activity) {
		activityList.remove(activity);
	}
}
