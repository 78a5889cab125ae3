/*
 * Makes StoreDetailFragment injectable: the module attaches a fragment-scoped subcomponent to its
 * installing component and adds that subcomponent's factory to the class-keyed injector map.
 */
package com.taltelin.mobile.orderAhead.di;

import com.taltelin.mobile.orderAhead.store.StoreDetailFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = OrderAheadModule_ContributeStoreDetailFragment
        .StoreDetailFragmentSubcomponent.class)
public abstract class OrderAheadModule_ContributeStoreDetailFragment {
    private OrderAheadModule_ContributeStoreDetailFragment() {
    }
    /**
     * Only the factory is stored; no subcomponent exists until a fragment is actually injected.
     */
    @Binds
    @IntoMap
    @ClassKey(StoreDetailFragment.class)
    
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            StoreDetailFragmentSubcomponent.Factory factory);

    /**
     * Each subcomponent instance owns its own FragmentScope objects, which are released along with
     * it.
     */
    @FragmentScope
    @Subcomponent
    public interface StoreDetailFragmentSubcomponent extends AndroidInjector<StoreDetailFragment> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<StoreDetailFragment> {}
    }
}
