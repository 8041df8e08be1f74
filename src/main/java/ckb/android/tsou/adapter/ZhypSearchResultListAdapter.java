/*
 * Backs a list of shop search results in which each row shows a shop's logo, name, distance, a
 * five-star score and a nested list of that shop's products whose names highlight the search word.
 * Callers append pages with SetDataList and set the search word, and getView then builds each row
 * from data_list, recycling row views through HolderView. The product list of a row is cut to a
 * fixed height or left at full height according to xiala_map, which is keyed by row position. Taps
 * on a product open the detail screen directly, while taps on a row's switch area only pass the
 * row position on to the registered OnClickDingWeiListener.
 */
package ckb.android.tsou.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ckb.android.tsou.activity.R;
import ckb.android.tsou.activity.ZhypGoodDetailActivity;

import cn.sylavik.entity.AdvDataShare;
import cn.sylavik.entity.ZhypNewSearchShopListDataInfo;

import com.bumptech.glide.Glide;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import norvilia.android.tsou.listener.OnClickDingWeiListener;

public class ZhypSearchResultListAdapter extends BaseAdapter implements OnClickListener {

	private static final String TAG = "ZhypSearchResultListAdapter";

	private LayoutInflater mInflater;

	private Context mContext;
	
	/**
	 * Pattern "##0.00" always gives two decimals and no grouping separators, so 5 formats as
	 * "5.00" and 1234.5 as "1234.50".
	 */
	private DecimalFormat fnum = new DecimalFormat("##0.00");
	
	/**
	 * Only ever appended to or cleared, never replaced, so the list returned by getDataList stays
	 * the same object.
	 */
	private List<ZhypNewSearchShopListDataInfo> data_list = new ArrayList<ZhypNewSearchShopListDataInfo>();
	
	/**
	 * Compared with product names by plain indexOf, so the match is case-sensitive and only the
	 * first occurrence in each name is coloured.
	 */
	private String local_search_main_word = "";
	
	/**
	 * Row position to expanded flag, where true leaves the product list at full height with the up
	 * icon and false clips it with the down icon. getView unboxes the entry for every row that has
	 * products, so each such position needs a key, and SetDataList puts one in for each row.
	 */
	public Map<Integer, Boolean> xiala_map = new HashMap<Integer, Boolean>();
	
	/**
	 * Receives the row position when a switch area is tapped; while it is null such taps do
	 * nothing.
	 */
	private OnClickDingWeiListener switch_listener;

	public OnClickDingWeiListener getSwitch_listener() {
		return switch_listener;
	}

	public void setSwitch_listener(OnClickDingWeiListener switch_listener) {
		this.switch_listener = switch_listener;
	}

	public ZhypSearchResultListAdapter(Context context) {
		this.mContext = context;
		this.mInflater = LayoutInflater.from(mContext);
	}
	
	public String getLocal_search_main_word() {
		return local_search_main_word;
	}

	public void setLocal_search_main_word(String local_search_main_word) {
		this.local_search_main_word = local_search_main_word;
	}
	
	/**
	 * Appends rather than replaces, then sets the flag of every row, old rows included, back to
	 * false, so loading another page collapses any rows that were open.
	 */
	public void SetDataList(List<ZhypNewSearchShopListDataInfo> list){
        this.data_list.addAll(list);
        for (int i = 0; i < data_list.size(); i++) {
			xiala_map.put(i, false);
		}
		notifyDataSetChanged();
	}
	
	public List<ZhypNewSearchShopListDataInfo> getDataList(){
		return data_list;
	}
	
	/**
	 * Only data_list is emptied; xiala_map keeps its keys until the next SetDataList writes over
	 * them.
	 */
	public void ClearList(){
		this.data_list.clear();
		notifyDataSetChanged();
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
		// The id is just the row index, so it follows a row's position and not its shop.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final HolderView holder;
		// A new row is inflated and its child views are looked up only when the list has no view
		// to recycle; otherwise the cached holder is read from the tag.
		if (convertView==null) {
			holder = new HolderView();
			convertView = mInflater.inflate(R.layout.zhyp_search_shop_item_layout, null);
			holder.shop_logo = (ImageView)convertView.findViewById(R.id.shop_logo);
			holder.shop_renzheng_image = (ImageView)convertView.findViewById(R.id.shop_renzheng_image);
			holder.shop_name = (TextView)convertView.findViewById(R.id.shop_name);
			holder.shop_yhq_title = (TextView)convertView.findViewById(R.id.shop_yhq_title);
			holder.shop_tuijian_image = (ImageView)convertView.findViewById(R.id.shop_tuijian_image);
			holder.shop_point_one = (ImageView)convertView.findViewById(R.id.shop_point_one);
			holder.shop_point_two = (ImageView)convertView.findViewById(R.id.shop_point_two);
			holder.shop_point_three = (ImageView)convertView.findViewById(R.id.shop_point_three);
			holder.shop_point_four = (ImageView)convertView.findViewById(R.id.shop_point_four);
			holder.shop_point_five = (ImageView)convertView.findViewById(R.id.shop_point_five);
			holder.shop_juli = (TextView)convertView.findViewById(R.id.shop_juli);
			holder.line_image = (ImageView)convertView.findViewById(R.id.line_image);
			holder.good_item_layout = (LinearLayout)convertView.findViewById(R.id.good_item_layout);
			holder.switch_layout = (LinearLayout)convertView.findViewById(R.id.switch_layout);
			holder.switch_label = (TextView)convertView.findViewById(R.id.switch_label);
			holder.switch_image = (ImageView)convertView.findViewById(R.id.switch_image);
			convertView.setTag(holder);
		}else{
			holder = (HolderView) convertView.getTag();
		}
		
		
		Glide.with(mContext).load(data_list.get(position).getShop_logo()).into(holder.shop_logo);
		
		// Only values 1 and 0 set the recommend badge, so any other value leaves whatever
		// visibility the recycled row had last.
		if (data_list.get(position).getIs_recommend()==1) {
			holder.shop_tuijian_image.setVisibility(View.VISIBLE);
		}else if (data_list.get(position).getIs_recommend()==0) {
			holder.shop_tuijian_image.setVisibility(View.INVISIBLE);
		}
		
		holder.shop_name.setText(data_list.get(position).getShop_name());
		holder.shop_juli.setText(data_list.get(position).getHowfar()+"KM");
		
		// Turns the score into five stars: each whole point fills a star and a fraction shows
		// good_point_double_image on the next star. For example, 3.5 falls in the (3, 4) branch
		// and gives three full stars, the fourth as double and the fifth empty. A score below 0 or
		// above 5 matches no branch, so the stars keep the images of the row this view last
		// showed.
		if (data_list.get(position).getScore()==0) {
			holder.shop_point_one.setImageResource(R.drawable.good_point_no_image);
			holder.shop_point_two.setImageResource(R.drawable.good_point_no_image);
			holder.shop_point_three.setImageResource(R.drawable.good_point_no_image);
			holder.shop_point_four.setImageResource(R.drawable.good_point_no_image);
			holder.shop_point_five.setImageResource(R.drawable.good_point_no_image);
		}else if (data_list.get(position).getScore()>0&&data_list.get(position).getScore()<1) {
			holder.shop_point_one.setImageResource(R.drawable.good_point_double_image);
			holder.shop_point_two.setImageResource(R.drawable.good_point_no_image);
			holder.shop_point_three.setImageResource(R.drawable.good_point_no_image);
			holder.shop_point_four.setImageResource(R.drawable.good_point_no_image);
			holder.shop_point_five.setImageResource(R.drawable.good_point_no_image);
		}else if (data_list.get(position).getScore()==1) {
			holder.shop_point_one.setImageResource(R.drawable.good_point_image);
			holder.shop_point_two.setImageResource(R.drawable.good_point_no_image);
			holder.shop_point_three.setImageResource(R.drawable.good_point_no_image);
			holder.shop_point_four.setImageResource(R.drawable.good_point_no_image);
			holder.shop_point_five.setImageResource(R.drawable.good_point_no_image);
		}else if (data_list.get(position).getScore()>1&&data_list.get(position).getScore()<2) {
			holder.shop_point_one.setImageResource(R.drawable.good_point_image);
			holder.shop_point_two.setImageResource(R.drawable.good_point_double_image);
			holder.shop_point_three.setImageResource(R.drawable.good_point_no_image);
			holder.shop_point_four.setImageResource(R.drawable.good_point_no_image);
			holder.shop_point_five.setImageResource(R.drawable.good_point_no_image);
		}else if (data_list.get(position).getScore()==2) {
			holder.shop_point_one.setImageResource(R.drawable.good_point_image);
			holder.shop_point_two.setImageResource(R.drawable.good_point_image);
			holder.shop_point_three.setImageResource(R.drawable.good_point_no_image);
			holder.shop_point_four.setImageResource(R.drawable.good_point_no_image);
			holder.shop_point_five.setImageResource(R.drawable.good_point_no_image);
		}else if (data_list.get(position).getScore()>2&&data_list.get(position).getScore()<3) {
			holder.shop_point_one.setImageResource(R.drawable.good_point_image);
			holder.shop_point_two.setImageResource(R.drawable.good_point_image);
			holder.shop_point_three.setImageResource(R.drawable.good_point_double_image);
			holder.shop_point_four.setImageResource(R.drawable.good_point_no_image);
			holder.shop_point_five.setImageResource(R.drawable.good_point_no_image);
		}else if (data_list.get(position).getScore()==3) {
			holder.shop_point_one.setImageResource(R.drawable.good_point_image);
			holder.shop_point_two.setImageResource(R.drawable.good_point_image);
			holder.shop_point_three.setImageResource(R.drawable.good_point_image);
			holder.shop_point_four.setImageResource(R.drawable.good_point_no_image);
			holder.shop_point_five.setImageResource(R.drawable.good_point_no_image);
		}else if (data_list.get(position).getScore()>3&&data_list.get(position).getScore()<4) {
			holder.shop_point_one.setImageResource(R.drawable.good_point_image);
			holder.shop_point_two.setImageResource(R.drawable.good_point_image);
			holder.shop_point_three.setImageResource(R.drawable.good_point_image);
			holder.shop_point_four.setImageResource(R.drawable.good_point_double_image);
			holder.shop_point_five.setImageResource(R.drawable.good_point_no_image);
		}else if (data_list.get(position).getScore()==4) {
			holder.shop_point_one.setImageResource(R.drawable.good_point_image);
			holder.shop_point_two.setImageResource(R.drawable.good_point_image);
			holder.shop_point_three.setImageResource(R.drawable.good_point_image);
			holder.shop_point_four.setImageResource(R.drawable.good_point_image);
			holder.shop_point_five.setImageResource(R.drawable.good_point_no_image);
		}else if (data_list.get(position).getScore()>4&&data_list.get(position).getScore()<5) {
			holder.shop_point_one.setImageResource(R.drawable.good_point_image);
			holder.shop_point_two.setImageResource(R.drawable.good_point_image);
			holder.shop_point_three.setImageResource(R.drawable.good_point_image);
			holder.shop_point_four.setImageResource(R.drawable.good_point_image);
			holder.shop_point_five.setImageResource(R.drawable.good_point_double_image);
		}else if (data_list.get(position).getScore()==5) {
			holder.shop_point_one.setImageResource(R.drawable.good_point_image);
			holder.shop_point_two.setImageResource(R.drawable.good_point_image);
			holder.shop_point_three.setImageResource(R.drawable.good_point_image);
			holder.shop_point_four.setImageResource(R.drawable.good_point_image);
			holder.shop_point_five.setImageResource(R.drawable.good_point_image);
		}

		
		// A shop with no products hides its product list, divider and switch, so a recycled view
		// does not show the products of an earlier shop.
		if (data_list.get(position).getProduct()==null||data_list.get(position).getProduct().size()<=0) {
			holder.good_item_layout.setVisibility(View.GONE);
			holder.line_image.setVisibility(View.GONE);
			holder.switch_layout.setVisibility(View.GONE);
		}else if (data_list.get(position).getProduct()!=null&&data_list.get(position).getProduct().size()>0) {
			// The product rows are rebuilt from scratch on every bind; without this removal, a
			// recycled view would keep the product rows of the shop it showed before.
			holder.good_item_layout.removeAllViews();
			for (int i = 0; i < data_list.get(position).getProduct().size(); i++) {
				
				View single_view = mInflater.inflate(R.layout.zhyp_search_good_sinlge_item_layout, null);
				TextView good_name = (TextView)single_view.findViewById(R.id.good_name);
				TextView good_price = (TextView)single_view.findViewById(R.id.good_price);
				RelativeLayout good_item_one_layout = (RelativeLayout)single_view.findViewById(R.id.good_item_one_layout);
				// The product index is stored in the tag and read back when the row is tapped,
				// while the row position comes from the final parameter held by the listener.
				good_item_one_layout.setTag(i);
				good_item_one_layout.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						int local_position = (Integer) v.getTag();
						Intent zhyp_good_detail_intent = new Intent(mContext, ZhypGoodDetailActivity.class);
						zhyp_good_detail_intent.putExtra("shop_id", data_list.get(position).getProduct().get(local_position).getShop_id());
						zhyp_good_detail_intent.putExtra("good_id", data_list.get(position).getProduct().get(local_position).getId());
						// The first info entry's attribute is passed as choose_attr when there is
						// one, otherwise an empty string, so the extra is always present.
						if (data_list.get(position).getProduct().get(local_position).getInfo()!=null&&data_list.get(position).getProduct().get(local_position).getInfo().size()>0) {
							zhyp_good_detail_intent.putExtra("choose_attr", data_list.get(position).getProduct().get(local_position).getInfo().get(0).getAttribute());
						}else{
							zhyp_good_detail_intent.putExtra("choose_attr", "");
						}
						mContext.startActivity(zhyp_good_detail_intent);
					}
				});
				
				ForegroundColorSpan redSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.zhyp_shop_choose_text_color));
				SpannableStringBuilder builder = new SpannableStringBuilder(data_list.get(position).getProduct().get(i).getName());
				// For example, the name "red apple" with search word "apple" gives keywordStart 4,
				// and the span covers characters 4 to 9; when the word is not found, the name is
				// set as plain text.
				int keywordStart = data_list.get(position).getProduct().get(i).getName().indexOf(local_search_main_word);
				if (keywordStart!=-1) {
					builder.setSpan(redSpan, keywordStart , keywordStart + local_search_main_word.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					good_name.setText(builder);
				}else {
					good_name.setText(data_list.get(position).getProduct().get(i).getName());
				}
				good_price.setText("￥"+fnum.format(data_list.get(position).getProduct().get(i).getPrice()));
				holder.good_item_layout.addView(single_view);
			}
			
			// Every product row is added in both cases, and the state changes only the height of
			// the container: full content height when expanded, or a fixed clip when collapsed.
			if (xiala_map.get(position)) {
				LayoutParams lps = (LayoutParams) holder.good_item_layout.getLayoutParams();
				lps.height = LayoutParams.WRAP_CONTENT;
				lps.width = LayoutParams.WRAP_CONTENT;
				holder.switch_label.setText("收起");
				holder.switch_image.setImageResource(R.drawable.icon_up_red);
			}else {
				LayoutParams lps = (LayoutParams) holder.good_item_layout.getLayoutParams();
				// Converts 40 dp to pixels against the 160 dpi baseline using integer arithmetic,
				// so a density of 480 gives 120 pixels.
				lps.height = 40*AdvDataShare.SCREEN_DENSITY_DPI/160;
				lps.width = LayoutParams.WRAP_CONTENT;
				holder.switch_label.setText("查看更多商品");
				holder.switch_image.setImageResource(R.drawable.icon_down_red);
			}
			// The position is kept in the tag because this one adapter listens to the switch areas
			// of all rows, and onClick reads the position back from the tag.
			holder.switch_layout.setTag(position);
			holder.switch_layout.setOnClickListener(this);
			// With a single product there is nothing further to reveal, so the switch is hidden.
			if (data_list.get(position).getProduct().size()>1) { //大于1个商品显示
				holder.switch_layout.setVisibility(View.VISIBLE);
			}else {
				holder.switch_layout.setVisibility(View.GONE);
			}
			holder.good_item_layout.setVisibility(View.VISIBLE);
			holder.line_image.setVisibility(View.VISIBLE);
			
		}
		
		
		return convertView;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.switch_layout:
			int position = (Integer) v.getTag();
			if (getSwitch_listener()!=null) {
				getSwitch_listener().onClickdingwei(position);
			}
			break;

		default:
			break;
		}
	}
	
	/**
	 * Keeps the child views of one row so that a recycled row is not searched with findViewById
	 * again; it is stored as the row view's tag.
	 */
	class HolderView{
		ImageView shop_logo;
		ImageView shop_renzheng_image;
		TextView shop_name;
		TextView shop_yhq_title;
		ImageView shop_tuijian_image;
		ImageView shop_point_one;
		ImageView shop_point_two;
		ImageView shop_point_three;
		ImageView shop_point_four;
		ImageView shop_point_five;
		TextView shop_juli;
		ImageView line_image;
		LinearLayout good_item_layout;
		LinearLayout switch_layout;
		TextView switch_label;
		ImageView switch_image;
		
	}
	
	
	
	

}
