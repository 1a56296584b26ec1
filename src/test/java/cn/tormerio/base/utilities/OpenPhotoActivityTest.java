/*
 * Robolectric tests of the photo screen. Each test writes a 40×30 PNG to a temp file and opens the
 * screen on a file or content Uri. It then waits for the background decode before checking the
 * bitmap, the bar toggle, the media-store lookup, the failure toast and the back button.
 */
package cn.tormerio.base.utilities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.database.*;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.*;

import java.io.*;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OpenPhotoActivityTest {

	// The media store: each row's _data is the test's photo.
	public static class MediaProvider extends SearchRecentSuggestionsProvider {
		/**
		 * Returning true marks the provider as ready.
		 */
		public boolean onCreate() { return true; }
		/**
		 * The uri and selection are ignored: every query gets one row carrying the photo path in
		 * the requested column.
		 */
		public Cursor query(Uri uri, String[] columns, String s, String[] a, String o) {
			MatrixCursor cursor = new MatrixCursor(columns);
			cursor.addRow(new Object[] { photo });
			return cursor;
		}
	}

	/**
	 * Static so the provider, which Robolectric builds rather than the test, sees the current
	 * path.
	 */
	static String photo;

	static OpenPhotoActivity open(Uri uri) throws Exception {
		File file = File.createTempFile("photo", ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		photo = file.getPath();
		OpenPhotoActivity activity = Robolectric.buildActivity(OpenPhotoActivity.class, new Intent().setData(uri == null ? Uri.fromFile(file) : uri)).setup().get();
		// Polls up to 200 times at 10ms, about 2s, idling the main looper so onPostExecute can
		// run. It stops once a bitmap or a toast appears.
		for (int i = 0; i < 200 && activity.bitmap == null && ShadowToast.shownToastCount() == 0; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return activity;
	}

	static void tap(View view) {
		// A down event and an up event 50ms later at the same point read as a tap. Idling one
		// second lets the confirmed single tap fire after the double-tap wait.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10, 10, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	@Test
	public void fileUriShowsPhotoAndTapsToggleBar() throws Exception {
		OpenPhotoActivity activity = open(null);
		// Width 40 shows that the decoded bitmap is the file written above.
		assertEquals(40, activity.bitmap.getWidth());
		tap(activity.findViewById(R.id.imageview));
		// The first tap hides the bar and the second shows it again.
		assertEquals(View.GONE, activity.bottomBar.getVisibility());
		tap(activity.findViewById(R.id.imageview));
		assertEquals(View.VISIBLE, activity.bottomBar.getVisibility());
	}

	@Test
	public void contentUriIsResolvedThroughMediaStore() throws Exception {
		// Registers the fake provider under the media authority so the content Uri resolves to it.
		Robolectric.buildContentProvider(MediaProvider.class).create(MediaStore.AUTHORITY);
		OpenPhotoActivity activity = open(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "7"));
		// The resolved path must be the one the fake provider returned.
		assertEquals(photo, activity.imagePath);
		assertEquals(40, activity.bitmap.getWidth());
	}

	@Test
	public void uriToNoPhotoShowsMessageAndBackCloses() throws Exception {
		// No provider has this authority, so the lookup yields no path and no bitmap.
		OpenPhotoActivity activity = open(Uri.parse("content://no.such.provider/photo/1"));
		assertNull(activity.bitmap);
		assertEquals("无法打开图片", ShadowToast.getTextOfLatestToast());
		// The back button must finish the activity.
		activity.findViewById(R.id.open_photo_back).performClick();
		assertTrue(activity.isFinishing());
	}
}
