/*
 * Holds app-wide settings, here the navigation bar background colour as a hex string.
 */
package cn.tormerio.base.config;

public class AppConfig {

	// 导航栏背景色
	public static String navigationBackgroundColor = "#1E88E5";
}
