/*
 * Registers the injector of ModifyOrderActivity in the graph this module is installed in. The
 * activity's subcomponent installs the order change bindings and the preferred substitute
 * fragment's injector module, so the fragment subcomponent is its child. The fragment therefore
 * sees the change's services, and the view model map inside the activity graph holds the entries
 * of ModifyOrderScreen as well as the application's.
 */
package com.taltelin.mobile.modifyorder;

import androidx.lifecycle.ViewModel;

import com.taltelin.mobile.modifyorder.network.ModifyOrderApi;
import com.taltelin.mobile.modifyorder.view.ModifyOrderActivity;
import com.taltelin.mobile.modifyorder.view.preferredsubs.PreferredSubSearchFragment;
import com.taltelin.mobile.modifyorder.viewmodels.ModifyOrderViewModel;
import com.taltelin.mobile.modifyorder.viewmodels.PreferredSubInitialStateViewModel;
import com.taltelin.mobile.productcatalog.productdetails.pdpcarousals.service.ProductDetailsCarouselService;
import com.taltelin.mobile.ui.dagger.FragmentScope;
import com.taltelin.mobile.ui.dagger.ActivityScope;
import com.taltelin.mobile.ui.viewmodel.ViewModelKey;

import dagger.Binds;
import dagger.Provides;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import retrofit2.Retrofit;

/** Registers the injector of the change of a placed order, with its services and view models, and of its preferred substitute search. */
@dagger.Module(subcomponents = ModifyOrderActivityInjectorModule.ModifyOrderActivitySubcomponent.class)
public abstract class ModifyOrderActivityInjectorModule {
  private ModifyOrderActivityInjectorModule() {}

  @Binds
  @IntoMap
  @ClassKey(ModifyOrderActivity.class)
  abstract AndroidInjector.Factory<?> bindModifyOrderActivityInjectorFactory(ModifyOrderActivitySubcomponent.Factory factory);

  @ActivityScope
  @Subcomponent(modules = {ModifyOrderScreen.class, PreferredSubSearchFragmentInjectorModule.class})
  public interface ModifyOrderActivitySubcomponent extends AndroidInjector<ModifyOrderActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ModifyOrderActivity> {
    }
  }

  /** The order history service's change of an order, and the view model of the change. */
  @dagger.Module
  public abstract static class ModifyOrderScreen {
    /**
     * Unscoped, so each request calls Retrofit.create again and gets a new proxy on the app's
     * Retrofit, with its base URL and client.
     */
    @Provides
    static ModifyOrderApi provideModifyOrderApi(Retrofit retrofit) {
      return retrofit.create(ModifyOrderApi.class);
    }

    /**
     * Added only to the map inside this activity subcomponent; the same map injected from the
     * application graph lacks this key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ModifyOrderViewModel.class)
    abstract ViewModel bindModifyOrderViewModel(ModifyOrderViewModel viewModel);

    @Provides
    static ProductDetailsCarouselService provideProductDetailsCarouselService(Retrofit retrofit) {
      return retrofit.create(ProductDetailsCarouselService.class);
    }

    @Binds
    @IntoMap
    @ViewModelKey(PreferredSubInitialStateViewModel.class)
    abstract ViewModel bindPreferredSubInitialStateViewModel(PreferredSubInitialStateViewModel viewModel);
  }

  /** The search of a preferred substitute, shown over the change of the order. */
  @dagger.Module(subcomponents = PreferredSubSearchFragmentInjectorModule.PreferredSubSearchFragmentSubcomponent.class)
  public abstract static class PreferredSubSearchFragmentInjectorModule {
    @Binds
    @IntoMap
    @ClassKey(PreferredSubSearchFragment.class)
    abstract AndroidInjector.Factory<?> bindPreferredSubSearchFragmentInjectorFactory(
        PreferredSubSearchFragmentSubcomponent.Factory factory);

    /**
     * Child of ModifyOrderActivitySubcomponent: fragment-scoped bindings are made once per
     * injected fragment, and activity-scoped ones come from the activity's graph.
     */
    @FragmentScope
    @Subcomponent
    public interface PreferredSubSearchFragmentSubcomponent extends AndroidInjector<PreferredSubSearchFragment> {
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<PreferredSubSearchFragment> {
      }
    }
  }
}
