/*
 * Registers the returns activity's injector factory under its class. The resulting @ActivityScope
 * subcomponent installs ReturnsScreen, which supplies the ReturnsApi and a ReturnsViewModel map
 * entry. Retrofit, Context, CuckooConfig and Moshi are not provided here and must come from the
 * parent component.
 */
package com.taltelin.mobile.returns;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.squareup.moshi.Moshi;
import com.taltelin.cuckoo.CuckooConfig;
import com.taltelin.mobile.returns.network.ReturnsApi;
import com.taltelin.mobile.returns.network.ReturnsProvideMockResponseInterceptorKtKt;
import com.taltelin.mobile.returns.view.ReturnsActivity;
import com.taltelin.mobile.ui.dagger.ActivityScope;
import com.taltelin.mobile.ui.viewmodel.ViewModelKey;

import dagger.Binds;
import dagger.Provides;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import retrofit2.Retrofit;

/** Registers the injector of the returns screen, with the returns service and view model. */
@dagger.Module(subcomponents = ReturnsActivityInjectorModule.ReturnsActivitySubcomponent.class)
public abstract class ReturnsActivityInjectorModule {
  private ReturnsActivityInjectorModule() {}

  @Binds
  @IntoMap
  @ClassKey(ReturnsActivity.class)
  abstract AndroidInjector.Factory<?> bindReturnsActivityInjectorFactory(ReturnsActivitySubcomponent.Factory factory);

  @ActivityScope
  @Subcomponent(modules = ReturnsScreen.class)
  public interface ReturnsActivitySubcomponent extends AndroidInjector<ReturnsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ReturnsActivity> {
    }
  }

  /** The returns service (answered by bundled data when the cuckoo settings ask for mocks) and the view model. */
  @dagger.Module
  public abstract static class ReturnsScreen {
    /**
     * Unscoped, so every request for ReturnsApi inside the subcomponent calls
     * createReturnsMockOrDefault again; the mock-or-default decision lives in that function, not
     * here.
     */
    @Provides
    static ReturnsApi provideReturnsApi(Retrofit retrofit, Context context, CuckooConfig cuckooConfig, Moshi moshi) {
      return ReturnsProvideMockResponseInterceptorKtKt.createReturnsMockOrDefault(retrofit, context, cuckooConfig, moshi);
    }

    /**
     * The map entry exists only inside the returns subcomponent, so a view model lookup in any
     * other component will not find ReturnsViewModel.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ReturnsViewModel.class)
    abstract ViewModel bindReturnsViewModel(ReturnsViewModel viewModel);
  }
}
