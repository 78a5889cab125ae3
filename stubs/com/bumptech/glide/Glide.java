// Stand-in for com.bumptech.glide.Glide (Glide image loading; its aar needs unserved AndroidX), written from this app's calls.
package com.bumptech.glide;

import android.content.Context;
import android.view.View;
import androidx.fragment.app.Fragment;

/** Entry point: a request manager for the context of an activity, a fragment or a view. */
public final class Glide {
    private Glide() {}

    public static RequestManager with(Context context) { return new RequestManager(context); }

    public static RequestManager with(Fragment fragment) { return new RequestManager(fragment.requireContext()); }

    public static RequestManager with(View view) { return new RequestManager(view.getContext()); }
}
