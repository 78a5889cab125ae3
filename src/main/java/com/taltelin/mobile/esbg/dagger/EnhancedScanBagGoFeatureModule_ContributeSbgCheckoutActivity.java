package com.taltelin.mobile.esbg.dagger;

import com.taltelin.mobile.esbg.ui.view.SbgCheckoutActivity;
import com.taltelin.mobile.ui.dagger.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module provides the subcomponent definition for {@link SbgCheckoutActivity}.
 */
@dagger.Module(
        subcomponents =
                EnhancedScanBagGoFeatureModule_ContributeSbgCheckoutActivity.SbgCheckoutActivitySubcomponent.class
)
abstract public class EnhancedScanBagGoFeatureModule_ContributeSbgCheckoutActivity {
    /**
     * Not instantiable; the class serves only as a Dagger module holder.
     */
    private EnhancedScanBagGoFeatureModule_ContributeSbgCheckoutActivity() {
    }

    /**
     * Subcomponent specification definition.
     */
    @ActivityScope
    @Subcomponent(modules = {
            EnhancedScanBagGoModule.class
    })
    public interface SbgCheckoutActivitySubcomponent extends
            AndroidInjector<SbgCheckoutActivity> {

        // Produces an ActivityScope subcomponent per SbgCheckoutActivity, so scoped objects last
        // as long as that activity's injector.
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<SbgCheckoutActivity> {
        }
    }

    /**
     * Activity {@link AndroidInjector.Factory} definition for {@link SbgCheckoutActivity}.
     *
     * @param builder {@link SbgCheckoutActivitySubcomponent} factory implementation.
     * @return {@link AndroidInjector.Factory} implementation.
     */
    @Binds
    @IntoMap
    @ClassKey(SbgCheckoutActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            SbgCheckoutActivitySubcomponent.Factory builder);

}
