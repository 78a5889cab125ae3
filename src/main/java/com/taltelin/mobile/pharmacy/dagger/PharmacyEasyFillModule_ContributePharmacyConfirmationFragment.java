/*
 * Registers PharmacyConfirmationFragment, from the common package, with dagger.android. It binds
 * the factory of a subcomponent that installs PharmacyModule into the parent's map under the
 * fragment's class.
 */
package com.taltelin.mobile.pharmacy.dagger;

import com.taltelin.mobile.pharmacy.common.PharmacyConfirmationFragment;
import com.taltelin.mobile.ui.dagger.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = PharmacyEasyFillModule_ContributePharmacyConfirmationFragment.PharmacyConfirmationFragmentSubcomponent.class
)
public abstract class PharmacyEasyFillModule_ContributePharmacyConfirmationFragment {

    private PharmacyEasyFillModule_ContributePharmacyConfirmationFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(PharmacyConfirmationFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            PharmacyConfirmationFragmentSubcomponent.Factory factory);

    /**
     * The subcomponent is a child of whichever component includes this module, so besides
     * PharmacyModule it sees every binding of its parent and further ancestors.
     */
    @ActivityScope
    @Subcomponent(
            modules = {
                    PharmacyModule.class
            }
    )
    public interface PharmacyConfirmationFragmentSubcomponent
            extends AndroidInjector<PharmacyConfirmationFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PharmacyConfirmationFragment> {}
    }
}
