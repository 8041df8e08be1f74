/*
 * Binds product comments to pinglun_item rows: commenter name, optional attribute, time, bracketed
 * level, content, up to six thumbnails in two rows of three, and an optional shop reply with a red
 * prefix. SetDataList appends to data_list and ClearList empties it, each followed by
 * notifyDataSetChanged. Rows are inflated once, sized from AdvDataShare screen metrics, and cached
 * in HolderView through the view tag. Tapping a thumbnail calls GotoScanBigImage with the row and
 * thumbnail index, which packs every picture of that comment into AlbumData and starts
 * AlbumActivity at the tapped picture.
 */
package ckb.android.tsou.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ckb.android.tsou.activity.R;

import cn.sylavik.entity.AdvDataShare;
import cn.sylavik.entity.CommentPic;
import cn.sylavik.entity.GoodCommentInfo;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import photoview.AlbumActivity;
import photoview.AlbumData;
import photoview.AlbumPic;

/**
 * 评论列表的adapter
 */
public class GoodCommentListAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Backing list for every row. It starts empty, grows only through SetDataList and empties only
     * through ClearList. getDataList hands out this same list, so changes made through it skip
     * notifyDataSetChanged.
     */
    private List<GoodCommentInfo> data_list=new ArrayList<GoodCommentInfo>();
    private static final String TAG="GoodCommentListAdapter";
    /**
     * Both spans are built once per adapter and reused for every reply bound in getView: red for
     * the five-character prefix and black for the reply body.
     */
    private ForegroundColorSpan redSpan =new ForegroundColorSpan(
            Color.RED);
    private ForegroundColorSpan blackSpan =new ForegroundColorSpan(
            Color.BLACK);


    /**
     * The inflater is taken once from the given context and reused for every row inflated in
     * getView.
     */
    public GoodCommentListAdapter(Context context) {
        this.mContext = context;
        this.mInflater=LayoutInflater.from(mContext);
    }
    /**
     * Appends to what is already shown, so it can be called repeatedly as more comments arrive. To
     * replace the contents, call ClearList first. Duplicate entries are kept as separate rows.
     */
    public void SetDataList(List<GoodCommentInfo> list) {
        data_list.addAll(list);
        notifyDataSetChanged();
    }
    public List<GoodCommentInfo> getDataList(){
        return data_list;
    }
    public void ClearList(){
        data_list.clear();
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
        // The row position doubles as the id, so ids shift when the list is cleared or refilled.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        HolderView holder = null;
        // A row is inflated, looked up and sized only when the list offers no recycled view.
        // Otherwise the HolderView stored in the tag is reused, so the sizing below runs once per
        // row view, not once per bind.
        if (convertView == null) {
            holder = new HolderView();
            convertView = mInflater.inflate(R.layout.pinglun_item, null);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.attr=(TextView)convertView.findViewById(R.id.attr);
            holder.time = (TextView) convertView.findViewById(R.id.time);
            holder.pingjia=(TextView)convertView.findViewById(R.id.pingjia);
            holder.detail = (TextView) convertView.findViewById(R.id.detail);
            holder.comment_image_one_layout=(LinearLayout)convertView.findViewById(R.id.comment_image_one_layout);
            holder.comment_image_one=(ImageView)convertView.findViewById(R.id.comment_image_one);
            // Each thumbnail takes a third of the screen width left after subtracting 40dp,
            // converted to pixels as dpi*40/160, and is 6/5 as tall as it is wide. Example:
            // SCREEN_WIDTH 1080 and SCREEN_DENSITY_DPI 480 give 120px, so the width is
            // (1080-120)/3 = 320 and the height is 320*6/5 = 384. Integer division truncates at
            // each step, so a width of 321 gives 1926/5 = 385. The params object is changed in
            // place before the row is first laid out.
            LinearLayout.LayoutParams lp1=(LinearLayout.LayoutParams)holder.comment_image_one.getLayoutParams();
            lp1.width=((AdvDataShare.SCREEN_WIDTH-AdvDataShare.SCREEN_DENSITY_DPI*40/160))/3;
            lp1.height=((AdvDataShare.SCREEN_WIDTH-AdvDataShare.SCREEN_DENSITY_DPI*40/160))/3*6/5;
            holder.comment_image_two=(ImageView)convertView.findViewById(R.id.comment_image_two);
            // Same formula as the first thumbnail, so all thumbnails in both rows share one width
            // and height.
            LinearLayout.LayoutParams lp2=(LinearLayout.LayoutParams)holder.comment_image_two.getLayoutParams();
            lp2.width=((AdvDataShare.SCREEN_WIDTH-AdvDataShare.SCREEN_DENSITY_DPI*40/160))/3;
            lp2.height=((AdvDataShare.SCREEN_WIDTH-AdvDataShare.SCREEN_DENSITY_DPI*40/160))/3*6/5;
            holder.comment_image_three=(ImageView)convertView.findViewById(R.id.comment_image_three);
            LinearLayout.LayoutParams lp3=(LinearLayout.LayoutParams)holder.comment_image_three.getLayoutParams();
            lp3.width=((AdvDataShare.SCREEN_WIDTH-AdvDataShare.SCREEN_DENSITY_DPI*40/160))/3;
            lp3.height=((AdvDataShare.SCREEN_WIDTH-AdvDataShare.SCREEN_DENSITY_DPI*40/160))/3*6/5;
            // This layout holds thumbnails four to six; comment_image_one_layout holds one to
            // three.
            holder.comment_image_two_layout=(LinearLayout)convertView.findViewById(R.id.comment_image_two_layout);
            holder.comment_image_four=(ImageView)convertView.findViewById(R.id.comment_image_four);
            LinearLayout.LayoutParams lp4=(LinearLayout.LayoutParams)holder.comment_image_four.getLayoutParams();
            lp4.width=((AdvDataShare.SCREEN_WIDTH-AdvDataShare.SCREEN_DENSITY_DPI*40/160))/3;
            lp4.height=((AdvDataShare.SCREEN_WIDTH-AdvDataShare.SCREEN_DENSITY_DPI*40/160))/3*6/5;
            holder.comment_image_five=(ImageView)convertView.findViewById(R.id.comment_image_five);
            LinearLayout.LayoutParams lp5=(LinearLayout.LayoutParams)holder.comment_image_five.getLayoutParams();
            lp5.width=((AdvDataShare.SCREEN_WIDTH-AdvDataShare.SCREEN_DENSITY_DPI*40/160))/3;
            lp5.height=((AdvDataShare.SCREEN_WIDTH-AdvDataShare.SCREEN_DENSITY_DPI*40/160))/3*6/5;
            holder.comment_image_six=(ImageView)convertView.findViewById(R.id.comment_image_six);
            LinearLayout.LayoutParams lp6=(LinearLayout.LayoutParams)holder.comment_image_six.getLayoutParams();
            lp6.width=((AdvDataShare.SCREEN_WIDTH-AdvDataShare.SCREEN_DENSITY_DPI*40/160))/3;
            lp6.height=((AdvDataShare.SCREEN_WIDTH-AdvDataShare.SCREEN_DENSITY_DPI*40/160))/3*6/5;
            holder.comment_reply=(TextView)convertView.findViewById(R.id.comment_reply);
            // Storing the holder in the tag is what lets the else branch skip findViewById on
            // recycled rows.
            convertView.setTag(holder);
        } else {
            holder =  (HolderView)convertView.getTag();
        }
        // Listeners are set on every bind, not only at inflation, because each anonymous class
        // captures the current position. A recycled row that kept its old listener would open the
        // album of the comment it showed before. The second argument is the zero-based index of
        // the picture in the comment's pics list.
        holder.comment_image_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GotoScanBigImage(position,0);

            }
        });
        holder.comment_image_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GotoScanBigImage(position,1);

            }
        });
        holder.comment_image_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GotoScanBigImage(position,2);

            }
        });
        holder.comment_image_four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GotoScanBigImage(position,3);

            }
        });
        holder.comment_image_five.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GotoScanBigImage(position,4);

            }
        });
        holder.comment_image_six.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GotoScanBigImage(position,5);
            }
        });
        holder.name.setText(data_list.get(position).getCommentator());
        // The attribute line is hidden when the value is null, the literal text null, or empty.
        // INVISIBLE rather than GONE keeps its space, so row heights do not change between
        // comments with and without an attribute.
        if(data_list.get(position).getProductAttr()==null||data_list.get(position).getProductAttr().equals("null")||data_list.get(position).getProductAttr().equals("")){
            holder.attr.setVisibility(View.INVISIBLE);
        }else{
            holder.attr.setText(data_list.get(position).getProductAttr());
            holder.attr.setVisibility(View.VISIBLE);
        }

//        实现图片加载
        if(data_list.get(position).getPics()==null||data_list.get(position).getPics().size()<=0){
            holder.comment_image_one.setVisibility(View.GONE);
            holder.comment_image_two.setVisibility(View.GONE);
            holder.comment_image_three.setVisibility(View.GONE);
            holder.comment_image_one_layout.setVisibility(View.GONE);
            holder.comment_image_four.setVisibility(View.GONE);
            holder.comment_image_five.setVisibility(View.GONE);
            holder.comment_image_six.setVisibility(View.GONE);
            holder.comment_image_two_layout.setVisibility(View.GONE);
        }else {
            // One to three pictures fill only the first row, and the second row layout stays
            // hidden.
            if(data_list.get(position).getPics().size()==1){
                // Glide loads each picture's src into its slot with center cropping and shows
                // default_image if the load fails.
                Glide.with(mContext)
                        .load(data_list.get(position).getPics().get(0).getSrc())
                        .error(R.drawable.default_image)
                        .centerCrop()
                        .into(holder.comment_image_one);
                holder.comment_image_one.setVisibility(View.VISIBLE);
                holder.comment_image_two.setVisibility(View.GONE);
                holder.comment_image_three.setVisibility(View.GONE);
                holder.comment_image_one_layout.setVisibility(View.VISIBLE);
                holder.comment_image_four.setVisibility(View.GONE);
                holder.comment_image_five.setVisibility(View.GONE);
                holder.comment_image_six.setVisibility(View.GONE);
                holder.comment_image_two_layout.setVisibility(View.GONE);
            }else if(data_list.get(position).getPics().size()==2){
                Glide.with(mContext)
                        .load(data_list.get(position).getPics().get(0).getSrc())
                        .error(R.drawable.default_image)
                        .centerCrop()
                        .into(holder.comment_image_one);
                Glide.with(mContext)
                        .load(data_list.get(position).getPics().get(1).getSrc())
                        .error(R.drawable.default_image)
                        .centerCrop()
                        .into(holder.comment_image_two);
                holder.comment_image_one.setVisibility(View.VISIBLE);
                holder.comment_image_two.setVisibility(View.VISIBLE);
                holder.comment_image_three.setVisibility(View.GONE);
                holder.comment_image_one_layout.setVisibility(View.VISIBLE);
                holder.comment_image_four.setVisibility(View.GONE);
                holder.comment_image_five.setVisibility(View.GONE);
                holder.comment_image_six.setVisibility(View.GONE);
                holder.comment_image_two_layout.setVisibility(View.GONE);
            }else if(data_list.get(position).getPics().size()==3){
                Glide.with(mContext)
                        .load(data_list.get(position).getPics().get(0).getSrc())
                        .error(R.drawable.default_image)
                        .centerCrop()
                        .into(holder.comment_image_one);
                Glide.with(mContext)
                        .load(data_list.get(position).getPics().get(1).getSrc())
                        .error(R.drawable.default_image)
                        .centerCrop()
                        .into(holder.comment_image_two);
                Glide.with(mContext)
                        .load(data_list.get(position).getPics().get(2).getSrc())
                        .error(R.drawable.default_image)
                        .centerCrop()
                        .into(holder.comment_image_three);
                holder.comment_image_one.setVisibility(View.VISIBLE);
                holder.comment_image_two.setVisibility(View.VISIBLE);
                holder.comment_image_three.setVisibility(View.VISIBLE);
                holder.comment_image_one_layout.setVisibility(View.VISIBLE);
                holder.comment_image_four.setVisibility(View.GONE);
                holder.comment_image_five.setVisibility(View.GONE);
                holder.comment_image_six.setVisibility(View.GONE);
                holder.comment_image_two_layout.setVisibility(View.GONE);
            }else if(data_list.get(position).getPics().size()==4){
                Glide.with(mContext)
                        .load(data_list.get(position).getPics().get(0).getSrc())
                        .error(R.drawable.default_image)
                        .centerCrop()
                        .into(holder.comment_image_one);
                Glide.with(mContext)
                        .load(data_list.get(position).getPics().get(1).getSrc())
                        .error(R.drawable.default_image)
                        .centerCrop()
                        .into(holder.comment_image_two);
                Glide.with(mContext)
                        .load(data_list.get(position).getPics().get(2).getSrc())
                        .error(R.drawable.default_image)
                        .centerCrop()
                        .into(holder.comment_image_three);
                Glide.with(mContext)
                        .load(data_list.get(position).getPics().get(3).getSrc())
                        .error(R.drawable.default_image)
                        .centerCrop()
                        .into(holder.comment_image_four);
                holder.comment_image_one.setVisibility(View.VISIBLE);
                holder.comment_image_two.setVisibility(View.VISIBLE);
                holder.comment_image_three.setVisibility(View.VISIBLE);
                holder.comment_image_one_layout.setVisibility(View.VISIBLE);
                holder.comment_image_four.setVisibility(View.VISIBLE);
                holder.comment_image_five.setVisibility(View.GONE);
                holder.comment_image_six.setVisibility(View.GONE);
                holder.comment_image_two_layout.setVisibility(View.VISIBLE);
            }else if(data_list.get(position).getPics().size()==5){
                Glide.with(mContext)
                        .load(data_list.get(position).getPics().get(0).getSrc())
                        .error(R.drawable.default_image)
                        .centerCrop()
                        .into(holder.comment_image_one);
                Glide.with(mContext)
                        .load(data_list.get(position).getPics().get(1).getSrc())
                        .error(R.drawable.default_image)
                        .centerCrop()
                        .into(holder.comment_image_two);
                Glide.with(mContext)
                        .load(data_list.get(position).getPics().get(2).getSrc())
                        .error(R.drawable.default_image)
                        .centerCrop()
                        .into(holder.comment_image_three);
                Glide.with(mContext)
                        .load(data_list.get(position).getPics().get(3).getSrc())
                        .error(R.drawable.default_image)
                        .centerCrop()
                        .into(holder.comment_image_four);
                Glide.with(mContext)
                        .load(data_list.get(position).getPics().get(4).getSrc())
                        .error(R.drawable.default_image)
                        .centerCrop()
                        .into(holder.comment_image_five);
                holder.comment_image_one.setVisibility(View.VISIBLE);
                holder.comment_image_two.setVisibility(View.VISIBLE);
                holder.comment_image_three.setVisibility(View.VISIBLE);
                holder.comment_image_one_layout.setVisibility(View.VISIBLE);
                holder.comment_image_four.setVisibility(View.VISIBLE);
                holder.comment_image_five.setVisibility(View.VISIBLE);
                holder.comment_image_six.setVisibility(View.GONE);
                holder.comment_image_two_layout.setVisibility(View.VISIBLE);
            }else if(data_list.get(position).getPics().size()>=6){
                Glide.with(mContext)
                        .load(data_list.get(position).getPics().get(0).getSrc())
                        .error(R.drawable.default_image)
                        .centerCrop()
                        .into(holder.comment_image_one);
                Glide.with(mContext)
                        .load(data_list.get(position).getPics().get(1).getSrc())
                        .error(R.drawable.default_image)
                        .centerCrop()
                        .into(holder.comment_image_two);
                Glide.with(mContext)
                        .load(data_list.get(position).getPics().get(2).getSrc())
                        .error(R.drawable.default_image)
                        .centerCrop()
                        .into(holder.comment_image_three);
                Glide.with(mContext)
                        .load(data_list.get(position).getPics().get(3).getSrc())
                        .error(R.drawable.default_image)
                        .centerCrop()
                        .into(holder.comment_image_four);
                Glide.with(mContext)
                        .load(data_list.get(position).getPics().get(4).getSrc())
                        .error(R.drawable.default_image)
                        .centerCrop()
                        .into(holder.comment_image_five);
                Glide.with(mContext)
                        .load(data_list.get(position).getPics().get(5).getSrc())
                        .error(R.drawable.default_image)
                        .centerCrop()
                        .into(holder.comment_image_six);
                holder.comment_image_one.setVisibility(View.VISIBLE);
                holder.comment_image_two.setVisibility(View.VISIBLE);
                holder.comment_image_three.setVisibility(View.VISIBLE);
                holder.comment_image_one_layout.setVisibility(View.VISIBLE);
                holder.comment_image_four.setVisibility(View.VISIBLE);
                holder.comment_image_five.setVisibility(View.VISIBLE);
                holder.comment_image_six.setVisibility(View.VISIBLE);
                holder.comment_image_two_layout.setVisibility(View.VISIBLE);
            }
        }
//      实现回复的显示问题。
        if(data_list.get(position).getReply()==null||data_list.get(position).getReply().equals("")){
            holder.comment_reply.setVisibility(View.GONE);
        }else{
            // The prefix 掌柜回复: is exactly five characters, which is why the red span ends at index
            // 5 and the black span runs from 5 to the end. Changing the prefix text means changing
            // both span bounds.
            String local_str="掌柜回复:"+data_list.get(position).getReply();
            SpannableStringBuilder builder =new SpannableStringBuilder(
                    local_str);
            // EXCLUSIVE_EXCLUSIVE keeps text inserted later at either boundary from taking the
            // span's color.
            builder.setSpan(redSpan, 0, 5,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(blackSpan, 5, local_str.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.comment_reply.setText(builder);
            holder.comment_reply.setVisibility(View.VISIBLE);
        }
        // These texts are set on every bind, so a recycled row never keeps text from the comment
        // it showed before.
        holder.time.setText(data_list.get(position).getCommentTime());
        // The level name is wrapped in square brackets, so a level name Good is shown as [Good].
        holder.pingjia.setText("["+data_list.get(position).getLevelName()+"]");
        holder.detail.setText(data_list.get(position).getCommentContent());

        return convertView;
    }
    /**
     * Opens the full-screen album for one comment. comment_list_position picks the comment in
     * data_list, and local_image_position is the tapped thumbnail's zero-based index. Every
     * picture of that comment, not just the six shown, is copied into AlbumPic entries in list
     * order. The resulting AlbumData travels in the intent extras as a Serializable.
     */
    public void GotoScanBigImage(int comment_list_position,int local_image_position){
        Intent shall_intent=new Intent(mContext,AlbumActivity.class);
        AlbumData data = new AlbumData();
        List<AlbumPic> pic_list=new ArrayList<>();
        // The index is set only when the loop reaches the tapped position. If local_image_position
        // is not below the picture count, AlbumData keeps whatever index it starts with. Example:
        // tapping the third thumbnail passes 2, so with four pictures the index becomes 2 and all
        // four pictures go into the album.
        for(int j=0;j<data_list.get(comment_list_position).getPics().size();j++){
            if(local_image_position==j){
                Log.d(TAG,"条件执行");
                data.setIndex(j);
            }
            AlbumPic pic = new AlbumPic();
            // Every picture gets the same fixed caption text; only the URL differs from picture to
            // picture.
            pic.setContent("测试用的图片标题");
            pic.setUrl(data_list.get(comment_list_position).getPics().get(j).getSrc());
            pic_list.add(pic);
        }
        data.setAlbumPics(pic_list);
        data.setTitle("");
        data.setUrl("http://wap.example");
        Bundle bundle=new Bundle();
        // AlbumActivity can only find the album under this same key, because the data is passed
        // only inside this Bundle.
        bundle.putSerializable("EXTRA_ALBUM_DATA", data);
        shall_intent.putExtras(bundle);
        mContext.startActivity(shall_intent);
    }
    /**
     * Caches the child views of one row so getView can rebind a recycled row without looking them
     * up again.
     */
    class HolderView {
        TextView name,time,detail,attr,pingjia,comment_reply;
        ImageView comment_image_one,comment_image_two,comment_image_three,comment_image_four,comment_image_five,comment_image_six;
        LinearLayout comment_image_one_layout,comment_image_two_layout;
    }
}
