/*
 * Declares the asynchronous network contract. GET and POST take a string parameter map and report
 * a text result or an error through Callback. download reports start, progress, the saved file or
 * an error through FileCallback, and cancelRequest stops the request.
 */
package com.jalnelia.update_app;

import java.io.File;
import java.io.Serializable;
import java.util.Map;

public interface HttpManager extends Serializable {
	/**
	 * 异步请求
	 */
	void asyncGet(String url, Map<String, String> params, Callback callBack);

	/**
	 * 异步请求
	 */
	void asyncPost(String url, Map<String, String> params, Callback callBack);

	/**
	 * 异步下载文件
	 */
	void download(String url, String targetFileMoudle, String targetFilename, FileCallback fileCallback);

	/**
	 * 请求访问的回调
	 */
	interface Callback {
		/**
		 * 请求成功
		 */
		void onResponse(String result);

		void onError(String error);
	}

	/**
	 * 文件下载回调
	 */
	interface FileCallback {

		/**
		 * 请求开始前的回调,用于预先准备防范
		 */
		void onBefore();

		void onResponse(File file);

		void onProgress(float progress, long total);

		void onError(String error);
	}

	/**
	 * 取消下载请求
	 */
	void cancelRequest();
}
