/*
 * Page whose AppsFragment text view shows the title 客户管理.
 */
package cn.tormerio.weishang.base.customer_manage;

import cn.tormerio.base.AppsFragment;

public class CustomerManageFragment extends AppsFragment {

	public CustomerManageFragment() {
		title = "客户管理";
	}
}
