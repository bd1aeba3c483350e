/*
 * Gson fills the three strings from the keys in the annotations; each getter returns its field
 * unchanged, or null when the key was missing.
 */
package com.model;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of "images".
 */
public class PhotoDetailModel {
	
	@SerializedName("name")
	String name;
	
	@SerializedName("android_api_img")
	String android_api_img;
	
	@SerializedName("tiny")
	String tiny;

	public String getName() {
		return name;
	}

	public String getAndroid_api_img() {
		return android_api_img;
	}

	public String getTiny() {
		return tiny;
	}
}
