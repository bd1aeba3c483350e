/*
 * Gson fills each field by reflection from the JSON key in its annotation, and each getter returns
 * the field as stored. A key missing from the reply leaves its field null, and values such as
 * coordinates and times arrive as strings, so readers must parse them and handle null.
 */
package com.model;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

/**
 * "store": one store's details; every value is text, as the server sends it.
 */
public class MarketStoreData {
	
	@SerializedName("store_name")
	String store_name;
	
	@SerializedName("store_address")
	String store_address;
	
	/**
	 * Kept as strings; turning them into numbers is left to the caller.
	 */
	@SerializedName("latitude")
	String latitude;
	
	@SerializedName("longitude")
	String longitude;
	
	@SerializedName("store_timing_from")
	String store_timing_from;
	
	@SerializedName("store_timing_to")
	String store_timing_to;
	
	@SerializedName("closed_day")
	String closed_day;
	
	@SerializedName("telephone")
	String telephone;
	
	@SerializedName("pin_code")
	String pin_code;
	
	@SerializedName("sub_city_name")
	String sub_city_name;
	
	@SerializedName("facebook_link")
	String facebook_link;
	
	@SerializedName("twitter_link")
	String twitter_link;
	
	@SerializedName("website")
	String website;
	
	@SerializedName("speciality")
	String speciality;
	
	@SerializedName("store_email_address")
	String store_email_address;
	
	/**
	 * The nested offerings array, each element mapped to a MarketStoreOfferings; null when the key
	 * is absent.
	 */
	@SerializedName("store_offerings")
	ArrayList<MarketStoreOfferings> store_offerings;

	public String getStore_name() {
		return store_name;
	}

	public String getStore_address() {
		return store_address;
	}

	public String getLatitude() {
		return latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public String getStore_timing_from() {
		return store_timing_from;
	}

	public String getStore_timing_to() {
		return store_timing_to;
	}

	public String getClosed_day() {
		return closed_day;
	}

	public String getTelephone() {
		return telephone;
	}

	public String getPin_code() {
		return pin_code;
	}

	public String getSub_city_name() {
		return sub_city_name;
	}

	public String getFacebook_link() {
		return facebook_link;
	}

	public String getTwitter_link() {
		return twitter_link;
	}

	public String getWebsite() {
		return website;
	}

	public String getSpeciality() {
		return speciality;
	}

	public String getStore_email_address() {
		return store_email_address;
	}

	/**
	 * Returns the list object itself, so a caller that edits it changes this store's data too.
	 */
	public ArrayList<MarketStoreOfferings> getStore_offerings() {
		return store_offerings;
	}
}
