/*
 * Stand-in for afinal's FinalHttp (net.tsz.afinal, not served by Maven Central), with the members
 * that the app calls: download(url, target, callBack) fetches the address over HttpURLConnection
 * on a thread of its own, writes the body to the target file and tells the callback on the main
 * thread. The address goes through the app's server setting (VolleyRequestUtil.ServerUrl).
 */
package net.tsz.afinal;

import android.os.Handler;
import android.os.Looper;

import ckb.android.tsou.tuils.VolleyRequestUtil;

import com.baidu.locTest.Location;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import net.tsz.afinal.http.AjaxCallBack;

public class FinalHttp {
	private final Handler main = new Handler(Looper.getMainLooper());

	/**
	 * Returns nothing here, so a started download cannot be stopped; afinal's download returns an
	 * HttpHandler that can stop it.
	 */
	public void download(final String url, final String target, final AjaxCallBack<File> callBack) {
		new Thread(new Runnable() {
			public void run() {
				fetch(url, new File(target), callBack);
			}
		}, "FinalHttp download").start();
	}

	private void fetch(String url, final File file, final AjaxCallBack<File> callBack) {
		int status = 0;
		try {
			String address = Location.getInstance() == null ? url : VolleyRequestUtil.ServerUrl(Location.getInstance(), url);
			HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
			try {
				status = connection.getResponseCode();
				if (status / 100 != 2) {
					throw new IOException("HTTP " + status + " for " + address);
				}
				final long count = connection.getContentLengthLong();
				File part = new File(file.getPath() + ".part");
				InputStream in = connection.getInputStream();
				OutputStream out = new FileOutputStream(part);
				try {
					byte[] buf = new byte[8192];
					long current = 0;
					for (int n; (n = in.read(buf)) > 0;) {
						out.write(buf, 0, n);
						current += n;
						final long done = current;
						main.post(new Runnable() {
							public void run() {
								callBack.onLoading(count, done);
							}
						});
					}
				} finally {
					out.close();
					in.close();
				}
				if (!part.renameTo(file)) {
					throw new IOException("cannot write " + file);
				}
			} finally {
				connection.disconnect();
			}
			main.post(new Runnable() {
				public void run() {
					callBack.onSuccess(file);
				}
			});
		} catch (final IOException e) {
			final int errorNo = status;
			main.post(new Runnable() {
				public void run() {
					callBack.onFailure(e, errorNo, e.getMessage());
				}
			});
		}
	}
}
