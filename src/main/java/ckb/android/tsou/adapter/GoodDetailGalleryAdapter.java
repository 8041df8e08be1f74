/*
 * Feeds an image carousel that can scroll without end. It reports a huge count and maps every
 * position back onto a list of advertisement entries by remainder. SetAdvList appends entries,
 * ClearDataList empties the list, and each of them redraws the view. getView gives each image the
 * full screen width, works out its height from the entry's own dimensions, and hands the picture
 * to Glide.
 */
package ckb.android.tsou.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import ckb.android.tsou.activity.R;

import cn.sylavik.entity.AdvDataShare;
import cn.sylavik.entity.AdvertiseInfo;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class GoodDetailGalleryAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private Context mContext;
	/**
	 * This is the backing list, and getDataList hands out this same list; changes made through
	 * that reference do not call notifyDataSetChanged.
	 */
	private List<AdvertiseInfo> data_list = new ArrayList<AdvertiseInfo>();
	private static final String TAG = "GoodDetailGalleryAdapter";

	public GoodDetailGalleryAdapter(Context context) {
		this.mContext = context;
		this.mInflater = LayoutInflater.from(mContext);
	}

	/**
	 * Appends to the entries already held rather than replacing them, so call ClearDataList first
	 * to show a fresh set.
	 */
	public void SetAdvList(List<AdvertiseInfo> list) {
		data_list.addAll(list);
		this.notifyDataSetChanged();
	}

	public void ClearDataList() {
		data_list.clear();
		this.notifyDataSetChanged();
	}

	public List<AdvertiseInfo> getDataList() {
		return data_list;
	}

	@Override
	public int getCount() {
		// endless gallery: positions wrap around the data list
		return data_list.isEmpty() ? 0 : Integer.MAX_VALUE;
	}

	@Override
	public Object getItem(int position) {
		return data_list.get(position % data_list.size());
	}

	@Override
	public long getItemId(int position) {
		// Returns the raw position, so in a 3-entry list the same entry shown at positions 1 and 4
		// gets two different ids.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HolderView holder;

		if (convertView == null) {

			holder = new HolderView();
			convertView = mInflater.inflate(R.layout.gallery_item, null);
			holder.adv_image = (ImageView) convertView.findViewById(R.id.good_image);
			convertView.setTag(holder);
		} else {
			holder = (HolderView) convertView.getTag();
		}
		// The position is taken modulo the list size, so position 7 in a list of 3 shows item 1.
		if (data_list.get(position % data_list.size()).getSrc() != null) {
			Log.e(TAG, "position % this.data_list.size()=" + (position % data_list.size())+"的图片加载执行了");
			String adv_image_url = data_list.get(position % data_list.size()).getSrc();

			RelativeLayout.LayoutParams lp7 = (RelativeLayout.LayoutParams) holder.adv_image
					.getLayoutParams();
			// The width is always the screen width stored in AdvDataShare; only the height changes
			// from entry to entry.
			lp7.width = AdvDataShare.SCREEN_WIDTH;

			if (data_list.get(position % data_list.size()).getH() != null
					&& data_list.get(position % data_list.size()).getW() != null
					&& data_list.get(position % data_list.size()).getH() != 0
					&& data_list.get(position % data_list.size()).getW() != 0) {
				// scale the height to the screen width, keeping the image's aspect ratio
				int image_he = lp7.width
						* data_list.get(position % data_list.size()).getH() / data_list
						.get(position % data_list.size()).getW();
				// Integer math truncates: with a width of 1080 and an image 800 wide and 500 high,
				// the height is 1080*500/800 = 675; with a width of 700 instead, it is 771 (771.4
				// cut down).
				lp7.height = image_he;
			} else {
				// Missing or zero dimensions fall back to a square image.
				lp7.height = lp7.width;
			}

			Log.e(TAG, "lp7.height=" + lp7.height);
			Glide.with(mContext)
					.load("https://shop.example" + adv_image_url)
					.centerCrop()
					.override(lp7.width, lp7.height)
					.placeholder(
							R.drawable.default_image)
					.into(holder.adv_image);
		} else {
			// When an entry has no source, Glide.clear drops any load still bound to this recycled
			// view.
			Glide.clear(holder.adv_image);
		}
		return convertView;
	}

	class HolderView {
		ImageView adv_image;
	}

}
