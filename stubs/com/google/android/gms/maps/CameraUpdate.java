// Plain stand-in for com.google.android.gms.maps.CameraUpdate (Google Maps, a service that is not rebuilt).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

/** A camera move: it turns the current camera position into the new one. */
public final class CameraUpdate {
    interface Move {
        CameraPosition apply(CameraPosition current);
    }

    private final Move move;

    CameraUpdate(Move move) { this.move = move; }

    CameraPosition apply(CameraPosition current) { return move.apply(current); }
}
