/*
 * Backs a sale-goods list whose even and odd positions get different margins. SetDataList appends
 * SaleGood items to mInfos and ClearDataList empties it, and each then calls notifyDataSetChanged.
 * getView binds one item to a recycled cxt_infos_list row cached in ViewHolder, showing the
 * picture, title, struck-through price, stock and an optional score block. The adapter itself is
 * the click listener of every picture: getView stores the row position in the picture's
 * R.id.image_tag tag, and onClick reads it back to open GoodDetailActivity with extras chosen by
 * whether the item has a nonzero discount.
 */
package ckb.android.tsou.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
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

import java.text.DecimalFormat;
import java.util.LinkedList;
import java.util.List;

/**
 * 限时抢购的adapter
 */
public class CxtStaggereAdapter extends BaseAdapter implements View.OnClickListener {

  private Context mContext;
  private LayoutInflater mInflater;
  private static final String TAG="CxtStaggereAdapter";
  /**
   * The pattern always prints two decimals with no grouping, so 5 becomes 5.00 and 1234.5 becomes
   * 1234.50.
   */
  private DecimalFormat fnum = new DecimalFormat("##0.00");

  public CxtStaggereAdapter(Context context) {
    mContext = context;
    mInflater = LayoutInflater.from(mContext);
  }

  private LinkedList<SaleGood> mInfos = new LinkedList<SaleGood>();

  /**
   * Appends rather than replaces, so a caller that reloads must call ClearDataList first;
   * duplicate items are kept as separate rows.
   */
  public void SetDataList(List<SaleGood> list) {
    mInfos.addAll(list);
    notifyDataSetChanged();
  }

  /**
   * Returns the live list rather than a copy, and changes made through it are not followed by
   * notifyDataSetChanged.
   */
  public List<SaleGood> GetDataList() {
    return mInfos;
  }

  public void ClearDataList() {
    mInfos.clear();
    notifyDataSetChanged();
  }

  @Override
  public int getCount() {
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

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    final SaleGood saleGood = mInfos.get(position);
    ViewHolder holder=null;
    // Inflation, lookups and the strike-through flag happen only for a new row; recycled rows get
    // their ViewHolder back from the tag.
    if (convertView == null) {
      convertView = LayoutInflater.from(parent.getContext()).inflate(
          R.layout.cxt_infos_list, null);
        holder=new ViewHolder();
        holder.market_info_layout=(LinearLayout)convertView.findViewById(R.id.market_info_layout);
        holder.imageView = (ScaleImageView) convertView.findViewById(R.id.news_pic);
        holder.old_price = (TextView) convertView.findViewById(R.id.old_price);
        // OR-ing keeps the paint's existing flags and adds a line through the original price.
        holder.old_price.getPaint().setFlags(holder.old_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.good_title = (TextView) convertView.findViewById(R.id.good_title);
        holder.jifen = (TextView) convertView.findViewById(R.id.jifen);
        holder.xianliang = (TextView) convertView.findViewById(R.id.xianliang);
        holder.good_jifen_layout=(LinearLayout)convertView.findViewById(R.id.good_jifen_layout);
        convertView.setTag(holder);
    } else {
        holder=(ViewHolder)convertView.getTag();
    }
    // Even positions get a 10px left margin and odd positions none; for example, position 3 gets
    // margins 0,10,10,0. setMargins takes pixels.
    if (position % 2 == 0) {
      LinearLayout.LayoutParams lps = (LinearLayout.LayoutParams) holder.market_info_layout.getLayoutParams();
      lps.setMargins(10, 10, 10, 0);
    } else {
      LinearLayout.LayoutParams lps = (LinearLayout.LayoutParams) holder.market_info_layout.getLayoutParams();
      lps.setMargins(0, 10, 10, 0);
    }
    // The position is rewritten on every bind because the view may be recycled, and onClick uses
    // it to find the SaleGood.
    holder.imageView.setTag(R.id.image_tag, position);
    holder.imageView.setOnClickListener(this);
    holder.good_title.setText(saleGood.getP_name());
    Log.e(TAG,"image="+"https://shop.example"+saleGood.getPic());
    // Resetting to default_image first keeps a recycled row from showing the previous item's
    // picture until Glide finishes loading.
    holder.imageView.setImageResource(R.drawable.default_image);
    Glide.with(mContext)
        .load("https://shop.example"+saleGood.getPic())
        .centerCrop()
        .crossFade()
        .override(AdvDataShare.SCREEN_WIDTH,AdvDataShare.SCREEN_WIDTH)
        .into(holder.imageView);

    holder.old_price.setText("￥ "+fnum.format(saleGood.getP_price()));
      // The score block shows only for a non-null, nonzero score. INVISIBLE keeps its space, so
      // rows with and without a score stay the same height.
      if(mInfos.get(position).getScore()!=null&&mInfos.get(position).getScore()!=0){
          holder.good_jifen_layout.setVisibility(View.VISIBLE);
          holder.jifen.setText(""+mInfos.get(position).getScore());
      }else{
          holder.good_jifen_layout.setVisibility(View.INVISIBLE);
      }
      holder.xianliang.setText(""+saleGood.getStock());
    return convertView;
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()){
      case R.id.news_pic:
        Log.e(TAG,"当前点击的position是:"+((Integer)v.getTag(R.id.image_tag)));
          // A non-null, nonzero discount opens the detail screen with extras id and detail_type 1.
          // Otherwise, including a discount that is null or 0.0, it passes good_id and detail_type
          // 0.
          if(mInfos.get((Integer)v.getTag(R.id.image_tag)).getDiscount()!=null&&mInfos.get(((Integer)v.getTag(R.id.image_tag))).getDiscount().doubleValue()!=0){
              //代表是打折的商品
              Intent intent2=new Intent(mContext,GoodDetailActivity.class);
              intent2.putExtra("id",mInfos.get(((Integer)v.getTag(R.id.image_tag))).getId());
              intent2.putExtra("detail_type",1);
              mContext.startActivity(intent2);
          }else {
              Intent intent=new Intent(mContext,GoodDetailActivity.class);
              intent.putExtra("good_id",mInfos.get(((Integer)v.getTag(R.id.image_tag))).getId());
              intent.putExtra("detail_type",0);
              mContext.startActivity(intent);
          }
        break;
    }
  }

  class ViewHolder {
      LinearLayout market_info_layout;
      LinearLayout good_jifen_layout;
    ScaleImageView imageView;
    TextView good_title;
    LinearLayout news_list;
    TextView old_price;
    TextView jifen;
    TextView xianliang;
  }
}
