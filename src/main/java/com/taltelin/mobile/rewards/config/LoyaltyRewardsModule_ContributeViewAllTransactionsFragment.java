/*
 * Registers a Dagger subcomponent that injects ViewAllTransactionsFragment and adds its factory to
 * a map keyed by the fragment's class. A dispatching Android injector can then look up that
 * factory by class and build a fragment-scoped subcomponent that injects the fragment.
 */
package com.taltelin.mobile.rewards.config;

import com.taltelin.mobile.rewards.ui.ViewAllTransactionsFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Provides the subcomponent factory for ViewAllTransactionsFragment.
 */
@Module(subcomponents = {
        LoyaltyRewardsModule_ContributeViewAllTransactionsFragment.ViewAllTransactionsFragmentSubcomponent.class
})
public abstract class LoyaltyRewardsModule_ContributeViewAllTransactionsFragment {
    // The module is abstract and has only a @Binds method, so it is never instantiated.
    private LoyaltyRewardsModule_ContributeViewAllTransactionsFragment() {}

    // Adds the subcomponent factory under the key ViewAllTransactionsFragment.class; Dagger
    // rejects a second binding with the same class key in this map.
    @Binds
    @ClassKey(ViewAllTransactionsFragment.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            ViewAllTransactionsFragmentSubcomponent.Factory factory
    );

    @FragmentScope
    @Subcomponent()
    public interface ViewAllTransactionsFragmentSubcomponent
            extends AndroidInjector<ViewAllTransactionsFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ViewAllTransactionsFragment> {}
    }
}
