/*
 * Click handler that closes the given activity, used as the photo screen's back button.
 */
package cn.tormerio.base.utilities;

import android.app.Activity;
import android.view.View;

public class OpenPhotoBackListener implements View.OnClickListener {

	private final Activity activity;

	public OpenPhotoBackListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
