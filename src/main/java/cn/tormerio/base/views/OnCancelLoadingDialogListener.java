/*
 * One callback, run when a loading dialog is cancelled.
 */
package cn.tormerio.base.views;

public interface OnCancelLoadingDialogListener {

	void onCancelLoadingDialog();
}
