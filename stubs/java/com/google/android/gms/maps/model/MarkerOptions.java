package com.google.android.gms.maps.model;

/**
 * Stand-in for the Maps MarkerOptions: where a marker stands.
 */
public class MarkerOptions {
    public LatLng position;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }
}
