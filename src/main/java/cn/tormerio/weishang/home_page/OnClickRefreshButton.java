/*
 * Rebuilds the page on top of the home activity, both for the refresh button and for notifications
 * it is registered under. Detaching and then reattaching the fragment in one transaction makes it
 * drop its view and create a new one.
 */
package cn.tormerio.weishang.home_page;

import android.support.v4.app.Fragment;
import android.view.View;

import cn.tormerio.base.utilities.NotificationCenter.NotificationListener;

// 重新加载最上层的页面
public class OnClickRefreshButton implements View.OnClickListener, NotificationListener {

	private final Home_PageFragmentActivity activity;

	public OnClickRefreshButton(Home_PageFragmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The name is not read, so null serves here.
		onNotification(null);
	}

	@Override
	public void onNotification(String name) {
		Fragment page = activity.GetCurrentFragment();
		activity.getSupportFragmentManager().beginTransaction().detach(page).attach(page).commit();
	}
}
