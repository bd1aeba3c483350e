/*
 * Holds the photo entries Gson reads from the JSON key named images.
 */
package com.model;

import java.util.ArrayList;

public class MainPhotoModel {
	ArrayList<PhotoDetailModel> images;

	public ArrayList<PhotoDetailModel> getImages() {
		return images;
	}

	public void setImages(ArrayList<PhotoDetailModel> images) {
		this.images = images;
	}
	
}
