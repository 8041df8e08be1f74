package com.example.zszpw_9.widget;

import android.content.Context;
import android.widget.LinearLayout;

/** THROWAWAY: a compile-only copy until the real widget lands (another developer writes it); drop at merge. */
public class SwipeRefreshLayout extends LinearLayout {
	public interface OnRefreshListener {
		void Refresh();
	}

	public interface OnLoadListener {
		void onLoad();
	}

	public SwipeRefreshLayout(Context context) {
		super(context);
	}

	public void setOnRefreshListener(OnRefreshListener l) {
	}

	public void setOnLoadListener(OnLoadListener l) {
	}

	public void setTopColor(int a, int b, int c, int d) {
	}

	public void setBottomColor(int a, int b, int c, int d) {
	}

	public void setRefreshing(boolean b) {
	}

	public void setLoading(boolean b) {
	}
}
