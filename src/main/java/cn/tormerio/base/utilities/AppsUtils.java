/*
 * Static helpers shared across screens. They read the member id from default preferences, cut the
 * JSON out of a callback-wrapped response, and build a plain alert and a four-column share-channel
 * grid dialog. The two static fields hold state that other screens set and read.
 */
package cn.tormerio.base.utilities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.preference.PreferenceManager;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import cn.tormerio.weishang.fuyoucaifu.R;

import org.json.JSONException;
import org.json.JSONObject;

public class AppsUtils {

	public static String directTabId;
	public static boolean isDirecting;

	// 登录会员的ID，未登录为空
	public static String getMemBerId(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).getString("memberId", "");
	}

	// 取 apps123callback(...) 括号中的JSON
	public static JSONObject subStringToJSONObject(String data) throws JSONException {
		// Keeps everything after the first '('. JSONObject reads one object and ignores the
		// trailing ')', so "cb({"a":1})" gives {"a":1}. With no '(' indexOf gives -1, and the
		// whole string is parsed.
		return new JSONObject(data.substring(data.indexOf('(') + 1));
	}

	public static void showDialog(Context context, String message) {
		// A null click listener still lets the OK button dismiss the alert.
		new AlertDialog.Builder(context).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
	}

	public static Dialog showGridDialog(Context context, OnItemClickListener listener, boolean cancelOnTouchOutside) {
		GridView grid = new GridView(context);
		// Cells follow the share_channels array in order, and the caller's listener maps a clicked
		// position to a channel.
		grid.setNumColumns(4);
		grid.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1,
				context.getResources().getStringArray(R.array.share_channels)));
		grid.setOnItemClickListener(listener);
		// Returned without being shown, so the caller keeps it and decides when to show it.
		Dialog dialog = new Dialog(context);
		dialog.setContentView(grid);
		dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
		return dialog;
	}
}
