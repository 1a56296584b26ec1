/*
 * Broadcast receiver that passes the title, content and linkUrl extras to the home activity's
 * shareWeidian. Missing extras arrive as null.
 */
package cn.tormerio.weishang.home_page;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ShareReceiver extends BroadcastReceiver {

	private final Home_PageFragmentActivity activity;

	public ShareReceiver(Home_PageFragmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.shareWeidian(intent.getStringExtra("title"), intent.getStringExtra("content"),
				intent.getStringExtra("linkUrl"));
	}
}
