/*
 * Backs the system-notice list with a MessageAttach list that only grows until ClearList empties
 * it; both calls refresh the view. getView reuses rows through a holder stored in the row's tag
 * and fills in each notice's title, content and add time.
 */
package ckb.android.tsou.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ckb.android.tsou.activity.R;

import cn.sylavik.entity.MessageAttach;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the system notices, one row per MessageAttach: its title, content and time.
 */
public class SingleSystemMessageListAdapter extends BaseAdapter {
	private Context mContext;
	private LayoutInflater mInflater;
	private List<MessageAttach> data_list=new ArrayList<MessageAttach>();
	private static final String TAG="SingleSystemMessageListAdapter";
	public SingleSystemMessageListAdapter(Context context)
	{
		mContext=context;
		mInflater=LayoutInflater.from(mContext);
	}
	/**
	 * Appends a copy of the given rows; call ClearList first to start over.
	 */
	public void SetDataList(List<MessageAttach> infos)
	{
		data_list.addAll(infos);
		this.notifyDataSetChanged();
	}
	
	/**
	 * Returns the live list, not a copy. Changes made through it show only after
	 * notifyDataSetChanged.
	 */
	public List<MessageAttach> getDataList()
	{
		return data_list;
	}
	
	public void ClearList()
	{
		data_list.clear();
		this.notifyDataSetChanged();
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
		// The id is the position, so it follows the row's place after a clear or append.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HolderView holder;
		// A new row is inflated with no parent and its three text views are looked up once.
		// Recycled rows take them from the tag instead of searching again.
		if (convertView==null) {
			holder=new HolderView();
			convertView=mInflater.inflate(R.layout.system_message_list_item, null);
			holder.system_message_title=(TextView)convertView.findViewById(R.id.system_message_title);
			holder.system_message_content=(TextView)convertView.findViewById(R.id.system_message_content);
			holder.system_message_time=(TextView)convertView.findViewById(R.id.system_message_time);

			convertView.setTag(holder);
		}else {
			holder=(HolderView) convertView.getTag();
		}
		holder.system_message_title.setText(data_list.get(position).getTitle());
		holder.system_message_content.setText(data_list.get(position).getContent());
		holder.system_message_time.setText(data_list.get(position).getAdd_time());
	
		return convertView;
	}
	
	class HolderView
	{
		TextView system_message_title;
		TextView system_message_content;
		TextView system_message_time;
	}
}
