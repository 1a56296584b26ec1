/*
 * Turns an image Uri into a file path by looking content Uris up in the media data column.
 */
package cn.tormerio.base.utilities;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class ImageUtils {

	// content:// 从媒体库的 _data 列取路径，file:// 直接取路径
	public static String getPathFromMediaContent(Context context, Uri uri) {
		if (!"content".equals(uri.getScheme())) {
			return uri.getPath();
		}
		try (Cursor cursor = context.getContentResolver().query(uri, new String[] { MediaStore.MediaColumns.DATA },
				null, null, null)) {
			// Null when the provider returns no cursor or no rows. Try-with-resources closes the
			// cursor and accepts a null one.
			return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
		}
	}
}
