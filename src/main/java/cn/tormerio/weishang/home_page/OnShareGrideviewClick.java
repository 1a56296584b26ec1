/*
 * Share-panel item click that closes the panel and shares through channel number position + 1. It
 * uses the page's link and image, but this panel's own title and content.
 */
package cn.tormerio.weishang.home_page;

import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

// 分享面板：第 i 项分享到途径 i+1
public class OnShareGrideviewClick implements OnItemClickListener {

	/**
	 * Package-private so subclasses can reach the activity.
	 */
	final Home_PageFragmentActivity activity;
	private final String content;
	private final String title;

	public OnShareGrideviewClick(Home_PageFragmentActivity activity, String content, String title) {
		this.activity = activity;
		this.content = content;
		this.title = title;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.shareDialog.dismiss();
		Uri image = activity.shareContent.getImageUri();
		// The first cell, position 0, sends channel "1". A null image Uri goes on as null, not the
		// text "null".
		activity.share(String.valueOf(position + 1), activity.shareContent.getLinkUrl(),
				image == null ? null : image.toString(), title, content);
	}
}
