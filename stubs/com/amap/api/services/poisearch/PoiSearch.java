/*
 * Stand-in for the AMap POI search (a server that can't be had here). searchPOIAsyn answers later on
 * the main thread, like the real call: it reads the place file (stubs/data/amap_places.txt, or the
 * file named by the system property amap.places; one place a line: city, name, address, latitude,
 * longitude, tab-separated) and keeps the places whose name or address holds the keyword, in the
 * query's city when the search is limited to it, a page at a time. Result code 1000; 1900 when the
 * place file can't be read.
 */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
	public interface OnPoiSearchListener {
		void onPoiSearched(PoiResult result, int rCode);

		void onPoiItemSearched(PoiItem item, int rCode);
	}

	/** A keyword search; each query is its own (equals is identity), so an answer tells which search it answers. */
	public static class Query {
		private final String keyword;
		private final String city;
		private int pageSize = 20;
		private int pageNum;
		private boolean cityLimit;

		/**
		 * The type argument is dropped here, so no category narrows the search, unlike the SDK's
		 * query.
		 */
		public Query(String keyword, String type, String city) {
			this.keyword = keyword;
			this.city = city;
		}

		public void setPageSize(int pageSize) {
			this.pageSize = pageSize;
		}

		public void setPageNum(int pageNum) {
			this.pageNum = pageNum;
		}

		public void setCityLimit(boolean cityLimit) {
			this.cityLimit = cityLimit;
		}
	}

	private final Query query;
	private OnPoiSearchListener listener;

	public PoiSearch(Context context, Query query) {
		this.query = query;
	}

	public void setOnPoiSearchListener(OnPoiSearchListener listener) {
		this.listener = listener;
	}

	public void searchPOIAsyn() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				List<PoiItem> found = new ArrayList<PoiItem>();
				try {
					for (String line : Files.readAllLines(new File(System.getProperty("amap.places", "stubs/data/amap_places.txt")).toPath(), StandardCharsets.UTF_8)) {
						String[] f = line.split("\t");
						if (f.length == 5 && (f[1].contains(query.keyword) || f[2].contains(query.keyword))
								&& (!query.cityLimit || query.city == null || query.city.isEmpty() || f[0].equals(query.city))) {
							found.add(new PoiItem(f[0], f[1], f[2], new LatLonPoint(Double.parseDouble(f[3]), Double.parseDouble(f[4]))));
						}
					}
				} catch (IOException e) {
					listener.onPoiSearched(null, 1900);
					return;
				}
				int from = Math.min(query.pageNum * query.pageSize, found.size());
				listener.onPoiSearched(new PoiResult(query, new ArrayList<PoiItem>(found.subList(from, Math.min(from + query.pageSize, found.size())))), 1000);
			}
		});
	}
}
