/*
 * Adds nothing to OnClickRefreshButton, so it rebuilds the top page the same way.
 */
package cn.tormerio.weishang.home_page;

public class OnLoginNotification extends OnClickRefreshButton {

	public OnLoginNotification(Home_PageFragmentActivity activity) {
		super(activity);
	}
}
