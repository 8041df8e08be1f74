/*
 * Stand-in for the Umeng share SDK's WeChat callback screen (not served by any registry), a plain
 * share service: WeChat opens it with the result of a share, and it closes once it has it.
 */
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Closes without reading its intent, unlike the SDK's screen.
		finish();
	}
}
