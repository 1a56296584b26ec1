/*
 * Share-panel click that shares as the base class does, then has the home activity report the
 * share to be counted.
 */
package cn.tormerio.weishang.home_page;

import android.view.View;
import android.widget.AdapterView;

public class OnAuthorizedShareGridClick extends OnShareGrideviewClick {

	public OnAuthorizedShareGridClick(Home_PageFragmentActivity activity, String content, String title) {
		super(activity, content, title);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		super.onItemClick(parent, view, position, id);
		// Runs right after super, with no check of how the share turned out.
		Home_PageFragmentActivity.requestAddShareCount(activity);
	}
}
