package ckb.android.tsou.activity;

import android.app.Activity;

/** A screen that the code opens but the first commit lacks: declared in the manifest, nothing more. */
public class ZhypShopDetailActivity extends Activity {
}
