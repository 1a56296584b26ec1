/*
 * Robolectric tests of the launcher and its embedded home tab. They cover the navigation bar, the
 * share popup and its two items, and the share panels with the channels they pass to the stubbed
 * Frontia share. They also cover the QQ result screen, counted shares against a local shop server,
 * page rebuilds on refresh and sign-in notifications, and pending tab jumps applied on resume.
 */
package cn.tormerio.weishang.home_page;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.*;
import android.widget.GridView;

import cn.tormerio.base.utilities.*;
import cn.tormerio.weishang.base.customer_manage.CustomerManageFragment;
import cn.tormerio.weishang.fuyoucaifu.R;
import cn.tormerio.weishang.fuyoucaifu.wxapi.FrontiaQQFriendShareReceiverActivity;
import cn.tormerio.weishang.message.layout1.LongPushLayout1Fragment;

import com.baidu.frontia.Frontia;
import com.baidu.frontia.api.FrontiaSocialShare;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = HomeTabTest.ShadowSdkSandboxActivityAuthority.class)
public class HomeTabTest {

	// Host setup: Robolectric serves no package-manager call behind this check.
	@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
	public static class ShadowSdkSandboxActivityAuthority {
		@Implementation
		protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
			return false;
		}
	}

	/**
	 * A field initializer, so each test gets a fresh launcher. create() already starts the
	 * embedded home activity under id "0".
	 */
	ActivityController<Home_PageLayoutHomeFragmentActivity> controller = Robolectric.buildActivity(Home_PageLayoutHomeFragmentActivity.class).create();
	Home_PageFragmentActivity home = (Home_PageFragmentActivity) controller.get().getLocalActivityManager().getActivity("0");

	@Before
	public void resumeLauncher() {
		// Host setup: Robolectric's Activity shadow answers getParent() from a field of its own.
		shadowOf(home).setParent(controller.get());
		// Runs after setParent so getParent() answers the launcher through start and resume.
		controller.start().postCreate(null).resume().visible();
	}

	static void idle() {
		// Runs every task queued on the main looper, such as posted callbacks and fragment
		// commits.
		shadowOf(Looper.getMainLooper()).idle();
	}

	void clickPopupItem(int id) {
		// Opens the popup with the share button, clicks the item and checks that the click also
		// closed the popup.
		home.findViewById(R.id.view_righe_button2).performClick();
		home.popupWindow.getContentView().findViewById(id).performClick();
		assertFalse(home.popupWindow.isShowing());
	}

	/**
	 * The dialog's content frame holds the grid as its first child. performItemClick with a null
	 * view runs the grid's listener for that position.
	 */
	void tapChannel(int position) {
		((GridView) ((ViewGroup) home.shareDialog.findViewById(android.R.id.content)).getChildAt(0)).performItemClick(null, position, 0);
	}

	String shared() {
		FrontiaSocialShare share = Frontia.getSocialShare();
		// Reads what the stub share last received, joined by spaces: channel, title, content and
		// link.
		return share.lastMediaType + " " + share.lastContent.getTitle() + " " + share.lastContent.getContent() + " " + share.lastContent.getLinkUrl();
	}

	View page() {
		// Idles first so pending fragment transactions commit before the view is read.
		idle();
		return home.GetCurrentFragment().getView();
	}

	String alert() {
		// Message text of the most recent alert dialog.
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void launcherShowsHomeTab() {
		assertSame(controller.get(), home.getParent());
		View bar = home.appsFragmentGetNavigationView();
		// 0xFF1E88E5 is AppConfig's "#1E88E5" with full alpha.
		assertEquals(0xFF1E88E5, ((ColorDrawable) bar.getBackground()).getColor());
		assertTrue(bar.findViewById(R.id.view_righe_button2).isShown() && bar.findViewById(R.id.view_righe_button3).isShown());
		assertNotNull(page());
	}

	@Test
	public void shareButtonTogglesPopupAndBackgroundClosesIt() {
		View shareButton = home.findViewById(R.id.view_righe_button2);
		shareButton.performClick();
		assertTrue(home.popupWindow.isShowing());
		shareButton.performClick();
		assertFalse(home.popupWindow.isShowing());
		shareButton.performClick();
		// Clicking the popup's own background also closes it.
		home.popupWindow.getContentView().performClick();
		assertFalse(home.popupWindow.isShowing());
	}

	@Test
	public void firstItemOpensPanelOnPageContentAndTimelineSwaps() {
		clickPopupItem(R.id.share_popup_share);
		// Position 3 sends channel "4"; the expected text shows WEIXIN_TIMELINE with the page's
		// default title, content and link.
		tapChannel(3);
		assertFalse(home.shareDialog.isShowing());
		assertEquals("WEIXIN_TIMELINE 欢迎来到我家小店！ 来逛逛我的微店 http://www.baidu.com", shared());
	}

	@Test
	public void secondItemCopiesPageLink() {
		// Set before the popup item reads shareContent.
		home.shareContent.setLinkUrl("http://shop/p/1");
		clickPopupItem(R.id.share_popup_copy_link);
		// Title and content arrive in the reverse order of the first item's share. The stub copies
		// the link to the clipboard and reports success, which leads to the toast checked below.
		assertEquals("COPYLINK 来逛逛我的微店 欢迎来到我家小店！ http://shop/p/1", shared());
		assertEquals("http://shop/p/1", ((android.text.ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
		assertEquals("分享成功！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void fenxiaoIconOpensShopPanelAndShareFillsDefaults() {
		((ViewGroup) ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1).performClick();
		// Idling delivers the broadcast from the 分销 button clicked above, which is the launcher
		// layout's second child. That broadcast opens the shop panel.
		idle();
		tapChannel(0);
		assertEquals("SINAWEIBO 我家小店 我开店赚钱啦，小伙伴快快加入成为微店主吧！ http://www.baidu.com", shared());
		// Explicit values then replace the panel's defaults, and channel "3" sends SMS with them.
		home.shareWeidian("T", "C", "http://shop");
		tapChannel(2);
		assertEquals("SMS T C http://shop", shared());
	}

	@Test
	public void failedQQFriendShareShowsDialog() {
		// Result 3 is neither 0 nor -1, so the receiver reports a failure to the registered
		// listener.
		Robolectric.buildActivity(FrontiaQQFriendShareReceiverActivity.class, new Intent().putExtra("result", 3)).create();
		assertEquals("分享失败！", alert());
	}

	void authorizedShare(String memberId) throws Exception {
		// commit() writes synchronously, so the id is stored before the share starts.
		PreferenceManager.getDefaultSharedPreferences(home).edit().putString("memberId", memberId).commit();
		// With the last argument true, the tap below runs the counted path: the loading dialog
		// shows while the request runs.
		home.showShareDialog("p1", "T", "C", "", "", true);
		tapChannel(0);
		assertTrue(home.loadingDialog.isShowing());
		// Waits up to 500 × 10ms, about 5s, idling so the HTTP callback reaches the main thread
		// and the dialog closes.
		for (int i = 0; i < 500 && home.loadingDialog.isShowing(); i++) {
			Thread.sleep(10);
			idle();
		}
		assertFalse(home.loadingDialog.isShowing());
	}

	@Test
	public void authorizedShareIsCountedOnServer() throws Exception {
		// Listens on the port named in the apps_server setting.
		var server = ShopServer.start(android.net.Uri.parse(home.getString(R.string.apps_server)).getPort());
		try {
			authorizedShare("m1");
			assertEquals(2, ShadowToast.shownToastCount());
			authorizedShare("m1");
			// The second share of p1 brings the server's count to 2.
			assertEquals(2, (int) ShopServer.shareCounts.get("p1"));
			// An empty member id makes the server answer isSuccess "0", which surfaces as the
			// failure alert.
			authorizedShare("");
			assertEquals("分享失败！", alert());
		} finally {
			server.stop(0);
		}
		// With the server stopped, the request fails with an I/O error, and the loading dialog
		// must still close.
		authorizedShare("m1");
	}

	@Test
	public void refreshAndSignInNotificationsRebuildPageOnTop() {
		View page = page();
		home.findViewById(R.id.view_righe_button3).performClick();
		// Arguments are evaluated left to right, so the old view is read before page is
		// reassigned. Each step then compares against the previous view.
		assertNotSame(page, page = page());
		// Posted names must match the registered ones exactly, spelling included.
		NotificationCenter.getInstance().post("LoginFagment");
		assertNotSame(page, page = page());
		NotificationCenter.getInstance().post("LoginoutFagment");
		assertNotSame(page, page());
	}

	void resume(String tabId) {
		// Sets a pending tab id, then pause and resume let the home activity act on it; the id
		// must be cleared afterwards.
		AppsUtils.directTabId = tabId;
		controller.pause().resume();
		assertNull(AppsUtils.directTabId);
	}

	@Test
	public void pendingJumpPushesPageOnce() {
		resume("APPS123_PUSH");
		resume("APPS123_PUSH");
		assertTrue(page() != null && home.GetCurrentFragment() instanceof LongPushLayout1Fragment);
		resume("3");
		resume("3");
		assertTrue(page() != null && home.GetCurrentFragment() instanceof CustomerManageFragment);
		// Four resumes leave two back-stack entries, so repeating the id of the page already on
		// top pushes nothing.
		assertEquals(2, home.getSupportFragmentManager().getBackStackEntryCount());
	}
}
