package ckb.android.tsou.activity;

import android.app.Activity;

/** A screen that PhoneChongZhiRecordActivity opens: declared in the manifest, nothing more. */
public class ShouYinTaiActivity extends Activity {
}
