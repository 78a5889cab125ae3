/*
 * Lets PatientProfileFragment be injected by dagger.android, using a factory bound in the parent's
 * map under PatientProfileFragment.class.
 */
package com.taltelin.mobile.pharmacy.dagger;

import com.taltelin.mobile.pharmacy.patientprofile.PatientProfileFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = PharmacyAutoRefillsModule_ContributePatientProfileFragment.PatientProfileFragmentSubcomponent.class
)
public abstract class PharmacyAutoRefillsModule_ContributePatientProfileFragment {

    private PharmacyAutoRefillsModule_ContributePatientProfileFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(PatientProfileFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            PatientProfileFragmentSubcomponent.Factory factory);

    /**
     * Unlike the enroll and auto-refill subcomponents, this one installs no modules. The fragment
     * draws only on bindings the parent exposes plus the fragment instance bound by the factory.
     */
    @FragmentScope
    @Subcomponent
    public interface PatientProfileFragmentSubcomponent extends AndroidInjector<PatientProfileFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PatientProfileFragment> {
        }
    }
}
