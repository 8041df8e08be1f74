package ckb.android.tsou.activity;

import android.app.Activity;

/** A screen that BaseConstantsActivity opens: declared in the manifest, nothing more. */
public class MyMessageCenterActivity extends Activity {
}
