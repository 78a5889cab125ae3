/*
 * Hosts SupportLogFragment in a toolbar container layout, titled as the support log settings
 * screen, with a back button in place of the drawer icon and the bottom navigation hidden. Other
 * screens start it through the intent from buildSupportLogFragmentActivity. The navigation menu
 * marks the SETTINGS item as selected while it is shown.
 */
package com.taltelin.mobile.settings.supportlog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.taltelin.mobile.R;
import com.taltelin.mobile.fragments.common.AbstractMenuFragmentActivity;
import com.taltelin.mobile.fragments.common.FragmentHelper;
import com.taltelin.mobile.fragments.common.menu.ApplicationNavigationFactory;
import com.taltelin.mobile.fragments.common.menu.ApplicationNavigationItem;

/**
 * The Activity hosting the support log view.
 *
 */
 public class SupportLogFragmentActivity extends AbstractMenuFragmentActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.menu_fragment_container_toolbar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(R.string.settings_support_log);
        replaceDrawerIconWithBackButton();
        hideBottomNavigation();

        // On recreation the fragment manager restores the existing fragment, so a fragment is
        // added only when there is no saved state, which avoids a second copy.
        if (savedInstanceState == null) {
            FragmentHelper.replaceFragmentInActivity(this, new SupportLogFragment(),
                    "Primary");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            // The toolbar's home item acts as back and returns true to mark the click handled.
            // Other items fall through to the base class.
            case android.R.id.home:
                super.onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }

    @NonNull
    @Override
    public ApplicationNavigationItem getNavigationMenuSelection() {
        return ApplicationNavigationFactory.getApplicationNavigationItemById(
                "SETTINGS");
    }

    /**
     * Builds the {@link Intent} to start this activity
     * @param context context used to build the intent
     * @return the intent starting this activity
     */
    public static Intent buildSupportLogFragmentActivity(Context context) {
        return new Intent(context, SupportLogFragmentActivity.class);
    }

}
