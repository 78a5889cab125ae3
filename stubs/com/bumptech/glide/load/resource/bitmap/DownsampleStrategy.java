// Stand-in for com.bumptech.glide.load.resource.bitmap.DownsampleStrategy (Glide), written from this app's calls.
package com.bumptech.glide.load.resource.bitmap;

/** How far a decoded image is shrunk toward the size of the view it goes into. */
public abstract class DownsampleStrategy {
    /** Shrinks by powers of two until the image fits within the target (never smaller than needed to fit). */
    public static final DownsampleStrategy AT_MOST = new DownsampleStrategy() {
        @Override
        public int sampleSize(int sourceW, int sourceH, int targetW, int targetH) {
            int sample = 1;
            while (sourceW / sample > targetW || sourceH / sample > targetH) sample *= 2;
            return sample;
        }
    };

    /** Shrinks by powers of two while the image stays at least as large as the target. */
    public static final DownsampleStrategy AT_LEAST = new DownsampleStrategy() {
        @Override
        public int sampleSize(int sourceW, int sourceH, int targetW, int targetH) {
            int sample = 1;
            while (sourceW / (sample * 2) >= targetW && sourceH / (sample * 2) >= targetH) sample *= 2;
            return sample;
        }
    };

    /** The BitmapFactory sample size for a source and target size in pixels (targets must be positive). */
    public abstract int sampleSize(int sourceW, int sourceH, int targetW, int targetH);
}
