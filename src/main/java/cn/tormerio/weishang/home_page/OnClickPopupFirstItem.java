/*
 * Popup item that closes the menu, then opens the share panel for the page's current share content
 * and product id. The image argument is null and the last flag is false.
 */
package cn.tormerio.weishang.home_page;

import android.view.View;

import com.baidu.frontia.api.FrontiaSocialShareContent;

// 分享当前页面的内容
public class OnClickPopupFirstItem extends OnClickPopupLayout {

	public OnClickPopupFirstItem(Home_PageFragmentActivity activity) {
		super(activity);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		FrontiaSocialShareContent content = activity.shareContent;
		activity.showShareDialog(Home_PageFragmentActivity.productId, content.getTitle(), content.getContent(),
				content.getLinkUrl(), null, false);
	}
}
