/*
 * Gson turns the nested "offering" object into a StoreOfferings and keeps the two price bounds as
 * the strings the server sent; the getters return the fields unchanged.
 */
package com.model;

import com.google.gson.annotations.SerializedName;

/**
 * One offering of a store with its price range.
 */
public class MarketStoreOfferings {
	
	@SerializedName("offering")
	StoreOfferings offering;
	
	@SerializedName("price_range_from")
	String price_range_from;
	
	@SerializedName("price_range_to")
	String price_range_to;

	public StoreOfferings getOffering() {
		return offering;
	}

	public String getPrice_range_from() {
		return price_range_from;
	}

	public String getPrice_range_to() {
		return price_range_to;
	}
}
