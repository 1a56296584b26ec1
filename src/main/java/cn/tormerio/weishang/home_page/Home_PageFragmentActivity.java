/*
 * Runs the home-page tab's fragment stack and adds share and refresh buttons to its navigation
 * bar. onCreate sets up Baidu Frontia social sharing with client ids and default content, inflates
 * the right-hand buttons, creates the loading dialog, and registers login/logout notifications, a
 * local broadcast receiver and a static QQ-friend share listener; onDestroy releases the receiver,
 * the static listener and the share bitmap. share, shareWeidian and showShareDialog each rebuild
 * shareContent from scratch, then either hand it straight to a platform or show a grid dialog
 * whose click handlers receive this activity. requestAddShareCount posts to the server, and
 * httpRequestDidFinish or httpRequestDidFail always closes the loading dialog. onResume and
 * sendDirect handle a pending jump stored in AppsUtils.directTabId, pushing the push-message page
 * or the customer management page and then clearing the id.
 */
package cn.tormerio.weishang.home_page;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v4.content.LocalBroadcastManager;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.tormerio.base.AppsFragmentContainerActivity;
import cn.tormerio.base.config.AppConfig;
import cn.tormerio.base.utilities.AppsHttpRequest;
import cn.tormerio.base.utilities.AppsUtils;
import cn.tormerio.base.utilities.DisplayUtil;
import cn.tormerio.base.utilities.HttpRequestListener;
import cn.tormerio.base.utilities.LogUtil;
import cn.tormerio.base.utilities.NotificationCenter;
import cn.tormerio.base.utilities.ResourceUtil;
import cn.tormerio.base.views.AppsLoadingDialog;
import cn.tormerio.base.views.LoadingDialogCancelListener;
import cn.tormerio.base.vo.AppsDataInfo;
import cn.tormerio.weishang.base.customer_manage.CustomerManagDetailFragment;
import cn.tormerio.weishang.base.customer_manage.CustomerManageFragment;
import cn.tormerio.weishang.fuyoucaifu.R;
import cn.tormerio.weishang.fuyoucaifu.wxapi.FrontiaQQFriendShareReceiverActivity;
import cn.tormerio.weishang.message.layout1.LongPushLayout1Fragment;

import com.baidu.frontia.Frontia;
import com.baidu.frontia.api.FrontiaAuthorization.MediaType;
import com.baidu.frontia.api.FrontiaSocialShare;
import com.baidu.frontia.api.FrontiaSocialShareContent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements HttpRequestListener so results of its own AppsHttpRequest come back here, and
 * LoadingDialogCancelListener so cancelling the loading dialog dismisses it.
 */
@SuppressLint("NewApi")
public class Home_PageFragmentActivity extends AppsFragmentContainerActivity implements HttpRequestListener,
		LoadingDialogCancelListener {

	/**
	 * Inflated in onCreate and added to the navigation bar; holds the share and refresh buttons
	 * and is returned by getRightMeunView.
	 */
	private View rightMenuView;
	/**
	 * Created lazily by toggleRightPopupWindow and package-visible so the static helper and the
	 * listener classes can reach it.
	 */
	PopupWindow popupWindow;
	private ClipboardManager clipboardManager;
	private LocalBroadcastManager localBroadcastManager;
	private BroadcastReceiver shareReceiver;

	FrontiaSocialShare socialShare;
	FrontiaSocialShareContent shareContent;

	/**
	 * Icon bitmap used when no image URL is given; recycled in onDestroy.
	 */
	private Bitmap shareImage;
	/**
	 * Set by requestAddShareCount just before posting; httpRequestDidFinish compares the callback
	 * URL with it to pick out the share-count response.
	 */
	String shareRequestUrl;
	Dialog shareDialog;
	AppsHttpRequest httpRequest;

	/**
	 * Static, so it is shared by every instance; written by showShareDialog and sent by
	 * requestAddShareCount, staying empty if showShareDialog has not run.
	 */
	static String productId = "";

	// 显示或关闭右侧按钮下方的弹出菜单
	static void toggleRightPopupWindow(Home_PageFragmentActivity activity, Context context, View anchor) {
		// The popup is built once on the first call and reused, so later calls alternate between
		// showing and dismissing it.
		if (activity.popupWindow == null) {
			LinearLayout popupLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.view_share_popup, null);
			LinearLayout firstItem = (LinearLayout) popupLayout.findViewById(R.id.share_popup_share);
			LinearLayout secondItem = (LinearLayout) popupLayout.findViewById(R.id.share_popup_copy_link);
			popupLayout.setOnClickListener(new OnClickPopupLayout(activity));
			firstItem.setOnClickListener(new OnClickPopupFirstItem(activity));
			secondItem.setOnClickListener(new OnClickPopupSecondItem(activity));
			// Sized to the full display width and height in pixels, so the popup layout covers the
			// screen below the anchor and its own click listener can respond.
			activity.popupWindow = new PopupWindow(popupLayout, activity.getResources().getDisplayMetrics().widthPixels,
					activity.getResources().getDisplayMetrics().heightPixels);
			// Neither focusable nor outside-touchable, so it closes only through the listeners,
			// this toggle or popupWindowdismiss.
			activity.popupWindow.setFocusable(false);
			activity.popupWindow.setOutsideTouchable(false);
		}
		if (activity.popupWindow.isShowing()) {
			activity.popupWindow.dismiss();
		} else {
			// Shown 5 dp below the anchor, converted to pixels by DisplayUtil.dip2px.
			activity.popupWindow.showAsDropDown(anchor, 0, DisplayUtil.dip2px(context, 5.0F));
		}
	}

	// 请求接口增加商品的分享次数
	static void requestAddShareCount(Home_PageFragmentActivity activity) {
		// Created on first use and reused; the activity is the listener, so results go to
		// httpRequestDidFinish or httpRequestDidFail.
		if (activity.httpRequest == null) {
			activity.httpRequest = new AppsHttpRequest(activity);
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("jsoncallback", "apps123callback");
		params.put("memberId", AppsUtils.getMemBerId(activity));
		params.put("productId", productId);
		// Stored in the field before the post so the finish callback can recognise this request.
		activity.shareRequestUrl = new StringBuffer().append(AppsDataInfo.getInstance(activity).getServer())
				.append("/EPlus/product_addShareAppProduct.action").toString();
		// The null check covers calls made before onCreate builds the dialog; it is closed again
		// through onCancelLoadingDialog.
		if (activity.loadingDialog != null) {
			activity.loadingDialog.show(ResourceUtil.getString(activity, R.string.loading));
		}
		activity.httpRequest.post(activity, activity.shareRequestUrl, params);
	}

	public View getRightMeunView() {
		return rightMenuView;
	}

	/**
	 * Does nothing when the popup was never created or is already hidden.
	 */
	public void popupWindowdismiss() {
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}

	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Requested before super.onCreate, because Android requires window features to be set
		// before the content view is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.permitAll().build();
		StrictMode.setThreadPolicy(policy);
		super.onCreate(savedInstanceState);
		test();
		// Frontia must be initialised before getSocialShare is called below.
		Frontia.init(this.getApplicationContext(), "YOUR_BAIDU_API_KEY");

		socialShare = Frontia.getSocialShare();
		socialShare.setContext(this);

		// 设置新浪appkey
		socialShare.setClientId(MediaType.SINAWEIBO.toString(),
				"YOUR_WEIBO_APP_KEY");
		// 设置QQ的appid
		socialShare.setClientId(MediaType.QZONE.toString(), "YOUR_QQ_APP_ID");
		socialShare.setClientId(MediaType.QQFRIEND.toString(), "YOUR_QQ_APP_ID");
		// 设置QQ的name值
		socialShare.setClientName(MediaType.QQFRIEND.toString(), getResources()
				.getString(R.string.msg_title_share_default_title));
		socialShare.setClientName(MediaType.QZONE.toString(), getResources()
				.getString(R.string.msg_title_share_default_title));
		// 设置微信appid
		socialShare.setClientId(MediaType.WEIXIN.toString(), "YOUR_WEIXIN_APP_ID");

		// 设置分享的内容
		// 这里为默认的分享内容
		shareContent = new FrontiaSocialShareContent();
		// Default content, so a share made before any share method runs still has a title, text
		// and link.
		shareContent.setTitle(getResources().getString(
				R.string.msg_title_share_default_title));
		shareContent.setContent("欢迎来到我家小店！");
		shareContent.setLinkUrl("http://www.baidu.com");

		// 获取剪切板对象
		clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

		// 右边按钮的样式
		RelativeLayout.LayoutParams rightParams = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

		// The base class's navigation view is used as a RelativeLayout, and the right menu is
		// added to fill it.
		RelativeLayout mRelativeLayout = (RelativeLayout) appsFragmentGetNavigationView();

		LayoutInflater inflater = getLayoutInflater();

		rightMenuView = inflater.inflate(R.layout.view_layout_blue_right, null);

		mRelativeLayout.addView(rightMenuView, rightParams);

		// 背景
		if (AppConfig.navigationBackgroundColor != null) {
			mRelativeLayout.setBackgroundColor(Color.parseColor(AppConfig.navigationBackgroundColor));
		}
		// 分享按钮
		Button shareBtn = (Button) rightMenuView
				.findViewById(R.id.view_righe_button2);
		Button loadFreshBtn = (Button) rightMenuView
				.findViewById(R.id.view_righe_button3);

		// The listener receives the activity twice, once as activity and once as context, plus the
		// button itself.
		shareBtn.setOnClickListener(new OnClickShareButton(this, this, shareBtn));

		loadFreshBtn.setOnClickListener(new OnClickRefreshButton(this));

		// 加载对话框
		loadingDialog = new AppsLoadingDialog(this, R.style.AppsLoadingDialogCustomerStyle, this);

		// Static registration keeps a reference to this activity until onDestroy clears it.
		FrontiaQQFriendShareReceiverActivity
				.setOnFrontiaSocialShareListener(new SocialShareListener(this));

		// 注册登录通知
		NotificationCenter.getInstance().add(this, "LoginFagment",
				new OnLoginNotification(this));
		// 注册退出登录通知
		NotificationCenter.getInstance().add(this, "LoginoutFagment",
				new OnLogoutNotification(this));

		// 注册本地广播接收者
		localBroadcastManager = LocalBroadcastManager.getInstance(this);
		IntentFilter intentFilter = new IntentFilter();
		// Only this one action reaches shareReceiver.
		intentFilter.addAction("Home_PageLayoutHomeFragmentActivity_fenxiaoIcon");
		// 创建新广播接收者
		shareReceiver = new ShareReceiver(this);
		// 注册广播接收者，接收指定类型的广播
		localBroadcastManager.registerReceiver(shareReceiver, intentFilter);
	}

	@Override
	public void onDestroy() {
		LogUtil.e("onDestroy", "Home_PageFragmentActivity---onDestroy");
		// 取消注册广播接收者
		localBroadcastManager.unregisterReceiver(shareReceiver);
		FrontiaQQFriendShareReceiverActivity.setOnFrontiaSocialShareListener(null);
		// 释放分享图片
		if (shareImage != null) {
			// After recycling, the bitmap can no longer be drawn, so shareImage must not be
			// reused.
			shareImage.recycle();
		}
		super.onDestroy();
	}

	@Override
	public void onResume() {
		// 当前tab为本页面时，执行待处理的跳转
		if (((Home_PageLayoutHomeFragmentActivity) getParent()).getCurrentIndex() == navigationFragment.tab_index) {
			String tabId = AppsUtils.directTabId;
			if (!TextUtils.isEmpty(tabId)) {
				// isDirecting is set before sendDirect so code reached during the jump can tell it
				// is a redirect.
				AppsUtils.isDirecting = true;
				sendDirect(tabId);
			}
		}
		super.onResume();
	}

	public void loadFragmetList() {
	}

	/**
	 * Does nothing for this activity.
	 */
	@Override
	public void sendDirectFromNormalTab(String tag) {

	}

	@Override
	public void sendDirect(String tag) {
		super.sendDirect(tag);

		// Decides from the static AppsUtils.directTabId rather than the tag argument.
		if (AppsUtils.directTabId != null) {
			LogUtil.i("MainTools_tabID-0-------------", AppsUtils.directTabId);

			// 推送消息跳转到推送页面
			if (AppsUtils.directTabId.equals("APPS123_PUSH")) {
				// Skips the push when that page is already on top, so no duplicate is stacked.
				if (!(GetCurrentFragment() instanceof LongPushLayout1Fragment)) {
					LongPushLayout1Fragment fragment = new LongPushLayout1Fragment();
					navigationFragment.pushNext(fragment, true);
				}

			} 
			// 其他情况跳转到客户管理页面
			else {
				// Nothing is pushed while the customer list or a customer detail page is current.
				if (GetCurrentFragment() instanceof CustomerManageFragment || GetCurrentFragment() instanceof CustomerManagDetailFragment) {
					
				}else {
					CustomerManageFragment fragment = new CustomerManageFragment();
					navigationFragment.pushNext(fragment, true);
				}
			}

		}

		// Cleared in every case so the jump happens once; later onResume calls see an empty id and
		// do nothing.
		AppsUtils.directTabId = null;
	}

	@Override
	public void onCancelLoadingDialog() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
	}

	@Override
	public void httpRequestDidFail(AppsHttpRequest httpRequest, String url) {
		// A failed request only closes the loading dialog and shows no message.
		onCancelLoadingDialog();

	}

	@Override
	public void httpRequestDidFinish(AppsHttpRequest httpRequest, String url, String data) {
		// Empty data, a null object or a JSONException still reach the dismiss below.
		if (!TextUtils.isEmpty(data)) {
			// Only the share-count response is interpreted; any other URL just closes the dialog.
			if (url == shareRequestUrl) {
				try {
					// A null parse result shows neither a toast nor a dialog.
					JSONObject dataObject = AppsUtils.subStringToJSONObject(data);
					if (dataObject != null) {
						// 分享成功
						if (dataObject.has("isSuccess")
								&& !TextUtils.isEmpty(dataObject.getString("isSuccess"))
								&& dataObject.getString("isSuccess").trim()
										.equalsIgnoreCase("1")) {
							Toast.makeText(this, "分享成功！", Toast.LENGTH_SHORT)
									.show();
						} else {
							AppsUtils.showDialog(this, "分享失败！");
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		onCancelLoadingDialog();
	}

	/**
	 * 分享
	 * 
	 * @param channel
	 *            分享途径
	 * @param linkUrl
	 *            链接
	 * @param imgUrl
	 *            图片网址
	 * @param title
	 *            标题
	 * @param content
	 *            内容
	 */
	public void share(String channel, String linkUrl, String imgUrl,
			String title, String content) {

		if (shareContent != null) {
			shareContent = null;
		}

		// A fresh object, so when linkUrl is empty no link is set at all, unlike showShareDialog,
		// which falls back to a default link.
		shareContent = new FrontiaSocialShareContent();

		// 链接
		if (!TextUtils.isEmpty(linkUrl)) {
			shareContent.setLinkUrl(linkUrl);
		}

		// 图片
		if (TextUtils.isEmpty(imgUrl)) {
			// With no image URL the app icon is decoded and attached as bitmap data; otherwise
			// only the URI is attached and shareImage is left null.
			if (shareImage != null) {
				shareImage = null;
			}
			shareImage = BitmapFactory.decodeResource(getResources(),
					R.drawable.icon);
			shareContent.setImageData(shareImage);
		} else {
			if (shareImage != null) {
				shareImage = null;
			}
			shareContent.setImageUri(Uri.parse(imgUrl));
		}

		// 标题
		if (!TextUtils.isEmpty(title)) {
			shareContent.setTitle(title);
		} else {
			shareContent.setTitle("我家小店");
		}

		// 内容
		if (!TextUtils.isEmpty(content)) {
			shareContent.setContent(content);
		} else {
			shareContent.setContent("我开店赚钱啦，小伙伴快快加入成为微店主吧！");
		}

		// Codes "1" to "8" each select one platform, and each is tested separately, so an unknown
		// code shares nothing and a null channel throws NullPointerException here.
		if (channel.equals("1")) {// 微博
			socialShare.share(shareContent,
					MediaType.SINAWEIBO.toString(), new SocialShareListener(this), true);
		}
		if (channel.equals("2")) {// QQ微博
			socialShare.share(shareContent,
					MediaType.QQWEIBO.toString(), new SocialShareListener(this), true);
		}

		if (channel.equals("3")) {// 短信
			socialShare.share(shareContent,
					MediaType.SMS.toString(), new SocialShareListener(this), true);
		}

		if (channel.equals("4")) {// 微信朋友圈
			// For the WeChat timeline, title and content are swapped: title "A" with content "B"
			// shares title "B" and content "A", with defaults when either is empty.
			if (TextUtils.isEmpty(content)) {
				shareContent.setTitle("我开店赚钱啦，小伙伴快快加入成为微店主吧！");
			} else {
				shareContent.setTitle(content);
			}
			if (TextUtils.isEmpty(title)) {
				shareContent.setContent(getResources().getString(
						R.string.msg_title_share_default_title));
			} else {
				shareContent.setContent(title);
			}
			socialShare.share(shareContent, MediaType.WEIXIN_TIMELINE
					.toString(), new SocialShareListener(this), true);
		}

		if (channel.equals("5")) {// 微信好友
			socialShare.share(shareContent, MediaType.WEIXIN_FRIEND
					.toString(), new SocialShareListener(this), true);
		}

		if (channel.equals("6")) { // QQ好友
			socialShare.share(shareContent,
					MediaType.QQFRIEND.toString(), new SocialShareListener(this), true);
		}

		if (channel.equals("7")) {// QQ空间
			socialShare.share(shareContent, MediaType.QZONE.toString(),
					new SocialShareListener(this), true);

		}

		// Copy-link is handled through Frontia's COPYLINK media type rather than clipboardManager.
		if (channel.equals("8")) { // 拷贝链接
			socialShare.share(shareContent, MediaType.COPYLINK.toString(),
					new SocialShareListener(this), true);
		}

	}

	/**
	 * 微店
	 * 
	 * @param title
	 * @param content
	 * @param ImageUrl
	 */
	public void shareWeidian(String title, String content, String ImageUrl) {
		if (shareContent != null) {
			shareContent = null;
		}
		// Title and content are set exactly as given, even when empty, and no image is attached.
		shareContent = new FrontiaSocialShareContent();

		// 标题
		shareContent.setTitle(title);
		// 文本
		shareContent.setContent(content);

		// 链接
		if (TextUtils.isEmpty(ImageUrl)) {
			// The ImageUrl argument becomes the link URL; when it is empty the fixed fallback link
			// is used.
			shareContent.setLinkUrl("http://www.baidu.com");
		} else {
			shareContent.setLinkUrl(ImageUrl);
		}

		if (shareDialog != null) {
			shareDialog = null;
		}

		// The field was just cleared, so a new grid dialog is built on every call, with a listener
		// holding content and title.
		if (shareDialog == null) {
			shareDialog = AppsUtils.showGridDialog(this,
					new OnWeidianShareGridClick(this, content, title), true);
		}
		// Shown only if showGridDialog has not already shown it.
		if (!shareDialog.isShowing()) {
			shareDialog.show();
		}
	}

	/**
	 * @param productId
	 *            商品ID
	 * @param titile
	 *            分享标题
	 * @param content
	 *            分享内容
	 * @param linkUrl
	 *            分享URL
	 * @param imgUrl
	 *            分享图片
	 * @param authorizeIsOk
	 *            是否请求分享接口
	 */
	public void showShareDialog(String productId, String titile,
			String content, String linkUrl, String imgUrl,
			boolean authorizeIsOk) {

		// 这个主要用与增加分享次数
		this.productId = productId;

		if (shareContent != null) {
			shareContent = null;
		}
		// Each empty argument falls back to a default: the resource title, fixed text, the
		// fallback link and the app icon.
		shareContent = new FrontiaSocialShareContent();

		// 标题
		if (TextUtils.isEmpty(titile)) {
			shareContent.setTitle(getResources().getString(
					R.string.msg_title_share_default_title));
		} else {
			shareContent.setTitle(titile);
		}

		// 文本
		if (TextUtils.isEmpty(content)) {
			shareContent.setContent("这家店铺还不错哦！");
		} else {
			shareContent.setContent(content);
		}

		// 链接
		if (TextUtils.isEmpty(linkUrl)) {
			shareContent.setLinkUrl("http://www.baidu.com");
		} else {
			shareContent.setLinkUrl(linkUrl);
		}

		// 图片
		if (TextUtils.isEmpty(imgUrl)) {
			if (shareImage != null) {
				shareImage = null;
			}
			shareImage = BitmapFactory.decodeResource(getResources(),
					R.drawable.icon);
			shareContent.setImageData(shareImage);
		} else {
			if (shareImage != null) {
				shareImage = null;
			}
			// 设置分享图片
			shareContent.setImageUri(Uri.parse(imgUrl));
		}

		if (shareDialog != null) {
			shareDialog = null;
		}

		// authorizeIsOk chooses both the listener class and the flag passed to showGridDialog:
		// true pairs OnAuthorizedShareGridClick with true, false pairs OnShareGrideviewClick with
		// false.
		if (authorizeIsOk) {
			// 显示分享面板
			shareDialog = AppsUtils.showGridDialog(this,
					new OnAuthorizedShareGridClick(this, content,
							titile), true);
		} else {
			// 显示分享面板
			shareDialog = AppsUtils.showGridDialog(this,
					new OnShareGrideviewClick(this, content,
							titile), false);
		}

		// As in shareWeidian, the dialog is shown only if it is not already visible.
		if (!shareDialog.isShowing()) {
			shareDialog.show();
		}
	}

}
