// Stand-in for com.bumptech.glide.RequestManager (Glide image loading), written from this app's calls.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

/** Starts image requests for one context. */
public class RequestManager {
    protected final Context context;

    public RequestManager(Context context) { this.context = context; }

    /** A request for an image at a URL (http, https or file). */
    public RequestBuilder<Drawable> load(String url) { return new RequestBuilder<>(context, url); }

    /** A request for a drawable resource. */
    public RequestBuilder<Drawable> load(Integer resourceId) { return new RequestBuilder<>(context, resourceId); }

    /** Cancels a request still loading into the view. */
    public void clear(View view) { RequestBuilder.cancel(view); }
}
