/*
 * Registers an injector for ModalityOptionsSelectorActivity with dagger.android. It declares an
 * activity-scoped subcomponent built with UserModalityModule. It then binds that subcomponent's
 * factory into a map keyed by the activity class, where the dispatching injector finds it when the
 * activity is injected.
 */
package com.taltelin.mobile.modality.di;

import com.taltelin.mobile.modality.view.ModalityOptionsSelectorActivity;
import com.taltelin.mobile.ui.dagger.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ModalityOptionsModule_ContributeModalityOptionsSelectorActivityInjector.ModalityOptionsSelectorActivitySubcomponent.class
)
public abstract class ModalityOptionsModule_ContributeModalityOptionsSelectorActivityInjector {
  /**
   * The private constructor keeps this holder of module declarations from being instantiated.
   */
  private ModalityOptionsModule_ContributeModalityOptionsSelectorActivityInjector() {}

  @Binds
  @IntoMap
  @ClassKey(ModalityOptionsSelectorActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ModalityOptionsSelectorActivitySubcomponent.Factory builder);

  /**
   * ActivityScope bindings from UserModalityModule live as long as one subcomponent instance,
   * which is created per injected activity.
   */
  @ActivityScope
  @Subcomponent(modules = UserModalityModule.class)
  public interface ModalityOptionsSelectorActivitySubcomponent extends
      AndroidInjector<ModalityOptionsSelectorActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ModalityOptionsSelectorActivity> {}
  }
}
