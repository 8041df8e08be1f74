package ckb.android.tsou.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import ckb.android.tsou.activity.R;

import cn.sylavik.entity.Category;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CategoryAdapterTest {
	private static Category category(String name) {
		Category category = new Category();
		category.setName(name);
		category.setPic("/c/" + name + ".png");
		return category;
	}

	@Test
	public void eachCellShowsItsCategoryName() {
		Activity activity = ListHost.start();
		CategoryAdapter adapter = new CategoryAdapter(activity);
		adapter.SetAdvList(Arrays.asList(category("水果"), category("蔬菜")));
		ListView list = ListHost.list(activity);

		assertEquals(2, adapter.getCount());
		assertEquals("水果", ((TextView) adapter.getView(0, null, list).findViewById(R.id.name)).getText().toString());
		assertEquals("蔬菜", ((TextView) adapter.getView(1, null, list).findViewById(R.id.name)).getText().toString());
	}
}
