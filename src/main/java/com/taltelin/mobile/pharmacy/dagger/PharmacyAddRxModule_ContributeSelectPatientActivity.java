/*
 * Wires SelectPatientActivity into dagger.android by putting its subcomponent factory into the
 * parent's map under SelectPatientActivity.class. The subcomponent installs no modules of its own.
 * Every member injected into the activity must therefore come from bindings the parent component
 * already exposes, or from the activity instance that the factory binds.
 */
package com.taltelin.mobile.pharmacy.dagger;

import com.taltelin.mobile.pharmacy.addprescription.SelectPatientActivity;
import com.taltelin.mobile.ui.dagger.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = PharmacyAddRxModule_ContributeSelectPatientActivity.SelectPatientActivitySubcomponent.class
)
public abstract class PharmacyAddRxModule_ContributeSelectPatientActivity {

    private PharmacyAddRxModule_ContributeSelectPatientActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(SelectPatientActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            SelectPatientActivitySubcomponent.Factory factory);

    @ActivityScope
    @Subcomponent
    public interface SelectPatientActivitySubcomponent extends AndroidInjector<SelectPatientActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SelectPatientActivity> {}
    }
}
