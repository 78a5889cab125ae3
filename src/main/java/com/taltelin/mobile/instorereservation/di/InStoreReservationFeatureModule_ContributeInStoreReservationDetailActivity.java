/*
 * Adds an entry for InStoreReservationDetailActivity to Dagger's class-keyed map of injector
 * factories, which dagger.android uses to inject the activity. The activity-scoped subcomponent
 * draws its bindings from InStoreReservationFragmentModule.
 */
package com.taltelin.mobile.instorereservation.di;

import com.taltelin.mobile.instorereservation.view.InStoreReservationDetailActivity;
import com.taltelin.mobile.ui.dagger.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * In Store Reservation Detail Activity Dagger Module. Contains dagger provider for AndroidInjector.Factory binding with InStoreReservationDetailActivity
 */
@dagger.Module(subcomponents = InStoreReservationFeatureModule_ContributeInStoreReservationDetailActivity.InStoreReservationDetailActivitySubcomponent.class)
public abstract class InStoreReservationFeatureModule_ContributeInStoreReservationDetailActivity {

  /**
   * Private constructor: the class only carries binding declarations and is never instantiated.
   */
  private InStoreReservationFeatureModule_ContributeInStoreReservationDetailActivity() {}

  /**
   * Instances bound with ActivityScope live once per subcomponent, so they are shared only within
   * one activity's graph.
   */
  @ActivityScope
  @Subcomponent(modules = InStoreReservationFragmentModule.class)
  public interface InStoreReservationDetailActivitySubcomponent extends AndroidInjector<InStoreReservationDetailActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<InStoreReservationDetailActivity> {
    }
  }

  /**
   * The map key is the activity class; Dagger rejects a second binding with the same key when the
   * graph is built.
   */
  @Binds
  @IntoMap
  @ClassKey(InStoreReservationDetailActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      InStoreReservationDetailActivitySubcomponent.Factory factory);
}
