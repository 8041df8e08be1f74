/*
 * Creates the app's single Volley RequestQueue lazily from the application context and sends every
 * request through a HurlStack whose rewriter swaps in the server setting. ServerUrl reads the
 * setting on each call, so a change takes effect on the next request without rebuilding the queue.
 * Requests are added, and cancelled by tag, through the instance.
 */
package ckb.android.tsou.tuils;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

/** The one Volley queue of the app. */
public class VolleyRequestUtil {
	/**
	 * The server setting: a key in the app's preferences ("UserInfo"). Its value, such as
	 * "http://127.0.0.1:8080", takes the place of the scheme, host and port of every address that
	 * the app asks for; unset, the code's addresses stand.
	 */
	public static final String SERVER_ADDRESS = "server_address";
	private static VolleyRequestUtil instance;
	private final RequestQueue queue;

	private VolleyRequestUtil(final Context context) {
		queue = Volley.newRequestQueue(context, new HurlStack(new HurlStack.UrlRewriter() {
			public String rewriteUrl(String originalUrl) {
				return ServerUrl(context, originalUrl);
			}
		}));
	}

	public static synchronized VolleyRequestUtil getInstance(Context context) {
		if (instance == null) {
			// The application context keeps the shared queue from holding on to the activity that
			// asked first.
			instance = new VolleyRequestUtil(context.getApplicationContext());
		}
		return instance;
	}

	/** The address to ask for: the setting's server in place of the given one, where it is set. */
	public static String ServerUrl(Context context, String url) {
		String server = context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE).getString(SERVER_ADDRESS, null);
		if (server == null || server.length() == 0 || url == null) {
			return url;
		}
		return url.replaceFirst("^[a-zA-Z]+://[^/]+", server.replaceAll("/+$", ""));
	}

	public void addToRequestQueue(Request<?> request) {
		queue.add(request);
	}

	public void cancelRequest(String tag) {
		queue.cancelAll(tag);
	}
}
