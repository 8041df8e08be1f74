package ckb.android.tsou.adapter;

import android.app.Activity;
import android.content.Context;
import android.widget.ListView;

import ckb.android.tsou.activity.AppHost;
import ckb.android.tsou.tuils.VolleyRequestUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.stream.StreamModelLoader;

import java.io.InputStream;
import java.util.HashSet;
import java.util.Set;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The screen that a list adapter lives in, for the tests: a started Activity with the server setting on
 * loopback, and Glide's image addresses rewritten by that setting, so that no test dials the code's hosts.
 * images holds the addresses that the screen asked Glide for.
 */
class ListHost {
	static final Set<String> images = new HashSet<String>();

	static Activity start() {
		images.clear();
		AppHost.pointAt("http://127.0.0.1:1");
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		Glide.get(activity).register(GlideUrl.class, InputStream.class, new ModelLoaderFactory<GlideUrl, InputStream>() {
			public ModelLoader<GlideUrl, InputStream> build(Context context, GenericLoaderFactory factories) {
				return new StreamModelLoader<GlideUrl>() {
					public DataFetcher<InputStream> getResourceFetcher(GlideUrl url, int width, int height) {
						images.add(url.toStringUrl());
						return new HttpUrlFetcher(new GlideUrl(VolleyRequestUtil.ServerUrl(RuntimeEnvironment.getApplication(), url.toStringUrl())));
					}
				};
			}

			public void teardown() {
			}
		});
		return activity;
	}

	static ListView list(Activity activity) {
		return new ListView(activity);
	}
}
