package com.taltelin.mobile.settings;

import static org.junit.Assert.assertEquals;

import com.taltelin.backend.BackEndStandIn;
import com.taltelin.mobile.BrandSelectionActivity;
import com.taltelin.mobile.MyApplication;
import com.taltelin.mobile.R;
import com.taltelin.mobile.dagger.ApplicationModule;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The drawer's brands entry opens a screen the component injects: it starts with its drawer entry
 * marked selected.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class BrandSelectionStartTest {

    private BackEndStandIn backEnd;

    @Before
    public void startBackEnd() throws Exception {
        backEnd = BackEndStandIn.start();
        System.setProperty(ApplicationModule.BASE_URL_PROPERTY, backEnd.baseUrl());
    }

    @After
    public void stopBackEnd() {
        System.clearProperty(ApplicationModule.BASE_URL_PROPERTY);
        backEnd.stop();
    }

    @Test
    public void startsInjectedWithItsDrawerEntrySelected() {
        ActivityController<BrandSelectionActivity> controller = Robolectric.buildActivity(BrandSelectionActivity.class);
        controller.get().setTheme(R.style.AppTheme_NoActionBar);
        BrandSelectionActivity brands = controller.setup().get();
        assertEquals("MY_BRAND", brands.navigationMenuAction.getSelectedId());
    }
}
