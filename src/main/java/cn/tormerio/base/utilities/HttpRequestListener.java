/*
 * Callbacks AppsHttpRequest runs on the main thread, with the response text or a failure.
 */
package cn.tormerio.base.utilities;

public interface HttpRequestListener {

	void httpRequestDidFinish(AppsHttpRequest httpRequest, String url, String data);

	void httpRequestDidFail(AppsHttpRequest httpRequest, String url);
}
