// Plain stand-in for com.google.android.play.core.review.ReviewManagerFactory (Google Play in-app review, a service that is not rebuilt).
package com.google.android.play.core.review;

import android.content.Context;

public final class ReviewManagerFactory {
    private ReviewManagerFactory() {}

    public static ReviewManager create(Context context) { return new ReviewManager(); }
}
