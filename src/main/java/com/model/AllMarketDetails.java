/*
 * Wraps the market entry list; with no annotation, Gson matches the field name all_market to the
 * JSON key.
 */
package com.model;

import java.util.ArrayList;

public class AllMarketDetails {
	ArrayList<AllMarketData> all_market;

	public ArrayList<AllMarketData> getAll_market() {
		return all_market;
	}

	public void setAll_market(ArrayList<AllMarketData> all_market) {
		this.all_market = all_market;
	}
		
}
