/*
 * Shows a chat conversation as a two-layout list, one message per row. Each message's from_type
 * picks the right-hand or left-hand row layout. Each row shows either text with emoticon images or
 * a sized picture, and may also show a history divider, a product card and an offline banner.
 * Callers fill data_list through the list methods, which refresh the list. The is_online and
 * show_good_info flags are read only while a row is bound, so their setters need a later
 * notifyDataSetChanged to change rows already on screen. Taps on the avatar and on the send-link
 * label go to the two listener fields. Taps on a picture open an album screen, and taps on text
 * open a detail screen.
 */
package ckb.android.tsou.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ckb.android.tsou.activity.GoodDetailActivity;
import ckb.android.tsou.activity.R;

import cn.sylavik.entity.AdvDataShare;
import cn.sylavik.entity.TalkMessageInfo;

import com.bumptech.glide.Glide;

import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import photoview.AlbumActivity;
import photoview.AlbumData;
import photoview.AlbumPic;

import norvilia.android.tsou.listener.OnCheckCartItemListener;
import norvilia.android.tsou.listener.OnClickSendGoodLinkListener;

/**
 * Acts as its own click listener, so one onClick serves the avatar and send-link views of every
 * row. It tells them apart by view id and reads the row position back from the view's tags.
 */
public class SingleTalkMessageDetailAdapter extends BaseAdapter implements OnClickListener {
    private static final String TAG = "SingleTalkMessageDetailAdapter";
    /** The digits of a link's id parameter, which both sides' rows open. */
    private static final Pattern LINK_ID = Pattern.compile("[?&]id=(\\d+)");
    /**
     * Created once in the constructor and used to inflate both row layouts.
     */
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Read only when a history row is bound. Setting it does not refresh the list, so call
     * notifyDataSetChanged afterwards to redraw visible rows.
     */
    private boolean show_good_info;
    private int local_quxiao_position;

    /**
     * May stay null; onClick then skips the call and send-link taps do nothing.
     */
    private OnClickSendGoodLinkListener send_click_listener;

    public OnClickSendGoodLinkListener getSend_click_listener() {
        return send_click_listener;
    }

    public void setSend_click_listener(OnClickSendGoodLinkListener send_click_listener) {
        this.send_click_listener = send_click_listener;
    }

    /**
     * Receives avatar taps as onCheckCartItem(position, true). While it is null, avatar taps do
     * nothing.
     */
    private OnCheckCartItemListener image_click_listener;

    public OnCheckCartItemListener getImage_click_listener() {
        return image_click_listener;
    }

    public void setImage_click_listener(OnCheckCartItemListener image_click_listener) {
        this.image_click_listener = image_click_listener;
    }

    /**
     * The context is kept for inflating rows, Glide loads, drawable lookups and startActivity
     * calls from the click handlers. The message list starts empty.
     */
    public SingleTalkMessageDetailAdapter(Context context){
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Formats product prices with exactly two decimals and at least one integer digit, so 12.5
     * gives "12.50" and 0.5 gives "0.50".
     */
    private DecimalFormat fnum = new DecimalFormat("##0.00");
    private SimpleDateFormat date_format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * When false, the last row shows the offline banner. It defaults to true, so no banner appears
     * until it is set.
     */
    private boolean is_online = true;

    public boolean isIs_online() {
        return is_online;
    }

    /**
     * Only stores the flag; the banner follows it on the next bind, so refresh the adapter after
     * calling.
     */
    public void setIs_online(boolean is_online) {
        this.is_online = is_online;
    }

    public boolean isShow_good_info() {
        return show_good_info;
    }

    public void setShow_good_info(boolean show_good_info) {
        this.show_good_info = show_good_info;
    }

    /**
     * Appends to the end rather than replacing the list, so call ClearList first to start over.
     * The elements are added to data_list, so later changes to the passed list object itself do
     * not show here.
     */
    public void SetDataList(List<TalkMessageInfo> list){
        data_list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Inserts the given messages before all current ones, keeping their order: with [c, d] shown
     * and [a, b] passed, the list becomes [a, b, c, d]. Existing rows shift by the size of the
     * passed list, and the refresh rebinds them with their new positions.
     */
    public void AddDataListToHeadPosition(List<TalkMessageInfo> list){
        data_list.addAll(0, list);
        notifyDataSetChanged();
    }

    /**
     * Returns the backing list itself, not a copy. Changes made through it show only after the
     * adapter is notified.
     */
    public List<TalkMessageInfo> getDataList(){
        return data_list;
    }
    /**
     * Empties the list and refreshes, so the view shows no rows.
     */
    public void ClearList(){
        data_list.clear();
        notifyDataSetChanged();
    }
    private String all_data_str = "";
    private String all_data_code = "";
    private String all_data_message = "";



    /**
     * The single source of rows. Every position used by getView and the click handlers indexes
     * into this list.
     */
    private List<TalkMessageInfo> data_list = new ArrayList<TalkMessageInfo>();
    @Override
    public int getCount() {
        return data_list.size();
    }

    @Override
    public Object getItem(int position) {
        return data_list.get(position);
    }

    /**
     * Ids are plain positions, so an id changes when messages are prepended.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * from_type picks the layout: 0 binds the right-hand layout and 1 the left-hand one. It must
     * be 0 or 1 to fit the two view types declared below.
     */
    @Override
    public int getItemViewType(int position) {
        return data_list.get(position).getFrom_type();
    }

    /**
     * With two types, the list recycles a row only into a position of the same type, so a reused
     * convertView carries the holder class that its type expects.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * Inflates or reuses a row, then rebinds every part of it from data_list at this position.
     * Tags and listeners are set again on each bind because a recycled row may last have shown a
     * different message.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final int view_type = getItemViewType(position);
        HolderView holder = null;
        HolderView2 holder2 = null;
        // Views are looked up once per new row and cached in a holder stored as the row's tag.
        // Later binds read the holder back instead of calling findViewById again.
        if (convertView==null) {
            if (view_type == 0) {
                holder2 = new HolderView2();
                convertView = mInflater.inflate(R.layout.single_talk_message_right_item, null);
                holder2.message_touxiang = (ImageView)convertView.findViewById(R.id.message_touxiang);
                holder2.message_desc = (TextView)convertView.findViewById(R.id.message_desc);
                holder2.message_image_layout = (RelativeLayout)convertView.findViewById(R.id.message_image_layout);
                holder2.message_image = (ImageView)convertView.findViewById(R.id.message_image);
                holder2.message_point_image = (ImageView)convertView.findViewById(R.id.message_point_image);
                holder2.message_time = (TextView)convertView.findViewById(R.id.message_time);
                holder2.lishi_record_line_layout = (LinearLayout) convertView.findViewById(R.id.lishi_record_line_layout);
                holder2.kefu_not_online_layout = (RelativeLayout) convertView.findViewById(R.id.kefu_not_online_layout);
                holder2.new_good_list_item_layout = (RelativeLayout) convertView.findViewById(R.id.new_good_list_item_layout);
                holder2.good_image = (ImageView) convertView.findViewById(R.id.zixun_good_image);
                holder2.good_name = (TextView) convertView.findViewById(R.id.zixun_good_name);
                holder2.good_price_label = (TextView) convertView.findViewById(R.id.zixun_good_price_label);
                holder2.good_price = (TextView) convertView.findViewById(R.id.zixun_good_price);
                holder2.send_good_link = (TextView) convertView.findViewById(R.id.send_zixun_good_link_label);
                convertView.setTag(holder2);
            }  else if (view_type == 1) {
                holder = new HolderView();
                convertView = mInflater.inflate(R.layout.single_talk_message_left_item, null);
                holder.message_touxiang = (ImageView)convertView.findViewById(R.id.message_touxiang);
                holder.message_desc = (TextView)convertView.findViewById(R.id.message_desc);
                holder.message_image_layout = (RelativeLayout)convertView.findViewById(R.id.message_image_layout);
                holder.message_image = (ImageView)convertView.findViewById(R.id.message_image);
                holder.message_point_image = (ImageView)convertView.findViewById(R.id.message_point_image);
                holder.message_time = (TextView)convertView.findViewById(R.id.message_time);
                holder.lishi_record_line_layout = (LinearLayout) convertView.findViewById(R.id.lishi_record_line_layout);
                holder.kefu_not_online_layout = (RelativeLayout) convertView.findViewById(R.id.kefu_not_online_layout);
                holder.new_good_list_item_layout = (RelativeLayout) convertView.findViewById(R.id.new_good_list_item_layout);
                holder.good_image = (ImageView) convertView.findViewById(R.id.zixun_good_image);
                holder.good_name = (TextView) convertView.findViewById(R.id.zixun_good_name);
                holder.good_price_label = (TextView) convertView.findViewById(R.id.zixun_good_price_label);
                holder.good_price = (TextView) convertView.findViewById(R.id.zixun_good_price);
                holder.send_good_link = (TextView) convertView.findViewById(R.id.send_zixun_good_link_label);
                convertView.setTag(holder);

            }
        }else {
            if (view_type == 0) {
                holder2 = (HolderView2) convertView.getTag();
            }else if (view_type == 1) {
                holder = (HolderView) convertView.getTag();
            }
        }

        if (view_type == 0) {
            // The avatar's position is stored under the R.id.image_tag key, which is the key
            // onClick reads for this view. The other views in the row use the plain tag.
            holder2.message_touxiang.setTag(R.id.image_tag, position);
            holder2.message_touxiang.setOnClickListener(this);
            Glide.with(mContext).load(data_list.get(position).getHeadimg()).into(holder2.message_touxiang);
            //如果是图片消息，则点击图片是，跳转到相册查看页
            holder2.message_image_layout.setTag(position);
            holder2.message_image_layout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position comes from the tag at click time, so the handler sees the
                    // latest bind of this recycled row.
                    final int local_click_position = (Integer) view.getTag();
                    Log.e(TAG, "当前点击的local_click_position=" + local_click_position);
                       /*弹出相册 查看此消息*/
                    Intent shall_intent = new Intent(mContext, AlbumActivity.class);
                    // The album holds one picture, whose URL is the message content, and opens at
                    // index 0. The album data travels as a Serializable extra under
                    // EXTRA_ALBUM_DATA.
                    AlbumData data = new AlbumData();
                    List<AlbumPic> pic_list = new ArrayList<AlbumPic>();
                    data.setIndex(0);
                    AlbumPic pic = new AlbumPic();
                    pic.setContent("测试用的图片标题");
                    pic.setUrl(data_list.get(local_click_position).getContent());
                    pic_list.add(pic);
                    data.setAlbumPics(pic_list);
                    data.setTitle("");
                    data.setUrl("http://portal.example");
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("EXTRA_ALBUM_DATA", data);
                    shall_intent.putExtras(bundle);
                    mContext.startActivity(shall_intent);
                }
            });
            //根据content内容中包含的商品、活动或团购页面地址判断跳转类型，id取自"id="之后的内容
            holder2.message_desc.setTag(position);
            holder2.message_desc.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    final int local_click_position = (Integer) view.getTag();
                    final String local_content = data_list.get(local_click_position).getContent();
                    // The checks rely on case: "groupsProduct-" does not contain the lowercase
                    // "product-", so group links fall through to the third branch. The id is the
                    // digits of the first "id=" parameter. For example,
                    // "product-<sid>.html?id=123&from=share" gives good_id 123; a message without
                    // one is no link.
                    final Matcher local_id = LINK_ID.matcher(local_content);
                    if (!local_id.find()) {
                        Log.e(TAG, "当前信息非链接类型信息");
                    } else if (local_content.contains("product-" + AdvDataShare.sid + ".html?")) {
                        // Product links open the detail screen with detail_type 0 and the id under
                        // good_id. This side also passes show_bottom_bar 1, which the left-hand
                        // handler leaves out.
                        Intent goto_detail_intent = new Intent(mContext, GoodDetailActivity.class);
                        goto_detail_intent.putExtra("detail_type", 0);
                        goto_detail_intent.putExtra("good_id", Integer.parseInt(local_id.group(1)));
                        goto_detail_intent.putExtra("show_bottom_bar", 1);
                        mContext.startActivity(goto_detail_intent);
                    } else if (local_content.contains("activity-" + AdvDataShare.sid + ".html?")) {
                        // Activity and group links both use detail_type 1 with the id under "id".
                        // They differ only in is_tuangou, which is 0 here and 1 for group links;
                        // the other flags are all 0.
                        Intent goto_detail_intent = new Intent(mContext, GoodDetailActivity.class);
                        goto_detail_intent.putExtra("detail_type", 1);
                        goto_detail_intent.putExtra("id", Integer.parseInt(local_id.group(1)));
                        goto_detail_intent.putExtra("is_tuangou", 0);
                        goto_detail_intent.putExtra("is_expired", 0);
                        goto_detail_intent.putExtra("parent_id", 0);
                        goto_detail_intent.putExtra("is_from_groups_result", 0);
                        goto_detail_intent.putExtra("is_cantuan", 0);
                        goto_detail_intent.putExtra("show_bottom_bar", 1);
                        mContext.startActivity(goto_detail_intent);
                    } else if (local_content.contains("groupsProduct-" + AdvDataShare.sid + ".html?")) {
                        Intent goto_detail_intent = new Intent(mContext, GoodDetailActivity.class);
                        goto_detail_intent.putExtra("detail_type", 1);
                        goto_detail_intent.putExtra("id", Integer.parseInt(local_id.group(1)));
                        goto_detail_intent.putExtra("is_tuangou", 1);
                        goto_detail_intent.putExtra("is_expired", 0);
                        goto_detail_intent.putExtra("parent_id", 0);
                        goto_detail_intent.putExtra("is_from_groups_result", 0);
                        goto_detail_intent.putExtra("is_cantuan", 0);
                        goto_detail_intent.putExtra("show_bottom_bar", 1);
                        mContext.startActivity(goto_detail_intent);
                    } else {
                        Log.e(TAG, "当前信息非链接类型信息");
                    }
                }
            });
            // Text rows hide the image area and its marker and show the text view instead.
            if (data_list.get(position).getType().equals("text")) {
                holder2.message_image_layout.setVisibility(View.GONE);
                holder2.message_point_image.setVisibility(View.GONE);
                holder2.message_desc.setVisibility(View.VISIBLE);
                //设置文本内容，使其随内容的变化而变化
                holder2.message_desc.setText(Html.fromHtml(FormatString(data_list.get(position).getContent()), new Html.ImageGetter() {
                    @Override
                    public Drawable getDrawable(String s) {
                        Drawable d = null;
                        // A name with no matching drawable gives 0, and the getter returns a null
                        // Drawable. A drawable that is found is drawn at half its intrinsic size,
                        // so 64x64 shows as 32x32.
                        int local_resournceId = getResourceId(s);
                        if (local_resournceId != 0) {
                            d = mContext.getResources().getDrawable(getResourceId(s));
                            d.setBounds(0, 0, d.getIntrinsicWidth() / 2, d.getIntrinsicHeight() / 2);
                        }
                        return d;
                    }
                }, null));
            }else if (data_list.get(position).getType().equals("img")){
                // The image view is sized before loading by editing its existing layout params.
                // Width is capped at SCREEN_DENSITY_DPI*200/160, and height keeps the aspect ratio
                // using integer division. With 320 the cap is 400: an 800x600 image becomes
                // 400x300, while a 300x500 image stays 300x500.
                RelativeLayout.LayoutParams lps = (RelativeLayout.LayoutParams) holder2.message_image.getLayoutParams();
                if (data_list.get(position).getImg_width() != 0 && data_list.get(position).getImg_height() != 0){
                    if (data_list.get(position).getImg_width() > AdvDataShare.SCREEN_DENSITY_DPI * 200 / 160){
                        lps.width = AdvDataShare.SCREEN_DENSITY_DPI * 200 / 160;
                        lps.height = (lps.width * data_list.get(position).getImg_height()) /  data_list.get(position).getImg_width();
                    }else {
                        lps.width = data_list.get(position).getImg_width();
                        lps.height = (lps.width * data_list.get(position).getImg_height()) /  data_list.get(position).getImg_width();
                    }
                }else {
                    // Taken when either dimension is 0. The row then uses the cap as its width and
                    // 6/5 of it as its height, for example 400x480. This branch also keeps the
                    // ratio division from dividing by zero.
                    lps.width = AdvDataShare.SCREEN_DENSITY_DPI * 200 / 160;
                    lps.height = lps.width * 6 /5;
                }

                holder2.message_image_layout.setVisibility(View.VISIBLE);
                holder2.message_point_image.setVisibility(View.VISIBLE);
                holder2.message_desc.setVisibility(View.GONE);
                Glide.with(mContext).load(data_list.get(position).getContent()).into(holder2.message_image);
            }
            // The time string is shown exactly as stored; date_format is not applied here.
            holder2.message_time.setText(data_list.get(position).getTime());
            // Any nonzero is_history counts as history. History rows show the divider and, when
            // show_good_info is set, the product card. Other rows hide both.
            if (data_list.get(position).getIs_history() == 0) {
                Log.e(TAG, "getIs_history() == 0执行");
                holder2.lishi_record_line_layout.setVisibility(View.GONE);
                holder2.new_good_list_item_layout.setVisibility(View.GONE);
            } else {
                Log.e(TAG, "getIs_history() == 1执行");
                holder2.lishi_record_line_layout.setVisibility(View.VISIBLE);
                if (show_good_info) {
                    holder2.good_name.setText(data_list.get(position).getZixun_name());
                    // The price goes through fnum. The product image URL is a fixed host prefix
                    // plus the stored path, and default_image shows while it loads and if it
                    // fails.
                    holder2.good_price.setText(fnum.format(data_list.get(position).getZixun_price()));
                    Glide.with(mContext).load("https://images.example" + data_list.get(position).getZixun_image())
                            .placeholder(R.drawable.default_image).error(R.drawable.default_image)
                            .into(holder2.good_image);
                    // The send label uses the plain tag, which onClick reads for this view id.
                    holder2.send_good_link.setTag(position);
                    holder2.send_good_link.setOnClickListener(this);
                    holder2.new_good_list_item_layout.setVisibility(View.VISIBLE);
                } else {
                    holder2.new_good_list_item_layout.setVisibility(View.GONE);
                }
            }

            // Only the final row can show the offline banner, so it appears once, under the newest
            // message. Every other row hides it explicitly because rows are recycled.
            if (!is_online && position  == getCount() - 1  ){
                holder2.kefu_not_online_layout.setVisibility(View.VISIBLE);
            }else {
                holder2.kefu_not_online_layout.setVisibility(View.GONE);
            }

        }else if (view_type == 1) {
            // Left-hand rows are bound the same way as right-hand ones. The differences are no log
            // lines in the history branch and no show_bottom_bar extra in the link intents.
            holder.message_touxiang.setTag(R.id.image_tag, position);
            holder.message_touxiang.setOnClickListener(this);
            Glide.with(mContext).load(data_list.get(position).getHeadimg()).into(holder.message_touxiang);

            //如果是图片消息，则点击图片是，跳转到相册查看页
            holder.message_image_layout.setTag(position);
            holder.message_image_layout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    final int local_click_position = (Integer) view.getTag();
                    Log.e(TAG, "当前点击的local_click_position=" + local_click_position);
                       /*弹出相册 查看此消息*/
                    Intent shall_intent = new Intent(mContext, AlbumActivity.class);
                    AlbumData data = new AlbumData();
                    List<AlbumPic> pic_list = new ArrayList<AlbumPic>();
                    data.setIndex(0);
                    AlbumPic pic = new AlbumPic();
                    pic.setContent("测试用的图片标题");
                    pic.setUrl(data_list.get(local_click_position).getContent());
                    pic_list.add(pic);
                    data.setAlbumPics(pic_list);
                    data.setTitle("");
                    data.setUrl("http://portal.example");
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("EXTRA_ALBUM_DATA", data);
                    shall_intent.putExtras(bundle);
                    mContext.startActivity(shall_intent);
                }
            });
            //根据content内容中包含的商品、活动或团购页面地址判断跳转类型，id取自"id="之后的内容
            holder.message_desc.setTag(position);
            holder.message_desc.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    final int local_click_position = (Integer) view.getTag();
                    final String local_content = data_list.get(local_click_position).getContent();

                    // Links are matched here exactly as on the right-hand side, using the same
                    // case-sensitive checks and the first id parameter.
                    final Matcher local_id = LINK_ID.matcher(local_content);
                    if (!local_id.find()) {
                        Log.e(TAG, "当前信息非链接类型信息");
                    } else if (local_content.contains("product-" + AdvDataShare.sid + ".html?")) {
                        Intent goto_detail_intent = new Intent(mContext, GoodDetailActivity.class);
                        goto_detail_intent.putExtra("detail_type", 0);
                        goto_detail_intent.putExtra("good_id", Integer.parseInt(local_id.group(1)));
                        mContext.startActivity(goto_detail_intent);
                    } else if (local_content.contains("activity-" + AdvDataShare.sid + ".html?")) {
                        Intent goto_detail_intent = new Intent(mContext, GoodDetailActivity.class);
                        goto_detail_intent.putExtra("detail_type", 1);
                        goto_detail_intent.putExtra("id", Integer.parseInt(local_id.group(1)));
                        goto_detail_intent.putExtra("is_tuangou", 0);
                        goto_detail_intent.putExtra("is_expired", 0);
                        goto_detail_intent.putExtra("parent_id", 0);
                        goto_detail_intent.putExtra("is_from_groups_result", 0);
                        goto_detail_intent.putExtra("is_cantuan", 0);
                        mContext.startActivity(goto_detail_intent);
                    } else if (local_content.contains("groupsProduct-" + AdvDataShare.sid + ".html?")) {
                        Intent goto_detail_intent = new Intent(mContext, GoodDetailActivity.class);
                        goto_detail_intent.putExtra("detail_type", 1);
                        goto_detail_intent.putExtra("id", Integer.parseInt(local_id.group(1)));
                        goto_detail_intent.putExtra("is_tuangou", 1);
                        goto_detail_intent.putExtra("is_expired", 0);
                        goto_detail_intent.putExtra("parent_id", 0);
                        goto_detail_intent.putExtra("is_from_groups_result", 0);
                        goto_detail_intent.putExtra("is_cantuan", 0);
                        mContext.startActivity(goto_detail_intent);
                    } else {
                        Log.e(TAG, "当前信息非链接类型信息");
                    }
                }
            });
            if (data_list.get(position).getType().equals("text")) {
                holder.message_image_layout.setVisibility(View.GONE);
                holder.message_point_image.setVisibility(View.GONE);
                holder.message_desc.setVisibility(View.VISIBLE);
                //设置文本内容，使其随内容的变化而变化
                holder.message_desc.setText(Html.fromHtml(FormatString(data_list.get(position).getContent()), new Html.ImageGetter() {
                    @Override
                    public Drawable getDrawable(String s) {
                        Drawable d = null;
                        int local_resournceId = getResourceId(s);
                        if (local_resournceId != 0) {
                            d = mContext.getResources().getDrawable(getResourceId(s));
                            d.setBounds(0, 0, d.getIntrinsicWidth() / 2, d.getIntrinsicHeight() / 2);
                        }
                        return d;
                    }
                }, null));
            }else if (data_list.get(position).getType().equals("img")){
                // Same sizing rule as the right-hand rows: the width is capped at
                // SCREEN_DENSITY_DPI*200/160, the height keeps the ratio, and 6/5 of the cap is
                // used when a dimension is 0.
                RelativeLayout.LayoutParams lps = (RelativeLayout.LayoutParams) holder.message_image.getLayoutParams();
                if (data_list.get(position).getImg_width() != 0 && data_list.get(position).getImg_height() != 0){
                    if (data_list.get(position).getImg_width() > AdvDataShare.SCREEN_DENSITY_DPI * 200 / 160){
                        lps.width = AdvDataShare.SCREEN_DENSITY_DPI * 200 / 160;
                        lps.height = (lps.width * data_list.get(position).getImg_height()) /  data_list.get(position).getImg_width();
                    }else {
                        lps.width = data_list.get(position).getImg_width();
                        lps.height = (lps.width * data_list.get(position).getImg_height()) /  data_list.get(position).getImg_width();
                    }
                }else {
                    lps.width = AdvDataShare.SCREEN_DENSITY_DPI * 200 / 160;
                    lps.height = lps.width * 6 /5;
                }

                holder.message_image_layout.setVisibility(View.VISIBLE);
                holder.message_point_image.setVisibility(View.VISIBLE);
                holder.message_desc.setVisibility(View.GONE);
                Glide.with(mContext).load(data_list.get(position).getContent()).into(holder.message_image);
            }
            holder.message_time.setText(data_list.get(position).getTime());
            if (data_list.get(position).getIs_history() == 0) {
                holder.lishi_record_line_layout.setVisibility(View.GONE);
                holder.new_good_list_item_layout.setVisibility(View.GONE);
            } else {
                holder.lishi_record_line_layout.setVisibility(View.VISIBLE);
                if (show_good_info) {
                    holder.good_name.setText(data_list.get(position).getZixun_name());
                    holder.good_price.setText(fnum.format(data_list.get(position).getZixun_price()));
                    Glide.with(mContext).load("https://images.example" + data_list.get(position).getZixun_image())
                            .placeholder(R.drawable.default_image).error(R.drawable.default_image)
                            .into(holder.good_image);
                    holder.send_good_link.setTag(position);
                    holder.send_good_link.setOnClickListener(this);
                    holder.new_good_list_item_layout.setVisibility(View.VISIBLE);
                } else {
                    holder.new_good_list_item_layout.setVisibility(View.GONE);
                }
            }

            if (!is_online && position  == getCount() - 1  ){
                holder.kefu_not_online_layout.setVisibility(View.VISIBLE);
            }else {
                holder.kefu_not_online_layout.setVisibility(View.GONE);
            }
        }

        return convertView;
    }

    /**
     * Looks up a public static field of R.drawable by name through reflection and parses its
     * value. For example, "face3" yields R.drawable.face3's id if that field exists. Any
     * exception, such as an unknown name, is printed and gives 0, which the image getters treat as
     * not found.
     */
    public int getResourceId(String name) {
        try {
            //根据资源ID的变量名获得当前ID的值
            Field field = R.drawable.class.getField(name);
            return Integer.parseInt(field.get(null).toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Rewrites each [em_N] token into an img tag naming faceN. The alternation tries \d first; for
     * [em_10] the single digit then fails at the closing bracket, so the regex backtracks to 10
     * and matches. Tokens such as [em_12] match no alternative and stay as literal text. A null
     * string throws.
     */
    public String FormatString(String old_str) {
        return old_str.replaceAll("\\[em\\_(\\d|10|11)\\]", "<img src='face$1'/>");
    }

    public void gotoBigImageScan(){

    }

    /**
     * Only the avatar and send-link views register this handler, and it dispatches on their ids.
     * Any other id matches no case and does nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.message_touxiang:
                // The position is read from the R.id.image_tag key, the same key getView sets on
                // the avatar.
                int position = (Integer)view.getTag(R.id.image_tag);
                if (getImage_click_listener() != null){
                    getImage_click_listener().onCheckCartItem(position, true);
                }
                break;
            case R.id.send_zixun_good_link_label:
                // The send label's position is read from the plain tag that getView set during the
                // history-row bind.
                final int local_send_position = (Integer) view.getTag();
                if (getSend_click_listener() != null){
                    getSend_click_listener().onClickSend(local_send_position);
                }
                break;
        }
    }

    /**
     * Caches the views of a left-hand row (from_type 1). It is created in getView and stored as
     * the row's tag.
     */
    class HolderView {
        ImageView message_touxiang;
        TextView message_desc;
        RelativeLayout message_image_layout;
        ImageView message_image;
        ImageView message_point_image;
        TextView message_time;
        LinearLayout lishi_record_line_layout;
        RelativeLayout new_good_list_item_layout;
        ImageView good_image;
        TextView good_name;
        TextView good_price_label;
        TextView good_price;
        TextView send_good_link;
        RelativeLayout kefu_not_online_layout;
    }

    /**
     * Caches the views of a right-hand row (from_type 0). Its fields mirror HolderView, so both
     * row layouts must define all of these ids.
     */
    class HolderView2 {
        ImageView message_touxiang;
        TextView  message_desc;
        RelativeLayout message_image_layout;
        ImageView message_image;
        ImageView message_point_image;
        TextView  message_time;
        LinearLayout lishi_record_line_layout;
        RelativeLayout new_good_list_item_layout;
        ImageView good_image;
        TextView good_name;
        TextView good_price_label;
        TextView good_price;
        TextView send_good_link;
        RelativeLayout kefu_not_online_layout;
    }

    class HolderView3 {

    }
}
