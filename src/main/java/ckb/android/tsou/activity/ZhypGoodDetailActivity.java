/*
 * Shows one good's page with a cart bar, and drives a SingleChooseGuigeWindow2 that is built on
 * this activity and reports its buttons back to it. onCreate looks up the bar's views and hooks
 * the window's plus and minus buttons to onClick. A tap on the main frame loads
 * zhyp_good_detail_data's product info into the window and shows it centred. The other ids route
 * to the window's add, minus and dismiss calls.
 */
package ckb.android.tsou.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sylavik.entity.ZhypGoodDetaiDataInfo;

import com.example.zszpw_9.widget.SingleChooseGuigeWindow2;

/**
 * One good of a takeaway shop and the shop's cart bar. The shop id and the good's data
 * (zhyp_good_detail_data) are handed in by whoever opens it; the spec frame opens the spec
 * chooser for the good.
 */
public class ZhypGoodDetailActivity extends Activity implements View.OnClickListener {
	/**
	 * The totals keep Java's default 0 until other code sets them; nothing in this class writes
	 * them.
	 */
	public int id;
	public ZhypGoodDetaiDataInfo zhyp_good_detail_data;
	public TextView guige_good_num;
	public int zhyp_cart_total_num;
	public double zhyp_cart_total_money;
	public TextView zhyp_cart_num;
	public TextView zhyp_cart_price;
	public RelativeLayout zhyp_index_main_bottom_right_layout;
	public TextView zhyp_jiesuan_label;
	private SingleChooseGuigeWindow2 guige_window;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zhyp_good_detail_layout);
		guige_good_num = (TextView) findViewById(R.id.guige_good_num);
		zhyp_cart_num = (TextView) findViewById(R.id.zhyp_cart_num);
		zhyp_cart_price = (TextView) findViewById(R.id.zhyp_cart_price);
		zhyp_index_main_bottom_right_layout = (RelativeLayout) findViewById(R.id.zhyp_index_main_bottom_right_layout);
		zhyp_jiesuan_label = (TextView) findViewById(R.id.zhyp_jiesuan_label);
		findViewById(R.id.frame_main_layout).setOnClickListener(this);
		// Built once and reused for every opening, so the listeners set on its count buttons stay
		// in place.
		guige_window = new SingleChooseGuigeWindow2(this, this);
		guige_window.add_count_button.setOnClickListener(this);
		guige_window.minus_count_button.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.frame_main_layout:
			// zhyp_good_detail_data must be set before the frame is tapped, because its product
			// info is read here on every opening.
			guige_window.setLocalGoodData(zhyp_good_detail_data.getProductInfo());
			guige_window.showAtLocation(v, Gravity.CENTER, 0, 0);
			break;
		case R.id.add_cart_button:
		case R.id.window_add_count_button:
			guige_window.AddGuiGeGoodToCart();
			break;
		case R.id.window_minus_count_button:
			guige_window.MinusGuiGeGoodToCart();
			break;
		case R.id.close_button:
			guige_window.dismiss();
			break;
		default:
			break;
		}
	}
}
