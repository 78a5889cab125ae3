/*
 * Declares how PatientAutoRefillEnrollFragment is injected. It uses a fragment-scoped subcomponent
 * with PharmacyBindsModule and PharmacyModule, whose factory is bound into the parent's
 * class-keyed injector map under the fragment's class.
 */
package com.taltelin.mobile.pharmacy.dagger;

import com.taltelin.mobile.pharmacy.patientprofile.PatientAutoRefillEnrollFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = PharmacyAutoRefillsModule_ContributePatientAutoRefillEnrollFragment.PatientAutoRefillEnrollFragmentSubcomponent.class
)
public abstract class PharmacyAutoRefillsModule_ContributePatientAutoRefillEnrollFragment {

    private PharmacyAutoRefillsModule_ContributePatientAutoRefillEnrollFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(PatientAutoRefillEnrollFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            PatientAutoRefillEnrollFragmentSubcomponent.Factory factory);

    @FragmentScope
    @Subcomponent(
            modules = {
                    PharmacyBindsModule.class,
                    PharmacyModule.class
            }
    )
    public interface PatientAutoRefillEnrollFragmentSubcomponent
            extends AndroidInjector<PatientAutoRefillEnrollFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PatientAutoRefillEnrollFragment> {
        }
    }
}
