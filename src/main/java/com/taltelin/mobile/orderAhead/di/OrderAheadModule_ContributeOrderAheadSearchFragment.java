/*
 * Registers how OrderAheadSearchFragment gets injected: the module declares a fragment-scoped
 * child subcomponent and puts that subcomponent's factory into the class-keyed injector map, where
 * dispatching injection looks it up.
 */
package com.taltelin.mobile.orderAhead.di;

import com.taltelin.mobile.orderAhead.search.OrderAheadSearchFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = OrderAheadModule_ContributeOrderAheadSearchFragment.OrderAheadSearchFragmentSubcomponent
        .class)
public abstract class OrderAheadModule_ContributeOrderAheadSearchFragment {
    private OrderAheadModule_ContributeOrderAheadSearchFragment() {
    }
    /**
     * The entry is keyed by the fragment's exact class, and two entries with the same key in one
     * map fail the graph build.
     */
    @Binds
    @IntoMap
    @ClassKey(OrderAheadSearchFragment.class)
        
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            OrderAheadSearchFragmentSubcomponent.Factory factory);

    /**
     * Each injection creates a new subcomponent, so FragmentScope bindings live only as long as
     * that one fragment.
     */
    @FragmentScope
    @Subcomponent
    public interface OrderAheadSearchFragmentSubcomponent extends AndroidInjector<OrderAheadSearchFragment> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<OrderAheadSearchFragment> {}
    }
}
