/*
 * Registers an injector for ModalityAwarenessDialogFragment: a fragment-scoped subcomponent is
 * declared on the module, and its factory is bound into the injector-factory map under the
 * dialog's class. Injecting the dialog looks up that class, obtains this factory, and builds a
 * subcomponent that injects the dialog's members using HomeActivityModule.
 */
package com.taltelin.mobile.home.dagger;

import com.taltelin.mobile.home.modality.modalityawareness.ModalityAwarenessDialogFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * HomeActivityModule has @Provides references for what this module needs to instantiate
 * ModalityAwarenessDialogFragment
 */
@dagger.Module(
        subcomponents =
        HomeScreenFragmentModule_ContributeModalityAwarenessDialogFragment
                .ModalityAwarenessDialogFragmentSubcomponent.class
)
public abstract class HomeScreenFragmentModule_ContributeModalityAwarenessDialogFragment {

    private HomeScreenFragmentModule_ContributeModalityAwarenessDialogFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(ModalityAwarenessDialogFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            ModalityAwarenessDialogFragmentSubcomponent.Factory factory);

    /**
     * Every dependency the dialog requests has to be bound in HomeActivityModule or an ancestor
     * component; otherwise Dagger's graph validation fails when the project is compiled.
     */
    @FragmentScope
    @Subcomponent(modules = HomeActivityModule.class)
    public interface ModalityAwarenessDialogFragmentSubcomponent extends
            AndroidInjector<ModalityAwarenessDialogFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ModalityAwarenessDialogFragment> {
        }
    }
}
