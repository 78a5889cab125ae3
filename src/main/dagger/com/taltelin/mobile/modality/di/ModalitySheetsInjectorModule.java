/*
 * Gives the modality bottom sheet and the modality card their own injectors wherever this module
 * is included; in the search activities' subcomponents that makes each sheet a child of the
 * activity's graph. Each fragment subcomponent installs its own copy of UserModalityModule, so
 * that module's bindings are built separately for the sheet and for the card.
 */
package com.taltelin.mobile.modality.di;

import com.taltelin.mobile.modality.view.ModalityBottomSheetFragment;
import com.taltelin.mobile.modality.view.ModalityCardFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Injectors for the modality bottom sheet and the modality card the search screens show; each
 * gets the user modality bindings, among them the bottom sheet's view model.
 */
@dagger.Module(
    subcomponents = {
        ModalitySheetsInjectorModule.ModalityBottomSheetFragmentSubcomponent.class,
        ModalitySheetsInjectorModule.ModalityCardFragmentSubcomponent.class
    }
)
public abstract class ModalitySheetsInjectorModule {
  private ModalitySheetsInjectorModule() {}

  @Binds
  @IntoMap
  @ClassKey(ModalityBottomSheetFragment.class)
  abstract AndroidInjector.Factory<?> bindModalityBottomSheetFragmentInjectorFactory(
      ModalityBottomSheetFragmentSubcomponent.Factory factory);

  @Binds
  @IntoMap
  @ClassKey(ModalityCardFragment.class)
  abstract AndroidInjector.Factory<?> bindModalityCardFragmentInjectorFactory(
      ModalityCardFragmentSubcomponent.Factory factory);

  // Any @FragmentScope binding of UserModalityModule is made once per injected fragment, so the
  // bottom sheet and the card never share a scoped instance.
  @FragmentScope
  @Subcomponent(modules = UserModalityModule.class)
  public interface ModalityBottomSheetFragmentSubcomponent extends AndroidInjector<ModalityBottomSheetFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ModalityBottomSheetFragment> {
    }
  }

  @FragmentScope
  @Subcomponent(modules = UserModalityModule.class)
  public interface ModalityCardFragmentSubcomponent extends AndroidInjector<ModalityCardFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ModalityCardFragment> {
    }
  }
}
