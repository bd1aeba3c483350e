package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Maps renderer's GoogleMap: draws nothing; keeps the markers and the camera's
 * target and zoom so they can be read. Camera moves and animations take effect at once.
 */
public class GoogleMap {
    public interface CancelableCallback {
        void onFinish();
    }

    public final List<MarkerOptions> markers = new ArrayList<MarkerOptions>();
    public LatLng cameraTarget;
    public float cameraZoom;
    public boolean myLocationEnabled;

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    /**
     * Returns nothing, unlike Maps, which returns the added Marker.
     */
    public void addMarker(MarkerOptions options) {
        markers.add(options);
    }

    public void moveCamera(CameraUpdate update) {
        if (update.target != null) {
            cameraTarget = update.target;
        }
        cameraZoom = update.zoom;
    }

    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        moveCamera(update);
        if (callback != null) {
            callback.onFinish();
        }
    }
}
