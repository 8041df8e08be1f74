package ckb.android.tsou.adapter;

import static ckb.android.tsou.adapter.PromoListHost.row;
import static ckb.android.tsou.adapter.PromoListHost.tap;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import ckb.android.tsou.activity.GoodDetailActivity;
import ckb.android.tsou.activity.R;

import cn.sylavik.entity.SaleGood;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StaggereAdaptersTest {
	private static SaleGood good(int id, String name, double price, Double discount, int shares) {
		SaleGood good = new SaleGood();
		good.setId(id);
		good.setName(name);
		good.setPic("/upload/" + id + ".jpg");
		good.setPrice(price);
		good.setDiscount(discount);
		good.setDistribute_record_count(shares);
		return good;
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void homeGridShowsGoodsAndOpensThemByDiscount() {
		Activity activity = PromoListHost.start();
		SaleGood plain = good(7, "苹果", 12.5, null, 3);
		plain.setThumb_pic_width(400);
		plain.setThumb_pic_height(300);
		IndexStaggereAdapter adapter = new IndexStaggereAdapter(activity);
		adapter.SetDataList(Arrays.asList(plain, good(9, "梨", 8.0, 8.5, 5)));
		ListView list = PromoListHost.list(activity, adapter);

		assertEquals("苹果", text(row(list, 0), R.id.news_title));
		assertEquals("￥12.5", text(row(list, 0), R.id.price));
		assertEquals("3", text(row(list, 0), R.id.pingjia_point));
		View picture = row(list, 0).findViewById(R.id.news_pic);
		assertEquals(picture.getMeasuredWidth() * 300 / 400, picture.getMeasuredHeight());
		assertEquals("梨", text(row(list, 1), R.id.news_title));

		Intent plainDetail = tap(activity, picture);
		assertEquals(GoodDetailActivity.class.getName(), plainDetail.getComponent().getClassName());
		assertEquals(7, plainDetail.getIntExtra("good_id", 0));
		assertEquals(0, plainDetail.getIntExtra("detail_type", -1));
		Intent discountDetail = tap(activity, row(list, 1).findViewById(R.id.news_pic));
		assertEquals(9, discountDetail.getIntExtra("id", 0));
		assertEquals(1, discountDetail.getIntExtra("detail_type", -1));
	}
}
