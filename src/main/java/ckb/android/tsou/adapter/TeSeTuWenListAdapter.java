/*
 * Binds a list of image-and-text entries into list rows, each showing a text, a wrapped grid of
 * square thumbnails and three actions: copy the share link, copy the text, and save the images.
 * Tapping a thumbnail opens an album screen with every image of that entry, starting at the tapped
 * one. Both copy actions put text on the clipboard, then show one shared popup and dim the window.
 * The save action downloads each image of the entry that is not already in the photo directory.
 * Download results pass through a Handler that shows a toast and, on success, asks the media
 * scanner to index the file; the context must be an Activity for the popup and dimming casts.
 */
package ckb.android.tsou.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ckb.android.tsou.activity.R;
import ckb.android.tsou.tuils.FileUtils;
import ckb.android.tsou.tuils.ToastShow;

import cn.sylavik.entity.AdvDataShare;
import cn.sylavik.entity.DownLoadInfo;
import cn.sylavik.entity.TeSeTuWenInfo;

import com.bumptech.glide.Glide;
import com.example.zszpw_9.widget.TeSeTuWenPopupWindow;
import com.example.zszpw_9.widget.WordWrapView3;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;

import photoview.AlbumActivity;
import photoview.AlbumData;
import photoview.AlbumPic;

@SuppressLint("NewApi")
public class TeSeTuWenListAdapter extends BaseAdapter implements View.OnClickListener {
    private static final String TAG = "TeSeTuWenListAdapter";

    private Context mContext;
    private LayoutInflater mInflater;
    private DecimalFormat fnum = new DecimalFormat("##0.00");
    /**
     * Entries shown by the adapter; row positions index this list directly, and getDataList
     * returns the live list, not a copy.
     */
    private List<TeSeTuWenInfo> data_list = new ArrayList<TeSeTuWenInfo>();
    /* 下载图片保存的目标文件 */
    private File saveTagerFile;
    /**
     * Broadcast action used by scanDirAsync to ask the media scanner to index a whole directory.
     */
    public static final String ACTION_MEDIA_SCANNER_SCAN_DIR = "android.intent.action.MEDIA_SCANNER_SCAN_DIR";
    /**
     * Status codes carried in DownLoadInfo from the download callbacks to mHandler, which picks
     * its toast by them.
     */
    private static final int DOWNLOAD_SUCCESS = 0;
    private static final int DOWNLOAD_ERROR = 1;

    public TeSeTuWenListAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Appends to the current entries rather than replacing them, so call ClearDataList first when
     * reloading from scratch.
     */
    public void SetAdvList(List<TeSeTuWenInfo> list) {
        data_list.addAll(list);
        notifyDataSetChanged();
    }

    public void ClearDataList() {
        data_list.clear();
        notifyDataSetChanged();
    }

    public List<TeSeTuWenInfo> getDataList() {
        return data_list;
    }

    @Override
    public int getCount() {
        return data_list.size();
    }

    @Override
    public Object getItem(int i) {
        return data_list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so it is not stable across appends or clears.
        return i;
    }

    /**
     * Caches a row's child views in the row's tag so recycled rows skip findViewById.
     */
    class HolderView {
        TextView tuwen_desc;
        WordWrapView3 view_wordwrap;
        LinearLayout copy_link_layout;
        LinearLayout copy_text_layout;
        LinearLayout save_tupian_layout;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        HolderView holder = null;
        // A new row is inflated only when the list offers no recycled view; otherwise the cached
        // holder is reused.
        if (convertView == null) {
            holder = new HolderView();
            convertView = mInflater.inflate(R.layout.tesetuwen_list_item, null);
            holder.tuwen_desc = (TextView) convertView.findViewById(R.id.tuwen_desc);
            holder.view_wordwrap = (WordWrapView3) convertView.findViewById(R.id.view_wordwrap);
            holder.copy_link_layout = (LinearLayout) convertView.findViewById(R.id.copy_link_layout);
            holder.copy_text_layout = (LinearLayout) convertView.findViewById(R.id.copy_text_layout);
            holder.save_tupian_layout = (LinearLayout) convertView.findViewById(R.id.save_tupian_layout);
            convertView.setTag(holder);
        } else {
            holder = (HolderView) convertView.getTag();
        }
        holder.tuwen_desc.setText(data_list.get(position).getText());
        // A recycled row may still hold thumbnails of an earlier entry, so the grid is emptied
        // before this entry's images are added; without it, thumbnails would pile up.
        holder.view_wordwrap.removeAllViews();
        for (int i = 0; i < data_list.get(position).getImg().size(); i++) {
            RelativeLayout tuwen_image_view = (RelativeLayout) mInflater.inflate(R.layout.tesetuwen_image_item, null);
            ImageView tuwen_image = (ImageView) tuwen_image_view.findViewById(R.id.tuwen_image);
            // The tag encodes "entry;image", for example "3;1" for the second image of the fourth
            // entry, so the click handler can find both indices from the view alone.
            tuwen_image.setTag(R.id.image_tag, String.valueOf(position) + ";" + String.valueOf(i) );
            tuwen_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Splitting gives [entry index, image index] as strings, parsed back to ints
                    // below.
                    String [] tag_str_array = ((String)v.getTag(R.id.image_tag)).split(";");

                    Intent intent = new Intent(mContext, AlbumActivity.class);

                    AlbumData albumData = new AlbumData();
                    List<AlbumPic> albumPics = new ArrayList<AlbumPic>();
                    // Builds one AlbumPic per image of the tapped entry in order, and sets the
                    // album index when j equals the tapped image, so the album opens on that
                    // picture.
                    for(int j=0; j<data_list.get(Integer.parseInt(tag_str_array[0])).getImg().size(); j++) {
                        if(Integer.parseInt(tag_str_array[1]) == j) {
                            Log.d(TAG, "条件执行");
                            albumData.setIndex(j);
                        }

                        AlbumPic albumPic = new AlbumPic();
                        albumPic.setContent("创客宝特色图文图片");
                        albumPic.setUrl("https://images.example" + data_list.get(Integer.parseInt(tag_str_array[0])).getImg().get(j).getSrc());
                        albumPics.add(albumPic);
                    }
                    albumData.setAlbumPics(albumPics);
                    albumData.setTitle("");
                    albumData.setUrl("http://wap.vendor.example");

                    Bundle bundle = new Bundle();
                    // The album data travels as a Serializable extra under the key
                    // EXTRA_ALBUM_DATA.
                    bundle.putSerializable("EXTRA_ALBUM_DATA", albumData);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            });

            RelativeLayout.LayoutParams lps = (RelativeLayout.LayoutParams) tuwen_image.getLayoutParams();
            // Sizes thumbnails for three per line: screen width minus 60 pixels, divided by three
            // with integer truncation, for example (1080 - 60) / 3 = 340; height equals width so
            // each is square.
            lps.width = (AdvDataShare.SCREEN_WIDTH - 60) / 3;
            lps.height = lps.width;
            tuwen_image.setLayoutParams(lps);
            // Glide shows the default image until the remote one loads into this view.
            Glide.with(mContext).load("https://images.example" + data_list.get(position).getImg().get(i).getSrc()).placeholder(R.drawable.default_image).into(tuwen_image);
            holder.view_wordwrap.addView(tuwen_image_view);
        }

        // Each action view carries its row position as its tag so the shared onClick knows which
        // entry to act on; it is reset on every bind because recycled rows change position.
        holder.copy_link_layout.setTag(position);
        holder.copy_link_layout.setOnClickListener(this);

        holder.copy_text_layout.setTag(position);
        holder.copy_text_layout.setOnClickListener(this);

        holder.save_tupian_layout.setTag( position);
        holder.save_tupian_layout.setOnClickListener(this);

        return convertView;
    }


    // 复制完成后显示的提示弹窗
    private TeSeTuWenPopupWindow menuWindow;

    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Casts the context to Activity and changes the alpha of its whole window; 0.5 dims the
        // screen behind the popup and 1 restores it.
        WindowManager.LayoutParams lp = ((Activity)mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity)mContext).getWindow().setAttributes(lp);
    }

    /**
     * 扫描指定目录.
     * Asn scan specify dir.
     *
     * @param ctx the ctx
     * @param dir the dir
     */
    public void scanDirAsync(Context ctx, String dir) {
        // Asks the media scanner, by broadcast, to index the given directory.
        Intent scanIntent = new Intent(ACTION_MEDIA_SCANNER_SCAN_DIR);
        scanIntent.setData(Uri.fromFile(new File(dir)));
        ctx.sendBroadcast(scanIntent);
    }

    /**
     * 扫描指定文件.
     * Asn scan specify file.
     *
     * @param ctx      the ctx
     * @param filePath the file path
     */
    public void scanFileAsync(Context ctx, String filePath) {
        // Asks the media scanner, by broadcast, to index one file so it appears in the gallery.
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scanIntent.setData(Uri.fromFile(new File(filePath)));
        ctx.sendBroadcast(scanIntent);
    }

    /**
     * 复制内容到剪贴板
     */
    public void copy(String content, Context context) {
        // 得到剪贴板管理器
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Trims leading and trailing whitespace before the text is placed on the clipboard.
        cmb.setText(content.trim());
    }

    /**
     * 保存图片
     */
    private void downloadEvent(final int position) {
        // Goes through every image of the entry; an image whose target file already exists is not
        // fetched, and its toast numbers images from 1.
        for(int i=0; i<data_list.get(position).getImg().size(); i++) {
            // Copied to a final local so each callback reports the image index of its own
            // iteration.
            final int local_image_position = i;
            String url = "https://images.example" + data_list.get(position).getImg().get(i).getSrc();
            Log.e(TAG, "****imageurl=" + url);
            // The file name is the URL part after the last slash, for example "x/y/b.jpg" gives
            // "b.jpg".
            final String fileName = url.substring(url.lastIndexOf('/') + 1);
            Log.e(TAG, "****fileName=" + fileName);
            saveTagerFile = new File(FileUtils.getDirPhoto(mContext.getApplicationContext()), fileName);
            Log.e(TAG, "***saveTagerFile=" + saveTagerFile);
            if (saveTagerFile.exists()) {
                ToastShow.getInstance(mContext).show("图片"+(i+1)+"已存在");
            } else {
                // Each missing image gets its own download, which reports back through its own
                // callback.
                FinalHttp fh = new FinalHttp();
                // 调用download方法，开始下载
                fh.download(url, saveTagerFile.getAbsolutePath(),
                        new AjaxCallBack<File>() {
                            @Override
                            public void onLoading(long count, long current) {

                            }

                            @Override
                            public void onSuccess(File t) {
                                Log.e(TAG, "文件大小:" + t.length());
                                Message message = new Message();
                                DownLoadInfo info = new DownLoadInfo();
                                info.setDownload_group(position);
                                info.setDownload_position(local_image_position);
                                info.setDownload_status(DOWNLOAD_SUCCESS);
                                // Only the success message carries the file name, which the
                                // handler needs to locate the saved file.
                                info.setFileName(fileName);
                                message.obj = info;
                                // Results go through mHandler so toasts and the scan broadcast run
                                // on the thread the handler was created on, the one that built the
                                // adapter.
                                mHandler.sendMessage(message);
                            }

                            @Override
                            public void onFailure(Throwable t, int errorNo, String strMsg) {
                                super.onFailure(t, errorNo, strMsg);

                                Message message = new Message();
                                DownLoadInfo info = new DownLoadInfo();
                                info.setDownload_group(position);
                                info.setDownload_position(local_image_position);
                                info.setDownload_status(DOWNLOAD_ERROR);
                                message.obj = info;
                                mHandler.sendMessage(message);
                            }
                        });
            }
        }
    }

    // 下载结果提示，成功时通知媒体库扫描该图片
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Group and position are zero-based indices; the toasts show them plus one.
            DownLoadInfo info = (DownLoadInfo)msg.obj;
            if (info.getDownload_status() == DOWNLOAD_SUCCESS) {
                ToastShow.getInstance(mContext).show("第"+(info.getDownload_group()+1)+"条文案的第"+(info.getDownload_position()+1)+"张图片下载成功");
                // Rebuilds the saved path from the photo directory and the file name, the same way
                // downloadEvent built its target, and asks the media scanner to index it.
                mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(FileUtils.getDirPhoto(mContext.getApplicationContext()), info.getFileName()))));
            } else if(info.getDownload_status() == DOWNLOAD_ERROR) {
                ToastShow.getInstance(mContext).show("第"+(info.getDownload_group()+1)+"条文案的第"+(info.getDownload_position()+1)+"张图片下载失败");
            }
        }
    };

    /**
     * 打开提示弹框
     */
    public void OpenWindow(int type, String str) {
        // 实例化TeSeTuWenPopupWindow
        if (menuWindow == null) {
            // The popup is created once, on first use, and reused; its dismiss listener brings the
            // window back to full opacity.
            menuWindow = new TeSeTuWenPopupWindow((Activity)mContext, null);
            //添加pop窗口关闭事件
            menuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    backgroundAlpha(1f);
                }
            });
        }
        if (type == 0) { // 复制完成
            // Shows the given message text in the popup.
            menuWindow.SetWuLiuList(str);
        } else if (type == 1) {
            menuWindow.SetWuLiuList(str);
        } else {
            menuWindow.SetWuLiuList(str);
        }
        // 显示窗口
        menuWindow.showAtLocation((View) ((Activity)mContext).findViewById(R.id.tesetuwen_list_layout),
                Gravity.CENTER, 0, 0); // 设置layout在PopupWindow中显示的位置
        // Dims the window after the popup is shown; the dismiss listener undoes this.
        backgroundAlpha(0.5f);
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id; the view's tag holds the row position set in
        // getView.
        switch (view.getId()) {
            case R.id.copy_link_layout : {
                // The tag is an Integer, so the cast unboxes it to the row position.
                int local_copy_link_position = (int) view.getTag();
                copy(data_list.get(local_copy_link_position).getShareLink(), mContext);
                OpenWindow(0, "复制完成");
                break;
            }
            case R.id.copy_text_layout : {
                int local_copy_text_position = (int) view.getTag();
                copy(data_list.get(local_copy_text_position).getText(), mContext);
                OpenWindow(1, "复制完成");
                break;
            }
            case R.id.save_tupian_layout: {
                int local_save_image_position = (int) view.getTag();
                // Saving runs through downloadEvent; its results come back later as toasts through
                // mHandler.
                downloadEvent(local_save_image_position);
                break;
            }
        }
    }
}
