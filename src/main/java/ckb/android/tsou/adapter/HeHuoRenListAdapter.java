/*
 * Shows a list of people in rows that hold a round avatar, a nickname, a username, a recommender
 * line and a badge image. The badge is shown or hidden by a distributor flag. SetDataList appends
 * entries and ClearList removes them, and each call redraws the list. Avatars load through Glide,
 * either from a full URL or from a path joined to a fixed host, with a local default image when no
 * picture is set.
 */
package ckb.android.tsou.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import ckb.android.tsou.activity.R;

import cn.sylavik.entity.HeHuoRenInfo;

import com.bumptech.glide.Glide;
import com.example.zszpw_9.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class HeHuoRenListAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private Context mContext;
	/**
	 * getDataList returns this same list, so edits made through it skip notifyDataSetChanged.
	 */
	private List<HeHuoRenInfo> data_list = new ArrayList<HeHuoRenInfo>();
	private static final String TAG = "HeHuoRenListAdapter";

	private boolean scrollState = false;

	public boolean isScrollState() {
		return scrollState;
	}

	public void setScrollState(boolean scrollState) {
		this.scrollState = scrollState;
	}

	public HeHuoRenListAdapter(Context context) {
		this.mContext = context;
		this.mInflater = LayoutInflater.from(mContext);
	}

	/**
	 * Appends to the current entries, so call ClearList first to replace them.
	 */
	public void SetDataList(List<HeHuoRenInfo> list) {
		data_list.addAll(list);
		this.notifyDataSetChanged();
	}

	public List<HeHuoRenInfo> getDataList() {
		return data_list;
	}

	public void ClearList() {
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HolderView holder;

		if (convertView == null) {
			holder = new HolderView();
			convertView = mInflater.inflate(R.layout.hehuoren_list_item, null);
			holder.userid = (TextView) convertView.findViewById(R.id.userid);
			holder.username = (TextView) convertView.findViewById(R.id.username); 
			holder.tuijian_person = (TextView) convertView.findViewById(R.id.tuijian_person);
		    holder.user_logo = (CircleImageView) convertView.findViewById(R.id.user_logo);	
		    holder.yinzhang_image = (ImageView) convertView.findViewById(R.id.yinzhang_image); 		
			convertView.setTag(holder);
		} else {
			holder = (HolderView) convertView.getTag();
		}

		 // Only flag values 0 and 1 are handled; any other value leaves the badge as the recycled
		 // row last had it.
		 if(data_list.get(position).getIs_distributor() == 0)
		 {
		 holder.yinzhang_image.setVisibility(View.GONE);
		 }
		 else if(data_list.get(position).getIs_distributor() == 1){
		 holder.yinzhang_image.setVisibility(View.VISIBLE);
		 }
		
	  // A partner without a picture (null or empty) gets the default image.
	  holder.user_logo.setTag(R.id.image_tag, data_list.get(position).getHeadpic());
		 if (data_list.get(position).getHeadpic() != null && !data_list.get(position).getHeadpic().equals("")) {
				// Any path that contains http anywhere is taken as a complete URL; any other path,
				// such as /upload/a.jpg, is appended to the fixed host.
				if (data_list.get(position).getHeadpic().contains("http")) {
					Glide.with(mContext)
					.load(data_list.get(position).getHeadpic())
					.centerCrop()
					.crossFade()					
					.into(holder.user_logo);
				} else {
					Glide.with(mContext)
					.load("https://shop.example"
							+ data_list.get(position)
									.getHeadpic())
					.centerCrop()
					.crossFade()	
					.into(holder.user_logo);
				}
			} else {
			holder.user_logo.setImageResource(R.drawable.default_image);
			}
		 
		 // The userid view shows the nickname, not an id.
		 holder.userid.setText(data_list.get(position).getNickname()); 
		 holder.username.setText(data_list.get(position).getUsername());
		 // A null recommender prints as the word null after the label, because string
		 // concatenation converts it that way.
		 holder.tuijian_person.setText("推荐人："+data_list.get(position).getRecommended());	 

		return convertView;
	}

	class HolderView {
		TextView userid;
		TextView username;
		TextView tuijian_person;
		CircleImageView user_logo;
		ImageView yinzhang_image;
	}

}
