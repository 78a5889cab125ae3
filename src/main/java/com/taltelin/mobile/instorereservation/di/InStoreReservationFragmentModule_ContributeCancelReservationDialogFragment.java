/*
 * Adds CancelReservationDialogFragment to Dagger's class-keyed map of injector factories so
 * dagger.android can inject it. Its subcomponent is fragment-scoped and takes its bindings from
 * InStoreReservationModule, giving each dialog instance its own scoped graph.
 */
package com.taltelin.mobile.instorereservation.di;

import com.taltelin.mobile.instorereservation.view.CancelReservationDialogFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * In Store Reservation Cancel Reservation Dialog Fragment Dagger Module. Contains dagger provider for AndroidInjector.Factory binding with CancelReservationDialogFragment
 */
@dagger.Module(subcomponents = InStoreReservationFragmentModule_ContributeCancelReservationDialogFragment.CancelReservationDialogFragmentSubcomponent.class)
public abstract class InStoreReservationFragmentModule_ContributeCancelReservationDialogFragment {

  /**
   * Private constructor: the class exists only for its binding declarations.
   */
  private InStoreReservationFragmentModule_ContributeCancelReservationDialogFragment() {}

  /**
   * FragmentScope bindings are shared within one dialog's subcomponent and are not reused across
   * dialogs.
   */
  @FragmentScope
  @Subcomponent(modules = InStoreReservationModule.class)
  public interface CancelReservationDialogFragmentSubcomponent extends AndroidInjector<CancelReservationDialogFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CancelReservationDialogFragment> {
    }
  }

  /**
   * Keyed by the dialog class; Dagger fails the build if another binding uses the same key.
   */
  @Binds
  @IntoMap
  @ClassKey(CancelReservationDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CancelReservationDialogFragmentSubcomponent.Factory factory);
}
