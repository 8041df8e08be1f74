/*
 * Feeds a grid with image cells built from a list of drawable resource ids. Each cell is the
 * inflated single_biaoqing_grid_item, whose root must be an ImageView because getView casts it.
 * SetDataList replaces the whole list and refreshes the grid.
 */
package ckb.android.tsou.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import ckb.android.tsou.activity.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid cells of face images, one drawable id a cell.
 */
public class SingleBiaoQingGridAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private List<Integer> data_list = new ArrayList<Integer>();

	public SingleBiaoQingGridAdapter(Context context) {
		mInflater = LayoutInflater.from(context);
	}

	/** The popup hands in its whole list each time, so it takes the place of the old one. */
	public void SetDataList(List<Integer> list) {
		data_list.clear();
		data_list.addAll(list);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return data_list.size();
	}

	@Override
	public Object getItem(int position) {
		return data_list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they shift when the list is replaced.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled cell is kept as it is, and only its image resource is reset.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.single_biaoqing_grid_item, parent, false);
		}
		((ImageView) convertView).setImageResource(data_list.get(position));
		return convertView;
	}
}
