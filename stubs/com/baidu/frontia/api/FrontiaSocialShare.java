/* Stand-in for Baidu Frontia's sharing: keeps what it is given, answers each share as a success,
 * and for COPYLINK puts the link on the clipboard. */
package com.baidu.frontia.api;

import android.content.Context;
import android.text.ClipboardManager;

import java.util.HashMap;
import java.util.Map;

public class FrontiaSocialShare {

	public interface FrontiaSocialShareListener {
		void onSuccess();
		void onFailure(int errCode, String errMsg);
		void onCancel();
	}

	public final Map<String, String> clientIds = new HashMap<>();
	public final Map<String, String> clientNames = new HashMap<>();
	public FrontiaSocialShareContent lastContent;
	public String lastMediaType;
	private Context context;

	public void setContext(Context context) {
		this.context = context;
	}

	public void setClientId(String mediaType, String clientId) {
		clientIds.put(mediaType, clientId);
	}

	public void setClientName(String mediaType, String clientName) {
		clientNames.put(mediaType, clientName);
	}

	public void share(FrontiaSocialShareContent content, String mediaType, FrontiaSocialShareListener listener, boolean edit) {
		lastContent = content;
		lastMediaType = mediaType;
		if (mediaType.equals("COPYLINK")) {
			((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setText(content.getLinkUrl());
		}
		listener.onSuccess();
	}
}
