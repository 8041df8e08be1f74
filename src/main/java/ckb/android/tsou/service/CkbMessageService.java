package ckb.android.tsou.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import ckb.android.tsou.tuils.VolleyRequestUtil;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;

import welrono.protocol.constant.NetworkConstant;

/** The message connection that the screens bind: a WebSocket client to the message server. */
public class CkbMessageService extends Service {
	private final static String TAG = "CkbMessageService";
	private final IBinder binder = new CkbWebSocketClientBinder();
	private WebSocketClient client;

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
			public void onMessage(String message) {
				Log.e(TAG, "message: " + message);
			}

			@Override
			public void onClose(int code, String reason, boolean remote) {
				Log.e(TAG, "message connection closed: " + reason);
			}

			@Override
			public void onError(Exception ex) {
				Log.e(TAG, "message connection error: " + ex);
			}
		};
	}
}
