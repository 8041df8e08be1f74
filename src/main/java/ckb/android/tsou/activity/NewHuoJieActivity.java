package ckb.android.tsou.activity;

import android.app.Activity;

/** A screen that AdvertiseSwitchUtil opens: declared in the manifest, nothing more. */
public class NewHuoJieActivity extends Activity {
}
