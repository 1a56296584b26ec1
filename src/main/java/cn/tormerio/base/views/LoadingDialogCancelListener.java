/*
 * Adds nothing; it is the cancel callback type AppsLoadingDialog accepts.
 */
package cn.tormerio.base.views;

public interface LoadingDialogCancelListener extends OnCancelLoadingDialogListener {
}
