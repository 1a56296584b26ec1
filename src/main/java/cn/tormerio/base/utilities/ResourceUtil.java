/*
 * Looks up a string resource by id through the context's resources.
 */
package cn.tormerio.base.utilities;

import android.content.Context;

public class ResourceUtil {

	public static String getString(Context context, int id) {
		return context.getResources().getString(id);
	}
}
