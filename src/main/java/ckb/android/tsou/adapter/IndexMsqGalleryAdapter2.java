/*
 * Feeds an endlessly looping gallery of goods, using the same wrap-around scheme as the other
 * gallery adapters. A non-empty list reports Integer.MAX_VALUE, and each position is read as
 * position % size. Goods arrive through SetAdvList, which appends and notifies, and are removed
 * through ClearDataList. Each row caches its views in a HolderView kept in its tag and is rebound
 * on every getView call with the good's name, its stored discount price, its struck-through market
 * price and a Glide-loaded picture.
 */
package ckb.android.tsou.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ckb.android.tsou.activity.R;

import cn.sylavik.entity.AdvDataShare;
import cn.sylavik.entity.CxtGoodInfo;

import com.bumptech.glide.Glide;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class IndexMsqGalleryAdapter2 extends BaseAdapter {
	/**
	 * Always shows two decimals, so 12 becomes "12.00" and 3.456 rounds to "3.46".
	 */
	private DecimalFormat fnum=new DecimalFormat("##0.00");		//价格保留两位小数
	private List<CxtGoodInfo> data_list=new ArrayList<CxtGoodInfo>();
	private Context mContext;
    private LayoutInflater mInflater;
    private static final String TAG = "IndexMsqGalleryAdapter2";

    public IndexMsqGalleryAdapter2(Context context) {
       this.mContext = context;
       this.mInflater = LayoutInflater.from(mContext);
    }
    
    /**
     * Appends to the current goods and refreshes the view. To replace the contents, call
     * ClearDataList first.
     */
    public void SetAdvList(List<CxtGoodInfo> list){
    	data_list.addAll(list);
        notifyDataSetChanged();
    }
    
    public void ClearDataList(){
    	data_list.clear();
        notifyDataSetChanged();
    }
    /**
     * Hands out the backing list itself, not a copy, so changes made through it skip
     * notifyDataSetChanged.
     */
    public List<CxtGoodInfo> getDataList(){
    	return data_list;
    }

    @Override
    public int getCount() {
    	// Reports 0 when the list is empty so no position is ever wrapped by a zero size.
    	// Otherwise it reports Integer.MAX_VALUE so the gallery keeps scrolling.
    	return data_list.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public Object getItem(int position) {
       // For example, with 3 goods, position 10 returns the good at index 1.
       return data_list.get(position%data_list.size());
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
 	   HolderView holder;
 	   // Inflation, view lookup, image sizing and the strike-through flag happen only once per
 	   // row. Recycled rows take their holder back from the tag.
 	   if (convertView == null) {	
 		  holder = new HolderView();
 		  convertView = mInflater.inflate(R.layout.index_msq_gallery_item, null);
 		  holder.adv_image = (ImageView) convertView.findViewById(R.id.good_image);
 		  //设置高度
 		  FrameLayout.LayoutParams  rl=(FrameLayout.LayoutParams) holder.adv_image.getLayoutParams();
 		  // The image takes the screen width divided by 1.8, and its height is that width times 2
 		  // divided by 3.2. A 720-pixel screen gives 400 by 250.
 		  rl.width=(int) (AdvDataShare.SCREEN_WIDTH/1.8f);
 		  rl.height=(int) (rl.width*2/3.2f);
 		  holder.adv_image.setLayoutParams(rl);
 		  holder.good_name_layout=(LinearLayout) convertView.findViewById(R.id.good_name_layout);
 		  holder.good_name=(TextView) convertView.findViewById(R.id.good_name);
 		  holder.true_price=(TextView) convertView.findViewById(R.id.true_price);
 		  holder.price=(TextView) convertView.findViewById(R.id.price);
 		  holder.price.getPaint().setFlags(holder.price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);	//中横线
 		  convertView.setTag(holder);
 	   }else{
 		  holder = (HolderView)convertView.getTag();
 	   }
 	  // position % size wraps, so position 7 with 3 items shows item 1.
 	  holder.good_name.setText(data_list.get(position%data_list.size()).getProduct_name());
 	  Log.e(TAG, "适配器里data_list.size()="+data_list.size());
 	  // Unlike IndexMsqGalleryAdapter, the sale price is taken as stored instead of being computed
 	  // from price and discount.
 	  holder.true_price.setText("￥"+fnum.format(data_list.get(position%data_list.size()).getDiscount_price()));
 	  // The market price goes into the struck-through view, so it appears crossed out beside the
 	  // sale price.
 	  holder.price.setText("￥"+fnum.format(data_list.get(position%data_list.size()).getMkt_price()));
 	  
 	   if(data_list.get(position%data_list.size()).getPic()!=null){
 		   String adv_image_url=data_list.get(position%data_list.size()).getPic();
 		   Log.e(TAG, "------adv_image_url="+adv_image_url);
 			Glide.with(mContext).load("https://mall.example"+adv_image_url)
 			.crossFade()
		  	.into(holder.adv_image);
 	   }else{
 		   // Clears the recycled image view and any request still tied to it when this good has no
 		   // picture.
 		   Glide.clear(holder.adv_image);
 	   }
       return convertView;
    } 
    
	class HolderView {
		ImageView adv_image;
		LinearLayout good_name_layout;
		TextView good_name;
		TextView price;
		TextView true_price;
	}  
}
