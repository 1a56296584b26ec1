/*
 * Single-tap handler for the photo view that flips the photo screen's bottom bar on each confirmed
 * tap.
 */
package cn.tormerio.base.utilities;

import android.view.View;

import it.sephiroth.android.library.imagezoom.ImageViewTouch.OnImageViewTouchSingleTapListener;

// 单击图片显示或隐藏底栏
public class OpenPhotoTapListener implements OnImageViewTouchSingleTapListener {

	private final OpenPhotoActivity activity;

	public OpenPhotoTapListener(OpenPhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSingleTapConfirmed() {
		// Any state other than VISIBLE, including INVISIBLE, becomes VISIBLE.
		activity.bottomBar.setVisibility(activity.bottomBar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
	}
}
