/*
 * Makes SelectPatientFragment injectable. The parent that includes this module receives a factory
 * keyed by the fragment's class, and each lookup builds a separate subcomponent with
 * PharmacyModule installed.
 */
package com.taltelin.mobile.pharmacy.dagger;

import com.taltelin.mobile.pharmacy.addprescription.SelectPatientFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = PharmacyAddRxModule_ContributeSelectPatientFragment.SelectPatientFragmentSubcomponent.class
)
public abstract class PharmacyAddRxModule_ContributeSelectPatientFragment {

    private PharmacyAddRxModule_ContributeSelectPatientFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(SelectPatientFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            SelectPatientFragmentSubcomponent.Factory factory);

    /**
     * Every injection call builds its own subcomponent, so anything bound with FragmentScope is
     * shared only within one fragment instance and not across fragments.
     */
    @FragmentScope
    @Subcomponent(
            modules = {
                    PharmacyModule.class
            }
    )
    public interface SelectPatientFragmentSubcomponent extends AndroidInjector<SelectPatientFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SelectPatientFragment> {}
    }
}
