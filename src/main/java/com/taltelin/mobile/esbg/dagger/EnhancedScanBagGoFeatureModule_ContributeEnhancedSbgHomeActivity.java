/*
 * Registers how EnhancedSbgHomeActivity is injected. A subcomponent declared here uses
 * ActivityScope and the EnhancedScanBagGoModule, RewardsModule and EsbgEntranceViewModelModule
 * bindings. Its factory is bound into a map keyed by the activity class, so the dagger.android
 * injector finds the factory by the runtime class and builds one subcomponent for each injected
 * activity. The entry exists only if a parent component includes this module.
 */
package com.taltelin.mobile.esbg.dagger;

import com.taltelin.mobile.esbg.ui.EnhancedSbgHomeActivity;
import com.taltelin.mobile.rewards.config.RewardsModule;
import com.taltelin.mobile.ui.dagger.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module provides the subcomponent definition for {@link EnhancedSbgHomeActivity}.
 */
@dagger.Module(
        subcomponents = EnhancedScanBagGoFeatureModule_ContributeEnhancedSbgHomeActivity.EnhancedSbgHomeActivitySubcomponent.class
)
abstract public class EnhancedScanBagGoFeatureModule_ContributeEnhancedSbgHomeActivity {
    /**
     * The private constructor stops instantiation, so Dagger reads only the abstract declarations.
     */
    private EnhancedScanBagGoFeatureModule_ContributeEnhancedSbgHomeActivity() {
    }

    /**
     * Subcomponent specification definition.
     */
    @ActivityScope
    @Subcomponent(modules = {
            EnhancedScanBagGoModule.class,
            RewardsModule.class,
            EsbgEntranceViewModelModule.class
    })
    public interface EnhancedSbgHomeActivitySubcomponent extends
            AndroidInjector<EnhancedSbgHomeActivity> {

        // Dagger implements this factory. Its create method takes the activity to inject and
        // returns a new subcomponent.
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<EnhancedSbgHomeActivity> {
        }
    }

    /**
     * Activity {@link AndroidInjector.Factory} definition for {@link EnhancedSbgHomeActivity}.
     *
     * @param builder {@link EnhancedSbgHomeActivitySubcomponent} factory implementation.
     * @return {@link AndroidInjector.Factory} implementation.
     */
    @Binds
    @IntoMap
    @ClassKey(EnhancedSbgHomeActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            EnhancedSbgHomeActivitySubcomponent.Factory builder);

}
