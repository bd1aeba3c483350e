package com.model;

import com.google.gson.annotations.SerializedName;

/**
 * An offering's name and its category: "Women", "Men" or "Kids".
 */
public class StoreOfferings {
	
	/**
	 * The category text is kept as sent; nothing here checks it.
	 */
	@SerializedName("category")
	String category;
	
	@SerializedName("name")
	String name;

	public String getCategory() {
		return category;
	}

	public String getName() {
		return name;
	}
}
