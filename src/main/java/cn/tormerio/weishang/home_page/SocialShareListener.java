/*
 * Reports a share's outcome on the home activity: a short toast on success, an alert on failure
 * and nothing on cancel. The error code and message are never shown.
 */
package cn.tormerio.weishang.home_page;

import android.widget.Toast;

import cn.tormerio.base.utilities.AppsUtils;

import com.baidu.frontia.api.FrontiaSocialShare.FrontiaSocialShareListener;

public class SocialShareListener implements FrontiaSocialShareListener {

	private final Home_PageFragmentActivity activity;

	public SocialShareListener(Home_PageFragmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess() {
		Toast.makeText(activity, "分享成功！", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onFailure(int errCode, String errMsg) {
		AppsUtils.showDialog(activity, "分享失败！");
	}

	@Override
	public void onCancel() {
	}
}
