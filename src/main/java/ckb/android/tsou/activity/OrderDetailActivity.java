package ckb.android.tsou.activity;

import android.app.Activity;

/** A screen that NewSystemMessageListActivity opens: declared in the manifest, nothing more. */
public class OrderDetailActivity extends Activity {
}
