package com.taltelin.mobile.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Toolbar;

import com.taltelin.mobile.MyApplication;
import com.taltelin.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The app starts through its application and component to the home screen and its drawer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class HomeActivityStartTest {

    @Test
    public void startsToHomeWithDrawer() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        Intent intent = HomeActivity.Companion.buildHomeActivityIntent(app);
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, intent);
        // The manifest's theme for HomeActivity: its toolbar is the action bar.
        controller.get().setTheme(R.style.AppTheme_NoActionBar);
        HomeActivity home = controller.setup().get();

        assertNotNull(app.getAppComponent());
        assertNotNull(home.viewModelFactory);
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        assertEquals("Taltelin", toolbar.getTitle().toString());
        assertEquals(HomeActivity.HOME_ID, home.navigationMenuAction.getSelectedId());

        assertFalse(home.isNavigationDrawerOpen());
        home.openNavigationDrawer();
        assertTrue(home.isNavigationDrawerOpen());
        home.onBackPressed();
        assertFalse(home.isNavigationDrawerOpen());
    }
}
