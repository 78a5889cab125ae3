package com.taltelin.mobile.feedbackfooter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the app's store listing, where the shopper leaves feedback, from a footer link.
 */
public class AppFeedbackFooterListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        Uri listing = Uri.parse("market://details?id=" + view.getContext().getPackageName());
        view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, listing));
    }
}
