/*
 * Shows a popup for one goods item from the shop search list, with its attributes as selectable
 * buttons, a unit price and a plus/minus quantity control for the chosen attribute.
 * setLocalGoodData must run before the window is used. It reads the item from the host activity's
 * list adapter, loads per-attribute cart counts from the stored zhyp_cart_new table into
 * guige_price_map, picks the selected attribute and builds the buttons. The add and minus methods
 * change the stored cart row keyed by user, shop, product and attribute. They then push the change
 * into the host's list item count, cart badge, cart total and checkout button state. The Context
 * must be a ZhypShopSearchActivity, because most methods cast it and read its public fields.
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
import ckb.android.tsou.activity.ZhypShopSearchActivity;

import cn.sylavik.entity.AdvDataShare;
import cn.sylavik.entity.ZhypCartInfo;
import cn.sylavik.entity.ZhypGoodAttr;
import cn.sylavik.entity.ZhypShopSearchGoodInfo;

import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("ResourceAsColor")
public class SingleChooseGuigeWindow3 extends PopupWindow {

	private View mMenuView;
	private Context mContext;
	private LayoutInflater mInflater;
	private TextView good_name;
	private TextView guige_choose_label;
	private WordWrapView view_wordwrap;
	private TextView single_guige_price;
	private Button queren_button;
	private Button quxiao_button;
	/**
	 * Formats prices with at least one integer digit and exactly two decimals: 5 becomes "5.00"
	 * and 1234.5 becomes "1234.50", with no grouping separator.
	 */
	private DecimalFormat fnum = new DecimalFormat("##0.00");
	private Gson gson = new Gson();
	private ZhypShopSearchGoodInfo good_info;
	private static final String TAG="SingleChooseGuigeWindow3";
	public TextView big_good_count; //商品图标上 的数量
	public ImageButton minus_count_button;
	public ImageButton add_count_button;
	public Button add_cart_button;
	private ImageButton close_button;
	public LinearLayout good_count_layout;
	private RelativeLayout good_num_frame_layout;  //当前正在操作的商品的+ 号 - 号布局
	private ImageButton good_add_button;
	private TextView good_count_value; // 加 减数量框中数字
	private EditText password_edit;
	/**
	 * Keyed by attribute text, and the value is the cart quantity for that attribute, not a price.
	 * InitGuiGeMap fills it from storage, and the three in-window count buttons change it in
	 * memory only.
	 */
	public Map<String,Integer> guige_price_map = new HashMap<String,Integer>();//对应的规格数量
	/**
	 * Selected attribute text, used as the map key and as product_attr in every cart query. The
	 * empty default has no map entry until setLocalGoodData replaces it.
	 */
	private String local_choose_guige = "";
	/**
	 * Unit price of the selected attribute, added to or subtracted from the host's
	 * zhyp_cart_total_money once per add or minus.
	 */
	private Double local_guige_price = 0.0;
	/**
	 * Used to find the adapter item whose num and choose_attr the methods below write back.
	 */
	private int local_position; //当前点击商品的position
	
	

	public int getLocal_position() {
		return local_position;
	}

	public void setLocal_position(int local_position) {
		this.local_position = local_position;
	}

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
	 * Attaches the caller's listener to the add-to-cart and close buttons, so the host decides
	 * what those do. The three count buttons get local listeners that change only guige_price_map
	 * and the views, never the stored cart.
	 */
	public SingleChooseGuigeWindow3(Activity context,
			View.OnClickListener itemsOnClick) {
		super(context);
		mContext = context;
		mInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenuView = mInflater.inflate(R.layout.single_choose_guige_dialog,
				null);
		good_name = (TextView) mMenuView.findViewById(R.id.good_name);
		guige_choose_label = (TextView) mMenuView
				.findViewById(R.id.guige_choose_label);
		view_wordwrap = (WordWrapView) mMenuView
				.findViewById(R.id.view_wordwrap);
		single_guige_price = (TextView) mMenuView
				.findViewById(R.id.single_guige_price);
		add_cart_button = (Button) mMenuView
				.findViewById(R.id.add_cart_button);
		add_cart_button.setOnClickListener(itemsOnClick);
		good_count_layout = (LinearLayout) mMenuView
				.findViewById(R.id.good_count_layout);
		good_num_frame_layout = (RelativeLayout) mMenuView
				.findViewById(R.id.good_num_frame_layout);
		minus_count_button = (ImageButton) mMenuView
				.findViewById(R.id.window_minus_count_button);
		// Lowers the in-memory count for the selected attribute by one and never below 0. It
		// unboxes the map entry, so the selected attribute must already be in the map, or get
		// returns null and the click throws.
		minus_count_button.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) {
				int local_num = guige_price_map.get(local_choose_guige).intValue();
				if(local_num>=1)
				{
					local_num--;
					guige_price_map.put(local_choose_guige, local_num);
				}
				Log.e(TAG, "当前guige_price_map.get(local_choose_guige)="+String.valueOf(guige_price_map.get(local_choose_guige)));
				// At 0 the plus icon comes back and the count frame hides. For example, 1 becomes
				// 0 and hides the frame, while 0 stays 0.
				if(guige_price_map.get(local_choose_guige)>0)
				{
					good_add_button.setVisibility(View.GONE);
					good_count_value
							.setText(local_num + "");
					good_num_frame_layout.setVisibility(View.VISIBLE);
				}
				else
				{
					good_add_button.setVisibility(View.VISIBLE);
					good_num_frame_layout.setVisibility(View.GONE);
				}
			}
		});
		good_count_value = (TextView) mMenuView
				.findViewById(R.id.window_good_count_value);
		add_count_button = (ImageButton) mMenuView
				.findViewById(R.id.window_add_count_button);
		// Raises the in-memory count by one while it is at most 9999, so the highest value is
		// 10000: 9999 becomes 10000, and 10000 stays.
		add_count_button.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) {
				int local_num = guige_price_map.get(local_choose_guige).intValue();
				if (local_num <= 9999) {
					local_num++;
					guige_price_map.put(local_choose_guige, local_num);
				}
				if(guige_price_map.get(local_choose_guige)>0)
				{
					good_add_button.setVisibility(View.GONE);
					good_count_value
							.setText(local_num + "");
					good_num_frame_layout.setVisibility(View.VISIBLE);
				}
				else
				{
					good_add_button.setVisibility(View.VISIBLE);
					good_num_frame_layout.setVisibility(View.GONE);
				}
			}
		});
		// good_add_button is looked up after the minus and plus listeners are created. Those
		// listeners read the field only when clicked, and by then it is set.
		good_add_button = (ImageButton) mMenuView.findViewById(R.id.window_good_add_button);
		// Same step as the plus button: the first add from 0 swaps the plus icon for the count
		// frame showing 1.
		good_add_button.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) {
				int local_num = guige_price_map.get(local_choose_guige).intValue();
				if (local_num <= 9999) {
					local_num++;
					guige_price_map.put(local_choose_guige, local_num);
				}
				if(guige_price_map.get(local_choose_guige)>0)
				{
					good_add_button.setVisibility(View.GONE);
					good_count_value
							.setText(local_num + "");
					good_num_frame_layout.setVisibility(View.VISIBLE);
				}
				else
				{
					good_add_button.setVisibility(View.VISIBLE);
					good_num_frame_layout.setVisibility(View.GONE);
				}				
			}
		});
		close_button = (ImageButton) mMenuView.findViewById(R.id.close_button);
		close_button.setOnClickListener(itemsOnClick);
		

		this.setContentView(mMenuView);
		// Width is 670/750 of the screen width in integer arithmetic. For example, a 1080-pixel
		// screen gives 1080 * 670 / 750 = 964, with 964.8 truncated.
		this.setWidth(AdvDataShare.SCREEN_WIDTH * 670 / 750);
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		this.setFocusable(true);
		this.setBackgroundDrawable(new BitmapDrawable());

	}
	
	
	/**
	 * Runs one query per attribute of good_info, filtered by user id, host shop id, product id and
	 * attribute text. It stores the first matching row's product_num, or 0 when nothing matches.
	 * good_info must be set first. The map is only added to, so keys from an earlier item stay
	 * unless an attribute here has the same text.
	 */
	public void InitGuiGeMap()
	{
		List<ZhypCartInfo> local_list = new ArrayList<ZhypCartInfo>();
		for (int i = 0; i < this.good_info.getInfo().size(); i++) 
		{
			if(local_list!=null&&local_list.size()>0)
			{
				local_list.clear();
			}
			local_list = ZhypCartInfo
					.findWithQuery(
							ZhypCartInfo.class,
							"SELECT * FROM zhyp_cart_new WHERE user_id=? and shop_id=? and product_id=? and product_attr=?",
							AdvDataShare.userId,
							""+((ZhypShopSearchActivity)mContext).shop_id,
							"" + this.good_info.getId(), this.good_info.getInfo().get(i).getAttribute()); 
			if(local_list.size()>0)
			{
				// Only the first row counts when several rows match.
				this.guige_price_map.put(this.good_info.getInfo().get(i).getAttribute(),local_list.get(0).getProduct_num());
			}
			else
			{
				this.guige_price_map.put(this.good_info.getInfo().get(i).getAttribute(),0);
			}
			
		}
	}
	

	/**
	 * Loads the adapter item at position and refreshes its counts from storage. It then picks the
	 * selected attribute: the item's choose_attr if that is non-empty, otherwise the first
	 * attribute. In the second case the first attribute is written back to the adapter item, so
	 * the next opening picks it again. getInfo must hold at least one attribute.
	 */
	public void setLocalGoodData(int position) {
		
		this.setLocal_position(position);
		this.setGood_info(((ZhypShopSearchActivity)mContext).zhyp_good_list_adapter.getDataList().get(position));
		InitGuiGeMap();
		Log.e(TAG, "json=" + gson.toJson(guige_price_map));
		good_name.setText(this.good_info.getName());
		// choose_index stays 0 when no attribute text equals choose_attr, so the price and the
		// highlighted button then come from the first attribute.
		int choose_index=0;
		if (this.good_info.getChoose_attr() != null
				&& !this.good_info.getChoose_attr().equals("")) {
			Log.e(TAG, "good_info.getChoose_attr()="
					+ this.good_info.getChoose_attr());
			for (int i = 0; i < this.good_info.getInfo().size(); i++) {
				if (this.good_info.getInfo().get(i).getAttribute()
						.equals(this.good_info.getChoose_attr())) {
					choose_index = i;
					break;
				}
			}
			setLocal_choose_guige(this.good_info.getChoose_attr());
			setLocal_guige_price(this.good_info.getInfo().get(choose_index).getPrice());
			single_guige_price.setText("￥" + fnum.format( local_guige_price));
			Log.e(TAG, "guige_price_map.get(local_choose_guige)="+String.valueOf(guige_price_map.get(local_choose_guige)));
		} else {
			setLocal_choose_guige(this.good_info.getInfo().get(0).getAttribute());
			setLocal_guige_price(this.good_info.getInfo().get(0).getPrice());
			single_guige_price.setText("￥" + fnum.format( local_guige_price));
			((ZhypShopSearchActivity)mContext).zhyp_good_list_adapter.getDataList()
							.get(position).setChoose_attr(this.good_info
							.getInfo().get(0).getAttribute());
		}
		
		// With a stored count above 0 the count frame shows that number; otherwise the plus icon
		// and the add-to-cart button show. Unboxing throws if the selected attribute has no map
		// entry.
		if(guige_price_map.get(local_choose_guige)>0)
		{
			good_add_button.setVisibility(View.GONE);
			good_count_value
					.setText(""+String.valueOf(guige_price_map.get(local_choose_guige)));
			good_num_frame_layout.setVisibility(View.VISIBLE);
		}
		else
		{
			Log.e(TAG, "数量大于0执行啦");
			good_add_button.setVisibility(View.VISIBLE);
			good_num_frame_layout.setVisibility(View.GONE);
			add_cart_button.setVisibility(View.VISIBLE);
		}	
		// Clearing first keeps each child's index equal to its attribute index, which the tag and
		// the highlight loop in the click handler rely on.
		view_wordwrap.removeAllViews();
		for (int j = 0; j < this.good_info.getInfo().size(); j++) {
			TextView button = (TextView) mInflater.inflate(
					R.layout.attr_value_button, null);
			// Example: at 320 dpi the size is 30 / (320 / 160) = 15, and at 240 dpi it is 20.
			button.setTextSize(30
					/ (AdvDataShare.SCREEN_DENSITY_DPI / 160f));
			if (choose_index == j) {
				button.setBackgroundResource(R.drawable.zhyp_good_guige_choose_border);
				button.setTextColor(mContext.getResources().getColor(R.color.white));
			} else {
				button.setBackgroundResource(R.drawable.zhyp_good_guige_not_choose_border);
				button.setTextColor(mContext.getResources().getColor(R.color.black));

			}
			button.setText(this.good_info.getInfo().get(j).getAttribute()
					+ "");
			// The tag carries the attribute index, so the shared click handler knows which
			// attribute was tapped.
			button.setTag(j);
			button.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Tapping an attribute changes only the selection, the price, the display and
					// the adapter's choose_attr. No cart row or cart total changes here.
					int local_choose_position = (Integer) (v.getTag());
					setLocal_choose_guige(good_info.getInfo().get(local_choose_position).getAttribute());
					setLocal_guige_price(good_info.getInfo().get(local_choose_position).getPrice());

					// Repaints every button so only the tapped one has the chosen border and white
					// text.
					for (int i = 0; i < view_wordwrap.getChildCount(); i++) {
						if (local_choose_position == i) {
							((TextView) view_wordwrap.getChildAt(i))
									.setBackgroundResource(R.drawable.zhyp_good_guige_choose_border);
							((TextView) view_wordwrap.getChildAt(i))
									.setTextColor(mContext.getResources().getColor(R.color.white));
						} else {
							((TextView) view_wordwrap.getChildAt(i))
									.setBackgroundResource(R.drawable.zhyp_good_guige_not_choose_border);
							((TextView) view_wordwrap.getChildAt(i))
									.setTextColor(mContext.getResources().getColor(R.color.black));
						}
					}
					// Shows that attribute's count from guige_price_map: 3 shows the frame with 3,
					// and 0 shows the plus icon and the add-to-cart button.
					int local_num = guige_price_map.get(local_choose_guige).intValue();
					if(local_num>0)
					{
						good_add_button.setVisibility(View.GONE);
						good_count_value
								.setText(local_num + "");
						good_num_frame_layout.setVisibility(View.VISIBLE);
					}
					else
					{
						good_add_button.setVisibility(View.VISIBLE);
						good_num_frame_layout.setVisibility(View.GONE);
						add_cart_button.setVisibility(View.VISIBLE);
					}			
					// The price label switches to the new attribute's unit price, and the adapter
					// item records the choice at local_position.
					single_guige_price.setText("￥" + fnum.format( local_guige_price));
					((ZhypShopSearchActivity)mContext).zhyp_good_list_adapter.getDataList()
							.get(local_position).setChoose_attr(good_info
									.getInfo().get(local_choose_position).getAttribute());
				}
			});
			view_wordwrap.addView(button);
		}
	}
	
	/**
	 * Adding from here is exactly AddGuiGeGoodToCart.
	 */
	public void AddGuigeShuLiang()
	{
		AddGuiGeGoodToCart();
	}
	
	/**
	 * Does the same steps as MinusGuiGeGoodToCart. A stored count above 1 is lowered and saved,
	 * and a count of 1 deletes the row. Then the host's item count, cart count and total each drop
	 * by one unit of local_guige_price.
	 */
	public void minusGuigeShuLiang()
	{
		List<ZhypCartInfo> local_list = ZhypCartInfo
				.findWithQuery(
						ZhypCartInfo.class,
						"SELECT * FROM zhyp_cart_new WHERE user_id=? and shop_id=? and product_id=? and product_attr=?",
						AdvDataShare.userId,
						""
								+ ((ZhypShopSearchActivity) mContext).shop_id,
						"" + this.good_info.getId(),
						this.local_choose_guige);
		Log.e(TAG, "减少数量操作时购物车json="+gson.toJson(local_list));
		// With no matching row the views stay as they are, but the host updates below still run.
		if (local_list != null && local_list.size() > 0) {
			// For example, 3 becomes 2 and is saved, while 1 deletes the row and brings back the
			// plus icon and the add-to-cart button.
			if (local_list.get(0).getProduct_num() > 1) {
				local_list.get(0).setProduct_num(local_list.get(0).getProduct_num() - 1);
				ZhypCartInfo.save(local_list.get(0));
				good_add_button.setVisibility(View.GONE);
				good_count_value.setText(local_list.get(0).getProduct_num()
						+ "");
				good_num_frame_layout.setVisibility(View.VISIBLE);
			}
			else//数量为1时的循环样式
			{
				Log.e(TAG, "数量不为0时,第二种情况执行");
				boolean delete_flag = local_list.get(0).delete();
				Log.e(TAG, "当前delete_flag="+delete_flag);
				good_add_button.setVisibility(View.VISIBLE);
				good_num_frame_layout.setVisibility(View.GONE);
				add_cart_button.setVisibility(View.VISIBLE);
			}
		}
		((ZhypShopSearchActivity) mContext).zhyp_good_list_adapter.getDataList().get(this.getLocal_position())
				.setNum(((ZhypShopSearchActivity) mContext).zhyp_good_list_adapter.getDataList().get(this.getLocal_position())
						.getNum() - 1);
		((ZhypShopSearchActivity) mContext).zhyp_good_list_adapter.notifyDataSetChanged();
		((ZhypShopSearchActivity) mContext).zhyp_cart_total_num--;
		// The cart badge hides once the total count reaches 0.
		if (((ZhypShopSearchActivity) mContext).zhyp_cart_total_num == 0) {
			((ZhypShopSearchActivity) mContext).zhyp_cart_num
					.setVisibility(View.GONE);
		} else {
			((ZhypShopSearchActivity) mContext).zhyp_cart_num
					.setVisibility(View.VISIBLE);
		}
		((ZhypShopSearchActivity) mContext).zhyp_cart_num
				.setText(((ZhypShopSearchActivity) mContext).zhyp_cart_total_num
						+ "");

		((ZhypShopSearchActivity) mContext).zhyp_cart_total_money = ((ZhypShopSearchActivity) mContext).zhyp_cart_total_money
				- this.local_guige_price;
		((ZhypShopSearchActivity) mContext).zhyp_cart_price
				.setText(
						"￥"
								+ fnum.format(((ZhypShopSearchActivity) mContext).zhyp_cart_total_money));

		if (((ZhypShopSearchActivity) mContext).zhyp_cart_total_num != 0) {
			((ZhypShopSearchActivity) mContext).zhyp_cart_num
					.setVisibility(View.VISIBLE);
		} else {
			((ZhypShopSearchActivity) mContext).zhyp_cart_num
					.setVisibility(View.GONE);
		}
		// Checkout is enabled when the running total is at least start_peisong_price parsed as a
		// double, after the unit price has been subtracted. For example, with a threshold of 20,
		// 25.50 minus 6.00 gives 19.50, which greys the button out and makes it unclickable. A
		// non-numeric start_peisong_price makes parseDouble throw.
		if ((((ZhypShopSearchActivity) mContext).zhyp_cart_total_money) >= Double
				.parseDouble(((ZhypShopSearchActivity) mContext).start_peisong_price)) {
			((ZhypShopSearchActivity) mContext).zhyp_index_main_bottom_right_layout
					.setBackgroundColor(mContext.getResources().getColor(
							R.color.zhyp_shop_choose_text_color));
			((ZhypShopSearchActivity) mContext).zhyp_index_main_bottom_right_layout
					.setClickable(true);
			((ZhypShopSearchActivity) mContext).zhyp_jiesuan_label
					.setTextColor(mContext.getResources().getColor(
							R.color.white));
		} else {
			((ZhypShopSearchActivity) mContext).zhyp_index_main_bottom_right_layout
					.setBackgroundColor(mContext.getResources().getColor(
							R.color.grey_text));
			((ZhypShopSearchActivity) mContext).zhyp_index_main_bottom_right_layout
					.setClickable(false);
			((ZhypShopSearchActivity) mContext).zhyp_jiesuan_label
					.setTextColor(mContext.getResources().getColor(
							R.color.zhyp_small_black));
		}
	}
	
	/**
	 * Puts one unit of the selected attribute in the stored cart (a new row, or one more on its
	 * row; nothing changes at the 10000 cap), then adds one to the list item and to the totals.
	 */
	public void AddGuiGeGoodToCart()
	{
		// The row key is user id, host shop id, product id and the selected attribute.
		ZhypShopSearchActivity host = (ZhypShopSearchActivity) mContext;
		List<ZhypCartInfo> local_list = ZhypCartInfo.findWithQuery(ZhypCartInfo.class,
				"SELECT * FROM zhyp_cart_new WHERE user_id=? and shop_id=? and product_id=? and product_attr=?", AdvDataShare.userId,
				host.shop_id + "", good_info.getId() + "", local_choose_guige);
		if (local_list != null && local_list.size() > 0)
		{
			// A stored count of 10000 or more returns before any view or host value changes, while
			// 9999 still becomes 10000.
			if (local_list.get(0).getProduct_num() > 9999)
			{
				return;
			}
			local_list.get(0).setProduct_num(local_list.get(0).getProduct_num() + 1);
			ZhypCartInfo.save(local_list.get(0));
			good_count_value.setText(local_list.get(0).getProduct_num() + "");
		}
		else
		{
			ZhypCartInfo new_info = new ZhypCartInfo();
			// The user id is parsed as an int, so a non-numeric AdvDataShare.userId throws
			// NumberFormatException before any row is saved.
			new_info.setUser_id(Integer.parseInt(AdvDataShare.userId));
			new_info.setShop_id(host.shop_id);
			new_info.setProduct_attr(local_choose_guige);
			new_info.setProduct_id(good_info.getId());
			new_info.setProduct_img_path(good_info.getPic());
			new_info.setProduct_name(good_info.getName());
			new_info.setProduct_num(1);
			// The row keeps the unit price from the moment of adding; checkQiSongMoney multiplies
			// it by product_num.
			new_info.setProduct_price(local_guige_price);
			ZhypCartInfo.save(new_info);
			good_count_value.setText("1");
		}
		// Both branches end with the count frame replacing the plus icon.
		good_add_button.setVisibility(View.GONE);
		good_num_frame_layout.setVisibility(View.VISIBLE);

		// 前台购物车集合数量加1
		ZhypShopSearchGoodInfo good = host.zhyp_good_list_adapter.getDataList().get(getLocal_position());
		// Raises the adapter item's num and redraws the list so the item shows the new count.
		good.setNum(good.getNum() + 1);
		host.zhyp_good_list_adapter.notifyDataSetChanged();
		// 购物车总数量加1,总价加本单品的单价
		host.zhyp_cart_total_num++;
		host.zhyp_cart_num.setText(host.zhyp_cart_total_num + "");
		// The badge is shown without a zero check, since the count has just gone up.
		host.zhyp_cart_num.setVisibility(View.VISIBLE);
		// The running total grows by one unit price; for example, 12.00 plus a 3.50 unit shows
		// "￥15.50".
		host.zhyp_cart_total_money = host.zhyp_cart_total_money + local_guige_price;
		host.zhyp_cart_price.setText("￥" + fnum.format(host.zhyp_cart_total_money));
		// 判断结算按钮的背景
		if (checkQiSongMoney())
		{
			// Here the threshold test comes from checkQiSongMoney, which totals the stored rows
			// rather than the running zhyp_cart_total_money used by the minus paths.
			host.zhyp_index_main_bottom_right_layout.setBackgroundColor(mContext.getResources().getColor(R.color.zhyp_shop_choose_text_color));
			host.zhyp_index_main_bottom_right_layout.setClickable(true);
			host.zhyp_jiesuan_label.setTextColor(mContext.getResources().getColor(R.color.white));
		}
		else
		{
			host.zhyp_index_main_bottom_right_layout.setBackgroundColor(mContext.getResources().getColor(R.color.grey_text));
			host.zhyp_index_main_bottom_right_layout.setClickable(false);
			host.zhyp_jiesuan_label.setTextColor(mContext.getResources().getColor(R.color.zhyp_small_black));
		}
	}
	
	
	/**
	 * Sums product_num * product_price over every stored row for this user and host shop, and
	 * returns true when the sum is at least start_peisong_price. For example, rows of 2 x 3.50 and
	 * 1 x 12.00 give 19.00, so a threshold of 20 returns false. An empty cart sums to 0.0.
	 */
	public boolean checkQiSongMoney()
	{
		Log.e(TAG, "checkQiSongMoney 执行");
		List<ZhypCartInfo> cart_list = ZhypCartInfo
				.findWithQuery(ZhypCartInfo.class,
						"SELECT * FROM zhyp_cart_new WHERE user_id=? and shop_id=?",
						AdvDataShare.userId,""+((ZhypShopSearchActivity)mContext).shop_id);
		Log.e(TAG, "当前店铺当前用户的购物车json="+gson.toJson(cart_list));
		Double local_price=0.00;
		for(int i=0;i<cart_list.size();i++)
		{
			local_price+=cart_list.get(i).getProduct_num()*cart_list.get(i).getProduct_price();
		}
		Log.e(TAG, "当前订单总价是:"+local_price);
		// parseDouble throws if start_peisong_price is not numeric.
		if(local_price<Double.parseDouble(((ZhypShopSearchActivity)mContext).start_peisong_price))
		{
			return false;
		}
		else
		{
			return true;
		}
	}
	
	/**
	 * Lowers the selected attribute's stored count by one, or deletes the row at 1. It then takes
	 * one unit off the host's item count, cart count and total, and resets the checkout button
	 * from the running total. The host updates run even when no row matches.
	 */
	public void MinusGuiGeGoodToCart()
	{

		List<ZhypCartInfo> local_list = ZhypCartInfo
				.findWithQuery(
						ZhypCartInfo.class,
						"SELECT * FROM zhyp_cart_new WHERE user_id=? and shop_id=? and product_id=? and product_attr=?",
						AdvDataShare.userId,
						""
								+ ((ZhypShopSearchActivity) mContext).shop_id,
						"" + this.good_info.getId(),
						this.local_choose_guige);
		Log.e(TAG, "减少数量操作时购物车json="+gson.toJson(local_list));
		if (local_list != null && local_list.size() > 0) {
			// Above 1 the new count is saved and shown in the frame; for example, 2 becomes 1.
			if (local_list.get(0).getProduct_num() > 1) {
				local_list.get(0).setProduct_num(local_list.get(0).getProduct_num() - 1);
				ZhypCartInfo.save(local_list.get(0));
				good_add_button.setVisibility(View.GONE);
				good_count_value.setText(local_list.get(0).getProduct_num()
						+ "");
				good_num_frame_layout.setVisibility(View.VISIBLE);
			}
			else//数量为1时的循环样式
			{
				Log.e(TAG, "数量不为0时,第二种情况执行");
				// delete() reports whether the row was removed, but the result is only logged, and
				// the views switch back to the plus icon either way.
				boolean delete_flag = local_list.get(0).delete();
				Log.e(TAG, "当前delete_flag="+delete_flag);
				good_add_button.setVisibility(View.VISIBLE);
				good_num_frame_layout.setVisibility(View.GONE);
				add_cart_button.setVisibility(View.VISIBLE);
			}
		}
		((ZhypShopSearchActivity) mContext).zhyp_good_list_adapter.getDataList().get(this.getLocal_position())
				.setNum(((ZhypShopSearchActivity) mContext).zhyp_good_list_adapter.getDataList().get(this.getLocal_position())
						.getNum() - 1);
		((ZhypShopSearchActivity) mContext).zhyp_good_list_adapter.notifyDataSetChanged();
		((ZhypShopSearchActivity) mContext).zhyp_cart_total_num--;
		// The badge hides at 0, and the later check gives the same result.
		if (((ZhypShopSearchActivity) mContext).zhyp_cart_total_num == 0) {
			((ZhypShopSearchActivity) mContext).zhyp_cart_num
					.setVisibility(View.GONE);
		} else {
			((ZhypShopSearchActivity) mContext).zhyp_cart_num
					.setVisibility(View.VISIBLE);
		}
		((ZhypShopSearchActivity) mContext).zhyp_cart_num
				.setText(((ZhypShopSearchActivity) mContext).zhyp_cart_total_num
						+ "");

		((ZhypShopSearchActivity) mContext).zhyp_cart_total_money = ((ZhypShopSearchActivity) mContext).zhyp_cart_total_money
				- this.local_guige_price;
		((ZhypShopSearchActivity) mContext).zhyp_cart_price
				.setText(
						"￥"
								+ fnum.format(((ZhypShopSearchActivity) mContext).zhyp_cart_total_money));

		if (((ZhypShopSearchActivity) mContext).zhyp_cart_total_num != 0) {
			((ZhypShopSearchActivity) mContext).zhyp_cart_num
					.setVisibility(View.VISIBLE);
		} else {
			((ZhypShopSearchActivity) mContext).zhyp_cart_num
					.setVisibility(View.GONE);
		}
		// The running total after subtracting local_guige_price decides the checkout state. For
		// example, with a threshold of 15, 18.00 minus 2.50 gives 15.50, so checkout stays
		// enabled.
		if ((((ZhypShopSearchActivity) mContext).zhyp_cart_total_money) >= Double
				.parseDouble(((ZhypShopSearchActivity) mContext).start_peisong_price)) {
			((ZhypShopSearchActivity) mContext).zhyp_index_main_bottom_right_layout
					.setBackgroundColor(mContext.getResources().getColor(
							R.color.zhyp_shop_choose_text_color));
			((ZhypShopSearchActivity) mContext).zhyp_index_main_bottom_right_layout
					.setClickable(true);
			((ZhypShopSearchActivity) mContext).zhyp_jiesuan_label
					.setTextColor(mContext.getResources().getColor(
							R.color.white));
		} else {
			((ZhypShopSearchActivity) mContext).zhyp_index_main_bottom_right_layout
					.setBackgroundColor(mContext.getResources().getColor(
							R.color.grey_text));
			((ZhypShopSearchActivity) mContext).zhyp_index_main_bottom_right_layout
					.setClickable(false);
			((ZhypShopSearchActivity) mContext).zhyp_jiesuan_label
					.setTextColor(mContext.getResources().getColor(
							R.color.zhyp_small_black));
		}
	}

	public ZhypShopSearchGoodInfo getGood_info() {
		return good_info;
	}

	/**
	 * Set by setLocalGoodData; InitGuiGeMap, the attribute buttons and the cart methods all read
	 * it.
	 */
	public void setGood_info(ZhypShopSearchGoodInfo good_info) {
		this.good_info = good_info;
	}

}
