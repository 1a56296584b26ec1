/* Stand-in for Baidu Frontia's share channels. */
package com.baidu.frontia.api;

public class FrontiaAuthorization {

	public enum MediaType {
		SINAWEIBO, QQWEIBO, SMS, WEIXIN, WEIXIN_TIMELINE, WEIXIN_FRIEND, QQFRIEND, QZONE, COPYLINK
	}
}
