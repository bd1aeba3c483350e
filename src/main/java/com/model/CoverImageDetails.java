/*
 * Wrapper whose list Gson fills from a JSON key named exactly storeCoverImages, since no
 * annotation renames it.
 */
package com.model;

import java.util.ArrayList;

public class CoverImageDetails {
	ArrayList<CoverImages> storeCoverImages;

	public ArrayList<CoverImages> getStoreCoverImages() {
		return storeCoverImages;
	}

	public void setStoreCoverImages(ArrayList<CoverImages> storeCoverImages) {
		this.storeCoverImages = storeCoverImages;
	}
	
}
