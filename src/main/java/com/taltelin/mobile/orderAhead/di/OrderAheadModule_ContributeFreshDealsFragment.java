/*
 * Declares a FragmentScope subcomponent for FreshDealsFragment with no modules of its own, so its
 * injections are satisfied from the parent component's graph. bindAndroidInjectorFactory
 * contributes the subcomponent's Factory to the map that dagger.android searches by fragment
 * class. This lets the fragment be injected without naming its subcomponent directly.
 */
package com.taltelin.mobile.orderAhead.di;

import com.taltelin.mobile.orderAhead.freshDeals.FreshDealsFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * module for creating FreshDealsFragmentSubcomponent.* subcomponent.
 */
@dagger.Module(subcomponents = OrderAheadModule_ContributeFreshDealsFragment.FreshDealsFragmentSubcomponent.class)
public abstract class OrderAheadModule_ContributeFreshDealsFragment {

    private OrderAheadModule_ContributeFreshDealsFragment() {
        // no instances
    }

    /**
     * Provides the sub-component for hooking into the android side.
     *
     */
    @FragmentScope
    @Subcomponent
    public interface FreshDealsFragmentSubcomponent extends AndroidInjector<FreshDealsFragment> {
        @Subcomponent.Factory
        /**
         * Fulfills that interface for the factory.
         *
         */
        interface Factory extends AndroidInjector.Factory<FreshDealsFragment> {
        }
    }

    /**
     * The map entry is keyed by FreshDealsFragment.class. The bound factory produces a new
     * FreshDealsFragmentSubcomponent for each fragment that requests injection.
     */
    @Binds
    @IntoMap
    @ClassKey(FreshDealsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FreshDealsFragmentSubcomponent.Factory factory);
}
