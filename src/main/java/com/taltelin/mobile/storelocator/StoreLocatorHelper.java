/*
 * Static helpers for the store locator screen. displayStoreDetails puts a ShowStoreDetailsFragment
 * into the bottom sheet, then sends a ViewStoreDetailsScenario. That event's page and component
 * depend on StoreLocatorCache.fuelLocationsOnly and on whether the store was picked from the map.
 * displayStoreList puts a stores list fragment into the same bottom-sheet container, reusing one
 * that is passed in. The remaining helpers pick a list icon by store type and test whether a store
 * counts as a pharmacy, while the nested interfaces declare callbacks for list selection and map
 * control.
 */
package com.taltelin.mobile.storelocator;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.frysfood.mobile.R;
import com.taltelin.mobile.analyticsmanager.AnalyticsManager;
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName;
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject;
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewStoreDetailsComponent;
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewStoreDetailsScenario;
import com.taltelin.mobile.modality.ModalityType;
import com.taltelin.mobile.store.model.TaltelinStore;
import com.taltelin.mobile.store.model.StoreType;
import com.taltelin.mobile.storelocator.details.ShowStoreDetailsFragment;
import com.taltelin.mobile.storelocator.list.StoresListFragment;

/**
 * Contains helper methods for displaying store search results and store details.
 */
public class StoreLocatorHelper {

	public interface StoreLocatorStoreListSelected {
		void onStoreSelectedFromList(TaltelinStore store, int listPosition);
	}

	/**
	 * Gives map code the host activity, the selected store and the fuel tab state; the result is a
	 * boxed Boolean, so it can be null, unlike a primitive.
	 */
	public interface StoreLocatorMapController {
		Activity getActivity();
		TaltelinStore getSelectedStore();
		Boolean isFuelTabSelected();
	}

    /**
     * Display Store details
     */
    public static void displayStoreDetails(AnalyticsManager analyticsManager,
                                           FragmentActivity activity, TaltelinStore store,
                                           boolean fromMap, boolean changeStoreDisabled,
                                           int listPosition, ModalityType modality) {

        // The details fragment is committed first; the analytics event follows and reads the fuel
        // flag from the shared cache at send time.
        displayStoreDetailsInBottomSheet(activity, store, changeStoreDisabled, listPosition, modality);

        boolean fuelLocationsOnly = StoreLocatorCache.fuelLocationsOnly;
        // The position is reported plus one, so a store at position 0 is sent as 1.
        analyticsManager.sendScenarioAnalytics(
                new ViewStoreDetailsScenario(
					getPageName(fuelLocationsOnly),
					getComponentName(fuelLocationsOnly,fromMap),
					listPosition+1,
					store.getDivisionAndStoreNumber()
                ));
    }

	/**
	 * The fuel tab page is chosen only when the cache flag is set; every other case reports the
	 * stores tab.
	 */
	private static AnalyticsPageName getPageName(boolean fuelLocationsOnly) {
		if(fuelLocationsOnly){
			return AnalyticsPageName.StoreLocator.FuelTab.INSTANCE;
		}else {
			return AnalyticsPageName.StoreLocator.StoresTab.INSTANCE;
		}
	}

	/**
	 * Combines the tab (Fuel or Stores) with the view (Map or List); for example fuelLocationsOnly
	 * true and fromMap false gives Fuel wrapping List.
	 */
	private static ViewStoreDetailsComponent getComponentName(boolean fuelLocationsOnly, boolean fromMap){
		if(fuelLocationsOnly){
			return new ViewStoreDetailsComponent.Fuel(getStoreSearchView(fromMap));
		}else{
			return new ViewStoreDetailsComponent.Stores(getStoreSearchView(fromMap));
		}
	}

	private static AnalyticsObject.StoreSearchView getStoreSearchView(boolean fromMap){
		if(fromMap){
			return AnalyticsObject.StoreSearchView.Map.INSTANCE;
		}else{
			return AnalyticsObject.StoreSearchView.List.INSTANCE;
		}
	}

	/**
	 * Use the bottom sheet to show store details.
	 */
	private static void displayStoreDetailsInBottomSheet(FragmentActivity activity, TaltelinStore store,
														 boolean changeStoreDisabled, int listPosition, ModalityType modality) {

		// Only a StoreLocatorFragmentActivity hides its keyboard; a null activity fails this
		// instanceof test and is then skipped by the null check below.
		if (activity instanceof StoreLocatorFragmentActivity) {
			((StoreLocatorFragmentActivity) activity).hideSoftKeyboard();
		}
		if (activity != null) {
			Fragment detailsFragment = activity.getSupportFragmentManager().findFragmentByTag("details");
			ShowStoreDetailsFragment showStoreDetailsFragment = ShowStoreDetailsFragment.buildStoreDetailsFragment(
					store,
					changeStoreDisabled,
					listPosition,
					modality);

			FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
			// When a "details" fragment already exists and the back stack has an entry, the new
			// details replace it without another entry, so one Back press leaves details rather
			// than stepping through every store viewed; otherwise the replace is pushed under
			// "details".
			if (detailsFragment != null && activity.getSupportFragmentManager().getBackStackEntryCount() >= 1) {
				transaction.replace(R.id.bottom_sheet_content, showStoreDetailsFragment, "details");
			} else {
				transaction.replace(R.id.bottom_sheet_content, showStoreDetailsFragment, "details")
						.addToBackStack("details");
			}
			transaction.commit();
		}
	}

	/**
	 * Reuses the given fragment when non-null, else builds one; either way it replaces the bottom
	 * sheet content under FRAGMENT_TAG without a back-stack entry and returns the fragment shown,
	 * so the caller can pass it back next time.
	 */
	static StoresListFragment displayStoreList(StoresListFragment oldShowStoresListFragment,
											   FragmentManager fragmentManager) {

		FragmentTransaction transaction = fragmentManager.beginTransaction();

		StoresListFragment showStoresListFragment = oldShowStoresListFragment;
		if (oldShowStoresListFragment == null) {
			showStoresListFragment = StoresListFragment.build();
		}
		transaction.replace(R.id.bottom_sheet_content, showStoresListFragment, StoresListFragment.FRAGMENT_TAG);
		transaction.commit();
		return showStoresListFragment;
	}

    /**
     * BP and SHELL get brand icons; BANNER_STORE gets the fuel icon only when isFuelLocationOnly
     * is set, otherwise the store icon; all other types get the store icon.
     */
    public static Drawable getDrawableListIcon(StoreType type, Context context, boolean isFuelLocationOnly) {
    	switch (type) {
			case BP:
				return context.getResources().getDrawable(com.taltelin.mobile.R.drawable.ic_bp_list_icon);
			case SHELL:
				return context.getResources().getDrawable(com.taltelin.mobile.R.drawable.ic_shell_list_icon);
			case BANNER_STORE:
				if(!isFuelLocationOnly) {
					return context.getResources().getDrawable(com.taltelin.mobile.R.drawable.ic_store_list_icon);
				}else{
					return context.getResources().getDrawable(com.taltelin.mobile.R.drawable.ic_fuel_list_icon);
				}
			default:
				return context.getResources().getDrawable(com.taltelin.mobile.R.drawable.ic_store_list_icon);
		}
	}

    /**
     * Method that checks to determine if a store has a pharmacy.
     * @param store It will check department info that if single is a pharmacy and services actually
     *              contains the pharmacy service.
     * @return Whether this store has a pharmacy.
     */
    public static boolean isInPharmacy(final TaltelinStore store) {
        // True only for a non-null store with exactly one department whose code is "09" and a
        // services map holding a non-null "Pharmacy" entry; a store with two departments returns
        // false.
        return store != null
                && store.getStoreDepartments().size() == 1
                && store.getStoreDepartments().get(0).getCode().equals("09")
                && store.getServices() != null
                && store.getServices().size() > 0
                && store.getServices().get("Pharmacy") != null;
    }
}
