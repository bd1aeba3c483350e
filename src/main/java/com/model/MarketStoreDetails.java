/*
 * Holds the single store object parsed from the JSON key store.
 */
package com.model;

public class MarketStoreDetails {
	MarketStoreData store;

	public MarketStoreData getStore() {
		return store;
	}

	public void setStore(MarketStoreData store) {
		this.store = store;
	}
}
