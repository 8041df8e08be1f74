/*
 * Stand-in for afinal's AjaxCallBack (net.tsz.afinal, not served by Maven Central): the callback of
 * a FinalHttp request, with the members that the app calls. FinalHttp calls it on the main thread.
 */
package net.tsz.afinal.http;

public abstract class AjaxCallBack<T> {
	/** Progress: count is the whole length (-1 when unknown), current what has come so far. */
	public void onLoading(long count, long current) {
	}

	public void onSuccess(T t) {
	}

	/** errorNo is the HTTP status, or 0 when no answer came. */
	public void onFailure(Throwable t, int errorNo, String strMsg) {
	}
}
