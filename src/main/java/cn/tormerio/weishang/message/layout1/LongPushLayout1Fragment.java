/*
 * Page whose AppsFragment text view shows the title 推送消息.
 */
package cn.tormerio.weishang.message.layout1;

import cn.tormerio.base.AppsFragment;

public class LongPushLayout1Fragment extends AppsFragment {

	public LongPushLayout1Fragment() {
		title = "推送消息";
	}
}
