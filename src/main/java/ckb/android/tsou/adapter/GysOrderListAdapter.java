/*
 * Lists order records in rows that show the order number, a formatted timestamp, the order amount
 * and the gain. Both amounts are printed with two decimals. SetAdvList appends entries and
 * ClearDataList removes them, and each call redraws the list. getView refills a recycled row's
 * holder from the entry at its position.
 */
package ckb.android.tsou.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ckb.android.tsou.activity.R;

import cn.sylavik.entity.GysOrderListInfo;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GysOrderListAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private Context mContext;
	/**
	 * getDataList returns this same list, so edits made through it need a manual
	 * notifyDataSetChanged.
	 */
	private List<GysOrderListInfo> data_list = new ArrayList<GysOrderListInfo>();
	private static final String TAG = "GysOrderListAdapter";
	// 格式化
	private DecimalFormat fnum = new DecimalFormat("##0.00");

	public GysOrderListAdapter(Context context) {
		this.mContext = context;
		this.mInflater = LayoutInflater.from(mContext);
	}

	public void SetAdvList(List<GysOrderListInfo> list) {
		data_list.addAll(list);
		this.notifyDataSetChanged();
	}

	public void ClearDataList() {
		data_list.clear();
		this.notifyDataSetChanged();
	}

	public List<GysOrderListInfo> getDataList() {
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
			// The four text views are found once and cached in the tag, so a recycled row skips
			// the lookups.
			convertView = mInflater.inflate(R.layout.gys_order_list_item, null);
			holder.gys_order_id = (TextView) convertView
					.findViewById(R.id.gys_order_id);
			holder.gys_order_time = (TextView) convertView
					.findViewById(R.id.gys_order_time);
			holder.gys_order_money = (TextView) convertView
					.findViewById(R.id.gys_order_money);
			holder.gys_shouyi_money = (TextView) convertView
					.findViewById(R.id.gys_shouyi_money);
			convertView.setTag(holder);
		} else {
			holder = (HolderView) convertView.getTag();
		}

		holder.gys_order_id.setText("订单号："
				+ data_list.get(position).getOrder_sn());
		// ctime is in seconds; multiplying by 1000L keeps the product in long arithmetic, since a
		// value near 1.5 billion times 1000 would overflow an int. The date is rendered in the
		// device's default time zone.
		holder.gys_order_time
				.setText("时间： "
						+ new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
								.format(new Date(data_list.get(position).getCtime()* 1000L)));
		// The money format always prints at least one integer digit and two decimals with no
		// grouping, so 5 becomes 5.00 and 1234.5 becomes 1234.50.
		holder.gys_order_money.setText("+ "
				+ fnum.format(data_list.get(position).getOrder_money()));
		holder.gys_shouyi_money.setText("+ "
				+ fnum.format(data_list.get(position).getGain()));

		return convertView;
	}

	class HolderView {
		TextView gys_order_id;
		TextView gys_order_time;
		TextView gys_order_money;
		TextView gys_shouyi_money;
	}

}
