/*
 * Footer click handler: opens the dialer with a fixed banner's pharmacy support number filled in.
 */
package com.taltelin.mobile.feedbackfooter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.taltelin.mobile.banner.Banners;

/**
 * Dials the pharmacy's customer service from a footer link.
 */
public class CustomerServiceFooterListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        Uri number = Uri.parse("tel:" + Banners.FRYS.getPharmacySupportPhone());
        // ACTION_DIAL only fills in the number, and the shopper still places the call.
        view.getContext().startActivity(new Intent(Intent.ACTION_DIAL, number));
    }
}
