// Stand-in for com.bumptech.glide.RequestBuilder (Glide image loading), written from this app's calls.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.view.View;
import android.widget.ImageView;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One image request. into() shows the placeholder, then the image: a resource at once, a URL after it is fetched and
 * decoded off the main thread, or the error drawable if that fails. A newer request into the same view replaces an
 * older one still loading.
 */
public class RequestBuilder<T> {
    private static final ExecutorService LOADER = Executors.newFixedThreadPool(2, r -> {
        Thread t = new Thread(r, "glide-load");
        t.setDaemon(true);
        return t;
    });
    /**
     * This 16 MB in-memory cache is the only cache; nothing is written to disk. The disk cache
     * strategy decides only whether a decoded bitmap is kept here, unlike Glide, which also caches
     * on disk.
     */
    private static final LruCache<String, Bitmap> CACHE = new LruCache<String, Bitmap>(16 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, Bitmap value) { return value.getByteCount(); }
    };
    private static final Map<ImageView, Object> CURRENT = new WeakHashMap<>();

    private final Context context;
    private final Object model;
    private int placeholderId;
    private int errorId;
    private DiskCacheStrategy cacheStrategy = DiskCacheStrategy.AUTOMATIC;
    private DownsampleStrategy downsample = DownsampleStrategy.AT_LEAST;

    protected RequestBuilder(Context context, Object model) {
        this.context = context;
        this.model = model;
    }

    public RequestBuilder<T> placeholder(int resourceId) { placeholderId = resourceId; return this; }

    public RequestBuilder<T> error(int resourceId) { errorId = resourceId; return this; }

    public RequestBuilder<T> diskCacheStrategy(DiskCacheStrategy strategy) { cacheStrategy = strategy; return this; }

    public RequestBuilder<T> downsample(DownsampleStrategy strategy) { downsample = strategy; return this; }

    public void into(ImageView view) {
        Object request = new Object();
        synchronized (CURRENT) { CURRENT.put(view, request); }
        if (model instanceof Integer) {
            view.setImageResource((Integer) model);
            return;
        }
        String url = (String) model;
        Bitmap cached = url == null ? null : CACHE.get(url);
        if (cached != null) {
            view.setImageBitmap(cached);
            return;
        }
        if (placeholderId != 0) view.setImageResource(placeholderId); else view.setImageDrawable(null);
        if (url == null || url.isEmpty()) {
            showError(view);
            return;
        }
        // A view that is not yet laid out is given the screen's size at once, unlike Glide, which
        // waits for the view to be measured before loading.
        int targetW = view.getWidth() > 0 ? view.getWidth() : context.getResources().getDisplayMetrics().widthPixels;
        int targetH = view.getHeight() > 0 ? view.getHeight() : context.getResources().getDisplayMetrics().heightPixels;
        Handler main = new Handler(Looper.getMainLooper());
        LOADER.execute(() -> {
            Bitmap bitmap = decode(url, Math.max(1, targetW), Math.max(1, targetH));
            if (bitmap != null && cacheStrategy.cachesImages()) CACHE.put(url, bitmap);
            main.post(() -> {
                synchronized (CURRENT) { if (CURRENT.get(view) != request) return; }
                if (bitmap != null) view.setImageDrawable(new BitmapDrawable(context.getResources(), bitmap));
                else showError(view);
            });
        });
    }

    static void cancel(View view) {
        synchronized (CURRENT) { CURRENT.remove(view); }
    }

    private void showError(ImageView view) {
        if (errorId != 0) view.setImageResource(errorId);
    }

    private Bitmap decode(String url, int targetW, int targetH) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = new URL(url).openStream()) { BitmapFactory.decodeStream(in, null, bounds); }
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null;
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = downsample.sampleSize(bounds.outWidth, bounds.outHeight, targetW, targetH);
            try (InputStream in = new URL(url).openStream()) { return BitmapFactory.decodeStream(in, null, options); }
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
