package ckb.android.tsou.activity;

import android.app.Activity;

/** A screen that WXPayEntryActivity opens: declared in the manifest, nothing more. */
public class UserOrderListManageActivity extends Activity {
}
