package com.taltelin.mobile.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.taltelin.backend.BackEndStandIn;
import com.taltelin.mobile.MyApplication;
import com.taltelin.mobile.R;
import com.taltelin.mobile.dagger.ApplicationModule;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * Home shows the banner eSpot the back end places for the shopper's division, and a tap opens its
 * link as a search of that eSpot only.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class HomeESpotSectionTest {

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
    public void showsTheDivisionsBannerAndOpensItsLink() throws Exception {
        HomeActivity home = HomeScreen.start();
        View banner = home.findViewById(R.id.home_banner_espot_root);
        HomeScreen.idleUntil(() -> banner.getVisibility() == View.VISIBLE);

        banner.performClick();

        Intent opened = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://www.frysfood.com/search?query=berries&espotName=Berries&espotOnly=true"
                + "&isFromRegulars=false", opened.getDataString());
    }
}
