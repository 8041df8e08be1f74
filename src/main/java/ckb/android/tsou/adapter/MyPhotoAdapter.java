/*
 * Adapts a list of PhotoBean items to rows inflated from the shop_infos_list layout. getView only
 * inflates a row and caches its views in a holder attached as the tag; it sets no item data. The
 * constructor keeps the caller's list object itself, so every add and clear here changes that same
 * list. The scroll state and init flag are only stored and returned through their accessors within
 * this class.
 */
package ckb.android.tsou.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ckb.android.tsou.activity.R;

import cn.sylavik.entity.PhotoBean;

import com.dodowaterfall.widget.ScaleImageView;

import java.util.ArrayList;
import java.util.List;

public class MyPhotoAdapter extends BaseAdapter implements View.OnClickListener
{
	private LayoutInflater mInflater;
	private Context mContext;
	private static final String TAG = "MyPhotoAdapter";
	private boolean scrollState = false;
	private int local_position;
	private int local_shop_id;
	private int local_good_id;
	private boolean is_init = true;
	
	
	private String all_data_str = "";
	private String all_data_code = "";
	private String all_data_message = "";
	private List<PhotoBean> mInfos = new ArrayList<PhotoBean>();
	
	public MyPhotoAdapter(Context mContext,List<PhotoBean> mInfos)
	{
		this.mContext = mContext;
		mInflater = LayoutInflater.from(mContext);
		this.mInfos = mInfos;
	}
	
	public boolean isScrollState()
	{
		return scrollState;
	}
	public void setScrollState(boolean scrollState)
	{
		this.scrollState = scrollState;
	}
	public boolean isIs_init()
	{
		return is_init;
	}

	public void setIs_init(boolean is_init)
	{
		this.is_init = is_init;
	}
	
	/**
	 * Appends and refreshes the list view.
	 */
	public void SetDataList(List<PhotoBean> list)
	{
		mInfos.addAll(list);
		notifyDataSetChanged();
	}
	
	public List<PhotoBean> GetDataList()
	{
		return mInfos;
	}

	
	/**
	 * Empties the list shared with the constructor's caller.
	 */
	public void ClearDataList()
	{
		mInfos.clear();
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount()
	{
		return mInfos.size();
	}

	@Override
	public Object getItem(int position)
	{
		return mInfos.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	// 下拉加载的加載方法
	public void addItemLast(List<PhotoBean> datas)
	{
		// Does not call notifyDataSetChanged; the caller must do so for the view to update.
		this.mInfos.addAll(datas);
	}

	// 顶部刷新的加载方法
	public void addItemTop(List<PhotoBean> datas)
	{
		// Inserts the new items at the front in their given order, shifting every existing
		// position by datas.size(); no refresh is triggered.
		this.mInfos.addAll(0, datas);
	}

	// 实际的加载方法
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		final PhotoBean bean = mInfos.get(position);
		if (convertView == null)
		{
			// Inflates with the parent's context rather than the stored inflater; the holder is
			// built and tagged only here.
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_infos_list, null);
			final ViewHolder holder = new ViewHolder();
			holder.market_info_layout = (LinearLayout)convertView.findViewById(R.id.market_info_layout);
			
			holder.imageView = (ScaleImageView) convertView.findViewById(R.id.news_pic);
			holder.contentView = (TextView) convertView.findViewById(R.id.news_title);
			holder.yongjin_price = (TextView) convertView.findViewById(R.id.yongjin_price);
			holder.price = (TextView) convertView.findViewById(R.id.price);
			holder.pingjia_point = (TextView) convertView.findViewById(R.id.pingjia_point);
			holder.shangjia_button = (ImageButton) convertView.findViewById(R.id.shangjia_button);
			holder.pingjia_image = (ImageView) convertView.findViewById(R.id.pingjia_image);
			
			
			
			convertView.setTag(holder);
		}
		else
		{
			final ViewHolder holder = (ViewHolder) convertView.getTag();
		}
		return convertView;
	}
	
	class ViewHolder
	{
		LinearLayout market_info_layout;													//点击详情的布局
		ScaleImageView imageView;
		TextView contentView;
		TextView yongjin_price;
		TextView price;
		TextView pingjia_point;
		ImageButton shangjia_button;
		ImageButton shunxu_change_button;
		ImageView pingjia_image;
		
		LinearLayout news_list;
	}

	@Override
	public void onClick(View view)
	{
		switch (view.getId())
		{
		}
	}
	
}
