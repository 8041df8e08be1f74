/*
 * Runs a WebSocket client for the message server while the service lives: onCreate builds and
 * connects it, and onDestroy closes it. Screens reach the service through the binder's getService
 * and GetServiceClient. Incoming text is posted to the main thread and handed to ReceiveNotice,
 * which stores it and sends the MAIN_PROJECT_RECEIVE_NEW_MESSAGE broadcast. On close, a
 * chonglian_right_now of "true" is reset and a fresh client replaces the old one.
 */
package ckb.android.tsou.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import ckb.android.tsou.tuils.VolleyRequestUtil;

import cn.sylavik.entity.AdvDataShare;
import cn.sylavik.entity.MessageAttach;
import cn.sylavik.entity.MessageRedPoint;

import com.google.gson.Gson;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;
import java.util.List;

import welrono.protocol.constant.NetworkConstant;

/**
 * The message connection that the screens bind: a WebSocket client to the message server. The
 * notices that the server pushes are kept for the signed-in user; a close after the
 * customer-service login (chonglian_right_now "true") connects again.
 */
public class CkbMessageService extends Service {
	private final static String TAG = "CkbMessageService";
	private final IBinder binder = new CkbWebSocketClientBinder();
	private WebSocketClient client;
	/**
	 * Tied to the main looper so that the client's callbacks, which arrive on its own thread, hand
	 * their work to the main thread.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());
	private Gson gson = new Gson();

	public class CkbWebSocketClientBinder extends Binder {
		public CkbMessageService getService() {
			return CkbMessageService.this;
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();
		client = newClient();
		client.connect();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	@Override
	public void onDestroy() {
		client.close();
		super.onDestroy();
	}

	public WebSocketClient GetServiceClient() {
		return client;
	}

	/** CHAT_MESSAGE_URL, or the same port on the host of the server setting where it is set. */
	private URI messageUri() {
		String url = NetworkConstant.CHAT_MESSAGE_URL;
		String server = getSharedPreferences("UserInfo", MODE_PRIVATE).getString(VolleyRequestUtil.SERVER_ADDRESS, null);
		if (server != null && server.length() > 0) {
			url = url.replace(Uri.parse(url).getHost(), Uri.parse(server).getHost());
		}
		return URI.create(url);
	}

	private WebSocketClient newClient() {
		return new WebSocketClient(messageUri()) {
			@Override
			public void onOpen(ServerHandshake handshake) {
				Log.e(TAG, "message connection open");
			}

			@Override
			public void onMessage(final String message) {
				Log.e(TAG, "message: " + message);
				handler.post(new Runnable() {
					public void run() {
						ReceiveNotice(message);
					}
				});
			}

			@Override
			public void onClose(int code, String reason, boolean remote) {
				Log.e(TAG, "message connection closed: " + reason);
				// 客服登录后关闭连接, 要求马上重连
				if ("true".equals(AdvDataShare.chonglian_right_now)) {
					// The flag is reset first, so one request yields one reconnect. The new client
					// is built on the main thread and replaces the field that GetServiceClient
					// returns.
					AdvDataShare.chonglian_right_now = "false";
					handler.post(new Runnable() {
						public void run() {
							client = newClient();
							client.connect();
						}
					});
				}
			}

			@Override
			public void onError(Exception ex) {
				Log.e(TAG, "message connection error: " + ex);
			}
		};
	}

	/** A notice (a JSON object with MessageAttach's fields) is kept for the signed-in user, whose red point then shows. */
	private void ReceiveNotice(String message) {
		try {
			MessageAttach notice = gson.fromJson(message, MessageAttach.class);
			// Input that parses to null, or JSON without notice_type, is dropped without being
			// stored.
			if (notice == null || notice.getNotice_type() == null) {
				return;
			}
			// If userId is not a number the parse throws; the catch logs it and nothing is stored.
			int user_id = Integer.parseInt(AdvDataShare.userId);
			notice.setUser_id(user_id);
			notice.save();
			List<MessageRedPoint> point_list = MessageRedPoint.findWithQuery(MessageRedPoint.class,
					"SELECT * FROM ckb_system_message_point WHERE user_id=?", user_id + "");
			// Keeps one red-point row per user: the first match is reused, otherwise a new row is
			// made.
			MessageRedPoint point = point_list.size() > 0 ? point_list.get(0) : new MessageRedPoint();
			point.setUser_id(user_id);
			point.setIs_display(1);
			point.save();
			sendBroadcast(new Intent("MAIN_PROJECT_RECEIVE_NEW_MESSAGE"));
		} catch (Exception e) {
			Log.e(TAG, "not a notice: " + message + " " + e);
		}
	}
}
