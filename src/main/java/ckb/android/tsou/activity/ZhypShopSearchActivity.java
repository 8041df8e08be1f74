/*
 * Shows the goods a search found in one takeaway shop, through a ZhypSearchGoodListAdapter whose
 * cart and open-window callbacks both land here, with a SingleChooseGuigeWindow3 for goods with
 * specs. Plus and minus taps on a good without specs run OnClickAddPruductToCart. That method
 * updates the zhyp_cart_new row for shop_id, the good's count, the running totals and the bar,
 * then asks the window's checkQiSongMoney whether checkout may be tapped. The window's buttons
 * return through onClick.
 */
package ckb.android.tsou.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ckb.android.tsou.adapter.ZhypSearchGoodListAdapter;

import cn.sylavik.entity.AdvDataShare;
import cn.sylavik.entity.ZhypCartInfo;
import cn.sylavik.entity.ZhypShopSearchGoodInfo;

import com.example.zszpw_9.widget.SingleChooseGuigeWindow3;

import java.text.DecimalFormat;
import java.util.List;

import norvilia.android.tsou.listener.NewAddProductCartListener;
import norvilia.android.tsou.listener.OnClickDianHuaListener;

/**
 * The goods that a search found in one takeaway shop, and its cart bar. The shop (shop_id,
 * start_peisong_price) and the goods (zhyp_good_list_adapter) are handed in by whoever opens
 * it; a good with specs opens the spec chooser, one without goes in and out of the cart through
 * the list's buttons.
 */
public class ZhypShopSearchActivity extends Activity implements NewAddProductCartListener, OnClickDianHuaListener, View.OnClickListener {
	public int shop_id;
	public String start_peisong_price;
	public ZhypSearchGoodListAdapter zhyp_good_list_adapter;
	/**
	 * The bar's count and money. They begin at 0 and change by one good and its price on each tap
	 * handled below.
	 */
	public int zhyp_cart_total_num;
	public double zhyp_cart_total_money;
	public TextView zhyp_cart_num;
	public TextView zhyp_cart_price;
	public RelativeLayout zhyp_index_main_bottom_right_layout;
	public TextView zhyp_jiesuan_label;
	private ListView zhyp_good_listview;
	private SingleChooseGuigeWindow3 guige_window;
	/**
	 * Always two decimals with at least one integer digit: 7 shows as 7.00.
	 */
	private DecimalFormat fnum = new DecimalFormat("##0.00");

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zhyp_shop_good_list_layout);
		zhyp_good_listview = (ListView) findViewById(R.id.zhyp_good_listview);
		zhyp_cart_num = (TextView) findViewById(R.id.zhyp_cart_num);
		zhyp_cart_price = (TextView) findViewById(R.id.zhyp_cart_price);
		zhyp_index_main_bottom_right_layout = (RelativeLayout) findViewById(R.id.zhyp_index_main_bottom_right_layout);
		zhyp_jiesuan_label = (TextView) findViewById(R.id.zhyp_jiesuan_label);
		zhyp_good_list_adapter = new ZhypSearchGoodListAdapter(this);
		zhyp_good_list_adapter.setAdd_cart_listener(this);
		zhyp_good_list_adapter.setOpen_window_dialog_listener(this);
		zhyp_good_listview.setAdapter(zhyp_good_list_adapter);
		// This activity is passed to the window twice; the window's plus and minus buttons are
		// routed to onClick right after.
		guige_window = new SingleChooseGuigeWindow3(this, this);
		guige_window.add_count_button.setOnClickListener(this);
		guige_window.minus_count_button.setOnClickListener(this);
	}

	// 规格弹出框的按钮
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.add_cart_button:
			guige_window.AddGuiGeGoodToCart();
			break;
		case R.id.window_add_count_button:
			guige_window.AddGuigeShuLiang();
			break;
		case R.id.window_minus_count_button:
			guige_window.minusGuigeShuLiang();
			break;
		case R.id.close_button:
			guige_window.dismiss();
			break;
		default:
			break;
		}
	}

	// 有规格的商品: 打开规格弹出框
	@Override
	public void onClickdianhua(Integer position, View button) {
		// The tapped row's position goes to the window as is, and the window opens centred over
		// the list.
		guige_window.setLocalGoodData(position);
		guige_window.showAtLocation(zhyp_good_listview, Gravity.CENTER, 0, 0);
	}

	// 无规格的商品: 0 加一件, 1 减一件
	@Override
	public void OnClickAddPruductToCart(int groupId, Integer childId, View view) {
		// childId is the row index in the adapter's list; groupId 0 adds, any other value removes.
		ZhypShopSearchGoodInfo good = zhyp_good_list_adapter.getDataList().get(childId);
		// Looks up the row for this user, shop_id and good whose product_attr is empty, so spec
		// rows are never matched; the ids are bound as strings.
		List<ZhypCartInfo> local_list = ZhypCartInfo.findWithQuery(ZhypCartInfo.class,
				"SELECT * FROM zhyp_cart_new WHERE user_id=? and shop_id=? and product_id=? and product_attr=?",
				AdvDataShare.userId, shop_id + "", good.getId() + "", "");
		int change = groupId == 0 ? 1 : -1;
		// Example: product_num 2 with a minus tap is saved as 1; product_num 1 reaches 0 and the
		// row is deleted instead.
		if (local_list.size() > 0) {
			ZhypCartInfo row = local_list.get(0);
			row.setProduct_num(row.getProduct_num() + change);
			if (row.getProduct_num() > 0) {
				ZhypCartInfo.save(row);
			} else {
				row.delete();
			}
		} else if (change > 0) {
			ZhypCartInfo new_info = new ZhypCartInfo();
			new_info.setUser_id(Integer.parseInt(AdvDataShare.userId));
			new_info.setShop_id(shop_id);
			new_info.setProduct_attr("");
			new_info.setProduct_id(good.getId());
			new_info.setProduct_img_path(good.getPic());
			new_info.setProduct_name(good.getName());
			new_info.setProduct_num(1);
			new_info.setProduct_price(good.getPrice());
			ZhypCartInfo.save(new_info);
		}
		good.setNum(good.getNum() + change);
		zhyp_good_list_adapter.notifyDataSetChanged();
		// Example: totals of 0 and 0.0 plus a good at 8.5 become 1 and 8.5, shown as ￥8.50; the
		// count view shows again once the count leaves 0.
		zhyp_cart_total_num = zhyp_cart_total_num + change;
		zhyp_cart_total_money = zhyp_cart_total_money + change * good.getPrice();
		zhyp_cart_num.setText(zhyp_cart_total_num + "");
		zhyp_cart_num.setVisibility(zhyp_cart_total_num == 0 ? View.GONE : View.VISIBLE);
		zhyp_cart_price.setText("￥" + fnum.format(zhyp_cart_total_money));
		// A single checkQiSongMoney result drives the colour, the clickability and the label
		// together.
		boolean qisong = guige_window.checkQiSongMoney();
		zhyp_index_main_bottom_right_layout.setBackgroundColor(getResources().getColor(qisong ? R.color.zhyp_shop_choose_text_color : R.color.grey_text));
		zhyp_index_main_bottom_right_layout.setClickable(qisong);
		zhyp_jiesuan_label.setTextColor(getResources().getColor(qisong ? R.color.white : R.color.zhyp_small_black));
	}
}
