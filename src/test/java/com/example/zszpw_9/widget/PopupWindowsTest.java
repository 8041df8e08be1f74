/*
 * Exercises the app's popup windows and two custom views inside a GoodDetailActivity that
 * Robolectric builds before each test. Each popup test fills a popup through its setter and shows
 * it centred on the activity's decor view. It then reads texts and clicks buttons by resource id
 * through the small helpers, checking what is displayed, what reaches the given listener and
 * whether the popup dismissed itself. The download test also starts a local ShopServer and hands
 * its address to AppHost, so the update popup fetches a real file.
 */
package com.example.zszpw_9.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import ckb.android.tsou.activity.AppHost;
import ckb.android.tsou.activity.GoodDetailActivity;
import ckb.android.tsou.activity.R;

import cn.sylavik.entity.AdvDataShare;
import cn.sylavik.entity.NotBaoYouPlaceInfo;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class PopupWindowsTest {
	/**
	 * Built fresh for every test in openHost; every popup is shown on its window.
	 */
	private Activity host;
	/**
	 * Collects, in order, each view handed to listener; JUnit makes a new test instance for each
	 * method, so the list starts empty in every test.
	 */
	private final List<View> clicked = new ArrayList<View>();
	/**
	 * Passed to popups whose clicks are counted; it only records the view and dismisses nothing,
	 * so any dismissal a test sees comes from the popup itself.
	 */
	private final View.OnClickListener listener = new View.OnClickListener() {
		public void onClick(View v) {
			clicked.add(v);
		}
	};

	@Before
	public void openHost() {
		// A static field, so 480 stays set for every later test in the same JVM; it is assigned
		// before the activity is built so anything reading it during setup sees this width.
		AdvDataShare.SCREEN_WIDTH = 480;
		host = Robolectric.buildActivity(GoodDetailActivity.class).setup().get();
	}

	/**
	 * Anchors at the built activity's decor view, centred with no offset; the popup is returned so
	 * a test can construct and show it in one expression.
	 */
	private PopupWindow show(PopupWindow popup) {
		popup.showAtLocation(host.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
		return popup;
	}

	/**
	 * Throws ClassCastException if the id is not a TextView, and NullPointerException if the
	 * content has no view with that id, failing the test at the call.
	 */
	private static String text(PopupWindow popup, int id) {
		return ((TextView) popup.getContentView().findViewById(id)).getText().toString();
	}

	/**
	 * performClick runs the click listener synchronously, so an assertion right after a click
	 * already sees its effect.
	 */
	private static void click(PopupWindow popup, int id) {
		popup.getContentView().findViewById(id).performClick();
	}

	@Test
	public void alertShowsItsTextsAndBothButtonsCallTheListener() {
		GloableAlertDialog dialog = new GloableAlertDialog(host, listener);
		dialog.SetDialogButtonText("发现新版本", "修复了若干问题", "立即更新", "以后再说");
		show(dialog);
		assertEquals("发现新版本", text(dialog, R.id.update_app_title));
		assertEquals("修复了若干问题", text(dialog, R.id.download_success_desc));
		assertEquals("立即更新", text(dialog, R.id.dialog_queren_button));
		assertEquals("以后再说", text(dialog, R.id.dialog_quxiao_button));
		// Both buttons go to the same listener, so two clicks leave two entries; dismissal is not
		// checked here.
		click(dialog, R.id.dialog_queren_button);
		click(dialog, R.id.dialog_quxiao_button);
		assertEquals(2, clicked.size());
	}

	@Test
	public void rulesAreNumberedAndFollowedByTheTime() {
		// With a null listener the close button must still dismiss the popup, as asserted below.
		ChuangDouGuiZePopupWindow popup = new ChuangDouGuiZePopupWindow(host, null);
		popup.SetWuLiuList(new String[] { "每日可领一次", "不可转让" }, "2026-12-01", "2026-12-31");
		show(popup);
		LinearLayout rows = (LinearLayout) popup.getContentView().findViewById(R.id.desc_layout);
		// Expected order: a heading, the rules numbered from 1 in array order, a second heading,
		// then start and end joined by two dashes, so 2 rules give 5 rows.
		String[] want = { "活动说明", "1.每日可领一次", "2.不可转让", "活动时间", "2026-12-01--2026-12-31" };
		assertEquals(want.length, rows.getChildCount());
		for (int i = 0; i < want.length; i++) {
			assertEquals(want[i], ((TextView) rows.getChildAt(i)).getText().toString());
		}
		click(popup, R.id.close_button);
		assertFalse(popup.isShowing());
	}

	@Test
	public void regionsWithoutFreeShippingAreListedOneRowEach() {
		NotBaoYouPopupWindow popup = new NotBaoYouPopupWindow(host, null);
		// One row per place in list order: row 0 is the first place, and its city string appears
		// unchanged.
		popup.SetDataList(Arrays.asList(place("新疆", "乌鲁木齐,喀什"), place("西藏", "拉萨")));
		show(popup);
		LinearLayout rows = (LinearLayout) popup.getContentView().findViewById(R.id.scrollview_layout);
		assertEquals(2, rows.getChildCount());
		assertEquals("西藏", ((TextView) rows.getChildAt(1).findViewById(R.id.province_value)).getText().toString());
		assertEquals("乌鲁木齐,喀什", ((TextView) rows.getChildAt(0).findViewById(R.id.city_value)).getText().toString());
		click(popup, R.id.exit_button);
		assertFalse(popup.isShowing());
	}

	private static NotBaoYouPlaceInfo place(String province, String cities) {
		NotBaoYouPlaceInfo info = new NotBaoYouPlaceInfo();
		info.setProvince(province);
		info.setChildren(cities);
		return info;
	}

	@Test
	public void messagePopupsShowTheirTextsAndCloseOnTheirButtons() {
		PopupWindow notice = show(new ShopHasNotPhonePopupWindow(host, null));
		click(notice, R.id.exit_button);
		assertFalse(notice.isShowing());

		SureUserPopupWindow sure = new SureUserPopupWindow(host, listener);
		sure.SetWuLiuList("确认收货吗?");
		show(sure);
		assertEquals("确认收货吗?", text(sure, R.id.desc_one));
		// The confirm button must reach the listener but leave the popup open; only the cancel
		// button closes it.
		click(sure, R.id.queren_button);
		// Index 0 because this is the first click made in this test.
		assertEquals(R.id.queren_button, clicked.get(0).getId());
		assertTrue(sure.isShowing());
		click(sure, R.id.quxiao_button);
		assertFalse(sure.isShowing());

		TouSuSuccessPopupWindow tousu = new TouSuSuccessPopupWindow(host, null);
		tousu.SetWuLiuList("投诉已提交", "我们会尽快处理");
		show(tousu);
		assertEquals("投诉已提交", text(tousu, R.id.desc_one));
		assertEquals("我们会尽快处理", text(tousu, R.id.desc_two));

		TuiKuanFaBuSuccessPopupWindow tuikuan = new TuiKuanFaBuSuccessPopupWindow(host, null);
		tuikuan.SetWuLiuList("退款申请已发布", "等待卖家处理");
		show(tuikuan);
		assertEquals("等待卖家处理", text(tuikuan, R.id.desc_two));
		click(tuikuan, R.id.queren_button);
		assertFalse(tuikuan.isShowing());

		PaiHangBangGuiZePopupWindow guize = new PaiHangBangGuiZePopupWindow(host, null);
		guize.SetWuLiuList("按销售额排名", "不显示");
		show(guize);
		assertEquals("按销售额排名", text(guize, R.id.desc_one));
		click(guize, R.id.close_button);
		assertFalse(guize.isShowing());
	}

	@Test
	public void phonePopupCallsTheNumberOrSaysThereIsNone() {
		ShopOnlyHasPhonePopupWindow popup = new ShopOnlyHasPhonePopupWindow(host, "02788886666", null);
		show(popup);
		assertEquals("02788886666", text(popup, R.id.call_text_number));
		click(popup, R.id.call_button);
		// getNextStartedActivity removes the intent it returns, so the null check in the
		// empty-number case sees only what that case started.
		Intent call = shadowOf(host).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:02788886666", call.getDataString());
		assertFalse(popup.isShowing());

		// An empty number must show the placeholder on the popup, answer the call button with the
		// same text as a toast, and start no activity.
		ShopOnlyHasPhonePopupWindow none = new ShopOnlyHasPhonePopupWindow(host, "", null);
		show(none);
		assertEquals("客服电话未设置", text(none, R.id.call_text_number));
		click(none, R.id.call_button);
		assertEquals("客服电话未设置", ShadowToast.getTextOfLatestToast());
		assertEquals(null, shadowOf(host).getNextStartedActivity());
	}

	@Test
	public void faceGridShowsTheGivenFacesAndReportsATap() {
		// An array so the anonymous listener can write to it; -1 means no tap arrived.
		final int[] tapped = { -1 };
		TouXiangChooseGridViewPopupWindow popup = new TouXiangChooseGridViewPopupWindow(host, new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				tapped[0] = position;
			}
		});
		// A list of 2 ids followed by a list of 1 must give an adapter of 3, so SetFaceIdList adds
		// to what it already holds instead of replacing it.
		popup.SetFaceIdList(Arrays.asList(R.drawable.ckb_tuisong_img, R.drawable.ckb_tuisong_img));
		popup.SetFaceIdList(Arrays.asList(R.drawable.ckb_tuisong_img));
		show(popup);
		GridView grid = (GridView) popup.getContentView().findViewById(R.id.touxiang_gridview);
		assertEquals(3, grid.getAdapter().getCount());
		// The view may be null; the listener must receive position 2, the last cell.
		grid.performItemClick(null, 2, 2);
		assertEquals(2, tapped[0]);
	}

	@Test
	public void updateDownloadsTheServedFileThenOffersToInstallIt() throws Exception {
		// Serves the files under stubs/data; it is stopped in finally so a failed assertion does
		// not leave it running.
		ShopServer server = new ShopServer(0, new File("stubs/data")).start();
		try {
			// Gives AppHost the local server's address; the download below must fetch from there.
			AppHost.pointAt(server.address());
			DownLoadAppPopupWindow popup = new DownLoadAppPopupWindow(host);
			show(popup);
			// The install button stays hidden until a download has completed.
			assertEquals(View.GONE, popup.getContentView().findViewById(R.id.queren_install_button).getVisibility());
			popup.StartDownLoadApkTask();
			File apk = new File(Environment.getExternalStorageDirectory(), "ckb.apk");
			// Polls at most 100 rounds of 50 ms, about 5 seconds; idling the main looper each
			// round runs the work queued on it, which Robolectric does not run on its own.
			for (int i = 0; i < 100 && popup.getContentView().findViewById(R.id.queren_install_button).getVisibility() != View.VISIBLE; i++) {
				Thread.sleep(50);
				shadowOf(Looper.getMainLooper()).idle();
			}
			assertEquals(View.VISIBLE, popup.getContentView().findViewById(R.id.queren_install_button).getVisibility());
			assertEquals("100%", text(popup, R.id.download_percent));
			// The saved file must match the served file byte for byte.
			assertTrue(Arrays.equals(Files.readAllBytes(new File("stubs/data/files/apk/index").toPath()), Files.readAllBytes(apk.toPath())));
			click(popup, R.id.queren_install_button);
			Intent install = shadowOf(host).getNextStartedActivity();
			assertEquals("application/vnd.android.package-archive", install.getType());
			assertEquals(apk.getPath(), install.getData().getPath());

			// Cancelling after the download must delete the saved file and show the cancel toast.
			click(popup, R.id.quxiao_button);
			assertFalse(apk.exists());
			assertEquals("下载新版本被取消", ShadowToast.getTextOfLatestToast());
		} finally {
			server.stop();
		}
	}

	@Test
	public void scrollViewReportsEachScroll() {
		ObservableScrollView scroll = new ObservableScrollView(host);
		final int[] seen = new int[2];
		scroll.setScrollViewListener(new norvilia.android.tsou.listener.ScrollViewListener() {
			public void onScrollChanged(ObservableScrollView view, int x, int y, int oldx, int oldy) {
				seen[0] = y;
				seen[1] = oldy;
			}
		});
		View content = new View(host);
		content.setMinimumHeight(5000);
		scroll.addView(content);
		// Measure and layout give the view its 500-pixel height and the child its 5000; without
		// them both are 0 and ScrollView clamps any scroll to 0. With them the largest scroll is
		// 4500, so 300 is kept.
		scroll.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
		scroll.layout(0, 0, 100, 500);
		scroll.scrollTo(0, 300);
		// The listener must get the new y, 300, and the old y, 0.
		assertEquals(300, seen[0]);
		assertEquals(0, seen[1]);
	}

	@Test
	public void recycledImageLetsGoOfItsPictureWhenItLeavesTheWindow() {
		RecycledImageView image = new RecycledImageView(host);
		image.setImageResource(R.drawable.ckb_tuisong_img);
		LinearLayout root = new LinearLayout(host);
		root.addView(image);
		// setContentView plus idling the looper puts the image in a window, so the removal below
		// is a real detach.
		host.setContentView(root);
		shadowOf(Looper.getMainLooper()).idle();
		root.removeView(image);
		// The drawable must already be gone right after removeView, with no further idling.
		assertEquals(null, image.getDrawable());
	}

	@Test
	public void couponListShowsTheShopsCouponsAndTakingOneCallsTheListener() {
		final List<Integer> taken = new ArrayList<Integer>();
		ShopYhqListPopupWindow popup = new ShopYhqListPopupWindow(host, null, new norvilia.android.tsou.listener.OnClickDingWeiListener() {
			public void onClickdingwei(Integer position) {
				taken.add(position);
			}
		});
		// A list of 2 coupons followed by a list of 3 must leave 3 rows, so SetYhqDataList
		// replaces its list, unlike SetFaceIdList above.
		popup.SetYhqDataList(Arrays.asList(coupon(10), coupon(5)));
		popup.SetYhqDataList(Arrays.asList(coupon(10), coupon(20), coupon(5)));
		show(popup);
		android.widget.ListAdapter list = ((android.widget.ListView) popup.getContentView().findViewById(R.id.contact_listview)).getAdapter();
		assertEquals(3, list.getCount());
		// Builds row 1 straight from the adapter with no parent; its value 20 must show with two
		// decimals.
		View row = list.getView(1, null, null);
		assertEquals("20.00", ((TextView) row.findViewById(R.id.yhq_money)).getText().toString());
		// Taking a coupon must report that row's position, 1, to the listener.
		row.findViewById(R.id.yhq_right_layout).performClick();
		assertEquals(Arrays.asList(1), taken);
		click(popup, R.id.exit_button);
		assertFalse(popup.isShowing());
	}

	/**
	 * Only the value differs between calls; the other fields are fixed, so every row is built from
	 * the same settings.
	 */
	private static cn.sylavik.entity.YhqInfo coupon(double value) {
		cn.sylavik.entity.YhqInfo info = new cn.sylavik.entity.YhqInfo();
		info.setIs_can_use(1);
		info.setCoupon_value(value);
		info.setReached_value(100.0);
		info.setCoupon_type(1);
		info.setExpiry_starttime("2026.12.01");
		info.setExpiry_endtime("2026.12.31");
		info.setRemain_percent(50.0);
		return info;
	}
}
