package com.example.zszpw_9.widget;

import android.content.Context;
import android.widget.LinearLayout;

/** THROWAWAY: a compile-only copy until the real widget lands (another developer writes it); drop at merge. */
public class SwipeRefreshLayout extends LinearLayout {
	public SwipeRefreshLayout(Context context) {
		super(context);
	}
}
