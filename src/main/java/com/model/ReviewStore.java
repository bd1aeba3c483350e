/*
 * Gson maps the nested "user" object to a UserStore holding the reviewer's name and picture, and
 * keeps ids, text, rating and colour as strings. Getters return the fields unchanged, or null for
 * absent keys.
 */
package com.model;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of "review".
 */
public class ReviewStore {
	
	/**
	 * Null when the review carries no user object, so getUser callers must check it.
	 */
	@SerializedName("user")
	UserStore user;
	
	@SerializedName("store_id")
	String store_id;
	
	@SerializedName("user_id")
	String user_id;
	
	@SerializedName("review")
	String review;
	
	@SerializedName("rated")
	String rated;
	
	@SerializedName("rated_color")
	String rated_color;
	
	@SerializedName("store_slug")
	String store_slug;

	public UserStore getUser() {
		return user;
	}

	public String getStore_id() {
		return store_id;
	}

	public String getUser_id() {
		return user_id;
	}

	public String getReview() {
		return review;
	}

	public String getRated() {
		return rated;
	}

	public String getRated_color() {
		return rated_color;
	}

	public String getStore_slug() {
		return store_slug;
	}
}
