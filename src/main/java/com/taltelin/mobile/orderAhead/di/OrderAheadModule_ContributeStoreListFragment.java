/*
 * Connects StoreListFragment to dispatching injection through a fragment-scoped subcomponent,
 * whose factory is bound into the injector map keyed by the fragment class.
 */
package com.taltelin.mobile.orderAhead.di;

import com.taltelin.mobile.orderAhead.store.StoreListFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = OrderAheadModule_ContributeStoreListFragment
        .StoreListFragmentSubcomponent.class)
public abstract class OrderAheadModule_ContributeStoreListFragment {
    private OrderAheadModule_ContributeStoreListFragment() {
    }
    /**
     * The fragment's class picks this factory at injection time, and the factory then builds a
     * subcomponent for that one fragment.
     */
    @Binds
    @IntoMap
    @ClassKey(StoreListFragment.class)
    
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            StoreListFragmentSubcomponent.Factory factory);

    /**
     * FragmentScope makes scoped bindings single within this subcomponent only.
     */
    @FragmentScope
    @Subcomponent
    public interface StoreListFragmentSubcomponent extends AndroidInjector<StoreListFragment> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<StoreListFragment> {}
    }
}
