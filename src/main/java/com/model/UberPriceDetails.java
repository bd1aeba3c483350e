/*
 * Holds the price entries Gson reads from the JSON key prices.
 */
package com.model;

import java.util.ArrayList;

public class UberPriceDetails {
	ArrayList<UberPriceData> prices;

	public ArrayList<UberPriceData> getPrices() {
		return prices;
	}

	public void setPrices(ArrayList<UberPriceData> prices) {
		this.prices = prices;
	}
	
}
