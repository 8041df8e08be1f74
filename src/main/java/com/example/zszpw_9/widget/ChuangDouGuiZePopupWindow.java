/*
 * Shows a rules popup. The constructor inflates the layout, hooks the close button to dismiss the
 * window and sets the window size. SetWuLiuList then fills desc_layout with a numbered description
 * section followed by a start-to-end time section. The popup keeps no state beyond its own views
 * and the last array passed in.
 */
package com.example.zszpw_9.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import ckb.android.tsou.activity.R;

import cn.sylavik.entity.AdvDataShare;
import cn.sylavik.entity.ExpressInfo;

import java.util.List;

public class ChuangDouGuiZePopupWindow extends PopupWindow implements
		OnClickListener {
	private static final String TAG = "ChuangDouGuiZePopupWindow";
	private LinearLayout desc_layout;
	private ImageButton close_button;
	private List<ExpressInfo> wuliu_data_list;
	private LinearLayout wuliu_info_layout;
	private View mMenuView;
	private Context mContext;
	private LayoutInflater mInflater;
	private String[] desc_str;
	private String desc_str_one;
	private String desc_str_two;
	private TextView desc_one;
	private TextView desc_two;

	public ChuangDouGuiZePopupWindow(Activity context,
			OnClickListener itemsOnClick) {
		super(context);
		this.mContext = context;
		this.mInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.mMenuView = mInflater.inflate(
				R.layout.paihangbang_guize_alert_dialog2, null);
		// desc_layout is the container SetWuLiuList appends to; close_button is the only view
		// given a listener, and that listener is this window.
		desc_layout = (LinearLayout) mMenuView.findViewById(R.id.desc_layout);
		close_button = (ImageButton) mMenuView.findViewById(R.id.close_button);
		close_button.setOnClickListener(this);
		// 设置弹出窗体的View
		this.setContentView(mMenuView);
		// 设置弹出窗体的宽
		this.setWidth(AdvDataShare.SCREEN_WIDTH - 100);
		// 设置弹出窗体的高
		this.setHeight(LayoutParams.WRAP_CONTENT);
		// 设置弹出窗体可点击
		this.setFocusable(true);
		BitmapDrawable dw = new BitmapDrawable();
		this.setBackgroundDrawable(dw);
	}

	/**
	 * Appends to desc_layout and never removes earlier views, so each call adds another full copy
	 * of both sections. An empty array adds nothing, not even the time section, because both
	 * headings are added inside the loop. A null array throws NullPointerException at
	 * desc_str.length.
	 */
	public void SetWuLiuList(String[] desc_str, String start_time,
			String end_time) {

		this.desc_str = desc_str;
		Log.e(TAG, "接收到的desc_str=" + desc_str);
		for (int i = 0; i < desc_str.length; i++) {
			if (i == 0) {
				TextView title_view = (TextView) mInflater.inflate(
						R.layout.guize_textview2, null);
				title_view.setText("活动说明");
				desc_layout.addView(title_view);
			}
			TextView view = (TextView) mInflater.inflate(
					R.layout.guize_textview, null);
			// i + 1 is summed before the string join, so index 0 shows as "1." plus its text. For
			// {"a","b"} the layout gets the 活动说明 heading, "1.a", "2.b", the 活动时间 heading and
			// start_time--end_time.
			view.setText(i + 1 + "." + desc_str[i]);
			desc_layout.addView(view);

			// The time section hangs off the last item so it lands after every numbered line; with
			// a single item, both this branch and the i == 0 branch run in the same pass.
			if (i == desc_str.length - 1) {
				TextView time_title_view = (TextView) mInflater.inflate(
						R.layout.guize_textview2, null);
				time_title_view.setText("活动时间");
				desc_layout.addView(time_title_view);
				TextView time_view = (TextView) mInflater.inflate(
						R.layout.guize_textview, null);
				time_view.setText(start_time + "--" + end_time);
				desc_layout.addView(time_view);
			}
		}
	}

	/**
	 * Only close_button is registered with this listener, so in the code here the default branch
	 * is never taken.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.close_button:
			dismiss();
			break;

		default:
			break;
		}

	}

}
