/*
 * Registers SbgTransferToScoConfirmationActivity in dagger.android's map of injector factories, so
 * the activity can be injected by looking up its own class. The binding maps that class to the
 * Factory of a subcomponent that carries ActivityScope and installs EnhancedScanBagGoModule.
 */
package com.taltelin.mobile.esbg.dagger;

import com.taltelin.mobile.esbg.ui.view.SbgTransferToScoConfirmationActivity;
import com.taltelin.mobile.ui.dagger.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = EnhancedScanBagGoFeatureModule_ContributeSbgTransferToScoConfirmationActivity.SbgTransferToScoConfirmationActivitySubcomponent.class
)
public abstract class EnhancedScanBagGoFeatureModule_ContributeSbgTransferToScoConfirmationActivity {
  /**
   * The private constructor means the class is never instantiated, and Dagger reads only its
   * annotations.
   */
  private EnhancedScanBagGoFeatureModule_ContributeSbgTransferToScoConfirmationActivity() {
  }

  /**
   * Dagger rejects a second entry under the same class key in this map when it builds the graph.
   */
  @Binds
  @IntoMap
  @ClassKey(SbgTransferToScoConfirmationActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SbgTransferToScoConfirmationActivitySubcomponent.Factory builder);

  @Subcomponent(
    modules = EnhancedScanBagGoModule.class
  )
  @ActivityScope
  public interface SbgTransferToScoConfirmationActivitySubcomponent extends AndroidInjector<SbgTransferToScoConfirmationActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SbgTransferToScoConfirmationActivity> {
    }
  }
}
