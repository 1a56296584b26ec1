/* Stand-in for Baidu Frontia, a sharing and sign-in service that is not served. */
package com.baidu.frontia;

import android.content.Context;

import com.baidu.frontia.api.FrontiaSocialShare;

public class Frontia {

	private static final FrontiaSocialShare socialShare = new FrontiaSocialShare();

	public static boolean init(Context context, String apiKey) {
		return true;
	}

	public static FrontiaSocialShare getSocialShare() {
		return socialShare;
	}
}
