package ckb.android.tsou.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/** The launcher: it restores the saved constants and opens the screens that the app's own state can fill. */
public class FirstActivity extends BaseConstantsActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_first);
		RestoreConstants();
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		}
		if (intent != null) {
			startActivity(intent);
		}
	}
}
