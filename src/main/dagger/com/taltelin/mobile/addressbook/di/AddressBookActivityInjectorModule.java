/*
 * Lets AddressBookActivity be injected through dagger-android. A factory for a subcomponent of the
 * activity is put into the class-keyed injector map. A new activity-scoped subcomponent is built
 * for each activity instance that gets injected.
 */
package com.taltelin.mobile.addressbook.di;

import com.taltelin.mobile.addressbook.ui.AddressBookActivity;
import com.taltelin.mobile.ui.dagger.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/** Holds the subcomponent that injects the address book, AddressBookActivity. */
@Module(subcomponents = AddressBookActivityInjectorModule.AddressBookActivitySubcomponent.class)
public abstract class AddressBookActivityInjectorModule {
  /**
   * Private because the module has only an abstract binding, so Dagger never needs an instance of
   * it.
   */
  private AddressBookActivityInjectorModule() {
  }

  @ActivityScope
  @Subcomponent
  public interface AddressBookActivitySubcomponent extends AndroidInjector<AddressBookActivity> {
    /**
     * Dagger implements this interface. Its create method takes the activity and binds it into the
     * new subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddressBookActivity> {
    }
  }

  /**
   * The key has to be unique in the whole component. A second entry for AddressBookActivity from
   * any installed module fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(AddressBookActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddressBookActivitySubcomponent.Factory factory);
}
