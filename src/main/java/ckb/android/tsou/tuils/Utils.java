/*
 * Holds at most one message dialog and one action dialog in static fields. Each show call first
 * dismisses the previous dialog of its kind, and each finish call dismisses it if it is showing
 * and drops the reference. Two small helpers give the current time in whole seconds and turn a
 * parameter map into JSON.
 */
package ckb.android.tsou.tuils;

import android.app.ProgressDialog;
import android.content.Context;

import com.google.gson.GsonBuilder;

import java.util.Map;

/** The screens' shared helpers: the waiting dialogs and the signing of the common parameters. */
public class Utils {
	private static ProgressDialog dialog;
	private static ProgressDialog actionDialog;

	public static void onCreateDialog(Context context, String message) {
		onfinishDialog();
		// Indeterminate and cancelable, so the user can back out while waiting.
		dialog = ProgressDialog.show(context, null, message, true, true);
	}

	public static void onfinishDialog() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		dialog = null;
	}

	public static void onCreateActionDialog(Context context) {
		onfinishActionDialog();
		actionDialog = ProgressDialog.show(context, null, null, true, true);
	}

	public static void onfinishActionDialog() {
		if (actionDialog != null && actionDialog.isShowing()) {
			actionDialog.dismiss();
		}
		actionDialog = null;
	}

	/** The time of the request, in seconds since 1970. */
	public static String FormateLocalTime() {
		// Example: 12345678 ms gives "12345"; integer division drops the milliseconds.
		return String.valueOf(System.currentTimeMillis() / 1000);
	}

	/** The parameters as one JSON object, in the map's own order (callers pass a sorted map). */
	public static String GetParamJsonStr(Map<String, String> map) {
		// HTML characters such as < and = stay unescaped and null values are written as null, so
		// the text matches the raw values.
		return new GsonBuilder().disableHtmlEscaping().serializeNulls().create().toJson(map);
	}
}
