/*
 * Registers how SbgTransferToScoActivity is injected. An ActivityScope subcomponent that uses
 * EnhancedScanBagGoModule is declared here. Its factory is bound into a map keyed by the activity
 * class, so the dagger.android injector finds the factory from the activity's runtime class and
 * builds one subcomponent per injected activity. The entry exists only once a parent component
 * includes this module.
 */
package com.taltelin.mobile.esbg.dagger;

import com.taltelin.mobile.esbg.ui.view.SbgTransferToScoActivity;
import com.taltelin.mobile.ui.dagger.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module provides the subcomponent definition for {@link SbgTransferToScoActivity}.
 */
@dagger.Module(
        subcomponents = EnhancedScanBagGoFeatureModule_ContributeSbgTransferToScoActivity.SbgTransferToScoActivitySubcomponent.class
)
abstract public class EnhancedScanBagGoFeatureModule_ContributeSbgTransferToScoActivity {
    /**
     * The private constructor keeps the module uninstantiated, because Dagger reads only its
     * abstract members.
     */
    private EnhancedScanBagGoFeatureModule_ContributeSbgTransferToScoActivity() {
    }

    /**
     * Subcomponent specification definition.
     */
    @ActivityScope
    @Subcomponent(modules = {
            EnhancedScanBagGoModule.class
    })
    public interface SbgTransferToScoActivitySubcomponent extends
            AndroidInjector<SbgTransferToScoActivity> {

        // Dagger implements this factory. Its create method receives the activity to inject and
        // returns a new subcomponent.
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<SbgTransferToScoActivity> {
        }
    }

    /**
     * Activity {@link AndroidInjector.Factory} definition for {@link SbgTransferToScoActivity}.
     *
     * @param builder {@link SbgTransferToScoActivitySubcomponent} factory implementation.
     * @return {@link AndroidInjector.Factory} implementation.
     */
    @Binds
    @IntoMap
    @ClassKey(SbgTransferToScoActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            SbgTransferToScoActivitySubcomponent.Factory builder);

}
