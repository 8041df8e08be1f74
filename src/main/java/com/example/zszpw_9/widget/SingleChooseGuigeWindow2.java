/*
 * Shows a product's specifications in a popup so the user can pick one, see its price and change
 * its quantity, while keeping a local cart database and the owning detail activity's counters in
 * step. setLocalGoodData is the entry point. It stores the product, seeds guige_price_map from the
 * cart rows of each spec through InitGuiGeMap, selects a spec and builds one tag per spec. The
 * plus, minus and first-add buttons change only the in-memory map for the selected spec.
 * AddGuiGeGoodToCart and MinusGuiGeGoodToCart change the cart row, the activity's badges and
 * totals, and the checkout state via checkQiSongMoney. The Activity passed in must be a
 * ZhypGoodDetailActivity, because most methods cast mContext to it.
 */
package com.example.zszpw_9.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ckb.android.tsou.activity.R;
import ckb.android.tsou.activity.ZhypGoodDetailActivity;

import cn.sylavik.entity.AdvDataShare;
import cn.sylavik.entity.ZhypCartInfo;
import cn.sylavik.entity.ZhypGoodAttr;
import cn.sylavik.entity.ZhypGoodInfo;

import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("ResourceAsColor")
public class SingleChooseGuigeWindow2  extends PopupWindow{
	private TextView good_name;
	private TextView guige_choose_label;
	private WordWrapView view_wordwrap;
	private TextView single_guige_price;
	public Button add_cart_button;//加入购物车按钮
	public LinearLayout good_count_layout;//选中规格个数管理
	private RelativeLayout good_num_frame_layout;//选中规格后显示增加或减少部分
	public ImageButton minus_count_button;
	private TextView good_count_value;
	public ImageButton add_count_button;
	private ImageButton good_add_button;//默认添加按钮
	private ImageButton close_button;
	private LayoutInflater mInflater;
	private Context mContext;
	public TextView big_good_count;
	private int local_position;
	private View mMenuView;
	public ZhypGoodInfo good_info;
	/**
	 * Formats prices with at least one integer digit and exactly two decimals, e.g. 5.5 as 5.50
	 * and 0.456 as 0.46.
	 */
	private DecimalFormat fnum=new DecimalFormat("##0.00"); 
	private EditText password_edit;
	private Button queren_button,quxiao_button;
	private static final String TAG="SingleChooseGuigeWindow2";
	private Gson gson=new Gson();
	/**
	 * InitGuiGeMap fills this with one entry per spec, using 0 when the cart has no row. The
	 * handlers unbox the stored value, so the selected spec must already be a key before any count
	 * button is pressed.
	 */
	public Map<String, Integer> guige_price_map = new HashMap<String, Integer>(); // 存储规格和个数的键值对
	/**
	 * setLocalGoodData sets this to the product's remembered choose_attr or to the first spec, and
	 * tag clicks change it. It is both the map key and the product_attr used in every per-spec
	 * cart query.
	 */
	public String local_choose_guige = ""; // 规格属性
	/**
	 * Price of the selected spec. AddGuiGeGoodToCart and MinusGuiGeGoodToCart add or subtract
	 * exactly this amount from the activity's money total, and a new cart row stores it as its
	 * unit price.
	 */
	private Double local_guige_price = 0.00; // 规格对应价格

	public EditText getPassword_edit() {
		return password_edit;
	}

	public void setPassword_edit(EditText password_edit) {
		this.password_edit = password_edit;
	}

	public Double getLocal_guige_price() {
		return local_guige_price;
	}

	public void setLocal_guige_price(Double local_guige_price) {
		this.local_guige_price = local_guige_price;
	}

	public String getLocal_choose_guige() {
		return local_choose_guige;
	}

	public void setLocal_choose_guige(String local_choose_guige) {
		this.local_choose_guige = local_choose_guige;
	}

	/**
	 * Inflates the layout and wires the buttons. add_cart_button and close_button forward to
	 * itemsOnClick, while the three count buttons use local handlers. The popup holds no product
	 * until setLocalGoodData runs.
	 */
	public SingleChooseGuigeWindow2(  Activity context ,View.OnClickListener itemsOnClick) {
		super(context);
 
		this.mContext = context;
		mInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenuView = mInflater.inflate(R.layout.single_choose_guige_dialog, null);
		
		 
		good_name=(TextView) mMenuView.findViewById(R.id.good_name);
		guige_choose_label=(TextView) mMenuView.findViewById(R.id.guige_choose_label);
		view_wordwrap=(WordWrapView) mMenuView.findViewById(R.id.view_wordwrap);
		single_guige_price=(TextView) mMenuView.findViewById(R.id.single_guige_price);
		add_cart_button=(Button) mMenuView.findViewById(R.id.add_cart_button);
		add_cart_button.setOnClickListener(itemsOnClick);
		good_count_layout=(LinearLayout) mMenuView.findViewById(R.id.good_count_layout);
		good_num_frame_layout=(RelativeLayout) mMenuView.findViewById(R.id.good_num_frame_layout);
		minus_count_button=(ImageButton) mMenuView.findViewById(R.id.window_minus_count_button);
		minus_count_button.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// Unboxes the stored count for the selected spec, so the key must exist. Counts
				// never drop below 0 here, e.g. 1 becomes 0 and 0 stays 0.
				int local_num=guige_price_map.get(local_choose_guige);
				if (local_num >=1) {
					local_num--;
					guige_price_map.put(local_choose_guige, local_num);
				}
				Log.e(TAG,"当前guige_price_map.get(local_choose_guige)="+String.valueOf(guige_price_map.get(local_choose_guige)));
				
				// A count above zero shows the stepper with its value; at zero the single add
				// button comes back instead.
				if (guige_price_map.get(local_choose_guige)>0) {
					good_add_button.setVisibility(View.GONE);
					good_count_value.setText(String.valueOf(local_num));
					good_num_frame_layout.setVisibility(View.VISIBLE);
				}
				else {
					good_add_button.setVisibility(View.VISIBLE);
					good_num_frame_layout.setVisibility(View.GONE);
				}
				
			}
		});
		good_count_value=(TextView) mMenuView.findViewById(R.id.window_good_count_value);
		add_count_button=(ImageButton) mMenuView.findViewById(R.id.window_add_count_button);
		add_count_button.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// The cap lets a count of 9999 become 10000 and stops there, since 10000 fails the
				// test.
				int local_num=guige_price_map.get(local_choose_guige);
				if (local_num<=9999) {
					local_num++;
					guige_price_map.put(local_choose_guige, local_num);
				}
				if (guige_price_map.get(local_choose_guige)>0) {
					good_add_button.setVisibility(View.GONE);
					good_count_value.setText(String.valueOf(local_num));
					good_num_frame_layout.setVisibility(View.VISIBLE);
				}
				else {
					good_add_button.setVisibility(View.VISIBLE);
					good_num_frame_layout.setVisibility(View.GONE);
				}
				
			}
		});
		// Assigned after the handlers above that refer to it. This works because those handlers
		// only read the field when clicked, after the constructor has finished.
		good_add_button=(ImageButton) mMenuView.findViewById(R.id.window_good_add_button);
		good_add_button.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// Same increment as the plus button, used for the first tap while the stepper is
				// hidden; going from 0 to 1 swaps this button for the stepper.
				int local_num=guige_price_map.get(local_choose_guige);
				if (local_num<=9999) {
					local_num++;
					guige_price_map.put(local_choose_guige, local_num);
				}
				if (guige_price_map.get(local_choose_guige)>0) {
					good_add_button.setVisibility(View.GONE);
					good_count_value.setText(String.valueOf(local_num));
					good_num_frame_layout.setVisibility(View.VISIBLE);
				}
				else {
					good_add_button.setVisibility(View.VISIBLE);
					good_num_frame_layout.setVisibility(View.GONE);
				}
				
			}
		});
		close_button=(ImageButton) mMenuView.findViewById(R.id.close_button);
		close_button.setOnClickListener(itemsOnClick);
		setContentView(mMenuView);
		
		
		// Width is 670/750 of the screen width in integer math, e.g. 1080 px gives 723600/750 =
		// 964 px after truncation; height follows the content.
		setWidth(AdvDataShare.SCREEN_WIDTH*670/750);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		// With focusable set, a background drawable lets touches outside the popup and the back
		// key dismiss it.
		setBackgroundDrawable(new BitmapDrawable());
	}
	
	// 初始化规格和数量列表
	public void InitGuiGeMap(){
		// Needs good_info to be set. For each spec it runs one cart query filtered by user, shop
		// (the activity's id), product and spec, then stores the first row's product_num, or 0
		// when there is no row. If two specs share a name, the later one's value wins.
		List<ZhypCartInfo> local_list=new ArrayList<ZhypCartInfo>();
		
		for (int i=0;i<good_info.getAttrs().size();i++) {
			if (local_list !=null && local_list.size() >0) {
				local_list.clear();
			}
		   local_list=ZhypCartInfo.findWithQuery(ZhypCartInfo.class, "SELECT * FROM zhyp_cart_new WHERE user_id=? and shop_id=? and product_id=? and product_attr=?"
					, AdvDataShare.userId,String.valueOf(((ZhypGoodDetailActivity) mContext).id),String.valueOf(good_info.getId()),good_info.getAttrs().get(i).getAttribute());
		   if (local_list.size() >0) {
			   guige_price_map.put(good_info.getAttrs().get(i).getAttribute(), local_list.get(0).getProduct_num());
		   }
		   else {
			   guige_price_map.put(good_info.getAttrs().get(i).getAttribute(),0);
		   }
		   
		}
		
	}
	
	
	//查询当前店铺购物车是否达到起送金额
	public boolean checkQiSongMoney(){
		// Sums product_num × product_price over every cart row of this user and shop, e.g. 2 ×
		// 3.50 + 1 × 5.00 = 12.00. It returns true only when that sum is at least the shop's
		// lowest_price: a minimum of "15" gives false, "12" gives true. An empty cart sums to 0,
		// and Double.parseDouble throws on a minimum that is not a number.
		Log.e(TAG, "checkQiSongMoney 执行");
		List<ZhypCartInfo> cart_list=ZhypCartInfo.findWithQuery(ZhypCartInfo.class, "SELECT * FROM zhyp_cart_new WHERE user_id=? and shop_id=?"
				, AdvDataShare.userId,String.valueOf(((ZhypGoodDetailActivity) mContext).id));
		Log.e(TAG, "当前店铺当前用户的购物车json="+gson.toJson(cart_list));
		Double local_price=0.00;
		for (int i=0;i<cart_list.size();i++) {
			local_price=local_price+cart_list.get(i).getProduct_num() * cart_list.get(i).getProduct_price();
		}
		Log.e(TAG, "当前订单总价是:"+local_price);
		if ( (local_price < Double.parseDouble(((ZhypGoodDetailActivity) mContext).zhyp_good_detail_data.getShopInfo().getLowest_price())) ) {
			return false;
		}
		else {
			return true;
		}
	}
	
	
//	 初始化商品属性列表
	@SuppressWarnings("deprecation")
	@SuppressLint("ResourceAsColor")
	public void setLocalGoodData(ZhypGoodInfo info){
		// Order matters: good_info must be stored before InitGuiGeMap reads it, and the map must
		// be seeded before the count check below unboxes it. getAttrs() needs at least one entry,
		// because the fallback reads index 0.
		setGood_info(info);
		InitGuiGeMap();
		
		good_name.setText(good_info.getName());
		int choose_index = 0; // 商品默认属性位置
        
		//判断商品是否曾经选中属性,直接显示该属性
		if (good_info.getChoose_attr()!=null && !good_info.getChoose_attr().equals("")) {
			// Finds the index of the remembered spec. When none matches, choose_index stays 0
			// while local_choose_guige still takes the remembered name, so the price comes from
			// the first spec.
			Log.e(TAG, "good_info.getChoose_attr()="+good_info.getChoose_attr());
			for (int i = 0; i < good_info.getAttrs().size(); i++) {
	        	if (good_info.getAttrs().get(i).getAttribute().equals(good_info.getChoose_attr())) {
					choose_index = i;
					break;
				}
			}
			setLocal_choose_guige(good_info.getChoose_attr());
	      setLocal_guige_price(good_info.getAttrs().get(choose_index).getPrice());
		  single_guige_price.setText("￥" + fnum.format(local_guige_price));
		}
		else {
			// With no remembered choice, the first spec is selected along with its price.
			setLocal_choose_guige(good_info.getAttrs().get(0).getAttribute());
			setLocal_guige_price(good_info.getAttrs().get(0).getPrice());
			single_guige_price.setText("￥" + fnum.format(local_guige_price));
		}
		
        
        
//         选中属性标识,是否显示加入购物车和增加减少数值部分
        
		if (guige_price_map.get(local_choose_guige)>0) {
			good_add_button.setVisibility(View.GONE);
			good_count_value.setText(""+String.valueOf(guige_price_map.get(local_choose_guige)));
			good_num_frame_layout.setVisibility(View.VISIBLE);
		}
		else {
			Log.e(TAG, "数量大于0执行啦");
			good_add_button.setVisibility(View.VISIBLE);
			good_num_frame_layout.setVisibility(View.GONE);
			add_cart_button.setVisibility(View.VISIBLE);
		}
		
		// Clears old tags so reopening with another product does not stack buttons. Afterwards
		// each tag's position in the container equals its index in getAttrs(), which the click
		// handler relies on.
		view_wordwrap.removeAllViews();
		for (int i=0;i<good_info.getAttrs().size();i++) {
			TextView button = (TextView) mInflater.inflate(R.layout.attr_value_button, null);
			// 480 dpi gives 30/3 = 10, 320 dpi gives 15, and 120 dpi gives 40.
			button.setTextSize(30/(AdvDataShare.SCREEN_DENSITY_DPI/160f));
			// Only the tag at choose_index starts highlighted; all the others get the unselected
			// border and black text.
			if (choose_index == i) {
				button.setBackgroundResource(R.drawable.zhyp_good_guige_choose_border);
				button.setTextColor(mContext.getResources().getColor(R.color.white));
			}
			else {
				button.setBackgroundResource(R.drawable.zhyp_good_guige_not_choose_border);
				button.setTextColor(mContext.getResources().getColor(R.color.black));
			}
			
			
			// This query uses local_choose_guige rather than spec i, so every pass sets the count
			// area from the cart row of the selected spec, replacing the map-based setup above.
			// When there is no row, the add button shows.
			List<ZhypCartInfo> local_list=ZhypCartInfo.findWithQuery(ZhypCartInfo.class, "SELECT * FROM zhyp_cart_new WHERE user_id=? and shop_id=? and product_id=? and product_attr=?"
					, AdvDataShare.userId,String.valueOf(((ZhypGoodDetailActivity) mContext).id),String.valueOf(good_info.getId()),local_choose_guige);
			if (local_list !=null && local_list.size()>0) {
				if (local_list.get(0).getProduct_num()==0) {
					good_add_button.setVisibility(View.VISIBLE);
					good_num_frame_layout.setVisibility(View.GONE);
					add_cart_button.setVisibility(View.VISIBLE);
					
				}
				else {
					good_add_button.setVisibility(View.GONE);
					good_count_value.setText(String.valueOf(local_list.get(0).getProduct_num()));
					good_num_frame_layout.setVisibility(View.VISIBLE);
					add_cart_button.setVisibility(View.VISIBLE);
				}
			}
			else {
				good_add_button.setVisibility(View.VISIBLE);
				good_num_frame_layout.setVisibility(View.GONE);
			}
			
			button.setText(String.valueOf(good_info.getAttrs().get(i).getAttribute()));
			// The tag carries spec index i, which the handler reads back to pick the spec name and
			// price.
			button.setTag(i);
			button.setOnClickListener(new View.OnClickListener() {
				
				@SuppressLint("ResourceAsColor")
				public void onClick(View v) {
					int local_choose_position = (Integer) v.getTag();
					setLocal_choose_guige(good_info.getAttrs().get(local_choose_position).getAttribute());
					setLocal_guige_price(good_info.getAttrs().get(local_choose_position).getPrice());
					// Recolors every tag so only the clicked one is highlighted.
					for (int i=0; i < view_wordwrap.getChildCount(); i++) {
						if (local_choose_position == i) {
							((TextView) view_wordwrap.getChildAt(i))
							.setBackgroundResource(R.drawable.zhyp_good_guige_choose_border);
							((TextView) view_wordwrap.getChildAt(i)).setTextColor(mContext.getResources().getColor(R.color.white));
						}
						else {
							((TextView) view_wordwrap.getChildAt(i))
							.setBackgroundResource(R.drawable.zhyp_good_guige_not_choose_border);
							((TextView) view_wordwrap.getChildAt(i)).setTextColor(mContext.getResources().getColor(R.color.black));
						}
					}
					
					
					 // The count shown comes from guige_price_map, not from the cart database.
					 int local_num=guige_price_map.get(local_choose_guige);
					 if (local_num>0) {
							good_add_button.setVisibility(View.GONE);
							good_count_value.setText(String.valueOf(local_num));
							good_num_frame_layout.setVisibility(View.VISIBLE);
						}
						else {
							good_add_button.setVisibility(View.VISIBLE);
							good_num_frame_layout.setVisibility(View.GONE);
							add_cart_button.setVisibility(View.VISIBLE);
						}
					 
                     // The displayed price follows the newly selected spec.
                     single_guige_price.setText("￥" + fnum.format(local_guige_price));
                     single_guige_price.setText("￥" + fnum.format(local_guige_price));
					
				}
			});
			view_wordwrap.addView(button);
		}
		
		
			
	 
	}
	
	//初始化添加到购物车的商品规格,如已选择更新商品
	public void AddGuiGeGoodToCart(){
		// Adds one unit of the selected spec: it increments the matching cart row or creates one,
		// then refreshes this product's badge and the activity's count, money and checkout state.
		// guige_price_map is not changed here.
		List<ZhypCartInfo> local_list=ZhypCartInfo.findWithQuery(ZhypCartInfo.class, "SELECT * FROM zhyp_cart_new WHERE user_id=? and shop_id=? and product_id=? and product_attr=?"
				, AdvDataShare.userId,String.valueOf(((ZhypGoodDetailActivity) mContext).id),String.valueOf(good_info.getId()),local_choose_guige);
		
		if (local_list !=null && local_list.size()>0) {
			
			// A row at 9999 goes to 10000. Above 9999 the method returns at once, leaving the
			// badge and activity totals untouched.
			if (local_list.get(0).getProduct_num()<=9999) {
				local_list.get(0).setProduct_num(local_list.get(0).getProduct_num()+1);
				ZhypCartInfo.save(local_list.get(0));
				good_add_button.setVisibility(View.GONE);
				good_count_value.setText(String.valueOf(local_list.get(0).getProduct_num()));
				good_num_frame_layout.setVisibility(View.VISIBLE);
			}
			else {
				return;
			}
			
		}
		else {
			// A new row starts at quantity 1 with the selected spec's current price.
			// AdvDataShare.userId must hold an integer string for parseInt.
			ZhypCartInfo new_info=new ZhypCartInfo();
			new_info.setUser_id(Integer.parseInt(AdvDataShare.userId));
			new_info.setShop_id(((ZhypGoodDetailActivity) mContext).id);
			new_info.setProduct_attr(local_choose_guige);
			new_info.setProduct_id(good_info.getId());
			new_info.setProduct_img_path(good_info.getPic());
			new_info.setProduct_name(good_info.getName());
			new_info.setProduct_num(1);
			new_info.setProduct_price(local_guige_price);
			ZhypCartInfo.save(new_info);
			good_add_button.setVisibility(View.GONE);
			good_count_value.setText("1");
			good_num_frame_layout.setVisibility(View.VISIBLE);
		}
		
		// Re-reads every row of this product across all specs and shows their summed quantity,
		// e.g. 2 of one spec and 3 of another shows 5; with no rows the badge hides.
		List<ZhypCartInfo> new_local_list=ZhypCartInfo.findWithQuery(ZhypCartInfo.class, "SELECT * FROM zhyp_cart_new WHERE user_id=? and shop_id=? and product_id=?"
				, AdvDataShare.userId,String.valueOf(((ZhypGoodDetailActivity) mContext).id),String.valueOf(good_info.getId()));
		Log.e(TAG, "new_local_list.size="+new_local_list.size());
		if (new_local_list !=null && new_local_list.size()>0) {
			int local_good_total_num=0;
			for (int i=0;i<new_local_list.size();i++) {
				local_good_total_num=local_good_total_num+new_local_list.get(i).getProduct_num();
			}
			((ZhypGoodDetailActivity) mContext).guige_good_num.setText(""+String.valueOf(local_good_total_num));
			((ZhypGoodDetailActivity) mContext).guige_good_num.setVisibility(View.VISIBLE);
		}
		else {
			((ZhypGoodDetailActivity) mContext).guige_good_num.setVisibility(View.GONE);
		}
		
		
		((ZhypGoodDetailActivity) mContext).zhyp_cart_total_num++;
		((ZhypGoodDetailActivity) mContext).zhyp_cart_num.setText(""+String.valueOf(((ZhypGoodDetailActivity) mContext).zhyp_cart_total_num));
		((ZhypGoodDetailActivity) mContext).zhyp_cart_num.setVisibility(View.VISIBLE);
		((ZhypGoodDetailActivity) mContext).zhyp_cart_total_money=((ZhypGoodDetailActivity) mContext).zhyp_cart_total_money+local_guige_price;
		((ZhypGoodDetailActivity) mContext).zhyp_cart_price.setText("￥"+fnum.format(((ZhypGoodDetailActivity) mContext).zhyp_cart_total_money));
		
		// Before this check, the activity's item count rose by one and its money total by
		// local_guige_price, e.g. 20.00 + 5.50 shows ￥25.50.
		if (((ZhypGoodDetailActivity) mContext).zhyp_cart_total_num !=0) {
			((ZhypGoodDetailActivity) mContext).zhyp_cart_num.setVisibility(View.VISIBLE);
		}
		else {
			((ZhypGoodDetailActivity) mContext).zhyp_cart_num.setVisibility(View.GONE);
		}
		// Checkout is colored and clickable only when checkQiSongMoney finds the shop's minimum
		// order reached.
		if (checkQiSongMoney()) {
			((ZhypGoodDetailActivity) mContext).zhyp_index_main_bottom_right_layout.setBackgroundColor(mContext.getResources().getColor(R.color.zhyp_shop_choose_text_color));
			((ZhypGoodDetailActivity) mContext).zhyp_index_main_bottom_right_layout.setClickable(true);
			((ZhypGoodDetailActivity) mContext).zhyp_jiesuan_label.setTextColor(mContext.getResources().getColor(R.color.white));
		}
		else {
			((ZhypGoodDetailActivity) mContext).zhyp_index_main_bottom_right_layout.setBackgroundColor(mContext.getResources().getColor(R.color.grey_text));
			((ZhypGoodDetailActivity) mContext).zhyp_index_main_bottom_right_layout.setClickable(false);
			((ZhypGoodDetailActivity) mContext).zhyp_jiesuan_label.setTextColor(mContext.getResources().getColor(R.color.zhyp_small_black));
		}
	}
	
	//初始化减少商品时修改购物车商品规格数据
	public void MinusGuiGeGoodToCart(){
		// Removes one unit of the selected spec: a row above 1 is decremented and saved, and a row
		// at 1 or less is deleted. The same badge, totals and checkout refresh then run as when
		// adding.
		List<ZhypCartInfo> local_list=ZhypCartInfo.findWithQuery(ZhypCartInfo.class, "SELECT * FROM zhyp_cart_new WHERE user_id=? and shop_id=? and product_id=? and product_attr=?"
				, AdvDataShare.userId,String.valueOf(((ZhypGoodDetailActivity) mContext).id),String.valueOf(good_info.getId()),local_choose_guige);
		Log.e(TAG,"减少数量操作时购物车json="+gson.toJson(local_list));
		//删除该商品当前规格
		
		if (local_list !=null && local_list.size()>0) {
			// For example, 3 becomes 2 and the stepper stays, while 1 leads to deletion and the
			// add button returns.
			if (local_list.get(0).getProduct_num()>1) {
				local_list.get(0).setProduct_num(local_list.get(0).getProduct_num()-1);
				ZhypCartInfo.save(local_list.get(0));
				good_add_button.setVisibility(View.GONE);
				good_count_value.setText(String.valueOf(local_list.get(0).getProduct_num()));
				good_num_frame_layout.setVisibility(View.VISIBLE);
			}
			else {
				Log.e(TAG, "数量不为0时,第二种情况执行");
				// The delete() result is only logged; the view switches to the add button either
				// way.
				boolean delete_flag=local_list.get(0).delete();
				Log.e(TAG, "当前delete_flag="+delete_flag);
				
				good_add_button.setVisibility(View.VISIBLE);
				good_num_frame_layout.setVisibility(View.GONE);
				add_cart_button.setVisibility(View.VISIBLE);
			}
			
		}
		
		// From here the steps run on every call, whether or not a row was found.
		List<ZhypCartInfo> new_local_list=ZhypCartInfo.findWithQuery(ZhypCartInfo.class, "SELECT * FROM zhyp_cart_new WHERE user_id=? and shop_id=? and product_id=?"
				, AdvDataShare.userId,String.valueOf(((ZhypGoodDetailActivity) mContext).id),String.valueOf(good_info.getId()));
		Log.e(TAG, "new_local_list.size="+new_local_list.size());
		if (new_local_list !=null && new_local_list.size()>0) {
			int local_good_total_num=0;
			for (int i=0;i<new_local_list.size();i++) {
				local_good_total_num=local_good_total_num+new_local_list.get(i).getProduct_num();
			}
			((ZhypGoodDetailActivity) mContext).guige_good_num.setText(""+String.valueOf(local_good_total_num));
			((ZhypGoodDetailActivity) mContext).guige_good_num.setVisibility(View.VISIBLE);
		}
		else {
			((ZhypGoodDetailActivity) mContext).guige_good_num.setVisibility(View.GONE);
		}
		((ZhypGoodDetailActivity) mContext).zhyp_cart_total_num--;
		// At this point the activity's count has dropped by one, and zero hides its badge. The
		// money total then drops by local_guige_price, e.g. 25.50 − 5.50 shows ￥20.00.
		if (((ZhypGoodDetailActivity) mContext).zhyp_cart_total_num==0) {
			((ZhypGoodDetailActivity) mContext).zhyp_cart_num.setVisibility(View.GONE);
		}
		else {
			((ZhypGoodDetailActivity) mContext).zhyp_cart_num.setVisibility(View.VISIBLE);
		}
		((ZhypGoodDetailActivity) mContext).zhyp_cart_num.setText(""+String.valueOf(((ZhypGoodDetailActivity) mContext).zhyp_cart_total_num));
		((ZhypGoodDetailActivity) mContext).zhyp_cart_total_money=((ZhypGoodDetailActivity) mContext).zhyp_cart_total_money-local_guige_price;
		((ZhypGoodDetailActivity) mContext).zhyp_cart_price.setText("￥"+fnum.format(((ZhypGoodDetailActivity) mContext).zhyp_cart_total_money));
		
		if (((ZhypGoodDetailActivity) mContext).zhyp_cart_total_num !=0) {
			((ZhypGoodDetailActivity) mContext).zhyp_cart_num.setVisibility(View.VISIBLE);
		}
		else {
			((ZhypGoodDetailActivity) mContext).zhyp_cart_num.setVisibility(View.GONE);
		}
		// Same minimum-order check as after adding, so removing items can disable checkout again.
		if (checkQiSongMoney()) {
			((ZhypGoodDetailActivity) mContext).zhyp_index_main_bottom_right_layout.setBackgroundColor(mContext.getResources().getColor(R.color.zhyp_shop_choose_text_color));
			((ZhypGoodDetailActivity) mContext).zhyp_index_main_bottom_right_layout.setClickable(true);
			((ZhypGoodDetailActivity) mContext).zhyp_jiesuan_label.setTextColor(mContext.getResources().getColor(R.color.white));
		}
		else {
			((ZhypGoodDetailActivity) mContext).zhyp_index_main_bottom_right_layout.setBackgroundColor(mContext.getResources().getColor(R.color.grey_text));
			((ZhypGoodDetailActivity) mContext).zhyp_index_main_bottom_right_layout.setClickable(false);
			((ZhypGoodDetailActivity) mContext).zhyp_jiesuan_label.setTextColor(mContext.getResources().getColor(R.color.zhyp_small_black));
		}
		
	}
	
    
	public ZhypGoodInfo getGood_info() {
		return good_info;
	}

	/**
	 * Only stores the product; setLocalGoodData also seeds the map and rebuilds the tags.
	 */
	public void setGood_info(ZhypGoodInfo good_info) {
		this.good_info = good_info;
	}
}
