/*
 * Drives the store search layout, inflated in a bare activity, against a local back end whose base
 * URL is set as a system property before each test and cleared after it. A shared helper does most
 * of the work: it inflates the layout, registers a listener that records the tapped store in a
 * field, submits a place name, and runs the main looper until the list holds exactly one row. Each
 * test then taps row zero and checks the recorded store. The second test first replaces the stores
 * with an empty list, to check that rows already shown stay tappable.
 */
package com.taltelin.mobile.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.taltelin.backend.BackEndStandIn;
import com.taltelin.mobile.MyApplication;
import com.taltelin.mobile.R;
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject;
import com.taltelin.mobile.dagger.ApplicationModule;
import com.taltelin.mobile.store.model.TaltelinStore;
import com.taltelin.mobile.storelocator.StoreLocatorLayoutListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

/**
 * The store locator layout, injected through the application's component: a searched place lists
 * the back end's store near it, and a tapped store goes to the listener.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class StoreLocatorLayoutTest {

    private BackEndStandIn backEnd;

    /**
     * Only the listener's storeSelected writes this field, so it stays null unless a tap reaches
     * the listener.
     */
    private TaltelinStore selected;

    @Before
    public void startBackEnd() throws Exception {
        backEnd = BackEndStandIn.start();
        System.setProperty(ApplicationModule.BASE_URL_PROPERTY, backEnd.baseUrl());
    }

    @After
    public void stopBackEnd() {
        // The property is JVM-wide, so it is cleared before the server stops; otherwise a later
        // test could read the address of a back end that is gone.
        System.clearProperty(ApplicationModule.BASE_URL_PROPERTY);
        backEnd.stop();
    }

    @Test
    public void searchedPlaceListsItsStoreAndTheTappedOneGoesToTheListener() {
        ListView list = layoutListingTucson().findViewById(android.R.id.list);

        // The test never lays out the list. A row view for position zero is therefore made from
        // the adapter and passed with position 0 and id 0, which is what the click listener
        // receives.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertEquals("Taltelin Broadway", selected.getVanityName());
    }

    @Test
    public void anEmptyListSetAfterASearchKeepsTheShownStoresTappable() {
        StoreLocatorLayout layout = layoutListingTucson();
        ListView list = layout.findViewById(android.R.id.list);

        // Replaces the stores after the search. The test still expects a tap at position zero to
        // give the store from the search.
        layout.setStoresList(new java.util.ArrayList<>());
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertEquals("Taltelin Broadway", selected.getVanityName());
    }

    /** A store locator that has searched for Tucson and lists its one store; a tapped store goes to {@link #selected}. */
    private StoreLocatorLayout layoutListingTucson() {
        // setup() takes the activity through create, start and resume. The theme is applied before
        // setContentView so the inflated views take their styled attributes from it.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        activity.setContentView(R.layout.customer_service_store_locator);
        StoreLocatorLayout layout = activity.findViewById(R.id.store_locator_id);
        layout.setStoreSelectedEventListener(new StoreLocatorLayoutListener() {
            @Override
            public void handleCurrentLocationFail(StoreLocatorLayout layout) {
            }

            @Override
            public void storeSelected(TaltelinStore store, AnalyticsObject.SearchTerm term, int storePosition) {
                selected = store;
            }
        });

        ((EditText) layout.findViewById(R.id.store_search_text)).setText("Tucson");
        layout.findViewById(R.id.store_search_button).performClick();
        ListView list = layout.findViewById(android.R.id.list);
        // getAdapter() returns null until results are set, hence the null check before the count.
        // A count of 1 means the one store near the place has arrived.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        return layout;
    }

    /** Runs the main looper until the condition holds; the back end answers on other threads. */
    private static void waitFor(BooleanSupplier condition) {
        // Ten-second deadline. Each pass idles the looper first, so callbacks posted from other
        // threads run before the check. A condition met on the last pass still returns before the
        // timeout assertion runs.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                // A short sleep gives the other threads time to deliver before the next idle. An
                // interrupt is turned into a test failure.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
