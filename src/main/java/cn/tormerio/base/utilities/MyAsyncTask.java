/*
 * Decodes the photo screen's image file off the main thread, then shows the bitmap in the zoomable
 * view and keeps it on the activity. A missing path or an undecodable file shows a toast instead.
 */
package cn.tormerio.base.utilities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.Toast;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

public class MyAsyncTask extends AsyncTask<String, Void, Bitmap> {

	private final OpenPhotoActivity activity;
	private final ImageViewTouch imageView;

	public MyAsyncTask(OpenPhotoActivity activity, ImageViewTouch imageView) {
		this.activity = activity;
		this.imageView = imageView;
	}

	@Override
	protected Bitmap doInBackground(String... params) {
		// params are not read; the path comes from the activity. decodeFile gives null for an
		// unreadable file, which then takes the toast branch.
		return activity.imagePath == null ? null : BitmapFactory.decodeFile(activity.imagePath);
	}

	@Override
	protected void onPostExecute(Bitmap bitmap) {
		if (bitmap == null) {
			Toast.makeText(activity, "无法打开图片", Toast.LENGTH_SHORT).show();
		} else {
			activity.bitmap = bitmap;
			imageView.setImageBitmap(bitmap);
		}
	}
}
