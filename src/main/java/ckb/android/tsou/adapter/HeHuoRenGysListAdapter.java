/*
 * Shows company entries in rows that hold the company name, a join date formatted as
 * year.month.day, and a sales amount with two decimals after a currency sign. SetAdvList appends
 * entries and ClearDataList empties them, and each call redraws the list. getView reuses a
 * recycled row's holder when one is given.
 */
package ckb.android.tsou.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ckb.android.tsou.activity.R;

import cn.sylavik.entity.HehuoRenGysInfo;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HeHuoRenGysListAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private Context mContext;
	/**
	 * getDataList returns this same list, so edits made through that reference need a manual
	 * notifyDataSetChanged.
	 */
	private List<HehuoRenGysInfo> data_list = new ArrayList<HehuoRenGysInfo>();
	private static final String TAG = "HeHuoRenGysListAdapter";
	// 格式化
	private DecimalFormat fnum = new DecimalFormat("##0.00");
	public HeHuoRenGysListAdapter(Context context) {
		this.mContext = context;
		this.mInflater = LayoutInflater.from(mContext);
	}

	public void SetAdvList(List<HehuoRenGysInfo> list) {
		data_list.addAll(list);
		this.notifyDataSetChanged();
	}

	public void ClearDataList() {
		data_list.clear();
		this.notifyDataSetChanged();
	}

	public List<HehuoRenGysInfo> getDataList() {
		return data_list;
	}

	@Override
	public int getCount() {
		return data_list.size();
	}

	@Override
	public Object getItem(int position) {
		return data_list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HolderView holder;

		if (convertView == null) {
			holder = new HolderView();
			// The holder keeps the three text views, so a recycled row skips findViewById.
			convertView = mInflater.inflate(R.layout.hehuoren_gys_list_item, null);
			holder.gys_name = (TextView) convertView.findViewById(R.id.gys_name);
			holder.ruzhu_time = (TextView) convertView.findViewById(R.id.ruzhu_time);
			holder.jiaoyi_money = (TextView) convertView.findViewById(R.id.jiaoyi_money);		
			convertView.setTag(holder);
		} else {
			holder = (HolderView) convertView.getTag();
		}
		
		holder.gys_name.setText(data_list.get(position).getCompany());	
		
		// ctime is in seconds; multiplying by 1000L gives milliseconds in long arithmetic, and the
		// date is rendered in the device's default time zone.
		holder.ruzhu_time.setText("入驻时间： "
				+ new SimpleDateFormat("yyyy.MM.dd").format(new Date(data_list.get(position)
						.getCtime()* 1000L)));
		
		// Two decimals with no grouping, so a sales value of 12.5 prints as 12.50.
		holder.jiaoyi_money.setText("￥ "
				+ fnum.format(data_list.get(position).getSales()));

		return convertView;
	}

	class HolderView {
		TextView gys_name;
		TextView ruzhu_time;
		TextView jiaoyi_money;
	}

}
