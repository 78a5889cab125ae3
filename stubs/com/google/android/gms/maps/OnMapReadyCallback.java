// Plain stand-in for com.google.android.gms.maps.OnMapReadyCallback (Google Maps, a service that is not rebuilt).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
