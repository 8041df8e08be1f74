/*
 * Backs a list of JyhhrInfo records. Each row shows a name, phone, province and city, a join date,
 * five star images, a gain and a supplier count. Tapping a row's star strip opens one shared
 * star-rating popup, loaded with that record's id and current star value. While the popup is open
 * the host window is dimmed to half alpha, and full alpha is restored when the popup is dismissed.
 * The context is cast to Activity for the popup and the dimming, so it must be an Activity.
 */
package ckb.android.tsou.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import ckb.android.tsou.activity.R;

import cn.sylavik.entity.JyhhrInfo;

import com.example.zszpw_9.widget.UpdateXingJiPopupWindow;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class JyhhrListAdapter extends BaseAdapter implements OnClickListener {

	private static final String TAG = "JyhhrListAdapter";

	/**
	 * The pattern always gives two decimals and at least one integer digit, so 3.5 shows as "3.50"
	 * and 0.456 as "0.46".
	 */
	private DecimalFormat fnum = new DecimalFormat("##0.00");

	/**
	 * Created once and never replaced, so getDataList hands callers this same list object; edits
	 * made through it are not followed by notifyDataSetChanged.
	 */
	private List<JyhhrInfo> data_list;
	private LayoutInflater mInflater;
	private Context mContext;

	/**
	 * Built lazily on the first star tap and reused for every later tap.
	 */
	private UpdateXingJiPopupWindow menuWindow; // 修改星级弹出框

	public JyhhrListAdapter(Context context) {
		data_list = new ArrayList<JyhhrInfo>();
		mContext = context;
		mInflater = LayoutInflater.from(mContext);
	}

	/**
	 * 填充数据
	 */
	public void SetAdvList(List<JyhhrInfo> list) {
		// Appends rather than replaces, so a reload needs ClearDataList first or the old rows stay
		// in front of the new ones.
		data_list.addAll(list);
		notifyDataSetChanged();
	}

	/**
	 * 清空数据
	 */
	public void ClearDataList() {
		data_list.clear();
		notifyDataSetChanged();
	}

	/**
	 * 获取数据列表
	 */
	public List<JyhhrInfo> getDataList() {
		return data_list;
	}

	public int getCount() {
		return data_list.size();
	}

	public Object getItem(int position) {
		return data_list.get(position);
	}

	public long getItemId(int position) {
		// The row position doubles as the id, so ids are not stable across ClearDataList or
		// appends.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		HolderView holder;
		// A null convertView means no recycled row is available, so the layout is inflated and its
		// views are looked up once and cached in the holder tag.
		if (convertView == null) {
			holder = new HolderView();
			convertView = mInflater.inflate(R.layout.jyhhr_list_item, null);
			holder.jyhhr_name = (TextView) convertView
					.findViewById(R.id.jyhhr_name);
			holder.jyhhr_phone = (TextView) convertView
					.findViewById(R.id.jyhhr_phone);
			holder.jyhhr_place = (TextView) convertView
					.findViewById(R.id.jyhhr_place);
			holder.xingji_image_layout = (LinearLayout) convertView
					.findViewById(R.id.xingji_image_layout);
			holder.xingji_one = (ImageView) convertView
					.findViewById(R.id.xingji_one);
			holder.xingji_two = (ImageView) convertView
					.findViewById(R.id.xingji_two);
			holder.xingji_three = (ImageView) convertView
					.findViewById(R.id.xingji_three);
			holder.xingji_four = (ImageView) convertView
					.findViewById(R.id.xingji_four);
			holder.xingji_five = (ImageView) convertView
					.findViewById(R.id.xingji_five);
			holder.jyhhr_time = (TextView) convertView
					.findViewById(R.id.jyhhr_time);
			holder.total_gys = (TextView) convertView
					.findViewById(R.id.total_gys);
			holder.total_shouyi = (TextView) convertView
					.findViewById(R.id.total_shouyi);
			convertView.setTag(holder);
		} else {
			// A recycled row reuses the cached holder, so every field below must be rebound for
			// the new position.
			holder = (HolderView) convertView.getTag();
		}

		holder.jyhhr_name.setText(data_list.get(position).getName());
		holder.jyhhr_phone.setText(data_list.get(position).getTelephone());
		holder.jyhhr_place.setText(data_list.get(position).getL_sheng() + " "
				+ data_list.get(position).getL_shi());

		// ctime 以秒为单位
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd");
		// ctime is in seconds, while Date expects milliseconds; the 1000L literal keeps the
		// multiplication in long arithmetic.
		holder.jyhhr_time.setText("入驻时间："
				+ formatter.format(new Date(data_list.get(position).getCtime() * 1000L)));

		// 星级评定
		holder.xingji_image_layout.setTag(position);
		holder.xingji_image_layout.setOnClickListener(this);
		// A star value n fills the first n images and blanks the rest, e.g. 3 gives three
		// xingji_choose and two xingji_not_choose; only the values 0 to 5 are handled.
		if (data_list.get(position).getStar() == 0) {
			holder.xingji_one.setImageResource(R.drawable.xingji_not_choose);
			holder.xingji_two.setImageResource(R.drawable.xingji_not_choose);
			holder.xingji_three.setImageResource(R.drawable.xingji_not_choose);
			holder.xingji_four.setImageResource(R.drawable.xingji_not_choose);
			holder.xingji_five.setImageResource(R.drawable.xingji_not_choose);
		} else if (data_list.get(position).getStar() == 1) {
			holder.xingji_one.setImageResource(R.drawable.xingji_choose);
			holder.xingji_two.setImageResource(R.drawable.xingji_not_choose);
			holder.xingji_three.setImageResource(R.drawable.xingji_not_choose);
			holder.xingji_four.setImageResource(R.drawable.xingji_not_choose);
			holder.xingji_five.setImageResource(R.drawable.xingji_not_choose);
		} else if (data_list.get(position).getStar() == 2) {
			holder.xingji_one.setImageResource(R.drawable.xingji_choose);
			holder.xingji_two.setImageResource(R.drawable.xingji_choose);
			holder.xingji_three.setImageResource(R.drawable.xingji_not_choose);
			holder.xingji_four.setImageResource(R.drawable.xingji_not_choose);
			holder.xingji_five.setImageResource(R.drawable.xingji_not_choose);
		} else if (data_list.get(position).getStar() == 3) {
			holder.xingji_one.setImageResource(R.drawable.xingji_choose);
			holder.xingji_two.setImageResource(R.drawable.xingji_choose);
			holder.xingji_three.setImageResource(R.drawable.xingji_choose);
			holder.xingji_four.setImageResource(R.drawable.xingji_not_choose);
			holder.xingji_five.setImageResource(R.drawable.xingji_not_choose);
		} else if (data_list.get(position).getStar() == 4) {
			holder.xingji_one.setImageResource(R.drawable.xingji_choose);
			holder.xingji_two.setImageResource(R.drawable.xingji_choose);
			holder.xingji_three.setImageResource(R.drawable.xingji_choose);
			holder.xingji_four.setImageResource(R.drawable.xingji_choose);
			holder.xingji_five.setImageResource(R.drawable.xingji_not_choose);
		} else if (data_list.get(position).getStar() == 5) {
			holder.xingji_one.setImageResource(R.drawable.xingji_choose);
			holder.xingji_two.setImageResource(R.drawable.xingji_choose);
			holder.xingji_three.setImageResource(R.drawable.xingji_choose);
			holder.xingji_four.setImageResource(R.drawable.xingji_choose);
			holder.xingji_five.setImageResource(R.drawable.xingji_choose);
		}

		holder.total_shouyi.setText(fnum.format(data_list.get(position)
				.getGain()));
		// Concatenating with "" turns the count into text; passing a bare int to setText would be
		// read as a string resource id.
		holder.total_gys.setText(data_list.get(position).getSupplier_count()
				+ "");

		return convertView;
	}

	/**
	 * 设置屏幕背景透明效果
	 */
	public void backgroundAlpha(float bgAlpha) {
		// Reads the window's current attributes, changes only alpha, and writes them back, so
		// other attributes keep their values.
		WindowManager.LayoutParams lp = ((Activity) mContext).getWindow()
				.getAttributes();
		lp.alpha = bgAlpha;
		((Activity) mContext).getWindow().setAttributes(lp);
	}

	class HolderView {
		TextView jyhhr_name;
		TextView jyhhr_phone;
		TextView jyhhr_place;
		ImageView xingji_one;
		ImageView xingji_two;
		ImageView xingji_three;
		ImageView xingji_four;
		ImageView xingji_five;
		TextView jyhhr_time;
		TextView total_gys;
		TextView total_shouyi;
		LinearLayout xingji_image_layout;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {

		// 给他打个星级
		case R.id.xingji_image_layout:
			// The position was stored as an Integer tag in getView, so it unboxes back to an index
			// into data_list.
			int local_position = (Integer) view.getTag();
			if (menuWindow == null) {
				menuWindow = new UpdateXingJiPopupWindow((Activity) mContext,
						null);
			}
			// Because one popup serves all rows, it must be reloaded with the tapped record's id
			// and star value before every display.
			menuWindow.SetLocalData(data_list.get(local_position).getId(),
					data_list.get(local_position).getStar());
			// 监听窗口的消失事件
			menuWindow
					.setOnDismissListener(new PopupWindow.OnDismissListener() {
						public void onDismiss() {
							// Undoes the 0.5 dimming applied after the popup is shown.
							backgroundAlpha(1f);
						}
					});
			// 显示窗口
			menuWindow
					.showAtLocation(
							(View) ((Activity) mContext)
									.findViewById(R.id.jyhhr_list_layout),
							Gravity.CENTER, 0, 0); // 设置弹出窗体显示的位置
			// Dims the host window only after the popup has been shown.
			backgroundAlpha(0.5f);
			break;

		default:
			break;
		}
	}

}
