/*
 * Gson fills name and android_api_img from the reviewer object; both getters return them as
 * parsed, or null if missing.
 */
package com.model;

import com.google.gson.annotations.SerializedName;

/**
 * The reviewer of a ReviewStore.
 */
public class UserStore {
	
	@SerializedName("name")
	String name;
	
	@SerializedName("android_api_img")
	String android_api_img;

	public String getName() {
		return name;
	}

	public String getAndroid_api_img() {
		return android_api_img;
	}
}
