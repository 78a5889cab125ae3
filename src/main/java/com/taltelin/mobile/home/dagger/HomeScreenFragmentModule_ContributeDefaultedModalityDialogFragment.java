/*
 * Registers an injector for DefaultedModalityDialogFragment with Dagger's Android injection: the
 * module declares a fragment-scoped subcomponent and binds that subcomponent's factory into the
 * map of injector factories keyed by the fragment class. When such a fragment is injected, the
 * lookup by its class finds this factory, which creates the subcomponent that fills the fragment's
 * members from HomeActivityModule's bindings.
 */
package com.taltelin.mobile.home.dagger;

import com.taltelin.mobile.home.modality.defaultmodality.DefaultedModalityDialogFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * HomeActivityModule has @Provides references for what this module needs to instantiate
 * DefaultedModalityDialogFragment
 */
@dagger.Module(
        subcomponents =
                HomeScreenFragmentModule_ContributeDefaultedModalityDialogFragment.DefaultedModalityDialogFragmentSubcomponent.class
)
public abstract class HomeScreenFragmentModule_ContributeDefaultedModalityDialogFragment {

    /**
     * The private constructor stops the abstract holder from being subclassed or instantiated;
     * Dagger reads only its annotations.
     */
    private HomeScreenFragmentModule_ContributeDefaultedModalityDialogFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(DefaultedModalityDialogFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            DefaultedModalityDialogFragmentSubcomponent.Factory factory);

    @FragmentScope
    @Subcomponent(modules = HomeActivityModule.class)
    public interface DefaultedModalityDialogFragmentSubcomponent extends
            AndroidInjector<DefaultedModalityDialogFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DefaultedModalityDialogFragment> {
        }
    }
}
