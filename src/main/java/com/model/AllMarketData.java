/*
 * Gson data holder for one store entry in a market listing. Each field is bound by its
 * SerializedName value, so a Java field can be renamed freely, but the annotation string must
 * match the JSON key exactly. Every value, including coordinates, counts and ids, is kept as a
 * String, so callers parse numbers themselves. A key absent from the response leaves its field
 * null.
 */
package com.model;

import com.google.gson.annotations.SerializedName;

public class AllMarketData {
	
	@SerializedName("slug")
	String slug;
	
	/**
	 * Coordinate kept as text; convert with Double.parseDouble before any map or distance use, and
	 * check for null first.
	 */
	@SerializedName("longitude")
	String longitude;
	
	/**
	 * Count kept as text; Gson also stores a JSON number here as its string form.
	 */
	@SerializedName("images_count")
	String images_count;
	
	@SerializedName("store_address")
	String store_address;
	
	@SerializedName("telephone")
	String telephone;
	
	@SerializedName("store_review_count")
	String store_review_count;
	
	@SerializedName("latitude")
	String latitude;
	
	@SerializedName("store_id")
	String store_id;
	
	@SerializedName("sub_area_name")
	String sub_area_name;
	
	@SerializedName("store_name")
	String store_name;

	public String getSlug() {
		return slug;
	}

	public void setSlug(String slug) {
		this.slug = slug;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getImages_count() {
		return images_count;
	}

	public void setImages_count(String images_count) {
		this.images_count = images_count;
	}

	public String getStore_address() {
		return store_address;
	}

	public void setStore_address(String store_address) {
		this.store_address = store_address;
	}

	public String getTelephone() {
		return telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public String getStore_review_count() {
		return store_review_count;
	}

	public void setStore_review_count(String store_review_count) {
		this.store_review_count = store_review_count;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getStore_id() {
		return store_id;
	}

	public void setStore_id(String store_id) {
		this.store_id = store_id;
	}

	public String getSub_area_name() {
		return sub_area_name;
	}

	public void setSub_area_name(String sub_area_name) {
		this.sub_area_name = sub_area_name;
	}

	public String getStore_name() {
		return store_name;
	}

	public void setStore_name(String store_name) {
		this.store_name = store_name;
	}
	
	
}
