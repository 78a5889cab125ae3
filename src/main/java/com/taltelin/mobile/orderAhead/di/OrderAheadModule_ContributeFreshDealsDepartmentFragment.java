/*
 * Registers a FragmentScope subcomponent that injects FreshDealsDepartmentFragment. Its
 * Subcomponent annotation lists no modules, so it relies on bindings from its parent. The abstract
 * binding method places its Factory in the class-keyed injector map that dagger.android consults.
 * This gives the department fragment an injector distinct from the one registered for
 * FreshDealsFragment.
 */
package com.taltelin.mobile.orderAhead.di;

import com.taltelin.mobile.orderAhead.freshDeals.FreshDealsDepartmentFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * module for creating FreshDealsDepartmentFragmentSubcomponent.* subcomponent.
 */
@dagger.Module(subcomponents = OrderAheadModule_ContributeFreshDealsDepartmentFragment.FreshDealsDepartmentFragmentSubcomponent.class)
public abstract class OrderAheadModule_ContributeFreshDealsDepartmentFragment {

    private OrderAheadModule_ContributeFreshDealsDepartmentFragment() {
        // no instances
    }

    /**
     * Provides the sub-component for hooking into the android side.
     *
     */
    @FragmentScope
    @Subcomponent
    public interface FreshDealsDepartmentFragmentSubcomponent extends AndroidInjector<FreshDealsDepartmentFragment> {
        @Subcomponent.Factory
        /**
         * Fulfills that interface for the factory.
         *
         */
        interface Factory extends AndroidInjector.Factory<FreshDealsDepartmentFragment> {
        }
    }

    /**
     * The key is FreshDealsDepartmentFragment.class, which keeps this entry apart from the
     * FreshDealsFragment entry. Each class maps to its own subcomponent factory.
     */
    @Binds
    @IntoMap
    @ClassKey(FreshDealsDepartmentFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FreshDealsDepartmentFragmentSubcomponent.Factory factory);
}
