package ckb.android.tsou.activity;

import android.app.Activity;

/** A screen that AdvertiseSwitchUtil and the list adapters open: declared in the manifest, nothing more. */
public class GoodDetailActivity extends Activity {
}
