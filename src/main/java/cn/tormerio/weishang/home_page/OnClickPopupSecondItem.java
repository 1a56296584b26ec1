/*
 * Popup item that closes the menu and shares the page's link through channel "8".
 */
package cn.tormerio.weishang.home_page;

import android.view.View;

import com.baidu.frontia.api.FrontiaSocialShareContent;

// 复制当前页面的链接
public class OnClickPopupSecondItem extends OnClickPopupLayout {

	public OnClickPopupSecondItem(Home_PageFragmentActivity activity) {
		super(activity);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		FrontiaSocialShareContent content = activity.shareContent;
		// The image argument is null, so only the title, content and link go out.
		activity.share("8", content.getLinkUrl(), null, content.getTitle(), content.getContent());
	}
}
