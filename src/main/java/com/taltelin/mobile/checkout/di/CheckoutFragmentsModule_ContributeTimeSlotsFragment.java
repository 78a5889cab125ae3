/*
 * Makes TimeSlotsFragment injectable through dagger.android. Its subcomponent factory is bound
 * into the class-keyed injector-factory map. Injection of a TimeSlotsFragment looks up this entry,
 * builds a FragmentScope subcomponent for that fragment and injects it.
 */
package com.taltelin.mobile.checkout.di;

import com.taltelin.mobile.checkout.ui.schedule.timeslots.TimeSlotsFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = CheckoutFragmentsModule_ContributeTimeSlotsFragment.TimeSlotsFragmentSubcomponent.class
)
public abstract class CheckoutFragmentsModule_ContributeTimeSlotsFragment {
  private CheckoutFragmentsModule_ContributeTimeSlotsFragment() {}

  @Binds
  @IntoMap
  @ClassKey(TimeSlotsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TimeSlotsFragmentSubcomponent.Factory builder);

  /**
   * The subcomponent's type argument and the map key both name TimeSlotsFragment, so the two must
   * be changed together.
   */
  @FragmentScope
  @Subcomponent
  public interface TimeSlotsFragmentSubcomponent extends AndroidInjector<TimeSlotsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TimeSlotsFragment> {}
  }
}
