/*
 * Connects PatientAutoRefillEnrollActivity to dagger.android. The parent that includes this module
 * maps the activity's class to the factory of an activity-scoped subcomponent. That subcomponent
 * installs PharmacyBindsModule and PharmacyModule and is created anew each time the activity is
 * injected.
 */
package com.taltelin.mobile.pharmacy.dagger;

import com.taltelin.mobile.pharmacy.patientprofile.PatientAutoRefillEnrollActivity;
import com.taltelin.mobile.ui.dagger.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = PharmacyAutoRefillsModule_ContributePatientAutoRefillEnrollActivity.PatientAutoRefillEnrollActivitySubcomponent.class
)
public abstract class PharmacyAutoRefillsModule_ContributePatientAutoRefillEnrollActivity {

    /**
     * The class is abstract and its constructor is private, so the module cannot be instantiated;
     * Dagger only reads its annotations and abstract bindings.
     */
    private PharmacyAutoRefillsModule_ContributePatientAutoRefillEnrollActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(PatientAutoRefillEnrollActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            PatientAutoRefillEnrollActivitySubcomponent.Factory factory);

    @ActivityScope
    @Subcomponent(
            modules = {
                    PharmacyBindsModule.class,
                    PharmacyModule.class
            }
    )
    public interface PatientAutoRefillEnrollActivitySubcomponent
            extends AndroidInjector<PatientAutoRefillEnrollActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PatientAutoRefillEnrollActivity> {
        }
    }
}
