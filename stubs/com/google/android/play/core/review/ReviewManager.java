// Plain stand-in for com.google.android.play.core.review.ReviewManager (Google Play in-app review, a service that is not rebuilt): with no Play Store here, a review flow request fails.
package com.google.android.play.core.review;

import android.app.Activity;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Asks the Play Store for an in-app review. */
public class ReviewManager {
    ReviewManager() {}

    public Task<ReviewInfo> requestReviewFlow() {
        return Tasks.forException(new IllegalStateException("The Play Store is not available"));
    }

    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) { return Tasks.forResult(null); }
}
