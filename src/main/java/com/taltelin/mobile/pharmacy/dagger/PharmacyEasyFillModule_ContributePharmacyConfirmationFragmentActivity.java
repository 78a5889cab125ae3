/*
 * Lets PharmacyConfirmationFragmentActivity be injected. Dagger.android looks up the activity's
 * class in the parent's map and takes the factory bound here. It then builds an ActivityScope
 * subcomponent with PharmacyModule around the activity and injects it.
 */
package com.taltelin.mobile.pharmacy.dagger;

import com.taltelin.mobile.pharmacy.common.PharmacyConfirmationFragmentActivity;
import com.taltelin.mobile.ui.dagger.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = PharmacyEasyFillModule_ContributePharmacyConfirmationFragmentActivity.PharmacyConfirmationFragmentActivitySubcomponent.class
)
public abstract class PharmacyEasyFillModule_ContributePharmacyConfirmationFragmentActivity {

    private PharmacyEasyFillModule_ContributePharmacyConfirmationFragmentActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(PharmacyConfirmationFragmentActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            PharmacyConfirmationFragmentActivitySubcomponent.Factory factory);

    /**
     * The activity instance is bound inside this subcomponent, so PharmacyModule providers
     * resolved here can take it as a parameter. Each injection gets a separate subcomponent.
     */
    @ActivityScope
    @Subcomponent(
            modules = {
                    PharmacyModule.class
            }
    )
    public interface PharmacyConfirmationFragmentActivitySubcomponent
            extends AndroidInjector<PharmacyConfirmationFragmentActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PharmacyConfirmationFragmentActivity> {}
    }
}
