/*
 * Shows a popup for choosing one attribute of a good from ZhypShopDetailActivity's list and for
 * changing how many units of that attribute sit in the stored cart. setLocalGoodData must run
 * first: it takes the good at a list position from the host's adapter, loads per-attribute counts
 * from the zhyp_cart_new table into guige_price_map, and builds one selectable button per
 * attribute. The add and minus methods then change the stored row for the selected attribute and
 * push the change into the host's list item, cart badge, total money and checkout area. mContext
 * is cast to ZhypShopDetailActivity throughout, so the window works only when opened from that
 * activity.
 */
package com.example.zszpw_9.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ckb.android.tsou.activity.R;
import ckb.android.tsou.activity.ZhypShopDetailActivity;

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

/**
 * The window's own state is the chosen attribute, its price and the list position; the cart itself
 * lives in the database and in the host activity's fields.
 */
@SuppressLint("ResourceAsColor")
public class SingleChooseGuigeWindow extends PopupWindow
{

	private static final String TAG = "SingleChooseGuigeWindow";

	// 确认按钮
	private Button queren_button;
	// 取消按钮
	private Button quxiao_button;
	private EditText password_edit;

	/**
	 * Root view inflated from single_choose_guige_dialog; every widget below is looked up inside
	 * it.
	 */
	private View mMenuView;
	private TextView good_name,guige_choose_label,single_guige_price;
	private WordWrapView view_wordwrap;
	public	Button add_cart_button;
	private LayoutInflater mInflater;
	private Context mContext;
	private ZhypGoodInfo good_info;
	public LinearLayout good_count_layout;
	private RelativeLayout good_num_frame_layout ;
	public ImageButton minus_count_button,add_count_button;
	private TextView good_count_value;
	private ImageButton good_add_button,close_button;
	/**
	 * Two decimals without grouping, so 1234.5 shows as "1234.50" and 0.456 as "0.46".
	 */
	private DecimalFormat fnum = new DecimalFormat("##0.00");
	/**
	 * Index of the good in the host adapter's data list; the add and minus methods and the
	 * attribute buttons use it to update that item's num and choose_attr.
	 */
	private int local_position;
	private Gson gson = new Gson();
	/**
	 * Maps each attribute text of the current good to its unit count in the cart, not to a price;
	 * keys come from good_info's attrs and lookups use local_choose_guige.
	 */
	public  Map<String, Integer> guige_price_map = new HashMap<String, Integer>();
	/**
	 * Attribute text of the selected button; it is the product_attr used in every cart query and
	 * the key into guige_price_map.
	 */
	private String local_choose_guige = "";
	/**
	 * Unit price of the selected attribute; it is added to or subtracted from the host's total
	 * money per unit.
	 */
	private Double local_guige_price = 0.0;

	public TextView big_good_count;
	
	public int getLocal_position()
	{
		return local_position;
	}

	public void setLocal_position(int local_position)
	{
		this.local_position = local_position;
	}

	public EditText getPassword_edit()
	{
		return password_edit;
	}

	public void setPassword_edit(EditText password_edit)
	{
		this.password_edit = password_edit;
	}

	public Double getLocal_guige_price()
	{
		return local_guige_price;
	}

	public void setLocal_guige_price(Double local_guige_price)
	{
		this.local_guige_price = local_guige_price;
	}

	public String getLocal_choose_guige()
	{
		return local_choose_guige;
	}

	public void setLocal_choose_guige(String local_choose_guige)
	{
		this.local_choose_guige = local_choose_guige;
	}

	/**
	 * Fills guige_price_map with one entry per attribute of good_info, so good_info must be set
	 * first. For example, attrs "L" with a stored row of count 3 and "M" with no row give {L=3,
	 * M=0}.
	 */
	public void InitGuiGeMap()
	{

		List<ZhypCartInfo> local_list = new ArrayList<ZhypCartInfo>();
		for (int i = 0; i < good_info.getAttrs().size(); i++)
		{
			if (local_list != null)
			{
				if (local_list.size() > 0)
				{
					local_list.clear();
				}
			}

			// Finds the stored row for this user, shop, product and attribute; the shop id comes
			// from the host activity.
			local_list = ZhypCartInfo
					.findWithQuery(ZhypCartInfo.class,
							"SELECT * FROM zhyp_cart_new WHERE user_id=? and shop_id=? and product_id=? and product_attr=?",
							AdvDataShare.userId,
							((ZhypShopDetailActivity) mContext).id + "",
							good_info.getId() + "",good_info.getAttrs().get(i).getAttribute());
			// Only the first matching row's count is used; no row means the attribute is not in
			// the cart and maps to 0.
			if (local_list.size() > 0)
			{
				guige_price_map.put(good_info.getAttrs().get(i).getAttribute(),
						local_list.get(0).getProduct_num());
			}
			else
			{
				guige_price_map.put(good_info.getAttrs().get(i).getAttribute(),
						0);
			}

		}

	}

	/**
	 * Inflates the dialog and wires its buttons: add_cart_button and close_button get the caller's
	 * listener, and the three count buttons get local listeners that read guige_price_map under
	 * local_choose_guige, so setLocalGoodData has to run before they are pressed. Width is 670/750
	 * of AdvDataShare.SCREEN_WIDTH in integer math, e.g. 1080 gives 723600 / 750 = 964.
	 */
	public SingleChooseGuigeWindow(final Activity context,
			View.OnClickListener itemsOnClick)
	{
		super(context);
		mContext = context;
		mInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenuView = mInflater.inflate(R.layout.single_choose_guige_dialog, null);

		good_name = (TextView) mMenuView.findViewById(R.id.good_name);
		guige_choose_label = (TextView) mMenuView
				.findViewById(R.id.guige_choose_label);
		view_wordwrap = (WordWrapView) mMenuView
				.findViewById(R.id.view_wordwrap);
		single_guige_price = (TextView) mMenuView
				.findViewById(R.id.single_guige_price);
		add_cart_button = (Button) mMenuView.findViewById(R.id.add_cart_button);
		add_cart_button.setOnClickListener(itemsOnClick);

		good_count_layout = (LinearLayout) mMenuView
				.findViewById(R.id.good_count_layout);
		good_num_frame_layout = (RelativeLayout) mMenuView
				.findViewById(R.id.good_num_frame_layout);
		minus_count_button = (ImageButton) mMenuView
				.findViewById(R.id.window_minus_count_button);
		minus_count_button.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// The step down stops at 0, so 1 becomes 0 and 0 stays 0; only the in-memory count
				// changes, not the stored row or the host totals.
				int local_num = guige_price_map.get(local_choose_guige);
				if (local_num >= 1)
				{
					--local_num;
					guige_price_map.put(local_choose_guige, local_num);
				}

				Log.e(TAG,
						"当前guige_price_map.get(local_choose_guige)="
								+ String.valueOf(guige_price_map
										.get(local_choose_guige)));
				// Once the count reaches 0 the counter frame is hidden and the single add button
				// comes back.
				if (guige_price_map.get(local_choose_guige) > 0)
				{
					good_add_button.setVisibility(View.GONE);

					good_count_value.setText(local_num + "");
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
		add_count_button.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				int local_num = guige_price_map.get(local_choose_guige);
				// Steps up to at most 10000: 9999 becomes 10000, while 10000 fails the check and
				// stays. As with minus, only guige_price_map changes here.
				if (local_num <= 9999)
				{
					++local_num;
					guige_price_map.put(local_choose_guige, local_num);
				}

				// A count above 0 swaps the single add button for the counter frame showing the
				// new number.
				if (guige_price_map.get(local_choose_guige) > 0)
				{
					good_add_button.setVisibility(View.GONE);

					good_count_value.setText(local_num + "");
					good_num_frame_layout.setVisibility(View.VISIBLE);
				}
				else
				{
					good_add_button.setVisibility(View.VISIBLE);
					good_num_frame_layout.setVisibility(View.GONE);
				}
			}
		});
		// This is the button shown while the count is 0, so its first press turns 0 into 1 and
		// reveals the counter; its listener follows the same steps as add_count_button.
		good_add_button = (ImageButton) mMenuView
				.findViewById(R.id.window_good_add_button);
		good_add_button.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				
				int local_num = guige_price_map.get(local_choose_guige);
				if (local_num <= 9999)
				{
					++local_num;
					guige_price_map.put(local_choose_guige, local_num);
				}

				if (guige_price_map.get(local_choose_guige) > 0)
				{
					good_add_button.setVisibility(View.GONE);

					good_count_value.setText(local_num + "");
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

		// 设置弹出窗体的View
		this.setContentView(mMenuView);
		// 设置弹出窗体的宽
		this.setWidth(AdvDataShare.SCREEN_WIDTH * 670 / 750);
		// 设置弹出窗体的高
		this.setHeight(RelativeLayout.LayoutParams.WRAP_CONTENT);
		// 设置弹出窗体可点击
		this.setFocusable(true);
		this.setBackgroundDrawable(new BitmapDrawable());

	}

	/**
	 * Public entry for adding one unit of the selected attribute; all the work is in
	 * AddGuiGeGoodToCart.
	 */
	public void AddGuigeShuLiang()
	{
		AddGuiGeGoodToCart();
	}

	/**
	 * Removes one unit of the selected attribute from the stored cart and from the host's list
	 * item, badge and total, then restyles the checkout area; its steps match
	 * MinusGuiGeGoodToCart.
	 */
	public void minusGuigeShuLiang()
	{
		// 在数据库中查找是否存在这个商品的属性，如果存在就修改数量或删除
		List<ZhypCartInfo> local_list = ZhypCartInfo
				.findWithQuery(
						ZhypCartInfo.class,
						"SELECT * FROM zhyp_cart_new WHERE user_id=? and shop_id=? and product_id=? and product_attr=?",
						AdvDataShare.userId,
						((ZhypShopDetailActivity) mContext).id + "",
						good_info.getId() + "",local_choose_guige);
		Log.e(TAG, "减少数量操作时购物车json=" + gson.toJson(local_list));
		// A count above 1 is lowered and saved (3 becomes 2); a count of 1 or less deletes the row
		// instead, so no row with count 0 is kept.
		if (local_list != null)
		{
			if (local_list.size() > 0)
			{
				// 存在的话
				if (local_list.get(0).getProduct_num() > 1)
				{
					local_list.get(0).setProduct_num(
							local_list.get(0).getProduct_num() - 1);
					ZhypCartInfo.save(local_list.get(0));

					good_add_button.setVisibility(View.GONE);

					good_count_value.setText(local_list.get(0).getProduct_num()
							+ "");
					good_num_frame_layout.setVisibility(View.VISIBLE);
				}
				else
				{
					Log.e(TAG, "数量不为0时,第二种情况执行");
					// 直接删除
					boolean delete_flag = local_list.get(0).delete();
					Log.e(TAG, "当前delete_flag=" + delete_flag);
					good_add_button.setVisibility(View.VISIBLE);
					good_num_frame_layout.setVisibility(View.GONE);
					add_cart_button.setVisibility(View.VISIBLE);
				}

			}

		}
		// 前台购物车集合数量减1
		
		((ZhypShopDetailActivity) mContext).zhyp_good_list_adapter
				.getDataList().get(getLocal_position())
				.setNum(((ZhypShopDetailActivity) mContext).zhyp_good_list_adapter
						.getDataList().get(getLocal_position()).getNum() - 1);
		((ZhypShopDetailActivity) mContext).zhyp_good_list_adapter
				.notifyDataSetChanged();
		// 购物车总数量减1,总价减本单品的单价
		((ZhypShopDetailActivity) mContext).zhyp_cart_total_num = ((ZhypShopDetailActivity) mContext).zhyp_cart_total_num - 1;

		// The badge is hidden when the total unit count reaches 0 and shown otherwise, before its
		// text is updated.
		if (((ZhypShopDetailActivity) mContext).zhyp_cart_total_num == 0)
		{
			((ZhypShopDetailActivity) mContext).zhyp_cart_num
					.setVisibility(View.GONE);

		}
		else
		{
			((ZhypShopDetailActivity) mContext).zhyp_cart_num
					.setVisibility(View.VISIBLE);
		}

		((ZhypShopDetailActivity) mContext).zhyp_cart_num
				.setText(((ZhypShopDetailActivity) mContext).zhyp_cart_total_num
						+ "");
		((ZhypShopDetailActivity) mContext).zhyp_cart_total_money = ((ZhypShopDetailActivity) mContext).zhyp_cart_total_money
				- local_guige_price;
		((ZhypShopDetailActivity) mContext).zhyp_cart_price.setText("￥"
				+ fnum.format(((ZhypShopDetailActivity) mContext).zhyp_cart_total_money));
		// The checkout area is then enabled when the running total money is at least the shop's
		// lowest price parsed from its string; the add path instead recomputes the sum from the
		// database through checkQiSongMoney.
		if (((ZhypShopDetailActivity) mContext).zhyp_cart_total_num != 0)
		{
			((ZhypShopDetailActivity) mContext).zhyp_cart_num
					.setVisibility(View.VISIBLE);
		}
		else
		{
			((ZhypShopDetailActivity) mContext).zhyp_cart_num
					.setVisibility(View.GONE);
		}

		// 判断结算按钮的背景
		if (((ZhypShopDetailActivity) mContext).zhyp_cart_total_money >= Double
				.parseDouble(((ZhypShopDetailActivity) mContext).zhyp_data
						.getShopInfo().getLowest_price()))
		{
			((ZhypShopDetailActivity) mContext).zhyp_index_main_bottom_right_layout
					.setBackgroundColor(mContext.getResources().getColor(
							R.color.zhyp_shop_choose_text_color));
			((ZhypShopDetailActivity) mContext).zhyp_index_main_bottom_right_layout
					.setClickable(true);
			((ZhypShopDetailActivity) mContext).zhyp_jiesuan_label
					.setTextColor(mContext.getResources().getColor(
							R.color.white));

		}
		else
		{
			((ZhypShopDetailActivity) mContext).zhyp_index_main_bottom_right_layout
					.setBackgroundColor(mContext.getResources().getColor(
							R.color.grey_text));

			((ZhypShopDetailActivity) mContext).zhyp_index_main_bottom_right_layout
					.setClickable(false);
			((ZhypShopDetailActivity) mContext).zhyp_jiesuan_label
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
		// Cast once here, unlike the minus methods, which repeat the cast on each access.
		ZhypShopDetailActivity host = (ZhypShopDetailActivity) mContext;
		List<ZhypCartInfo> local_list = ZhypCartInfo.findWithQuery(ZhypCartInfo.class,
				"SELECT * FROM zhyp_cart_new WHERE user_id=? and shop_id=? and product_id=? and product_attr=?", AdvDataShare.userId,
				host.id + "", good_info.getId() + "", local_choose_guige);
		// No matching row means this attribute is not in the cart yet, so a new row with count 1
		// is created in the else branch.
		if (local_list != null && local_list.size() > 0)
		{
			// A row already above 9999 returns before any change, so the list item, badge and
			// totals stay as they are at the 10000 cap.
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
			// AdvDataShare.userId is a string, so it must hold a decimal integer or parseInt
			// throws NumberFormatException.
			new_info.setUser_id(Integer.parseInt(AdvDataShare.userId));
			new_info.setShop_id(host.id);
			new_info.setProduct_attr(local_choose_guige);
			new_info.setProduct_id(good_info.getId());
			new_info.setProduct_img_path(good_info.getPic());
			new_info.setProduct_name(good_info.getName());
			new_info.setProduct_num(1);
			// The attribute's unit price is stored on the row; checkQiSongMoney multiplies it by
			// the row's count.
			new_info.setProduct_price(local_guige_price);
			ZhypCartInfo.save(new_info);
			good_count_value.setText("1");
		}
		good_add_button.setVisibility(View.GONE);
		good_num_frame_layout.setVisibility(View.VISIBLE);

		// 前台购物车集合数量加1
		ZhypGoodInfo good = host.zhyp_good_list_adapter.getDataList().get(getLocal_position());
		// The list item gains one unit whichever attribute is selected, so its num sums all
		// attributes of this good.
		good.setNum(good.getNum() + 1);
		host.zhyp_good_list_adapter.notifyDataSetChanged();
		// 购物车总数量加1,总价加本单品的单价
		host.zhyp_cart_total_num++;
		host.zhyp_cart_num.setText(host.zhyp_cart_total_num + "");
		host.zhyp_cart_num.setVisibility(View.VISIBLE);
		// The total grows by one unit price, e.g. 18.0 + 12.5 = 30.5, shown as "￥30.50".
		host.zhyp_cart_total_money = host.zhyp_cart_total_money + local_guige_price;
		host.zhyp_cart_price.setText("￥" + fnum.format(host.zhyp_cart_total_money));
		// 判断结算按钮的背景
		if (checkQiSongMoney())
		{
			// Enabled when the cart sum from the database reaches the shop's lowest price;
			// otherwise the area is greyed and made unclickable.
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
	 * Sums count times unit price over every stored row for this user and shop and compares it
	 * with the shop's lowest price. For example, rows 2 × 12.5 and 1 × 5.0 give 30.0, which
	 * against "20" returns true.
	 */
	public boolean checkQiSongMoney()
	{
		Log.e(TAG, "checkQiSongMoney 执行");
		List<ZhypCartInfo> cart_list = ZhypCartInfo
				.findWithQuery(ZhypCartInfo.class,
						"SELECT * FROM zhyp_cart_new WHERE user_id=? and shop_id=?",
						AdvDataShare.userId,
						((ZhypShopDetailActivity) mContext).id + "");

		Log.e(TAG, "当前店铺当前用户的购物车json=" + gson.toJson(cart_list));
		// 算当前的总订单价格，来和起送价对比一下，是否大于它
		Double local_price = 0.0;
		for (int i = 0; i < cart_list.size(); i++)
		{
			local_price = local_price + cart_list.get(i).getProduct_num()
					* cart_list.get(i).getProduct_price();
		}
		Log.e(TAG, "当前订单总价是:" + local_price);
		// getLowest_price is a string parsed to double; a sum equal to it counts as reached, so
		// 20.0 against "20" returns true.
		if (local_price < Double.parseDouble(((ZhypShopDetailActivity) mContext).zhyp_data
				.getShopInfo().getLowest_price()))
		{
			return false;
		}
		else
		{
			return true;
		}

	}

	/**
	 * Same steps as minusGuigeShuLiang: lowers or deletes the stored row for the selected
	 * attribute, then takes one unit and one unit price off the host's list item, badge and total.
	 */
	public void MinusGuiGeGoodToCart()
	{
		List<ZhypCartInfo> local_list = ZhypCartInfo.findWithQuery(ZhypCartInfo.class,
				"SELECT * FROM zhyp_cart_new WHERE user_id=? and shop_id=? and product_id=? and product_attr=?", AdvDataShare.userId,
				((ZhypShopDetailActivity) mContext).id + "", good_info.getId()+"", local_choose_guige);
		Log.e(TAG, "减少数量操作时购物车json=" + gson.toJson(local_list));
		// Above 1 the count is lowered and saved and the counter stays; at 1 or less the row is
		// deleted and the add buttons come back.
		if (local_list != null)
		{
			if (local_list.size() > 0)
			{
				// 存在的话
				if (local_list.get(0).getProduct_num() > 1)
				{
					local_list.get(0).setProduct_num(local_list.get(0).getProduct_num() - 1);
					ZhypCartInfo.save(local_list.get(0));

					good_add_button.setVisibility(View.GONE);

					good_count_value.setText(local_list.get(0).getProduct_num() + "");
					good_num_frame_layout.setVisibility(View.VISIBLE);
				}
				else
				{
					Log.e(TAG, "数量不为0时,第二种情况执行");
					// 直接删除
					boolean delete_flag = local_list.get(0).delete();
					Log.e(TAG, "当前delete_flag=" + delete_flag);
					good_add_button.setVisibility(View.VISIBLE);
					good_num_frame_layout.setVisibility(View.GONE);
					add_cart_button.setVisibility(View.VISIBLE);
				}

			}

		}
		// 前台购物车集合数量减1
		((ZhypShopDetailActivity) mContext).zhyp_good_list_adapter.getDataList().get(getLocal_position()).setNum(((ZhypShopDetailActivity) mContext).zhyp_good_list_adapter.getDataList().get(
				getLocal_position()).getNum() - 1);
		((ZhypShopDetailActivity) mContext).zhyp_good_list_adapter.notifyDataSetChanged();
		// 购物车总数量减1,总价减本单品的单价
		((ZhypShopDetailActivity) mContext).zhyp_cart_total_num = ((ZhypShopDetailActivity) mContext).zhyp_cart_total_num - 1;

		if (((ZhypShopDetailActivity) mContext).zhyp_cart_total_num == 0)
		{
			((ZhypShopDetailActivity) mContext).zhyp_cart_num.setVisibility(View.GONE);

		}
		else
		{
			((ZhypShopDetailActivity) mContext).zhyp_cart_num.setVisibility(View.VISIBLE);
		}

		((ZhypShopDetailActivity) mContext).zhyp_cart_num.setText(((ZhypShopDetailActivity) mContext).zhyp_cart_total_num + "");
		((ZhypShopDetailActivity) mContext).zhyp_cart_total_money = ((ZhypShopDetailActivity) mContext).zhyp_cart_total_money - local_guige_price;
		((ZhypShopDetailActivity) mContext).zhyp_cart_price.setText("￥" + fnum.format(((ZhypShopDetailActivity) mContext).zhyp_cart_total_money));
		if (((ZhypShopDetailActivity) mContext).zhyp_cart_total_num != 0)
		{
			((ZhypShopDetailActivity) mContext).zhyp_cart_num.setVisibility(View.VISIBLE);
		}
		else
		{
			((ZhypShopDetailActivity) mContext).zhyp_cart_num.setVisibility(View.GONE);
		}

		// 判断结算按钮的背景
		if (((ZhypShopDetailActivity) mContext).zhyp_cart_total_money >= Double.parseDouble(((ZhypShopDetailActivity) mContext).zhyp_data.getShopInfo().getLowest_price()))
		{
			((ZhypShopDetailActivity) mContext).zhyp_index_main_bottom_right_layout.setBackgroundColor(mContext.getResources()
					.getColor(R.color.zhyp_shop_choose_text_color));
			((ZhypShopDetailActivity) mContext).zhyp_index_main_bottom_right_layout.setClickable(true);
			((ZhypShopDetailActivity) mContext).zhyp_jiesuan_label.setTextColor(mContext.getResources().getColor(R.color.white));

		}
		else
		{
			((ZhypShopDetailActivity) mContext).zhyp_index_main_bottom_right_layout.setBackgroundColor(mContext.getResources().getColor(
					R.color.grey_text));

			((ZhypShopDetailActivity) mContext).zhyp_index_main_bottom_right_layout.setClickable(false);
			((ZhypShopDetailActivity) mContext).zhyp_jiesuan_label.setTextColor(mContext.getResources().getColor(R.color.zhyp_small_black));

		}
	}

	public ZhypGoodInfo getGood_info()
	{
		return good_info;
	}

	public void setGood_info(ZhypGoodInfo good_info)
	{
		this.good_info = good_info;
	}

	/**
	 * Prepares the window for the good at position in the host adapter: stores position and good,
	 * loads counts, picks the attribute to show and rebuilds the attribute buttons. It must run
	 * before the window's count buttons or add/minus methods are used.
	 */
	public void setLocalGoodData(int position)
	{
		setLocal_position(position);
		setGood_info(((ZhypShopDetailActivity) mContext).zhyp_good_list_adapter
				.getDataList().get(position));
		// Runs after setGood_info because InitGuiGeMap reads good_info's attrs and id.
		InitGuiGeMap();
		Log.e(TAG, "json=" + gson.toJson(guige_price_map));
		
		good_name.setText(good_info.getName());
		int choose_index = 0;
		// With no stored choice the first attribute is taken, so attrs must not be empty; the
		// choice is written back to the list item so the next opening starts from it.
		if (good_info.getChoose_attr()==null||good_info.getChoose_attr().equals(""))
		{
			setLocal_choose_guige(good_info.getAttrs().get(0).getAttribute());
			setLocal_guige_price(good_info.getAttrs().get(0).getPrice());

			single_guige_price.setText("￥"
					+ fnum.format(local_guige_price));
			
			//并且改变他单品记录的当前的选择属性！！！！
			((ZhypShopDetailActivity) mContext).zhyp_good_list_adapter
					.getDataList().get(position).setChoose_attr(good_info.getAttrs().get(0).getAttribute());
			
		}
		else
		{
			Log.e(TAG,
					"good_info.getChoose_attr()=" + good_info.getChoose_attr());
			// Finds the index of the stored choice among attrs; if none matches, choose_index
			// stays 0, so the price and highlighted button come from the first attribute while
			// local_choose_guige keeps the stored text.
			for (int k = 0; k < good_info.getAttrs().size(); k++)
			{
				if (good_info.getAttrs().get(k).getAttribute()
						.equals(good_info.getChoose_attr()))
				{
					choose_index = k;
					break;
				}
			}
			setLocal_choose_guige(good_info.getChoose_attr());
			setLocal_guige_price(good_info.getAttrs().get(choose_index)
					.getPrice());

			single_guige_price.setText("￥"
					+ fnum.format(local_guige_price));

			Log.e(TAG,
					"guige_price_map.get(local_choose_guige)="
							+ String.valueOf(guige_price_map
									.get(local_choose_guige)));
		}

		// Shows the counter with the stored count when the selected attribute is in the cart, else
		// the single add button and add_cart_button.
		if (guige_price_map.get(local_choose_guige) > 0)
		{
			good_add_button.setVisibility(View.GONE);

			good_count_value.setText(""
					+ String.valueOf(guige_price_map.get(local_choose_guige)));
			good_num_frame_layout.setVisibility(View.VISIBLE);
		}
		else
		{
			Log.e(TAG, "数量大于0执行啦");
			good_add_button.setVisibility(View.VISIBLE);
			good_num_frame_layout.setVisibility(View.GONE);
			add_cart_button.setVisibility(View.VISIBLE);
		}

		// The window is reused across goods, so old attribute buttons are removed before one
		// button per attribute of this good is added.
		view_wordwrap.removeAllViews();
		for (int i = 0; i < good_info.getAttrs()
				.size(); i++)
		{

			final TextView button = (TextView) mInflater.inflate(
					R.layout.attr_value_button, null);
			// At 320 dpi the size is 30 / 2 = 15, at 480 dpi it is 30 / 3 = 10, and at 120 dpi
			// 30 / 0.75 = 40.
			button.setTextSize(30
					/ (AdvDataShare.SCREEN_DENSITY_DPI / 160f));
			if (choose_index == i)
			{
				button.setBackgroundResource(R.drawable.zhyp_good_guige_choose_border);
				button.setTextColor(mContext.getResources().getColor(
						R.color.white));
			}
			else
			{
				button.setBackgroundResource(R.drawable.zhyp_good_guige_not_choose_border);
				button.setTextColor(mContext.getResources().getColor(
						R.color.black));
			}
			button.setText(String.valueOf(
					good_info.getAttrs().get(i)
							.getAttribute()));
			// The tag holds the attribute index; the click listener uses it both to index attrs
			// and to match view_wordwrap children, which are added in attrs order.
			button.setTag(i);
			button.setOnClickListener(new View.OnClickListener()
			{

				@Override
				public void onClick(View v)
				{
					// Selecting a button changes the chosen attribute and its price but touches no
					// cart row or host total.
					int local_choose_position = (Integer) v.getTag();
					
					setLocal_choose_guige(good_info.getAttrs().get(local_choose_position).getAttribute());
					setLocal_guige_price(good_info.getAttrs().get(local_choose_position).getPrice());
					// Restyles every child so exactly the tapped index looks chosen and the rest
					// look unchosen.
					for (int i = 0; i < view_wordwrap
							.getChildCount(); i++)
					{
						if (local_choose_position == i)
						{
							((TextView) (view_wordwrap
									.getChildAt(i)))
									.setBackgroundResource(R.drawable.zhyp_good_guige_choose_border);
							((TextView) (view_wordwrap
									.getChildAt(i)))
									.setTextColor(mContext.getResources()
											.getColor(R.color.white));
						}
						else
						{
							((TextView) (view_wordwrap
									.getChildAt(i)))
									.setBackgroundResource(R.drawable.zhyp_good_guige_not_choose_border);
							((TextView) (view_wordwrap
									.getChildAt(i)))
									.setTextColor(mContext.getResources()
											.getColor(R.color.black));
						}

					}
					

					// 在判断一下现在这种规格对应的物品数量为多少呢！！！
					
					int local_num = guige_price_map.get(local_choose_guige);
					// The count comes from guige_price_map, filled when the window was set up and
					// changed by the three count buttons.
					if (local_num > 0)
					{
						good_add_button.setVisibility(View.GONE);

						good_count_value.setText(local_num + "");
						good_num_frame_layout.setVisibility(View.VISIBLE);
					}
					else
					{
						good_add_button.setVisibility(View.VISIBLE);
						good_num_frame_layout.setVisibility(View.GONE);
						add_cart_button.setVisibility(View.VISIBLE);
					}

					// 当前属性对应的价钱啊
					single_guige_price.setText("￥"
							+ fnum.format(local_guige_price));
					//并且改变他单品记录的当前的选择属性！！！！
					((ZhypShopDetailActivity) mContext).zhyp_good_list_adapter
							.getDataList().get(local_position).setChoose_attr(good_info.getAttrs().get(local_choose_position).getAttribute());
					
				}
			});

			// Added in loop order, so child i matches attrs index i and the tag set above.
			view_wordwrap.addView(button);
		}

	}

}
