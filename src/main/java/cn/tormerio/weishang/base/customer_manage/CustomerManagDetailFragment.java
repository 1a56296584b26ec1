/*
 * Page whose AppsFragment text view shows the title 客户详情.
 */
package cn.tormerio.weishang.base.customer_manage;

import cn.tormerio.base.AppsFragment;

public class CustomerManagDetailFragment extends AppsFragment {

	public CustomerManagDetailFragment() {
		title = "客户详情";
	}
}
