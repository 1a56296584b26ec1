/*
 * Share-button handler that passes the activity, context and anchor view given at construction to
 * the activity's static toggleRightPopupWindow. The clicked view itself is not used.
 */
package cn.tormerio.weishang.home_page;

import android.content.Context;
import android.view.View;

public class OnClickShareButton implements View.OnClickListener {

	private final Home_PageFragmentActivity activity;
	private final Context context;
	private final View anchor;

	public OnClickShareButton(Home_PageFragmentActivity activity, Context context, View anchor) {
		this.activity = activity;
		this.context = context;
		this.anchor = anchor;
	}

	@Override
	public void onClick(View v) {
		Home_PageFragmentActivity.toggleRightPopupWindow(activity, context, anchor);
	}
}
