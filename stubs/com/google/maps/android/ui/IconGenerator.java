// Stand-in for com.google.maps.android.ui.IconGenerator (Google Maps Android utility library), written from this app's calls.
package com.google.maps.android.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/** Draws a marker icon from a background drawable. */
public class IconGenerator {
    private Drawable background;

    public IconGenerator(Context context) {}

    public void setBackground(Drawable background) { this.background = background; }

    /** The background drawn at its own size (a 1-pixel empty bitmap when there is none). */
    public Bitmap makeIcon() {
        int w = background != null ? Math.max(1, background.getIntrinsicWidth()) : 1;
        int h = background != null ? Math.max(1, background.getIntrinsicHeight()) : 1;
        Bitmap icon = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        if (background != null) {
            background.setBounds(0, 0, w, h);
            background.draw(new Canvas(icon));
        }
        return icon;
    }
}
