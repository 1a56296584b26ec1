/*
 * Base click handler for the share popup that closes it; subclasses call super first, then act.
 */
package cn.tormerio.weishang.home_page;

import android.view.View;

// 关闭弹出菜单
public class OnClickPopupLayout implements View.OnClickListener {

	/**
	 * Package-private so subclasses can reach the activity.
	 */
	final Home_PageFragmentActivity activity;

	public OnClickPopupLayout(Home_PageFragmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.popupWindowdismiss();
	}
}
