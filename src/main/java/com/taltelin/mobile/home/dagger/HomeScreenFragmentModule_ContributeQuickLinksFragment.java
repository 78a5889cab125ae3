/*
 * Makes QuickLinksFragment injectable through Dagger's Android injection by declaring a
 * fragment-scoped subcomponent built on HomeActivityModule. The subcomponent's factory is bound
 * into the injector-factory map with QuickLinksFragment as key, so injecting that fragment
 * resolves this factory and uses the new subcomponent to set its members.
 */
package com.taltelin.mobile.home.dagger;

import com.taltelin.mobile.home.quicklinks.QuickLinksFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * HomeActivityModule has @Provides references for what this module needs to instantiate
 * QuickLinksFragment
 */
@dagger.Module(
        subcomponents =
                HomeScreenFragmentModule_ContributeQuickLinksFragment.QuickLinksFragmentSubcomponent
                        .class
)
public abstract class HomeScreenFragmentModule_ContributeQuickLinksFragment {

    private HomeScreenFragmentModule_ContributeQuickLinksFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(QuickLinksFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            QuickLinksFragmentSubcomponent.Factory factory);

    @FragmentScope
    @Subcomponent(modules = HomeActivityModule.class)
    public interface QuickLinksFragmentSubcomponent extends AndroidInjector<QuickLinksFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<QuickLinksFragment> {
        }
    }
}
