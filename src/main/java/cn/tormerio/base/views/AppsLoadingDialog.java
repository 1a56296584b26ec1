/*
 * Dialog showing a text message that tells its listener when the user cancels it, for example with
 * the back key.
 */
package cn.tormerio.base.views;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

public class AppsLoadingDialog extends Dialog {

	public AppsLoadingDialog(Context context, int theme, LoadingDialogCancelListener listener) {
		super(context, theme);
		setOnCancelListener(dialog -> listener.onCancelLoadingDialog());
	}

	public void show(String message) {
		TextView messageView = new TextView(getContext());
		messageView.setText(message);
		// The content is rebuilt on each call, so a new message replaces the old one.
		setContentView(messageView);
		show();
	}
}
