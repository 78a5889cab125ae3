/*
 * Adds InStoreReservationDetailFragment to Dagger's class-keyed map of injector factories, letting
 * dagger.android inject the fragment. The fragment-scoped subcomponent takes its bindings from
 * InStoreReservationModule, so each fragment instance gets its own scoped graph.
 */
package com.taltelin.mobile.instorereservation.di;

import com.taltelin.mobile.instorereservation.reservationdetail.InStoreReservationDetailFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * In Store Reservation Detail Fragment Dagger Module. Contains dagger provider for AndroidInjector.Factory binding with InStoreReservationDetailFragment
 */
@dagger.Module(subcomponents = InStoreReservationFragmentModule_ContributeInStoreReservationDetailFragment.InStoreReservationDetailFragmentSubcomponent.class)
public abstract class InStoreReservationFragmentModule_ContributeInStoreReservationDetailFragment {

  /**
   * Private constructor: the class is never instantiated and only holds binding declarations.
   */
  private InStoreReservationFragmentModule_ContributeInStoreReservationDetailFragment() {}

  /**
   * FragmentScope objects live as long as this fragment's subcomponent and are shared only inside
   * it.
   */
  @FragmentScope
  @Subcomponent(modules = InStoreReservationModule.class)
  public interface InStoreReservationDetailFragmentSubcomponent extends AndroidInjector<InStoreReservationDetailFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<InStoreReservationDetailFragment> {
    }
  }

  /**
   * The fragment class is the map key; Dagger rejects a duplicate key when the graph is built.
   */
  @Binds
  @IntoMap
  @ClassKey(InStoreReservationDetailFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      InStoreReservationDetailFragmentSubcomponent.Factory factory);
}
