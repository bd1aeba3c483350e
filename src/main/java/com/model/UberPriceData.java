/*
 * Gson holder for one price estimate entry. Each field is bound through SerializedName, so the
 * annotation strings must match the response keys exactly. Every value is a String, including
 * numeric ones such as the multiplier, the estimates, duration and distance, so callers must parse
 * them. Missing keys stay null.
 */
package com.model;

import com.google.gson.annotations.SerializedName;

public class UberPriceData {
	
	/**
	 * Multiplier kept as text; parse before arithmetic, because a JSON number is stored as its
	 * string form.
	 */
	@SerializedName("surge_multiplier")
	String surge_multiplier;
	
	@SerializedName("localized_display_name")
	String localized_display_name;
	
	/**
	 * Upper bound as text; pair it with low_estimate when showing a range, parsing both first.
	 */
	@SerializedName("high_estimate")
	String high_estimate;
	
	@SerializedName("minimum")
	String minimum;
	
	/**
	 * Duration kept as an unparsed string; convert it to a number before formatting it.
	 */
	@SerializedName("duration")
	String duration;
	
	@SerializedName("estimate")
	String estimate;
	
	@SerializedName("distance")
	String distance;
	
	@SerializedName("display_name")
	String display_name;
	
	@SerializedName("product_id")
	String product_id;
	
	/**
	 * Lower bound as text; null when the response omits the key.
	 */
	@SerializedName("low_estimate")
	String low_estimate;
	
	/**
	 * Currency code string; combine it with the estimate values when displaying amounts.
	 */
	@SerializedName("currency_code")
	String currency_code;

	public String getSurge_multiplier() {
		return surge_multiplier;
	}

	public void setSurge_multiplier(String surge_multiplier) {
		this.surge_multiplier = surge_multiplier;
	}

	public String getLocalized_display_name() {
		return localized_display_name;
	}

	public void setLocalized_display_name(String localized_display_name) {
		this.localized_display_name = localized_display_name;
	}

	public String getHigh_estimate() {
		return high_estimate;
	}

	public void setHigh_estimate(String high_estimate) {
		this.high_estimate = high_estimate;
	}

	public String getMinimum() {
		return minimum;
	}

	public void setMinimum(String minimum) {
		this.minimum = minimum;
	}

	public String getDuration() {
		return duration;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}

	public String getEstimate() {
		return estimate;
	}

	public void setEstimate(String estimate) {
		this.estimate = estimate;
	}

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public String getDisplay_name() {
		return display_name;
	}

	public void setDisplay_name(String display_name) {
		this.display_name = display_name;
	}

	public String getProduct_id() {
		return product_id;
	}

	public void setProduct_id(String product_id) {
		this.product_id = product_id;
	}

	public String getLow_estimate() {
		return low_estimate;
	}

	public void setLow_estimate(String low_estimate) {
		this.low_estimate = low_estimate;
	}

	public String getCurrency_code() {
		return currency_code;
	}

	public void setCurrency_code(String currency_code) {
		this.currency_code = currency_code;
	}
	
}
