/*
 * Drives the store finder screen through place and postal-code searches typed into its SearchView
 * and submitted. The screen is built in its store-only, map-less form after a local back end's
 * base URL is set as a system property. Searches are answered on other threads, so each check
 * first polls with waitFor until the RecyclerView's adapter reaches the expected count, then reads
 * rows by position with storeName. Filtering goes through a dialog fragment found by tag, store
 * details through a fragment tagged "details", and a place name with two matches through an alert
 * dialog. The last test builds a second finder from a plain intent and switches to its second tab
 * to list fuel centers.
 */
package com.taltelin.mobile.storefinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.taltelin.backend.BackEndStandIn;
import com.taltelin.mobile.MyApplication;
import com.taltelin.mobile.R;
import com.taltelin.mobile.dagger.ApplicationModule;
import com.taltelin.mobile.storefinder.view.StoreFinderActivity;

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
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

/**
 * The store finder, through the application and component: a searched place lists the back end's
 * stores near it, nearest first, the pharmacy filter narrows the list to stores with one, and a
 * tapped store shows its details; a postal code finds its place.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class StoreFinderActivityTest {

    private BackEndStandIn backEnd;

    private StoreFinderActivity activity;

    @Before
    public void startStoreFinder() throws Exception {
        backEnd = BackEndStandIn.start();
        System.setProperty(ApplicationModule.BASE_URL_PROPERTY, backEnd.baseUrl());
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // Without the map: the store list fills the screen.
        Intent intent = StoreFinderActivity.Companion.getIntentForStoreOnly(app).putExtra("mapless_bool", true);
        ActivityController<StoreFinderActivity> controller = Robolectric.buildActivity(StoreFinderActivity.class, intent);
        // The theme is set on the unstarted instance so onCreate inflates the layout with it.
        controller.get().setTheme(R.style.AppTheme_NoActionBar);
        activity = controller.setup().get();
    }

    @After
    public void stopBackEnd() {
        System.clearProperty(ApplicationModule.BASE_URL_PROPERTY);
        backEnd.stop();
    }

    @Test
    public void searchListsNearbyStoresAndPharmacyFilterNarrowsThem() {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        SearchView search = activity.findViewById(R.id.store_finder_search);
        // Passing true submits the query as well as setting the text.
        search.setQuery("Phoenix", true);
        // Exactly three rows: the stores within reach of the place, with the back end's other
        // entries left out.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        // The distribution center near Phoenix is no store, and Tucson is out of reach.
        assertEquals("Taltelin Roosevelt", storeName(list, 0));
        assertEquals("Taltelin Fuel Indian School", storeName(list, 1));
        assertEquals("Taltelin Camelback", storeName(list, 2));

        activity.findViewById(R.id.filter_button).performClick();
        // Idles so the dialog fragment's show transaction commits and its view exists before the
        // lookup by tag.
        idle();
        DialogFragment filters = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("StoreFilterDialogFragment");
        RecyclerView options = filters.requireView().findViewById(R.id.filter_list);
        // The first filter row is expected to be the pharmacy option. Its label is checked before
        // the click, so a reordered list fails here.
        CheckBox pharmacy = options.getChildAt(0).findViewById(R.id.store_filter_checkbox);
        assertEquals("Pharmacy", pharmacy.getText().toString());
        pharmacy.performClick();
        // Checking the box alone changes nothing; the apply button sends the filter. The list then
        // shrinks from three stores to the one with a pharmacy.
        filters.requireView().findViewById(R.id.add_filters).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Taltelin Camelback", storeName(list, 0));
    }

    @Test
    public void tappingAStoreShowsItsDetails() {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        SearchView search = activity.findViewById(R.id.store_finder_search);
        search.setQuery("Tucson", true);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // The count reads right for one store.
        assertEquals("1 found", ((TextView) activity.findViewById(R.id.top_bar_list_count)).getText().toString());

        // Row zero is laid out, so findViewByPosition returns it. Idling then commits the details
        // fragment's transaction.
        list.getLayoutManager().findViewByPosition(0).performClick();
        idle();
        View details = activity.getSupportFragmentManager().findFragmentByTag("details").requireView();
        assertEquals("Taltelin Broadway", ((TextView) details.findViewById(R.id.store_name)).getText().toString());
        assertEquals("3920 E Broadway Blvd", ((TextView) details.findViewById(R.id.store_address1)).getText().toString());
        // Its pharmacy shows with the pharmacy's own phone.
        assertEquals("5205550119", ((TextView) details.findViewById(R.id.pharmacy_phone)).getText().toString());
        // isShown is true only if the header and every ancestor up to the window are visible, so a
        // hidden pharmacy section fails here.
        assertTrue(details.findViewById(R.id.store_details_pharmacy_header).isShown());
    }

    @Test
    public void placesOfOneNameAskWhichIsMeant() {
        SearchView search = activity.findViewById(R.id.store_finder_search);
        search.setQuery("Springfield", true);
        // The two Springfields differ, so the user is asked to pick one before any store is listed.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The adapter exists but stays empty while the choice is open.
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void postalCodesListTheStoresNearThem() {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        SearchView search = activity.findViewById(R.id.store_finder_search);
        search.setQuery("85719", true);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Taltelin Broadway", storeName(list, 0));
        String distance = ((TextView) list.getLayoutManager().findViewByPosition(0).findViewById(R.id.store_distance))
                .getText().toString();
        // The distance is expected with one decimal and the unit, for example 3.2 mi. The text
        // itself serves as the failure message.
        assertTrue(distance, distance.matches("\\d+\\.\\d mi"));

        // A second search replaces the list rather than adding to it: three rows, not four,
        // nearest first.
        search.setQuery("85004", true);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("Taltelin Roosevelt", storeName(list, 0));
    }

    @Test
    public void withoutTheMapTheFuelTabListsFuelInPlaceOfTheStores() {
        // Uses a plain intent with the map-less extra instead of the store-only intent, so the
        // screen has the tab layout. This finder is separate from the one built in @Before.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreFinderActivity.class).putExtra("mapless_bool", true);
        ActivityController<StoreFinderActivity> controller = Robolectric.buildActivity(StoreFinderActivity.class, intent);
        controller.get().setTheme(R.style.AppTheme_NoActionBar);
        StoreFinderActivity finder = controller.setup().get();
        RecyclerView list = finder.findViewById(R.id.recycler_view);
        ((SearchView) finder.findViewById(R.id.store_finder_search)).setQuery("Phoenix", true);
        waitFor(() -> list.getAdapter().getItemCount() == 3);

        ((TabLayout) finder.findViewById(R.id.tab_layout)).getTabAt(1).getView().performClick();
        // A store row still shown before the fuel centers arrive opens nothing.
        for (int i = 0; i < list.getChildCount(); i++) {
            list.getChildAt(i).performClick();
        }
        // Two fuel centers replace the three stores. The first is also listed among the Phoenix
        // stores in the first test.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("Taltelin Fuel Indian School", storeName(list, 0));
    }

    private static String storeName(RecyclerView list, int position) {
        // findViewByPosition returns null for positions that are not laid out, so only rows on
        // screen can be read this way.
        View row = list.getLayoutManager().findViewByPosition(position);
        return ((TextView) row.findViewById(R.id.store_name)).getText().toString();
    }

    private static void idle() {
        // Runs every message already due on the main looper, such as fragment transactions and
        // replies posted from other threads.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds; the back end answers on other threads. */
    private static void waitFor(BooleanSupplier condition) {
        // Ten-second deadline. The looper is idled before the first check and after each 10 ms
        // sleep, and the timeout is checked only while the condition is false.
        long end = System.currentTimeMillis() + 10_000;
        idle();
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
    }
}
