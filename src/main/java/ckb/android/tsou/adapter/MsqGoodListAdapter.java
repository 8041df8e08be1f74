/*
 * Backs a list of timed-sale goods. Each row shows a picture scaled to the screen width, the
 * discounted and struck-through prices, the stock, a countdown and a buy button whose state
 * depends on whether the sale has started. Rows are appended through SetDataList and reset through
 * ClearList, which also empties the per-position record of sent end broadcasts. When a row reaches
 * zero remaining time, a broadcast is sent the first time that position is drawn, until the record
 * is cleared. The button carries its row position as a tag, which onClick uses to open the detail
 * screen for that good.
 */
package ckb.android.tsou.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ckb.android.tsou.activity.GoodDetailActivity;
import ckb.android.tsou.activity.R;

import cn.sylavik.entity.AdvDataShare;
import cn.sylavik.entity.MsqGood;

import com.bumptech.glide.Glide;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MsqGoodListAdapter extends BaseAdapter implements View.OnClickListener
{
	private static final String TAG = "MsqGoodListAdapter";
	/**
	 * Two decimals with at least one integer digit: 5 gives "5.00" and 0.5 gives "0.50".
	 */
	private DecimalFormat fnum = new DecimalFormat("##0.00");
	private List<MsqGood> data_list = new ArrayList<MsqGood>();
	private LayoutInflater mInflater;
	private Context mContext;
	
	public MsqGoodListAdapter(Context context)
	{
		this.mContext = context;
		this.mInflater = LayoutInflater.from(mContext);
	}
	
	/**
	 * Appends rather than replaces, so repeated calls grow the list; call ClearList first to
	 * reload from scratch.
	 */
	public void SetDataList(List<MsqGood> list)
	{
		data_list.addAll(list);
		notifyDataSetChanged();
	}
	
	public List<MsqGood> getDataList()
	{
		return data_list;
	}
	
	/**
	 * Also empties the broadcast record, so end broadcasts can fire again for the new rows at the
	 * same positions.
	 */
	public void ClearList()
	{
		data_list.clear();
		daojishi_is_action.clear();
		notifyDataSetChanged();
	}

	@Override
	public int getCount()
	{
		return data_list.size();
	}

	@Override
	public Object getItem(int position)
	{
		return data_list.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	/**
	 * Keyed by row position; an entry means the end broadcast for that position has already been
	 * sent.
	 */
	public Map<Integer, Boolean> daojishi_is_action = new HashMap<Integer, Boolean>();
	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		final HolderView holder;
		// Views are looked up only when a row is inflated; recycled rows get them back from the
		// tag.
		if (convertView == null)
		{
			holder = new HolderView();
			convertView = mInflater.inflate(R.layout.msq_list_item, null);
			holder.good_image = (ImageView)convertView.findViewById(R.id.good_image);
			holder.daojishi_layout = (RelativeLayout)convertView.findViewById(R.id.daojishi_layout);			
			holder.daojishi_time_image = (ImageView)convertView.findViewById(R.id.daojishi_time_image);
			holder.daojishi_content = (TextView)convertView.findViewById(R.id.daojishi_content);
			holder.good_name_layout = (LinearLayout)convertView.findViewById(R.id.good_name_layout);
			// Alpha 150 of 255 keeps the name strip partly transparent over the picture.
			holder.good_name_layout.setBackgroundColor(Color.argb(150, 135, 135, 152));
			holder.good_name = (TextView)convertView.findViewById(R.id.good_name);
			holder.price = (TextView)convertView.findViewById(R.id.price);
			holder.old_price_danwei = (TextView)convertView.findViewById(R.id.old_price_danwei);
			holder.old_price = (TextView)convertView.findViewById(R.id.old_price);	
			// The strike-through flag is added to the existing paint flags once at inflation, and
			// recycled views keep it.
			holder.old_price.getPaint().setFlags(holder.old_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			holder.kc = (TextView)convertView.findViewById(R.id.kc);
			holder.qianggou_button = (Button)convertView.findViewById(R.id.qianggou_button);
			convertView.setTag(holder);
		}
		else
		{
			holder = (HolderView) convertView.getTag();
		}		
		holder.good_image.setTag(R.id.image_tag, data_list.get(position).getPic());
		FrameLayout.LayoutParams lp7 = (FrameLayout.LayoutParams)holder.good_image.getLayoutParams();	//获取图片的FrameLayout.LayoutParams
		
		// Both thumbnail sizes must be non-null and non-zero, which also keeps the division below
		// from dividing by zero.
		if(data_list.get(position).getThumb_pic_height()!=null&&data_list.get(position).getThumb_pic_width()!=null&&data_list.get(position).getThumb_pic_height()!=0&&data_list.get(position).getThumb_pic_width()!=0)
		{
			Log.e(TAG, "lp7.width="+lp7.width);
			Log.e(TAG, "lp7.height="+lp7.height);
			// The 20 dp margin is converted to pixels: at 320 dpi it is 40 px, so a 1080 px screen
			// gives a width of 1040.
			lp7.width = (int) (AdvDataShare.SCREEN_WIDTH - (20 * AdvDataShare.SCREEN_DENSITY_DPI / 160.0));
			// Integer math, multiplied before dividing, keeps the aspect ratio: thumb height 600
			// and width 400 give 1040 * 600 / 400 = 1560.
			lp7.height = lp7.width * (data_list.get(position).getThumb_pic_height())/(data_list.get(position).getThumb_pic_width());
		}
		else
		{
			lp7.width = (int) (AdvDataShare.SCREEN_WIDTH - (20 * AdvDataShare.SCREEN_DENSITY_DPI / 160.0));
			// Without usable thumbnail sizes the picture is drawn square.
			lp7.height = lp7.width;
		}
		
		Glide.with(mContext)
			 .load("https://shop.example"+data_list.get(position).getPic())
			 .centerCrop()
			 .crossFade()
			 .placeholder(R.drawable.default_image)
			 .into(holder.good_image);
		holder.good_name.setText(data_list.get(position).getP_name());
		// The discount is divided by ten: a price of 200 with a discount of 8.5 shows 170.00.
		holder.price.setText(fnum.format((data_list.get(position).getP_price().doubleValue() * data_list.get(position).getDiscount().doubleValue())/10.0));
		holder.old_price.setText(fnum.format(data_list.get(position).getMkt_price()));
		holder.kc.setText(data_list.get(position).getStock()+"");
		// Set on every bind because a recycled button may still carry another row's position.
		holder.qianggou_button.setTag(position);
		holder.qianggou_button.setOnClickListener(this);
		
		// Only is_started == 1 counts as running; every other value is treated as not yet started.
		if(data_list.get(position).getIs_started() == 1)
		{
			holder.daojishi_time_image.setVisibility(View.VISIBLE);
			holder.daojishi_time_image.setImageResource(R.drawable.msq_shandian_image);
			
			// At zero remaining time the sale has ended; the broadcast goes out once for this row.
			if(data_list.get(position).getRemain_time() == 0)
			{
				// put returns the previous value, which is null only the first time this position
				// is marked.
				if(daojishi_is_action.put(position, true) == null)
					mContext.sendBroadcast(new Intent("MAIN_PROJECT_MSQ_LIST_DAOJISHI_END"));
				// A zero count makes getTimeFromInt return the ended text.
				holder.daojishi_content.setText(getTimeFromInt(0, 0));
				holder.qianggou_button.setText("已结束");
				holder.qianggou_button.setBackgroundResource(R.drawable.my_tuangou_grey_status_textview_border);
				holder.qianggou_button.setClickable(false);
			}
			else
			{
				holder.daojishi_content.setText(getTimeFromInt(0, data_list.get(position).getRemain_time()));
				holder.qianggou_button.setText("立马抢购");
				holder.qianggou_button.setBackgroundResource(R.drawable.my_tuangou_status_textview_border);
				holder.qianggou_button.setClickable(true);
			}
		}
		else
		{
			holder.daojishi_time_image.setVisibility(View.VISIBLE);
			holder.daojishi_time_image.setImageResource(R.drawable.msq_time_image);
			
			// A not-started row at zero also sends the broadcast once; its button stays disabled
			// in both branches.
			if(data_list.get(position).getRemain_time() == 0)
			{
				if(daojishi_is_action.put(position, true) == null)
					mContext.sendBroadcast(new Intent("MAIN_PROJECT_MSQ_LIST_DAOJISHI_END"));
				holder.daojishi_content.setText(getTimeFromInt(1, 0));
				holder.qianggou_button.setText("还未开始");
				holder.qianggou_button.setBackgroundResource(R.drawable.my_tuangou_grey_status_textview_border);
				holder.qianggou_button.setClickable(false);
			}
			else
			{
				holder.daojishi_content.setText(getTimeFromInt(1, data_list.get(position).getRemain_time()));
				holder.qianggou_button.setText("还未开始");
				holder.qianggou_button.setBackgroundResource(R.drawable.my_tuangou_grey_status_textview_border);
				holder.qianggou_button.setClickable(false);
			}
		}
		
		return convertView;
	}
	
	/**
	 * Splits a second count into days and zero-padded hours, minutes and seconds. For example,
	 * 90061 gives 1 day, 01:01:01. With stype 0 this reads "仅剩:1天 01:01:01"; any other stype gives
	 * "1天 01:01:01 后开始". Zero or negative counts return "已结束".
	 */
	public String getTimeFromInt(int stype, long second_count)
	{
		String text = "";
		if(second_count<=0)
			text = "已结束";
		else
		{
			 long day = second_count / (24 * 3600);
			 long hour = second_count / 3600 % 24;
			 long minute = second_count / 60 % 60;
			 long second = second_count / 1 % 60;
			 
			 String string_hour = "";
			 String string_minute = "";
			 String string_second = "";
			 if(hour<10)
				 string_hour = "0"+hour;
			 else
				 string_hour = ""+hour;
			 if(minute<10)
				 string_minute = "0"+minute;
			 else
				 string_minute = ""+minute;
			 if(second<10)
				 string_second = "0"+second;
			 else
				 string_second = ""+second;
			 
			 if(stype==0)
			 {
				 if(day == 0)
					 text = "仅剩:"+string_hour+":"+string_minute+":"+string_second;
				 else
					 text = "仅剩:"+day+"天 "+string_hour+":"+string_minute+":"+string_second;
			 }
			 else
			 {
				 // With no whole day left, both stype values use the same "仅剩" form.
				 if(day == 0)
					 text = "仅剩:"+string_hour+":"+string_minute+":"+string_second;
				 else
					 text = day+"天 "+string_hour+":"+string_minute+":"+string_second+" 后开始";
			 }
		}
		return text;
	}
	
	
	
	class HolderView
	{
		ImageView good_image;															//商品图片
		RelativeLayout daojishi_layout;													//倒计时编辑框
		ImageView daojishi_time_image;													//倒计时时间的图片
		TextView daojishi_content;														//倒计时内容
		LinearLayout good_name_layout;													//商品名称编辑框
		TextView good_name;																//商品名称
		TextView price;																	//实际价格（折后价格）
		TextView old_price_danwei;														//旧的商品的单位符号
		TextView old_price;																//旧的商品原价格
		TextView kc;																	//库存
		Button qianggou_button;															//抢购按钮（会根据是否开始而改变）
	}
	
	

	//点击进入详情责的点击事件
	@Override
	public void onClick(View view)
	{
		// Only the buy button is handled; other ids fall through with no effect.
		switch (view.getId())
		{
			case R.id.qianggou_button: 
			{
				// The position comes from the tag set in getView; the detail screen gets
				// detail_type 1 and the good's id.
				int local_position = (Integer)view.getTag();
				Intent intent = new Intent(mContext, GoodDetailActivity.class);
				intent.putExtra("detail_type", 1);
				intent.putExtra("id", data_list.get(local_position).getId());
				mContext.startActivity(intent);
				break;
			}
		}
	}
}
