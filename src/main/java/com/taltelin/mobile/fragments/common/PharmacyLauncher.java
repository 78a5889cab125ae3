package com.taltelin.mobile.fragments.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.pharmacy.home.PharmacyHomeActivity;
import com.taltelin.mobile.pharmacy.newhome.ui.PharmacyMenuActivity;

/**
 * Brings the pharmacy's landing screen forward (the menu while the new pharmacy menu is on, else the
 * pharmacy home), closing the pharmacy screens opened above it.
 */
public class PharmacyLauncher {

    /**
     * @param context the screen leaving for the menu
     * @param taltelinContext the application's context object
     * @param next a screen to open from the menu straight away, or null
     * @param extras extras for the menu
     */
    public void launch(Context context, TaltelinContext taltelinContext, Intent next, Bundle extras) {
        Intent menu = taltelinContext.getComponent(ConfigurationComponent.class).isBootstrapFeatureEnabled(
                BootstrapFeatureWrapper.BootstrapFeature.PHARMACY_NEW_MENU)
                ? PharmacyMenuActivity.buildPharmacyMenuActivity(context)
                : PharmacyHomeActivity.buildPharmacyHomeActivity(context);
        menu.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (extras != null) {
            menu.putExtras(extras);
        }
        context.startActivity(menu);
        if (next != null) {
            context.startActivity(next);
        }
    }
}
