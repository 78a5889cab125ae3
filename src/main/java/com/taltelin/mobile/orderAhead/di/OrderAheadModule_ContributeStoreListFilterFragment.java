/*
 * Registers injection for StoreListFilterFragment: a subcomponent under FragmentScope is declared
 * as a child, and its factory becomes the map value for the StoreListFilterFragment class key.
 */
package com.taltelin.mobile.orderAhead.di;

import com.taltelin.mobile.orderAhead.store.StoreListFilterFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = OrderAheadModule_ContributeStoreListFilterFragment
        .StoreListFilterFragmentSubcomponent.class)
public abstract class OrderAheadModule_ContributeStoreListFilterFragment {
    /**
     * Private constructor: nothing needs an instance, since the module contains only abstract
     * bindings.
     */
    private OrderAheadModule_ContributeStoreListFilterFragment() {
    }
    /**
     * The class key must be unique within the map, because a duplicate entry stops the graph from
     * compiling.
     */
    @Binds
    @IntoMap
    @ClassKey(StoreListFilterFragment.class)
    
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            StoreListFilterFragmentSubcomponent.Factory factory);

    @FragmentScope
    @Subcomponent
    public interface StoreListFilterFragmentSubcomponent
        extends AndroidInjector<StoreListFilterFragment> {
        /**
         * The create method takes the fragment and returns the injector for it.
         */
        @Subcomponent.Factory
        public interface Factory extends
            AndroidInjector.Factory<StoreListFilterFragment> {}
    }
}
