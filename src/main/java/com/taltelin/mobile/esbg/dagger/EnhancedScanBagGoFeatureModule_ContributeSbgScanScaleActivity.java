package com.taltelin.mobile.esbg.dagger;

import com.taltelin.mobile.esbg.ui.view.SbgScanScaleActivity;
import com.taltelin.mobile.ui.dagger.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module provides the subcomponent definition for {@link SbgScanScaleActivity}.
 */
@dagger.Module(
        subcomponents = EnhancedScanBagGoFeatureModule_ContributeSbgScanScaleActivity.SbgScanScaleActivitySubcomponent.class
)
abstract public class EnhancedScanBagGoFeatureModule_ContributeSbgScanScaleActivity {
    /**
     * Not instantiable; it holds the subcomponent and binding only.
     */
    private EnhancedScanBagGoFeatureModule_ContributeSbgScanScaleActivity() {
    }

    /**
     * Subcomponent specification definition.
     */
    @ActivityScope
    @Subcomponent(modules = {
            EnhancedScanBagGoModule.class
    })
    public interface SbgScanScaleActivitySubcomponent extends
            AndroidInjector<SbgScanScaleActivity> {

        // Builds an ActivityScope subcomponent for SbgScanScaleActivity, unlike the home activity,
        // without RewardsModule.
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<SbgScanScaleActivity> {
        }
    }

    /**
     * Activity {@link AndroidInjector.Factory} definition for {@link SbgScanScaleActivity}.
     *
     * @param builder {@link SbgScanScaleActivitySubcomponent} factory implementation.
     * @return {@link AndroidInjector.Factory} implementation.
     */
    @Binds
    @IntoMap
    @ClassKey(SbgScanScaleActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            SbgScanScaleActivitySubcomponent.Factory builder);

}
