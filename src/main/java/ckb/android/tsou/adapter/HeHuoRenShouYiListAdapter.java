/*
 * Shows order entries in rows that hold a company name, the paid order amount, a brokerage amount,
 * the order number and the time. A single label over the brokerage amount is picked for the whole
 * list by label_type. SetAdvList appends entries and ClearDataList removes them, and each call
 * redraws the list. label_type is set on its own and read again in every getView call.
 */
package ckb.android.tsou.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ckb.android.tsou.activity.R;

import cn.sylavik.entity.HeHuoRenShouYiDetailInfo;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class HeHuoRenShouYiListAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private Context mContext;
	/**
	 * getDataList returns this same list, so changes made through it do not call
	 * notifyDataSetChanged.
	 */
	private List<HeHuoRenShouYiDetailInfo> data_list = new ArrayList<HeHuoRenShouYiDetailInfo>();
	private static final String TAG = "HeHuoRenShouYiListAdapter";
	// 格式化
	private DecimalFormat fnum = new DecimalFormat("##0.00");

	/**
	 * Picks one of three label texts with the values 0, 1 or 2, and applies it to every row.
	 * Setting it does not call notifyDataSetChanged, so rows already on screen keep the old label
	 * until they are redrawn.
	 */
	private int label_type;

	public int getLabel_type() {
		return label_type;
	}

	public void setLabel_type(int label_type) {
		this.label_type = label_type;
	}

	public HeHuoRenShouYiListAdapter(Context context) {
		this.mContext = context;
		this.mInflater = LayoutInflater.from(mContext);
	}

	public void SetAdvList(List<HeHuoRenShouYiDetailInfo> list) {
		data_list.addAll(list);
		this.notifyDataSetChanged();
	}

	public void ClearDataList() {
		data_list.clear();
		this.notifyDataSetChanged();
	}

	public List<HeHuoRenShouYiDetailInfo> getDataList() {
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
			convertView = mInflater.inflate(R.layout.hehuoren_shouyi_list_item, null);
			holder.shop_name = (TextView) convertView.findViewById(R.id.shop_name);
			holder.shop_order_money = (TextView) convertView
					.findViewById(R.id.shop_order_money);
			holder.yongjin_label = (TextView) convertView
					.findViewById(R.id.yongjin_label);
			holder.yongjin_money = (TextView) convertView
					.findViewById(R.id.yongjin_money);
			holder.order_num = (TextView) convertView.findViewById(R.id.order_num);
			holder.order_time = (TextView) convertView.findViewById(R.id.order_time);

			convertView.setTag(holder);
		} else {
			holder = (HolderView) convertView.getTag();
		}

		// A value outside 0 to 2 leaves the label as the layout or the recycled row had it.
		if (label_type == 0) {
			holder.yongjin_label.setText("奖励");
		} else if (label_type == 1) {
			holder.yongjin_label.setText("区县奖励");
		} else if (label_type == 2) {
			holder.yongjin_label.setText("收货地奖励");
		}

		holder.shop_name.setText(data_list.get(position).getCompany());
		// Amounts use the two-decimal format, so 88 becomes 88.00.
		holder.shop_order_money.setText("订单金额：￥ "
				+ fnum.format(data_list.get(position).getShould_paid()));
		holder.yongjin_money.setText("+ "
				+ fnum.format(data_list.get(position).getBrokerage()));
		holder.order_num.setText("订单号："
				+ data_list.get(position).getOrder_sn());
		// Unlike the order times in the other adapters, ctime is shown as returned, with no date
		// formatting.
		holder.order_time
				.setText("时间：" + data_list.get(position).getCtime());

		return convertView;
	}

	class HolderView {
		TextView shop_name;
		TextView shop_order_money;
		TextView yongjin_label;
		TextView yongjin_money;
		TextView order_num;
		TextView order_time;
	}

}
