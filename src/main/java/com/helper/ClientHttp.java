/*
 * Lazily creates one static AsyncHttpClient on first call and returns that same shared instance
 * afterwards.
 */
package com.helper;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;

public class ClientHttp {
	public static AsyncHttpClient client;
	static Context ctx;

	
	public static AsyncHttpClient getInstance(Context con) {
		
	
		if (client == null)
			client = new AsyncHttpClient();
		return client;
	}

}
