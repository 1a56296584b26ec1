/*
 * Adds nothing, so clicks behave exactly as in OnShareGrideviewClick.
 */
package cn.tormerio.weishang.home_page;

public class OnWeidianShareGridClick extends OnShareGrideviewClick {

	public OnWeidianShareGridClick(Home_PageFragmentActivity activity, String content, String title) {
		super(activity, content, title);
	}
}
