/*
 * Sends form-encoded POST requests on a new thread and reports the outcome on the given context's
 * main thread. The listener gets the response text, or a failure call on any I/O error, and the
 * same url string is passed back in both cases.
 */
package cn.tormerio.base.utilities;

import android.content.Context;
import android.os.Handler;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public class AppsHttpRequest {

	private final Handler handler;

	public AppsHttpRequest(Context context) {
		// Bound to the main looper so listener callbacks can touch views.
		handler = new Handler(context.getMainLooper());
	}

	// 回调交回原来的 url 对象
	public void post(HttpRequestListener listener, String url, Map<String, String> params) {
		new Thread(() -> {
			String data = null;
			try {
				StringBuilder form = new StringBuilder();
				for (Map.Entry<String, String> param : params.entrySet()) {
					// Each pair gets a leading '&' and only values are URL-encoded, so {a: "x y"}
					// gives "&a=x+y".
					form.append('&').append(param.getKey()).append('=').append(URLEncoder.encode(param.getValue(), "UTF-8"));
				}
				HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
				connection.setDoOutput(true);
				// substring(1) drops the first '&'.
				connection.getOutputStream().write(form.substring(1).getBytes("UTF-8"));
				data = new String(connection.getInputStream().readAllBytes(), "UTF-8");
			} catch (IOException e) {
				// data stays null: the request failed
			}
			// Copied to an effectively final local so the lambda below can capture it.
			String body = data;
			handler.post(() -> {
				if (body == null) {
					// Inside a lambda, this is still the AppsHttpRequest, so listeners can tell
					// requests apart.
					listener.httpRequestDidFail(this, url);
				} else {
					listener.httpRequestDidFinish(this, url, body);
				}
			});
		}).start();
	}
}
