/*
 * Sets up the launch screen. It restores the shared values, records the installed version's number
 * and name in AdvDataShare, and wires three buttons to one click handler. The message and
 * recharge-record buttons are hidden when no user id was restored. onClick maps each button id to
 * the screen it starts, and hands the recharge screen the shared payment list.
 */
package ckb.android.tsou.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import ckb.android.tsou.tuils.NetUtils;

import cn.sylavik.entity.AdvDataShare;
import cn.sylavik.entity.Payment;

import java.io.Serializable;
import java.util.ArrayList;

/** The launcher: it restores the saved constants and opens the screens that the app's own state can fill. */
public class FirstActivity extends BaseConstantsActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_first);
		// Must run before the check below, which reads AdvDataShare.userId.
		RestoreConstants();
		// The installed version, which the signed requests carry.
		AdvDataShare.version_id = NetUtils.getlocalApkSerNum(this) + "";
		AdvDataShare.version_mini = NetUtils.getlocalApkSerName(this);
		findViewById(R.id.system_message_button).setOnClickListener(this);
		findViewById(R.id.phone_record_button).setOnClickListener(this);
		findViewById(R.id.kefu_login_button).setOnClickListener(this);
		// The user's own screens need a signed-in user, whom a sign-in leaves in the preferences.
		if (AdvDataShare.userId == null) {
			findViewById(R.id.system_message_button).setVisibility(View.GONE);
			findViewById(R.id.phone_record_button).setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		case R.id.system_message_button:
			intent = new Intent(this, NewSystemMessageListActivity.class);
			break;
		case R.id.phone_record_button:
			intent = new Intent(this, PhoneChongZhiRecordActivity.class);
			// Falls back to an empty ArrayList so the extra is never null; the cast is needed
			// because putExtra takes a Serializable, not a List.
			intent.putExtra("payment_list", (Serializable) (AdvDataShare.all_payment_list != null ? AdvDataShare.all_payment_list : new ArrayList<Payment>()));
			break;
		case R.id.kefu_login_button:
			intent = new Intent(this, KeFuLoginActivity.class);
			break;
		}
		// An id outside the three cases leaves intent null, so nothing is started.
		if (intent != null) {
			startActivity(intent);
		}
	}
}
