/*
 * Lets dagger-android inject VendorInboxActivity: the activity's class maps to a subcomponent
 * factory, and each subcomponent installs VendorInboxModule and a binding that puts
 * VendorInboxViewModel into the map of view models keyed by class.
 */
package com.taltelin.mobile.vendorinbox;

import androidx.lifecycle.ViewModel;

import com.taltelin.mobile.ui.dagger.ActivityScope;
import com.taltelin.mobile.ui.viewmodel.ViewModelKey;
import com.taltelin.mobile.vendorinbox.di.VendorInboxModule;
import com.taltelin.mobile.vendorinbox.ui.VendorInboxActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/** Registers the injector of the vendor inbox, with its service and view model. */
@dagger.Module(subcomponents = VendorInboxActivityInjectorModule.VendorInboxActivitySubcomponent.class)
public abstract class VendorInboxActivityInjectorModule {
  /**
   * Only the static binding methods are used, so no instance is ever made.
   */
  private VendorInboxActivityInjectorModule() {}

  /**
   * Keyed by the activity's class, so dagger-android's dispatching injector picks this factory
   * when a VendorInboxActivity asks to be injected.
   */
  @Binds
  @IntoMap
  @ClassKey(VendorInboxActivity.class)
  abstract AndroidInjector.Factory<?> bindVendorInboxActivityInjectorFactory(VendorInboxActivitySubcomponent.Factory factory);

  /**
   * Bindings scoped with ActivityScope in the installed modules are shared within one
   * subcomponent, made for one injection.
   */
  @ActivityScope
  @Subcomponent(modules = {VendorInboxModule.class, ViewModels.class})
  public interface VendorInboxActivitySubcomponent extends AndroidInjector<VendorInboxActivity> {
    // Dagger implements this factory; its create takes the activity instance being injected.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VendorInboxActivity> {
    }
  }

  /** The vendor inbox's view model, for the activity's view model factory. */
  @dagger.Module
  public abstract static class ViewModels {
    /**
     * The key lets a map-based factory build the model by its class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(VendorInboxViewModel.class)
    abstract ViewModel bindVendorInboxViewModel(VendorInboxViewModel viewModel);
  }
}
