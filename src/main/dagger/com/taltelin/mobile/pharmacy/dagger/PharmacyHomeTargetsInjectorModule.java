/*
 * Four activity injectors are filed in dagger-android's class-keyed map, each with an
 * @ActivityScope subcomponent whose factory binds the activity instance. Only the notifications
 * subcomponent installs a module, NotificationFragmentModule. Its bindings, and any subcomponents
 * it declares, therefore exist only under a notifications activity's subcomponent. The other three
 * rely solely on the parent component's bindings.
 */
package com.taltelin.mobile.pharmacy.dagger;

import com.taltelin.mobile.pharmacy.newnotifications.ui.NotificationsActivity;
import com.taltelin.mobile.pharmacy.newpharmacylocator.ui.PharmacyLocatorActivity;
import com.taltelin.mobile.pharmacy.refillslist.RefillsFromListActivity;
import com.taltelin.mobile.pharmacy.rxtracker.newui.RxTrackerActivity;
import com.taltelin.mobile.ui.dagger.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the injectors for the pharmacy home's screens behind its feature flags: the new
 * notifications (with the notifications fragment's injector), the new pharmacy locator and the
 * prescription status tracker, and the refills list.
 */
@dagger.Module(
    subcomponents = {
        PharmacyHomeTargetsInjectorModule.NotificationsActivitySubcomponent.class,
        PharmacyHomeTargetsInjectorModule.PharmacyLocatorActivitySubcomponent.class,
        PharmacyHomeTargetsInjectorModule.RxTrackerActivitySubcomponent.class,
        PharmacyHomeTargetsInjectorModule.RefillsFromListActivitySubcomponent.class
    }
)
public abstract class PharmacyHomeTargetsInjectorModule {
  // Never instantiated; only its declarations are read.
  private PharmacyHomeTargetsInjectorModule() {}

  @Binds
  @IntoMap
  @ClassKey(NotificationsActivity.class)
  abstract AndroidInjector.Factory<?> bindNotificationsActivityInjectorFactory(NotificationsActivitySubcomponent.Factory factory);

  // Installing NotificationFragmentModule in this subcomponent rather than the parent puts its
  // bindings, and any subcomponents it declares, under this activity's scope. They can reach
  // @ActivityScope instances held here and are built again for each new activity.
  @ActivityScope
  @Subcomponent(modules = NotificationFragmentModule.class)
  public interface NotificationsActivitySubcomponent extends AndroidInjector<NotificationsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NotificationsActivity> {
    }
  }

  @Binds
  @IntoMap
  @ClassKey(PharmacyLocatorActivity.class)
  abstract AndroidInjector.Factory<?> bindPharmacyLocatorActivityInjectorFactory(PharmacyLocatorActivitySubcomponent.Factory factory);

  @ActivityScope
  @Subcomponent
  public interface PharmacyLocatorActivitySubcomponent extends AndroidInjector<PharmacyLocatorActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PharmacyLocatorActivity> {
    }
  }

  // Like the locator's, this subcomponent adds nothing but the activity instance to what the
  // parent provides.
  @Binds
  @IntoMap
  @ClassKey(RxTrackerActivity.class)
  abstract AndroidInjector.Factory<?> bindRxTrackerActivityInjectorFactory(RxTrackerActivitySubcomponent.Factory factory);

  @ActivityScope
  @Subcomponent
  public interface RxTrackerActivitySubcomponent extends AndroidInjector<RxTrackerActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RxTrackerActivity> {
    }
  }

  // Reusing any of the three keys above for the refills list would be a duplicate map key and fail
  // the build.
  @Binds
  @IntoMap
  @ClassKey(RefillsFromListActivity.class)
  abstract AndroidInjector.Factory<?> bindRefillsFromListActivityInjectorFactory(RefillsFromListActivitySubcomponent.Factory factory);

  @ActivityScope
  @Subcomponent
  public interface RefillsFromListActivitySubcomponent extends AndroidInjector<RefillsFromListActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RefillsFromListActivity> {
    }
  }
}
