package com.taltelin.mobile.storelocator.details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.taltelin.mobile.R;
import com.taltelin.mobile.fragments.common.AbstractMenuFragmentActivity;
import com.taltelin.mobile.store.model.TaltelinStore;

/**
 * A store's details on a screen of their own, with the weekly ad and sale items buttons.
 */
public class StoreDetailFragmentActivity extends AbstractMenuFragmentActivity {

    public static final String EXTRA_STORE = "EXTRA_STORE";

    public static Intent buildStoreDetailIntent(Context context, TaltelinStore store) {
        return new Intent(context, StoreDetailFragmentActivity.class).putExtra(EXTRA_STORE, store);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TaltelinStore store = getIntent().getParcelableExtra(EXTRA_STORE);
        // After a recreation the fragment manager restores the details itself.
        if (savedInstanceState == null && store != null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_container,
                            ShowStoreDetailsFragment.buildStoreDetailsFragment(store, true),
                            ShowStoreDetailsFragment.DETAILS_TAG)
                    .commit();
        }
    }
}
