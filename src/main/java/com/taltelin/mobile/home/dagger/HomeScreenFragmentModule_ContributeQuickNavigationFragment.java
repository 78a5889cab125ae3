/*
 * Makes QuickNavigationFragment injectable by binding a fragment-scoped subcomponent's factory
 * into the injector-factory map under that fragment's class. Unlike the neighbouring fragment
 * registrations, this subcomponent lists no modules, so every dependency the fragment needs must
 * already be bound by the parent component.
 */
package com.taltelin.mobile.home.dagger;

import com.taltelin.mobile.home.fragments.QuickNavigationFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents =
                HomeScreenFragmentModule_ContributeQuickNavigationFragment
                        .QuickNavigationFragmentSubcomponent.class
)
public abstract class HomeScreenFragmentModule_ContributeQuickNavigationFragment {

    private HomeScreenFragmentModule_ContributeQuickNavigationFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(QuickNavigationFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            QuickNavigationFragmentSubcomponent.Factory factory);

    /**
     * With no modules listed, this subcomponent contributes no bindings of its own and can inject
     * only what its ancestors provide.
     */
    @FragmentScope
    @Subcomponent
    public interface QuickNavigationFragmentSubcomponent extends
            AndroidInjector<QuickNavigationFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<QuickNavigationFragment> {
        }
    }
}
