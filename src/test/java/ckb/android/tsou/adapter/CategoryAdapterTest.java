package ckb.android.tsou.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import ckb.android.tsou.activity.R;

import cn.sylavik.entity.Category;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CategoryAdapterTest {
	private static Category category(String name, String pic) {
		Category category = new Category();
		category.setName(name);
		category.setPic(pic);
		return category;
	}

	@Test
	public void eachCellShowsItsCategoryNameAndPicture() {
		Activity activity = ListHost.start();
		CategoryAdapter adapter = new CategoryAdapter(activity);
		adapter.SetAdvList(Arrays.asList(category("水果", "/c/1.png"), category("蔬菜", "/c/2.png")));
		ListView list = ListHost.list(activity);

		assertEquals(2, adapter.getCount());
		assertEquals("水果", ((TextView) adapter.getView(0, null, list).findViewById(R.id.name)).getText().toString());
		assertEquals("蔬菜", ((TextView) adapter.getView(1, null, list).findViewById(R.id.name)).getText().toString());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(new HashSet<String>(Arrays.asList("https://shop.example/c/1.png", "https://shop.example/c/2.png")), ListHost.images);
	}
}
