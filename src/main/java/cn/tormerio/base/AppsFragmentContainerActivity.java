/*
 * Hosts all pages in one container view. On a fresh start onCreate adds a bare AppsFragment as the
 * root page. Navigation.pushNext then swaps later pages in on the back stack, so the back key
 * returns to the previous one. GetCurrentFragment reads whichever page fills the container at that
 * moment.
 */
package cn.tormerio.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import cn.tormerio.base.views.AppsLoadingDialog;
import cn.tormerio.weishang.fuyoucaifu.R;

public class AppsFragmentContainerActivity extends FragmentActivity {

	public AppsLoadingDialog loadingDialog;
	public Navigation navigationFragment = new Navigation();

	// 页面栈，后退键返回上一页
	public class Navigation {
		public int tab_index;

		public void pushNext(Fragment fragment, boolean animated) {
			// The animated flag is ignored. Each push replaces the container's page and records
			// one back-stack step with a null name, so one back press pops one page.
			getSupportFragmentManager().beginTransaction()
					.replace(R.id.apps_fragment_container, fragment).addToBackStack(null).commit();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.apps_fragment_container);
		// 根页面
		if (savedInstanceState == null) {
			// Skipped on restore because the fragment manager re-creates saved pages itself;
			// adding here as well would stack a second root.
			getSupportFragmentManager().beginTransaction()
					.add(R.id.apps_fragment_container, new AppsFragment()).commit();
		}
	}

	public View appsFragmentGetNavigationView() {
		return findViewById(R.id.apps_navigation);
	}

	public Fragment GetCurrentFragment() {
		return getSupportFragmentManager().findFragmentById(R.id.apps_fragment_container);
	}

	public void sendDirect(String tag) {
	}

	public void sendDirectFromNormalTab(String tag) {
	}

	public void test() {
	}
}
