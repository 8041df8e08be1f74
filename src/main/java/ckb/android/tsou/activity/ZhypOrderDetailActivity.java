package ckb.android.tsou.activity;

import android.app.Activity;

/** A screen that OrderListAdapter opens: declared in the manifest, nothing more. */
public class ZhypOrderDetailActivity extends Activity {
}
