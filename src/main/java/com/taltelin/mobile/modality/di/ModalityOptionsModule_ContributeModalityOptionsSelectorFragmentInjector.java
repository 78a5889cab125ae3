/*
 * Registers an injector for ModalityOptionsSelectorFragment with dagger.android. It declares a
 * fragment-scoped subcomponent built with UserModalityModule. It then binds that subcomponent's
 * factory into a map keyed by the fragment class, where the dispatching injector finds it when the
 * fragment is injected.
 */
package com.taltelin.mobile.modality.di;

import com.taltelin.mobile.modality.view.ModalityOptionsSelectorFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ModalityOptionsModule_ContributeModalityOptionsSelectorFragmentInjector.ModalityOptionsSelectorFragmentSubcomponent.class
)
public abstract class ModalityOptionsModule_ContributeModalityOptionsSelectorFragmentInjector {
  /**
   * The private constructor keeps this holder of module declarations from being instantiated.
   */
  private ModalityOptionsModule_ContributeModalityOptionsSelectorFragmentInjector() {}

  @Binds
  @IntoMap
  @ClassKey(ModalityOptionsSelectorFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ModalityOptionsSelectorFragmentSubcomponent.Factory builder);

  /**
   * FragmentScope bindings from UserModalityModule live as long as one subcomponent instance,
   * which is created per injected fragment.
   */
  @FragmentScope
  @Subcomponent(modules = UserModalityModule.class)
  public interface ModalityOptionsSelectorFragmentSubcomponent extends
      AndroidInjector<ModalityOptionsSelectorFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ModalityOptionsSelectorFragment> {}
  }
}
