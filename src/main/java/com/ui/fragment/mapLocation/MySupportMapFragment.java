/*
 * Wraps the map fragment's own view inside a MapContainer and gives that wrapper to the framework,
 * while getView returns the inner map view instead.
 */
package com.ui.fragment.mapLocation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.SupportMapFragment;

import unnamed.MapContainer;

public class MySupportMapFragment extends SupportMapFragment {
    public View mapView;
    public MapContainer mapContainer;

    @Override
    public final View getView() {
        // Null until onCreateView has run; the MapContainer wrapper is never what this returns.
        return mapView;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mapView = super.onCreateView(inflater, container, savedInstanceState);
        mapContainer = new MapContainer(getActivity());
        mapContainer.addView(mapView);
        return mapContainer;
    }
}
