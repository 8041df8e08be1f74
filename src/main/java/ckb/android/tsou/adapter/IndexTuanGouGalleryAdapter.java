/*
 * Feeds an endlessly looping gallery of group-buy offers, using the same wrap-around scheme as the
 * other gallery adapters. A non-empty list reports Integer.MAX_VALUE, and each position is read as
 * position % size. SetAdvList appends offers and ClearDataList empties the list, each notifying
 * the view. getView caches the row's views in a HolderView, then binds the title, current price,
 * struck-through old price and group size, and loads a full-width picture whose height follows the
 * thumbnail's proportions.
 */
package ckb.android.tsou.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ckb.android.tsou.activity.R;

import cn.sylavik.entity.AdvDataShare;
import cn.sylavik.entity.IndexTuanGouData;

import com.bumptech.glide.Glide;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class IndexTuanGouGalleryAdapter extends BaseAdapter {
	/**
	 * Keeps exactly two decimals, so 9.9 shows as "9.90".
	 */
	private DecimalFormat fnum=new DecimalFormat("##0.00");		//价格保留两位小数
	private List<IndexTuanGouData> data_list=new ArrayList<IndexTuanGouData>();
	private Context mContext;
    private LayoutInflater mInflater;

    private static final String TAG = "BannerGalleryAdapter2";

    public IndexTuanGouGalleryAdapter(Context context) {
       this.mContext = context;
       this.mInflater = LayoutInflater.from(mContext);
    }
    
    /**
     * New offers are added after the existing ones. Calling ClearDataList first gives a full
     * replacement.
     */
    public void SetAdvList(List<IndexTuanGouData> list){
    	data_list.addAll(list);
        notifyDataSetChanged();
    }
    
    public void ClearDataList(){
    	data_list.clear();
        notifyDataSetChanged();
    }
    public List<IndexTuanGouData> getDataList(){
    	return data_list;
    }

    @Override
    public int getCount() {
    	// An empty list yields 0, which keeps getItem and getView from computing position % 0.
    	// Otherwise the count is effectively unbounded so the gallery can loop.
    	return data_list.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public Object getItem(int position) {
       return data_list.get(position%data_list.size());
    }

    @Override
    public long getItemId(int position) {
        // Ids are raw positions, so they never repeat even though the offers they show do.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
 	   HolderView holder;
 	   // View lookups happen only when a row is first inflated. A recycled row reads its holder
 	   // back from the tag.
 	   if (convertView == null) {	
 		  holder = new HolderView();
 		  convertView = mInflater.inflate(R.layout.index_tuangou_gallery_item, null);
 		  holder.tuangou_image = (ImageView) convertView.findViewById(R.id.good_image);
 		  holder.tuangou_good_name=(TextView) convertView.findViewById(R.id.tuangou_good_name);
 		  holder.tuangou_price=(TextView) convertView.findViewById(R.id.tuangou_price);
 		  holder.tuangou_old_price_danwei=(TextView) convertView.findViewById(R.id.tuangou_old_price_danwei);
 		  holder.tuangou_old_price=(TextView) convertView.findViewById(R.id.tuangou_old_price);
 		  holder.tuangou_num=(TextView) convertView.findViewById(R.id.tuangou_num);
 		  convertView.setTag(holder);
 	   }else{
 		  holder = (HolderView)convertView.getTag();
 	   }
 	   // position % size wraps, so position 7 with 3 items shows item 1.
 	   holder.tuangou_good_name.setText(data_list.get(position%data_list.size()).getTitle());
 	   // The price is shown as bare digits with no currency sign, so 12.5 displays as "12.50".
 	   holder.tuangou_price.setText(fnum.format(data_list.get(position%data_list.size()).getNow_price()));
 	   // Strike-through is OR-ed into the paint flags on every bind. Setting a flag that is
 	   // already on leaves it unchanged, so repeated binds are harmless.
 	   holder.tuangou_old_price_danwei.getPaint().setFlags(holder.tuangou_old_price_danwei.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
 	   holder.tuangou_old_price.setText(fnum.format(data_list.get(position%data_list.size()).getOld_price()));
 	   holder.tuangou_old_price.getPaint().setFlags(holder.tuangou_old_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
 	   // The group size is followed by the suffix "人团", so a population of 3 shows "3人团".
 	   holder.tuangou_num.setText(data_list.get(position%data_list.size()).getPopulation()+"人团");
 	   // Whether a picture is loaded depends on thumb_pic being non-null. Otherwise the view is
 	   // cleared below.
 	   if(data_list.get(position%data_list.size()).getThumb_pic()!=null){
 		   String adv_image_url=data_list.get(position%data_list.size()).getPic();
		 		
			RelativeLayout.LayoutParams rl= (RelativeLayout.LayoutParams) holder.tuangou_image.getLayoutParams();
			// The image spans the full screen width, and its height follows the thumbnail's aspect
			// ratio.
			rl.width=AdvDataShare.SCREEN_WIDTH;
	 		// On a 1080-pixel screen, a thumbnail 600 wide and 400 high gives a height of
	 		// 1080*400/600 = 720. A missing size or a zero width falls back to half the width,
	 		// 540.
	 		if(data_list.get(position%data_list.size()).getThumb_pic_height()!=null && data_list.get(position%data_list.size()).getThumb_pic_width() != null
	 				&& data_list.get(position%data_list.size()).getThumb_pic_width() != 0){
	 			rl.height=rl.width*data_list.get(position%data_list.size()).getThumb_pic_height()/data_list.get(position%data_list.size()).getThumb_pic_width();
	 		}else{
	 			rl.height=rl.width/2;
	 		}
	 		
			Glide.with(mContext).load("https://mall.example"+adv_image_url)
				.centerCrop()
				.crossFade()
				.into(holder.tuangou_image);
			
 	   }else{
 		   // Drops any pending load and any picture left from the offer this recycled view showed
 		   // before.
 		   Glide.clear(holder.tuangou_image);
 	   }
       return convertView;
    } 
    
	class HolderView {
		ImageView tuangou_image;
		TextView tuangou_good_name;
		TextView tuangou_price;
		TextView tuangou_old_price_danwei;
		TextView tuangou_old_price;
		TextView tuangou_num;
	} 
}
