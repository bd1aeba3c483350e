package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the Maps SupportMapFragment: a plain grey view in place of the rendered map, and
 * the GoogleMap that keeps what the app puts on it.
 */
public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = new View(inflater.getContext());
        view.setBackgroundColor(0xFFE0E0E0);
        return view;
    }

    /**
     * Never null here; the Maps one can be null.
     */
    public GoogleMap getMap() {
        return map;
    }
}
