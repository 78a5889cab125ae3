/*
 * Starts the home screen from the application's own intent, with a local back end's address set as
 * a system property. It then checks, in order: the app component exists, the toolbar title and
 * selected home item are right, the hero started the promotion service, the pager fills from that
 * service's result, and the drawer opens and closes with back. Robolectric only records started
 * services, so the test builds the recorded one and runs its work itself on the test thread. It
 * then idles the main looper to deliver the result.
 */
package com.taltelin.mobile.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.widget.Toolbar;

import androidx.viewpager.widget.ViewPager;

import com.taltelin.backend.BackEndStandIn;
import com.taltelin.mobile.MyApplication;
import com.taltelin.mobile.R;
import com.taltelin.mobile.StartedServicesKt;
import com.taltelin.mobile.dagger.ApplicationModule;
import com.taltelin.mobile.promotion.service.is.PromotionIntentService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The app starts through its application and component to the home screen: its hero shows the
 * back end's promotions for the banner, and the drawer opens and closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class HomeActivityStartTest {

    private BackEndStandIn backEnd;

    @Before
    public void startBackEnd() throws Exception {
        backEnd = BackEndStandIn.start();
        System.setProperty(ApplicationModule.BASE_URL_PROPERTY, backEnd.baseUrl());
    }

    @After
    public void stopBackEnd() {
        // Cleared first because the property is process-wide and would otherwise point later tests
        // at a stopped server.
        System.clearProperty(ApplicationModule.BASE_URL_PROPERTY);
        backEnd.stop();
    }

    @Test
    public void startsToHomeWithHeroAndDrawer() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        Intent intent = HomeActivity.Companion.buildHomeActivityIntent(app);
        // Built without running any lifecycle step, so the theme can be set on the instance before
        // onCreate inflates the layout.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, intent);
        // The manifest's theme for HomeActivity: its toolbar is the action bar.
        controller.get().setTheme(R.style.AppTheme_NoActionBar);
        // setup() runs create, start and resume and makes the activity visible; the hero asks for
        // promotions during these steps.
        HomeActivity home = controller.setup().get();

        assertNotNull(app.getAppComponent());
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        assertEquals("Taltelin", toolbar.getTitle().toString());
        assertEquals(HomeActivity.HOME_ID, home.navigationMenuAction.getSelectedId());

        // The hero asked for the promotions; the service fetches the banner's two from the back end.
        Intent started = StartedServicesKt.nextStartedServiceAfterBootstrap(app);
        assertEquals(PromotionIntentService.class.getName(), started.getComponent().getClassName());
        // handleIntent runs the service's work synchronously on this thread. The main looper is
        // then idled so results posted to it reach the hero.
        Robolectric.buildIntentService(PromotionIntentService.class, started).create().handleIntent();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        ViewPager hero = home.findViewById(R.id.home_hero_pager);
        // Two pages, one for each promotion the back end serves.
        assertEquals(2, hero.getAdapter().getCount());

        assertFalse(home.isNavigationDrawerOpen());
        home.openNavigationDrawer();
        assertTrue(home.isNavigationDrawerOpen());
        // With the drawer open, back is expected to close it rather than leave the screen.
        home.onBackPressed();
        assertFalse(home.isNavigationDrawerOpen());
    }
}
