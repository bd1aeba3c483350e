/*
 * Holds the eight strings passed to the constructor. store_id, user_id and store_slug have no
 * getter, and the five getters return the other fields unchanged.
 */
package com.pojo;

/**
 * One review row; name and android_api_img are the reviewer's.
 */
public class ReviewStorePojo {
    String store_id, user_id, comment, rated, rated_color, store_slug, user_img, user_name;

    /**
     * user_img comes before user_name in the parameters, so swapping the two arguments would show
     * the image path as the name.
     */
    public ReviewStorePojo(String store_id, String user_id, String comment, String rated,
            String rated_color, String store_slug, String user_img, String user_name) {
        this.store_id = store_id;
        this.user_id = user_id;
        this.comment = comment;
        this.rated = rated;
        this.rated_color = rated_color;
        this.store_slug = store_slug;
        this.user_img = user_img;
        this.user_name = user_name;
    }

    public String getName() {
        return user_name;
    }

    public String getAndroid_api_img() {
        return user_img;
    }

    public String getReview() {
        return comment;
    }

    public String getRated() {
        return rated;
    }

    public String getRated_color() {
        return rated_color;
    }
}
