/*
 * Reads server settings from string resources. getInstance builds a new object on every call
 * instead of sharing one.
 */
package cn.tormerio.base.vo;

import android.content.Context;

import cn.tormerio.weishang.fuyoucaifu.R;

public class AppsDataInfo {

	private final Context context;

	private AppsDataInfo(Context context) {
		this.context = context;
	}

	public static AppsDataInfo getInstance(Context context) {
		return new AppsDataInfo(context);
	}

	public String getServer() {
		return context.getString(R.string.apps_server);
	}
}
