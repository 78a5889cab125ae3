// Stand-in for com.bumptech.glide.load.engine.DiskCacheStrategy (Glide), written from this app's calls.
package com.bumptech.glide.load.engine;

/** Whether loaded images are kept for later loads of the same model. */
public final class DiskCacheStrategy {
    public static final DiskCacheStrategy ALL = new DiskCacheStrategy(true);
    public static final DiskCacheStrategy NONE = new DiskCacheStrategy(false);
    public static final DiskCacheStrategy AUTOMATIC = new DiskCacheStrategy(true);

    private final boolean cachesImages;

    private DiskCacheStrategy(boolean cachesImages) { this.cachesImages = cachesImages; }

    public boolean cachesImages() { return cachesImages; }
}
