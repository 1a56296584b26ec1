/*
 * Launcher screen that stacks the embedded home activity's window, started under id "0", above a
 * 分销 button. The home window takes all the leftover height through height 0 and weight 1. Clicking
 * the button sends a local broadcast that receivers in the same process can pick up.
 */
package cn.tormerio.weishang.home_page;

import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

// 启动页：tab 0 为首页
public class Home_PageLayoutHomeFragmentActivity extends ActivityGroup implements View.OnClickListener {

	private int currentIndex;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		// Id "0" is also the key for fetching this embedded activity back through
		// getActivity("0").
		layout.addView(getLocalActivityManager().startActivity("0", new Intent(this, Home_PageFragmentActivity.class))
				.getDecorView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		// 分销图标
		Button fenxiaoIcon = new Button(this);
		fenxiaoIcon.setText("分销");
		fenxiaoIcon.setOnClickListener(this);
		layout.addView(fenxiaoIcon);
		setContentView(layout);
	}

	@Override
	public void onClick(View v) {
		// The action string is the only link to its receiver, so both must match exactly.
		LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("Home_PageLayoutHomeFragmentActivity_fenxiaoIcon"));
	}

	public int getCurrentIndex() {
		return currentIndex;
	}
}
