/*
 * Screen opened with a QQ friend share result. It hands the result to the statically registered
 * listener and then closes itself at once.
 */
package cn.tormerio.weishang.fuyoucaifu.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.baidu.frontia.api.FrontiaSocialShare.FrontiaSocialShareListener;

// QQ好友分享的结果交给登记的监听者，然后关闭
public class FrontiaQQFriendShareReceiverActivity extends Activity {

	private static FrontiaSocialShareListener listener;

	public static void setOnFrontiaSocialShareListener(FrontiaSocialShareListener shareListener) {
		listener = shareListener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// result：0 成功，-1 取消，其他为错误码
		int result = getIntent().getIntExtra("result", 0);
		// A missing result extra defaults to 0, so it counts as success.
		if (listener == null) {
			// 分享页已关闭
		} else if (result == 0) {
			listener.onSuccess();
		} else if (result == -1) {
			listener.onCancel();
		} else {
			listener.onFailure(result, null);
		}
		// Runs in every branch, so this screen never stays open.
		finish();
	}
}
