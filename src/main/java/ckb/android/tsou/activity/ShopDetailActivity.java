package ckb.android.tsou.activity;

import android.app.Activity;

/** A screen that AdvertiseSwitchUtil and WangPuListAdapter open: declared in the manifest, nothing more. */
public class ShopDetailActivity extends Activity {
}
