/*
 * Downloads an APK update into a fixed file on external storage and takes the user from the
 * progress bar to the install step. StartDownLoadApkTask submits a downLoadApp task when the
 * network is up. Its doTask streams the HTTP body to disk and posts each new percentage to
 * downloadApkhandle. If the loop ended without cancellation, it also posts DOWNLOAD_APK_SUCCESS to
 * handle, which swaps the progress row for the install buttons. count, local_progress,
 * download_flag and fileOutputStream are shared between the task and the methods called from the
 * UI: cancel, InterceptDownLoad and cleanDownloadCache stop or reset them.
 */
package com.example.zszpw_9.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import ckb.android.tsou.activity.R;
import ckb.android.tsou.tuils.NetUtils;

import cn.sylavik.entity.AdvDataShare;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

import norvilia.android.tsou.task.Task;
import norvilia.android.tsou.task.TaskManager;
import ckb.android.tsou.tuils.VolleyRequestUtil;

import welrono.protocol.constant.NetworkConstant;

@SuppressLint("NewApi")
public class DownLoadAppPopupWindow extends PopupWindow implements
		OnClickListener {
	private static final String TAG = "DownLoadAppPopupWindow";
	private static final String FRIEND_APK_NAME = "ckb.apk";
	/**
	 * The what value that handle treats as a finished download.
	 */
	private static final int DOWNLOAD_APK_SUCCESS = 5002;
	private ProgressBar download_bar;
	/**
	 * Running total of bytes written; only cleanDownloadCache and the cancel button zero it, so a
	 * new download must follow one of them for progress to start from 0%.
	 */
	private int count;
	private TextView download_app_title;
	private LinearLayout download_layout;
	private TextView download_success_desc;
	private TextView download_percent;
	private TextView download_memory_success;
	private TextView download_memory_total;
	private Button quxiao_button;
	private Button queren_install_button;
	private Button quxiao_install_button;
	private View mMenuView;
	private Context mContext;
	private LayoutInflater mInflater;
	private FileOutputStream fileOutputStream = null;
	/**
	 * Last percentage computed by the task; checkDownloadSuccess compares it with 100.
	 */
	private int local_progress;
	/**
	 * Checked after each chunk is written; setting it false stops the copy loop and suppresses the
	 * success message.
	 */
	private Boolean download_flag = true;

	/**
	 * Same view switch as the DOWNLOAD_APK_SUCCESS case in handle, plus the completed title, for
	 * callers that already know the download has finished.
	 */
	public void setDownload_success() {
		this.download_app_title.setText("新版本下载完成");
		this.download_layout.setVisibility(View.GONE);
		this.download_success_desc.setVisibility(View.VISIBLE);
		this.quxiao_button.setVisibility(View.GONE);
		this.queren_install_button.setVisibility(View.VISIBLE);
		this.quxiao_install_button.setVisibility(View.VISIBLE);
	}

	/**
	 * Both handlers use the no-argument Handler constructor, so they bind to the Looper of the
	 * thread that builds this window, and the view updates run there rather than on the download
	 * thread.
	 */
	Handler downloadApkhandle = new Handler() {
		public void handleMessage(android.os.Message msg) {
			Bundle bundle = msg.getData(); // 取出附加的消息
			int progress = bundle.getInt("download_progress");
			Log.e(TAG, "主线程中下载进度2=" + progress);
			download_bar.setProgress(progress);
			download_percent.setText(progress + "%");
			download_memory_success.setText(progress + "");
			super.handleMessage(msg);
		}
	};

	Handler handle = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case DOWNLOAD_APK_SUCCESS:
				download_layout.setVisibility(View.GONE);
				download_success_desc.setVisibility(View.VISIBLE);
				quxiao_button.setVisibility(View.GONE);
				queren_install_button.setVisibility(View.VISIBLE);
				quxiao_install_button.setVisibility(View.VISIBLE);

				break;

			default:
				break;
			}
			super.handleMessage(msg);
		};
	};

	public DownLoadAppPopupWindow(Activity context) {
		super(context);
		this.mContext = context;
		this.mInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.mMenuView = mInflater.inflate(R.layout.download_app_alert_dialog,
				null);

		download_app_title = (TextView) mMenuView
				.findViewById(R.id.download_app_title);
		download_layout = (LinearLayout) mMenuView
				.findViewById(R.id.download_layout);

		download_bar = (ProgressBar) mMenuView.findViewById(R.id.download_bar);

		download_bar.setMax(100);
		download_bar.setProgress(0);

		download_flag = true;
		download_success_desc = (TextView) mMenuView
				.findViewById(R.id.download_success_desc);
		download_percent = (TextView) mMenuView
				.findViewById(R.id.download_percent);
		download_memory_success = (TextView) mMenuView
				.findViewById(R.id.download_memory_success);
		download_memory_total = (TextView) mMenuView
				.findViewById(R.id.download_memory_total);
		quxiao_button = (Button) mMenuView.findViewById(R.id.quxiao_button);
		quxiao_button.setOnClickListener(this);
		queren_install_button = (Button) mMenuView
				.findViewById(R.id.queren_install_button);
		queren_install_button.setOnClickListener(this);
		quxiao_install_button = (Button) mMenuView
				.findViewById(R.id.quxiao_install_button);
		quxiao_install_button.setOnClickListener(this);

		// 设置弹出窗体的View
		this.setContentView(mMenuView);
		// 设置弹出窗体的宽
		this.setWidth(AdvDataShare.SCREEN_WIDTH - 100);
		// 设置弹出窗体的高
		this.setHeight(LayoutParams.WRAP_CONTENT);
		// 设置弹出窗体可点击
		this.setFocusable(true);
		// 实例化一个ColorDrawable颜色为半透明
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		this.setBackgroundDrawable(dw);
	}

	public int getLocal_progress() {
		return local_progress;
	}

	public void setLocal_progress(int local_progress) {
		this.local_progress = local_progress;
	}

	// 开始下载新版本
	public void StartDownLoadApkTask() {
		// With no connection nothing is submitted and no message is shown, so the popup stays at
		// its current progress.
		boolean isConnect = NetUtils
				.isConnect(mContext);
		if (isConnect) {
			TaskManager.getInstance().submit(new downLoadApp(Task.TASK_PRIORITY_NORMAL));
		}
	}

	// 清空下载缓存
	public void cleanDownloadCache() {
		// 清除sd卡文件
		File apk_File = new File(Environment.getExternalStorageDirectory(),
				FRIEND_APK_NAME);
		// Removes any earlier APK before resetting the counters, so the next download writes a
		// fresh file and computes its progress from zero.
		deleteFile(apk_File);

		count = 0;
		local_progress = 0;
		download_bar.setMax(100);
		download_bar.setProgress(0);

		download_flag = true;
		this.download_percent.setText("0%");
		this.download_memory_success.setText("0");

	}

	// 删除文件
	public void deleteFile(File file) {
		// Directories are emptied recursively first because File.delete removes a directory only
		// once it has no entries. The later delete then removes the directory itself; for a plain
		// file it simply runs a second time.
		if (file.exists()) {
			if (file.isFile()) {
				file.delete();
				Log.e(TAG, "删除残留文件执行啦");
			} else if (file.isDirectory()) {
				File files[] = file.listFiles();
				for (int i = 0; i < files.length; i++) {
					this.deleteFile(files[i]);
				}
			}
			file.delete();
		} else {
			Log.e(TAG, "当前文件不存在");

		}
	}

	/**
	 * Closing the stream from outside makes the task's next write throw IOException. Clearing the
	 * flag keeps the loop and the success message from going on even if the close itself failed.
	 */
	public void InterceptDownLoad() {
		if (fileOutputStream != null) {
			try {
				fileOutputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		download_flag = false;
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.quxiao_button:
			// Cancel closes the stream and clears the flag like InterceptDownLoad, then also
			// deletes the partial file and resets the progress state before dismissing.
			try {
				if (fileOutputStream != null)
					fileOutputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}

			File apk_File = new File(Environment.getExternalStorageDirectory(),
					FRIEND_APK_NAME);
			deleteFile(apk_File);
			this.download_bar.setProgress(0);
			download_flag = false;
			count = 0;
			local_progress = 0;
			dismiss();
			Toast.makeText(mContext, "下载新版本被取消", Toast.LENGTH_SHORT).show();
			break;
		case R.id.queren_install_button:
			Intent intent = new Intent();
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setAction(Intent.ACTION_VIEW);
			// Opens the saved file with the package-archive MIME type so the system installer
			// handles it; FLAG_ACTIVITY_NEW_TASK lets the start succeed from a context that is not
			// an Activity.
			intent.setDataAndType(Uri.fromFile(new File(Environment
					.getExternalStorageDirectory(), FRIEND_APK_NAME)),
					"application/vnd.android.package-archive");
			mContext.startActivity(intent);
			break;
		case R.id.quxiao_install_button:
			dismiss();
			break;

		default:
			break;
		}

	}

	class downLoadApp extends Task {

		public downLoadApp(int priority) {
			super(priority);
		}

		@Override
		protected void doTask() {
			Log.e(TAG, "当前下载全路径=" + NetworkConstant.APP_UPDATE_SERVE);
			HttpClient httpClient = new DefaultHttpClient();
			// The request URL is VolleyRequestUtil.ServerUrl applied to APP_UPDATE_SERVE; the log
			// line above prints the raw constant, not this final URL.
			HttpGet httpGet = new HttpGet(VolleyRequestUtil.ServerUrl(mContext, NetworkConstant.APP_UPDATE_SERVE));
			HttpResponse httpResponse;
			try {
				httpResponse = httpClient.execute(httpGet);

				HttpEntity httpEntity = httpResponse.getEntity();

				long length = httpEntity.getContentLength();
				Log.e(TAG, "length=" + length);
				Log.isLoggable("DownTag", (int) length);

				InputStream is = httpEntity.getContent();

				if (is != null) {

					File file = new File(
							Environment.getExternalStorageDirectory(),
							FRIEND_APK_NAME);

					// FileOutputStream truncates any existing file of that name. The stream is
					// kept in a field so that cancel and InterceptDownLoad can close it from
					// another thread.
					fileOutputStream = new FileOutputStream(file);

					byte[] buf = new byte[1024];
					int ch = -1;

					do {
						// read returns -1 at the end of the stream, and that ends the loop here;
						// the while condition only adds the cancellation check.
						ch = is.read(buf);
						if (ch <= 0)
							break;
						fileOutputStream.write(buf, 0, ch);
						count += ch;
						Log.e(TAG, "count=" + count);
						Log.e(TAG, "length=" + length);
						// Float division keeps the fraction until the cast truncates it: 512000 of
						// 1024000 bytes gives 50, and 1023 of 1024 gives 99.
						local_progress = (int) (((float) count / length) * 100);
						Log.e(TAG, "子线程中下载进度=" + local_progress);
						// Each chunk sends one message, and a read returns at most 1024 bytes, so
						// a 1 MB body queues at least about a thousand progress updates.
						Message download_msg = downloadApkhandle
								.obtainMessage();
						Bundle bundle = new Bundle();
						bundle.putInt("download_progress", local_progress);
						download_msg.setData(bundle);
						downloadApkhandle.sendMessage(download_msg);
					} while (download_flag);
					Log.e(TAG, "下载结束");
					fileOutputStream.close();
					Log.e(TAG, "fileOutputStream.close()执行完毕");
					Log.e(TAG, "is.close()执行完毕");
				} else {
					// Neither catch below handles this RuntimeException, so it propagates out of
					// doTask.
					throw new RuntimeException("isStream is null");
				}
				// A cancelled loop leaves download_flag false, so only a run that was not
				// cancelled sends the success message.
				if (download_flag) {
					handle.sendEmptyMessage(DOWNLOAD_APK_SUCCESS);
				}
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
				InterceptDownLoad();
			}
		}

	}

	public boolean checkDownloadSuccess() {
		Log.e(TAG, "------local_progress=" + local_progress);
		// Because doTask truncates the percentage, this is true only when count has reached, or
		// come within float rounding of, the reported content length.
		if (local_progress == 100) {
			return true;
		} else {
			return false;
		}

	}
}
