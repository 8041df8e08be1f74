/*
 * Backs a list of picture-and-text entries: each row shows an entry's text, a wrapped grid of
 * square thumbnails loaded with Glide, and three actions that copy the share link, copy the text,
 * or save the row's pictures. Row positions travel as view tags from getView to the shared onClick
 * and to the thumbnail listeners, which read data_list again at click time. Saving submits one
 * downLoadApp task to TaskManager per missing picture; each task writes into the photo directory
 * and posts a DownLoadInfo to a handler that toasts the result and asks the media scanner to index
 * the file. The context is cast to Activity wherever the popup or window dimming is used.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ckb.android.tsou.activity.R;
import ckb.android.tsou.tuils.FileUtils;
import ckb.android.tsou.tuils.ToastShow;
import ckb.android.tsou.tuils.VolleyRequestUtil;

import cn.sylavik.entity.AdvDataShare;
import cn.sylavik.entity.DownLoadInfo;
import cn.sylavik.entity.TeSeTuWenInfo;

import com.bumptech.glide.Glide;
import com.example.zszpw_9.widget.TeSeTuWenPopupWindow;
import com.example.zszpw_9.widget.WordWrapView3;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

import photoview.AlbumActivity;
import photoview.AlbumData;
import photoview.AlbumPic;

import norvilia.android.tsou.task.Task;
import norvilia.android.tsou.task.TaskManager;

import welrono.protocol.constant.NetworkConstant;

@SuppressLint("NewApi")
public class TeSeTuWenListAdapter2 extends BaseAdapter implements View.OnClickListener{
	//复制链接，复制文字，保存图片
	private int local_progress;
	/**
	 * Running byte total of a download, set by doTask; it is an adapter field, so every
	 * downLoadApp task writes to this same value.
	 */
	private int count;
	private Context mContext;
	private LayoutInflater mInflater;

	/**
	 * Output stream of the picture being written, opened and closed inside downLoadApp.doTask.
	 */
	private FileOutputStream fileOutputStream = null;
	private File saveTagerFile;
	private static final String FRIEND_APK_NAME = "app.apk";
	private DecimalFormat fnum = new DecimalFormat("##0.00");
	/**
	 * Status codes carried in DownLoadInfo; both handlers compare against them, and any other
	 * value shows nothing.
	 */
	private static final int DOWNLOAD_SUCCESS = 0;
	private static final int DOWNLOAD_ERROR = 1;
	private static final int DOWNLOAD_APK_SUCCESS = 5002;

	private Button download_button;
	/**
	 * Keeps the read loop in doTask going; once false, the loop stops after the current chunk and
	 * the download is reported as failed.
	 */
	private Boolean download_flag = true;
	
	/**
	 * The inflater is taken from this context once and reused for every row and thumbnail.
	 */
	public TeSeTuWenListAdapter2(Context context) {
		this.mContext = context;
		this.mInflater = LayoutInflater.from(mContext);
	}

	private List<TeSeTuWenInfo> data_list = new ArrayList<TeSeTuWenInfo>();

	/**
	 * Appends rather than replaces, so a refresh must call ClearDataList first or rows repeat; the
	 * list passed in must not be null.
	 */
	public void SetAdvList(List<TeSeTuWenInfo> list) {
		this.data_list.addAll(list);
		this.notifyDataSetChanged();
	}

	public void ClearDataList() {
		data_list.clear();
		this.notifyDataSetChanged();
	}
	
	/**
	 * Returns the live field, not a copy; changes made through it show only after
	 * notifyDataSetChanged.
	 */
	public List<TeSeTuWenInfo> getDataList() {
		return data_list;
	}

	public int getCount() {
		return data_list.size();
	}

	public Object getItem(int position) {
		return data_list.get(position);
	}

	/**
	 * The position doubles as the id, so ids shift when rows are inserted or removed.
	 */
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final HolderView holder;
		// A new row is inflated and its child views cached in a HolderView tag; a recycled row
		// reuses them, so findViewById runs once per row view.
		if (convertView == null) {
			holder = new HolderView();
			convertView = mInflater.inflate(R.layout.tesetuwen_list_item, null);
			holder.tuwen_desc = (TextView) convertView.findViewById(R.id.tuwen_desc);
			holder.view_wordwrap = (WordWrapView3) convertView.findViewById(R.id.view_wordwrap);
			holder.copy_link_layout=(LinearLayout) convertView.findViewById(R.id.copy_link_layout);
			holder.copy_text_layout=(LinearLayout) convertView.findViewById(R.id.copy_text_layout);
			holder.save_tupian_layout=(LinearLayout) convertView.findViewById(R.id.save_tupian_layout);
			convertView.setTag(holder);
		} else {
			holder = (HolderView) convertView.getTag();
		}
		holder.tuwen_desc.setText(data_list.get(position).getText());
		// A recycled row still holds the previous entry's thumbnails, so they are removed before
		// this entry's are added.
		holder.view_wordwrap.removeAllViews();
		for (int i = 0; i < data_list.get(position).getImg().size(); i++) {
			/** 图文显示方式 **/
			RelativeLayout tuwen_image_view = (RelativeLayout) mInflater
					.inflate(R.layout.tesetuwen_image_item, null);
			final ImageView tuwen_image = (ImageView) tuwen_image_view
					.findViewById(R.id.tuwen_image);
			// The loop variable i changes on each pass and can't be captured by the listener, so
			// row and picture index travel as a string such as "2;1".
			tuwen_image.setTag(R.id.image_tag, "" + position + ";" + i);
			tuwen_image.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// For tag "2;1" the album is built from every picture of row 2 and opens at
					// index 1; setIndex runs only for the matching j, so it stays unset if the row
					// now has fewer pictures.
					String[] tag_str_array = ((String) v.getTag(R.id.image_tag))
							.split(";");
					Intent shall_intent = new Intent(mContext,
							AlbumActivity.class);
					AlbumData data = new AlbumData();
					List<AlbumPic> pic_list = new ArrayList<AlbumPic>();
					for (int j = 0; j < data_list.get(
							Integer.parseInt(tag_str_array[0])).getImg().size(); j++) {
						if (Integer.parseInt(tag_str_array[1]) == j) {
							Log.d(TAG, "条件执行");
							data.setIndex(j);
						}
						AlbumPic pic = new AlbumPic();
						pic.setContent("图集坊特色图文图片");
						// Stored src values are paths appended to the image host prefix; the same
						// joining is used for thumbnails and downloads.
						pic.setUrl("https://images.example"
								+ data_list
										.get(Integer.parseInt(tag_str_array[0]))
										.getImg().get(j).getSrc());
						pic_list.add(pic);
					}
					data.setAlbumPics(pic_list);
					data.setTitle("");
					data.setUrl("http://wap.example");
					Bundle bundle = new Bundle();
					// AlbumActivity receives the album as a Serializable under this key.
					bundle.putSerializable("EXTRA_ALBUM_DATA",
							data);
					shall_intent.putExtras(bundle);
					mContext.startActivity(shall_intent);
				}
			});
			RelativeLayout.LayoutParams lps = (RelativeLayout.LayoutParams) tuwen_image
					.getLayoutParams();
			// Three square thumbnails per line with 60 pixels of the width left for gaps: a
			// 1080-pixel screen gives (1080 - 60) / 3 = 340 by 340.
			lps.width = (AdvDataShare.SCREEN_WIDTH - 60) / 3;
			lps.height = lps.width;
			tuwen_image.setLayoutParams(lps);
			// The default image shows until the picture has loaded.
			Glide.with(mContext)
					.load("https://images.example"
							+ data_list.get(position).getImg().get(i).getSrc())
					.placeholder(R.drawable.default_image).into(tuwen_image);
			holder.view_wordwrap.addView(tuwen_image_view);

		}
		
		// Each action view is tagged with the current position on every bind, so the shared
		// onClick reads the right row after recycling.
		holder.copy_link_layout.setTag(position);
		holder.copy_link_layout.setOnClickListener(this);
		holder.copy_text_layout.setTag(position);
		holder.copy_text_layout.setOnClickListener(this);
		holder.save_tupian_layout.setTag(position);
		holder.save_tupian_layout.setOnClickListener(this);
		return convertView;
	}
	//点击复制链接，复制文字提示复制完成；
	private TeSeTuWenPopupWindow menuWindow;
	//设置屏幕背景透明度
	public void backgroundAlpha(float bgAlpha) {
		// Alpha applies to the whole activity window: 0.5 dims it behind the popup and 1 restores
		// it.
		WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
		lp.alpha = bgAlpha;
		((Activity) mContext).getWindow().setAttributes(lp);
	}
	
	public static final String ACTION_MEDIA_SCANNER_SCAN_DIR  =  "android.intent.action.MEDIA_SCANNER_SCAN_DIR" ;
	/**
	 * Asks the media scanner, by broadcast, to index the given directory; the call returns at once
	 * and the scan happens elsewhere.
	 */
	public   void  scanDirAsync(Context ctx, String dir){
	        Intent scanIntent =  new   Intent(ACTION_MEDIA_SCANNER_SCAN_DIR);
	        scanIntent.setData(Uri.fromFile( new  File(dir)));
	        ctx.sendBroadcast(scanIntent);
	}
	/**
	 * Same as scanDirAsync for one file, using the platform's scan-file action; both handlers send
	 * this same broadcast after a successful save.
	 */
	public   void  scanFileAsync(Context ctx, String filePath){
	   Intent scanIntent =  new   Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
	   scanIntent.setData(Uri.fromFile( new  File(filePath)));
	   ctx.sendBroadcast(scanIntent);
	}
	
	
	//复制文字和复制链接
	public void copy(String content,Context context) {
		// 得到剪贴板管理器
		ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		// The content is trimmed before copying, so it must not be null; the legacy setText call
		// puts plain text on the clipboard.
		cmb.setText(content.trim());
	}
	
	/**
	 * Saves a row's pictures with FinalHttp instead of the task queue: pictures already present
	 * are toasted by number, the rest download to the photo directory and report through mHandler.
	 */
	private void downloadEvent(final int position) {/** 保存图片 **/
		for (int i = 0; i < data_list.get(position).getImg().size(); i++) {
			//获取到正在循环的每张图片
			final int local_image_position=i;
			final String url = "https://images.example" + data_list.get(position).getImg()
					.get(i).getSrc();
			Log.e(TAG,"****imageurl=" + url);
			// The name is everything after the last slash, so ".../a/b/pic.jpg" becomes "pic.jpg"
			// and pictures with equal names from different paths share one file.
			final String fileName = url.substring(url.lastIndexOf("/") + 1);
			Log.e(TAG,"****fileName=" + fileName);
			// saveTagerFile is reassigned on every pass; the callbacks use only the final locals
			// captured above, not this field.
			saveTagerFile = new File(
					FileUtils.getDirPhoto(mContext.getApplicationContext()),
					fileName);
			Log.e(TAG,"***saveTagerFile="+saveTagerFile);
			if (saveTagerFile.exists()) {
				ToastShow.getInstance(
						mContext).show(
						"图片"+(i+1)+"已存在");
			} else {
				FinalHttp fh = new FinalHttp();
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
								info.setFileName(fileName);
								message.obj = info;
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
	/** 此方法是当下载完文件后调用的方法 **/
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Built with the no-argument constructor, this handler runs on the looper of the
			// thread that created the adapter and shows row and picture numbers 1-based.
			DownLoadInfo info = (DownLoadInfo) msg.obj;
			if (info.getDownload_status() == DOWNLOAD_SUCCESS) {
				ToastShow
						.getInstance(mContext)
						.show("第" + (info.getDownload_group() + 1) + "条文案的第"+ (info.getDownload_position()+1)+"张图片下载成功");
				// Tells the media scanner about the saved picture so galleries can list it.
				mContext.sendBroadcast( new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(FileUtils.getDirPhoto(mContext.getApplicationContext()), info.getFileName()))));
			} else if (info.getDownload_status() == DOWNLOAD_ERROR) {
				ToastShow.getInstance(mContext)
						.show("第" + (info.getDownload_group() + 1) + "条文案的第"+(info.getDownload_position()+1)+"张图片下载失败");
			}
		}
	};
	
	/**
	 * The popup is built once and reused; its dismiss listener undoes the dimming applied at the
	 * end of this method.
	 */
	public void OpenWindow(int type,String text){
		if (menuWindow == null) {
			menuWindow = new TeSeTuWenPopupWindow(((Activity) mContext), null);
			// popWindow销毁的时候，恢复背景色亮度
			menuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
				@Override
				public void onDismiss() {
					backgroundAlpha(1f);
				}
			});
		}
		// Every type value leads to the same SetWuLiuList call, so only text changes what is
		// shown.
		if(type==0){
			menuWindow.SetWuLiuList(text);
		}else if(type==1){
			menuWindow.SetWuLiuList(text);
		}else{
			menuWindow.SetWuLiuList(text);
		}
		// Centred over tesetuwen_list_layout, which must exist in the activity's current layout.
		menuWindow.showAtLocation((View) ((Activity) mContext).findViewById(R.id.tesetuwen_list_layout),
				Gravity.CENTER, 0, 0);
		// 设置背景色变暗
		backgroundAlpha(0.5f);
	}
	
	private static final String TAG="TeSeTuWenListAdapter";
	
	@Override
	public void onClick(View v) {
		// Dispatches the three row actions by view id; the row comes from the Integer tag set in
		// getView.
		switch (v.getId()) {
		//复制链接
		case R.id.copy_link_layout:
			int local_copy_link_position=(Integer) v.getTag();
			copy(data_list.get(local_copy_link_position).getShareLink(), mContext);
			OpenWindow(0, "复制完成");
			break;
			//复制文字
		case R.id.copy_text_layout:
			int local_copy_text_position=(Integer) v.getTag();
			copy(data_list.get(local_copy_text_position).getText(), mContext);
			OpenWindow(1, "复制完成");
			break;
		//保存图片
		case R.id.save_tupian_layout:
			// Pictures already in the photo directory are skipped with a toast; each missing one
			// becomes its own task, so one tap may start several downloads.
			final int local_save_image_position=(Integer) v.getTag();
			for (int i = 0; i < data_list.get(local_save_image_position).getImg().size(); i++) {
				String	local_image_url = "https://images.example" + data_list.get(local_save_image_position).getImg()
						.get(i).getSrc();
				String	local_fileName = local_image_url.substring(local_image_url.lastIndexOf("/") + 1);
				File	local_file = new File(FileUtils.getDirPhoto(mContext.getApplicationContext()),
						local_fileName);
				if(!local_file.exists()){
					// The task gets the raw src, not the full URL; doTask prepends the host
					// itself.
					TaskManager
					.getInstance()
					.submit(
							new downLoadApp(
									Task.TASK_PRIORITY_NORMAL,data_list.get(local_save_image_position).getImg().get(i).getSrc(),local_save_image_position,i));
				}else{
					ToastShow.getInstance(
							mContext).show("图片"+(i+1)+"已经存在");
				}
			}
			break;

		default:
			break;
		}
	}
	
	//在子线程中下载图片的任务
	class downLoadApp extends Task {
		private String image_str;
		private int position;
		private int image_position;
		/**
		 * The row and picture index are kept only to label the result message.
		 */
		public downLoadApp(int priority,String image_str,int position,int image_position) {
			super(priority);	
			this.image_str=image_str;
			this.position=position;
			this.image_position=image_position;
		}
		@Override
		protected void doTask() {	
		Log.e(TAG, "当前下载全路径="+NetworkConstant.APP_UPDATE_SERVE);
		// Each task uses its own HttpClient, which the finally block shuts down whatever the
		// outcome.
		HttpClient client = new DefaultHttpClient();
		// HttpGet连接对象
		//图片路径
		String url="https://images.example"+image_str;
		// The request goes to the URL returned by VolleyRequestUtil.ServerUrl, while the file name
		// comes from the unmodified URL, so it matches the name onClick checks.
		HttpGet httpGet = new HttpGet(VolleyRequestUtil.ServerUrl(mContext, url));
		String fileName = url.substring(url.lastIndexOf("/") + 1);
		Log.e(TAG, "当前fileName="+fileName);
		try {
			// 获取HttpResponse实例
			HttpResponse httpResp;

			httpResp = client.execute(httpGet);
			// An error status carries no picture: the download fails and nothing is saved.
			if (httpResp.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
				throw new IOException("status " + httpResp.getStatusLine().getStatusCode());
			}
			HttpEntity entity = httpResp.getEntity();
			// HttpEntity gives -1 when the server states no length; the value is used only for the
			// progress figure.
			long length = entity.getContentLength();
			Log.e(TAG, "length="+length);
			Log.isLoggable("DownTag", (int) length);
			// 获取inputStream
			InputStream is = entity.getContent();
			if (is == null) {
				throw new RuntimeException("isStream is null");
			}

			// Opening the stream creates or empties the file before any byte arrives.
			File file = new File(FileUtils.getDirPhoto(mContext.getApplicationContext()), fileName);
			fileOutputStream = new FileOutputStream(file);
			byte[] buf = new byte[1024];
			count = 0;

			// Reads up to 1024 bytes per pass; a return of -1 at end of stream, or 0, ends the
			// loop, as does download_flag turning false.
			do {
				int ch = is.read(buf);
				if (ch <= 0) {
					break;
				}
				fileOutputStream.write(buf, 0, ch);
				
				count = count + ch;
				Log.e(TAG, "count="+count);
				Log.e(TAG, "length="+length);
				
				// Percent of the declared length, e.g. 512000 of 1024000 bytes gives 50; the float
				// cast keeps integer division from yielding 0 until the end.
				local_progress = (int) ((float) count / length * 100.0f);
				Log.e(TAG, "子线程中下载进度="+local_progress);

			} while (download_flag);
			Log.e(TAG, "下载结束");
			// 下载完后关闭流
			fileOutputStream.close();
			Log.e(TAG, "fileOutputStream.close()执行完毕");
			is.close();
			Log.e(TAG, "is.close()执行完毕");
			// download_flag is tested again because the loop also ends when it turns false, and
			// then the bytes saved count as a failure.
			if (download_flag) {
				Message message = new Message();
				DownLoadInfo info = new DownLoadInfo();
				info.setDownload_group(position);
				info.setDownload_position(image_position);
				info.setDownload_status(DOWNLOAD_SUCCESS);
				info.setFileName(fileName);
				message.obj = info;
				handle.sendMessage(message);
			} else {
				Message message = new Message();
				DownLoadInfo info = new DownLoadInfo();
				info.setDownload_group(position);
				info.setDownload_position(image_position);
				info.setDownload_status(DOWNLOAD_ERROR);
				message.obj = info;
				handle.sendMessage(message);
			}
		} catch (ClientProtocolException e) {
			// ClientProtocolException extends IOException, so it must be caught first; it comes
			// from execute, before the file is opened, so nothing is deleted here.
			e.printStackTrace();
			Message message = new Message();
			DownLoadInfo info = new DownLoadInfo();
			info.setDownload_group(position);
			info.setDownload_position(image_position);
			info.setDownload_status(DOWNLOAD_ERROR);
			message.obj = info;
			handle.sendMessage(message);
		} catch (IOException e) {
			e.printStackTrace();
			// What was written of the picture goes, so that a later save fetches it again.
			new File(FileUtils.getDirPhoto(mContext.getApplicationContext()), fileName).delete();
			Message message = new Message();
			DownLoadInfo info = new DownLoadInfo();
			info.setDownload_group(position);
			info.setDownload_position(image_position);
			info.setDownload_status(DOWNLOAD_ERROR);
			message.obj = info;
			handle.sendMessage(message);
		} finally {
			// Releases the client's connections after success, a caught error or an uncaught one.
			client.getConnectionManager().shutdown();
		}
	}
	}
	
	//主线程中下载广播消息
	Handler handle = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Receives downLoadApp results; like mHandler it runs on the constructing thread's
			// looper, but uses the application context for the toasts and the scan broadcast.
			DownLoadInfo info = (DownLoadInfo) msg.obj;
			if (info.getDownload_status() == DOWNLOAD_SUCCESS) {
				ToastShow
						.getInstance(mContext.getApplicationContext())
						.show("第" + (info.getDownload_group() + 1) + "条文案的第"+ (info.getDownload_position()+1)+"张图片下载成功");
				Log.e(TAG, "info.getFileName()="+info.getFileName());
				mContext.getApplicationContext()
						.sendBroadcast( new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(
								FileUtils.getDirPhoto(mContext.getApplicationContext()), info
										.getFileName()))));
			} else if (info.getDownload_status() == DOWNLOAD_ERROR) {
				ToastShow.getInstance(mContext.getApplicationContext())
						.show("第" + (info.getDownload_group() + 1) + "条文案的第"+(info.getDownload_position()+1)+"张图片下载失败");
			}
		}
	};
	/**
	 * Child views of one row, found once at inflation and kept as that row view's tag.
	 */
	class HolderView {
		// 图文显示控件
		TextView tuwen_desc;
		WordWrapView3 view_wordwrap;
		//复制链接
		LinearLayout copy_link_layout;
		//复制文字
		LinearLayout copy_text_layout;
		//保存图片
		LinearLayout save_tupian_layout;
	}
}
