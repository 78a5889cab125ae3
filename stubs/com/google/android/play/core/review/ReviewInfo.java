// Plain stand-in for com.google.android.play.core.review.ReviewInfo (Google Play in-app review, a service that is not rebuilt).
package com.google.android.play.core.review;

/** A token for one review flow. */
public final class ReviewInfo {
    ReviewInfo() {}
}
