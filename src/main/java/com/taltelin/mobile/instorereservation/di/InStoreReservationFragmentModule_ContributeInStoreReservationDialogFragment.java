/*
 * Adds InStoreReservationDialogFragment to Dagger's class-keyed map of injector factories so
 * dagger.android can inject the dialog. Its fragment-scoped subcomponent takes its bindings from
 * InStoreReservationModule, the same module the other reservation fragments use.
 */
package com.taltelin.mobile.instorereservation.di;

import com.taltelin.mobile.instorereservation.view.InStoreReservationDialogFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * In Store Reservation Dialog Fragment Dagger Module. Contains dagger provider for AndroidInjector.Factory binding with InStoreReservationDialogFragment
 */
@dagger.Module(subcomponents = InStoreReservationFragmentModule_ContributeInStoreReservationDialogFragment.InStoreReservationDialogFragmentSubcomponent.class)
public abstract class InStoreReservationFragmentModule_ContributeInStoreReservationDialogFragment {

  /**
   * Private constructor: the class holds only binding declarations and is never instantiated.
   */
  private InStoreReservationFragmentModule_ContributeInStoreReservationDialogFragment() {}

  /**
   * Scoped objects are shared inside one dialog's subcomponent and are not reused across dialog
   * instances.
   */
  @FragmentScope
  @Subcomponent(modules = InStoreReservationModule.class)
  public interface InStoreReservationDialogFragmentSubcomponent extends AndroidInjector<InStoreReservationDialogFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<InStoreReservationDialogFragment> {
    }
  }

  /**
   * The dialog class is the map key; Dagger rejects duplicate keys when the graph is built.
   */
  @Binds
  @IntoMap
  @ClassKey(InStoreReservationDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      InStoreReservationDialogFragmentSubcomponent.Factory factory);
}
