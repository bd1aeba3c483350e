/*
 * Holds the review entries Gson reads from the JSON key review.
 */
package com.model;

import java.util.ArrayList;

public class MainReviewModel {
	ArrayList<ReviewStore> review;

	public ArrayList<ReviewStore> getReview() {
		return review;
	}

	public void setReview(ArrayList<ReviewStore> review) {
		this.review = review;
	}
	
}
