package com.pojo;

import java.io.Serializable;

/**
 * One photo of the grid; Serializable, since the whole list travels to FullImageScreen in a
 * Bundle.
 */
public class StorePhotoPojo implements Serializable {
    /**
     * Every field is a String, so the object serializes whole; a new field must be Serializable
     * too.
     */
    String id, android_api_img, tiny;

    public StorePhotoPojo(String id, String android_api_img, String tiny) {
        this.id = id;
        this.android_api_img = android_api_img;
        this.tiny = tiny;
    }

    public String getAndroid_api_img() {
        return android_api_img;
    }

    public String getTiny() {
        return tiny;
    }
}
