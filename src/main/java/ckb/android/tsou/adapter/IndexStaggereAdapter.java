/*
 * Supplies cards for a staggered list of sale goods. Each picture is half the screen width, and
 * its height is scaled from the thumbnail's stored dimensions. Data enters through SetDataList,
 * which appends and notifies, or through addItemLast and addItemTop, which leave notifying to the
 * caller. getView reuses a ViewHolder from the row tag, tags the picture with its position and
 * registers the adapter itself as the click listener. onClick reads that tag back to find the good
 * and opens GoodDetailActivity.
 */
package ckb.android.tsou.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import ckb.android.tsou.activity.GoodDetailActivity;
import ckb.android.tsou.activity.R;

import cn.sylavik.entity.AdvDataShare;
import cn.sylavik.entity.SaleGood;

import com.bumptech.glide.Glide;
import com.dodowaterfall.widget.ScaleImageView;

import java.util.ArrayList;
import java.util.List;

public class IndexStaggereAdapter extends BaseAdapter implements
		android.view.View.OnClickListener {
	private static final String TAG = "IndexStaggereAdapter";

	private LayoutInflater mInflater;
	private Context mContext;

	private boolean is_init = true;
	private boolean scrollState = false;
	private List<SaleGood> mInfos = new ArrayList<SaleGood>();

	public IndexStaggereAdapter(Context c) {
		mContext = c;
		mInflater = LayoutInflater.from(mContext);
	}

	public boolean isIs_init() {
		return is_init;
	}

	public void setIs_init(boolean is_init) {
		this.is_init = is_init;
	}

	public void SetDataList(List<SaleGood> saleGoods) {
		mInfos.addAll(saleGoods);
		notifyDataSetChanged();
	}

	public List<SaleGood> GetDataList() {
		return mInfos;
	}

	public void ClearDataList() {
		mInfos.clear();
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// The count is the real list size, so positions map one to one onto mInfos, with no
		// wrap-around as in the gallery adapters.
		return mInfos.size();
	}

	@Override
	public Object getItem(int position) {
		return mInfos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Appends without calling notifyDataSetChanged, so the caller must notify before the list will
	 * redraw.
	 */
	public void addItemLast(List<SaleGood> datas) {
		mInfos.addAll(datas);
	}

	public void addItemTop(List<SaleGood> datas) {
		// Inserts the batch ahead of the existing goods, keeping the batch's own order. The old
		// goods' positions shift up by the batch size, and the caller must notify.
		mInfos.addAll(0, datas);
	}

	public boolean isScrollState() {
		return scrollState;
	}

	public void setScrollState(boolean scrollState) {
		this.scrollState = scrollState;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		// The good is fetched once, before binding, so every branch below works on the same
		// object.
		final SaleGood saleGood = mInfos.get(position);
		Log.e(TAG, "getView被调用");

		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.index_infos_list, null);

			holder = new ViewHolder();
			holder.market_info_layout = (LinearLayout) convertView
					.findViewById(R.id.market_info_layout);
			holder.imageView = (ScaleImageView) convertView
					.findViewById(R.id.news_pic);
			holder.contentView = (TextView) convertView
					.findViewById(R.id.news_title);
			holder.price = (TextView) convertView.findViewById(R.id.price);
			holder.pingjia_point = (TextView) convertView
					.findViewById(R.id.pingjia_point);

			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.imageView.setImageWidth(AdvDataShare.SCREEN_WIDTH / 2);

		// The null checks guard the unboxing and the zero checks guard the division. If either
		// dimension is missing, the picture falls back to a square of half the screen width.
		if (saleGood.getThumb_pic_height() != null
				&& saleGood.getThumb_pic_width() != null
				&& saleGood.getThumb_pic_width() != 0
				&& saleGood.getThumb_pic_height() != 0) {
			// Multiplying before dividing keeps integer precision. On a 1080-pixel screen with a
			// thumbnail 300 wide and 400 high, the height is 540*400/300 = 720.
			holder.imageView.setImageHeight((AdvDataShare.SCREEN_WIDTH / 2)
					* saleGood.getThumb_pic_height()
					/ saleGood.getThumb_pic_width());
			// The Glide override repeats the same width and height, so the decoded bitmap matches
			// the view size set just above.
			Glide.with(mContext)
					.load("https://mall.example" + saleGood.getPic())
					.centerCrop()
					.crossFade()
					.placeholder(R.drawable.default_image)
					.override(
							AdvDataShare.SCREEN_WIDTH / 2,
							(AdvDataShare.SCREEN_WIDTH / 2)
									* saleGood.getThumb_pic_height()
									/ saleGood.getThumb_pic_width())
					.into(holder.imageView);
		} else {
			holder.imageView.setImageHeight(AdvDataShare.SCREEN_WIDTH / 2);
			Glide.with(mContext)
					.load("https://mall.example" + saleGood.getPic())
					.centerCrop()
					.crossFade()
					.placeholder(R.drawable.default_image)
					.override(AdvDataShare.SCREEN_WIDTH / 2,
							AdvDataShare.SCREEN_WIDTH / 2).into(holder.imageView);
		}

		// The position is rewritten on every bind because recycled rows move between positions.
		// The shared onClick relies on this tag to know which good was tapped.
		holder.imageView.setTag(R.id.image_tag, position);

		holder.imageView.setOnClickListener(this);
		holder.contentView.setText(saleGood.getName());
		Log.e(TAG, "image=" + "https://mall.example" + saleGood.getPic());
		// The price is joined to the text as returned, without the two-decimal formatting the
		// gallery adapters use.
		holder.price.setText("￥" + saleGood.getPrice());
		// Appending "" turns the count into text, so setText receives a string and not a resource
		// id.
		holder.pingjia_point.setText(saleGood.getDistribute_record_count()
				+ "");
		return convertView;
	}

	class ViewHolder {
		LinearLayout news_list;
		LinearLayout market_info_layout;
		ScaleImageView imageView;
		TextView contentView;
		TextView price;
		TextView pingjia_point;
	}

	@Override
	public void onClick(View v) {

		// Only taps on the picture view are handled. Any other view id falls to default and does
		// nothing.
		switch (v.getId()) {
		case R.id.news_pic:

			Log.e(TAG, "当前点击的position是:" + (int) v.getTag(R.id.image_tag));

			// A null or zero discount opens the detail screen with detail_type 0 and the good's id
			// under "good_id". Any other discount sends detail_type 1 with the id under "id".
			if (mInfos.get((int) v.getTag(R.id.image_tag)).getDiscount() == null
					|| mInfos.get((int) v.getTag(R.id.image_tag)).getDiscount() == 0) {

				Intent i = new Intent(mContext, GoodDetailActivity.class);
				i.putExtra("good_id", mInfos.get((int) v.getTag(R.id.image_tag))
						.getId());
				i.putExtra("detail_type", 0);
				mContext.startActivity(i);
			} else {

				Intent i = new Intent(mContext, GoodDetailActivity.class);
				i.putExtra("id", mInfos.get((int) v.getTag(R.id.image_tag))
						.getId());
				i.putExtra("detail_type", 1);
				mContext.startActivity(i);
			}

			break;

		default:
			break;
		}
	}

}
