package com.taltelin.mobile.yellowtag;

import com.taltelin.mobile.yellowtag.service.ws.YellowTagApi;
import com.taltelin.mobile.yellowtag.ui.controller.YellowTagItemsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The sale items screen's injector, in the shape of dagger-android's generated modules, with the
 * yellow tag bindings and the yellow tag service (its JSON read with Gson on the app's Retrofit).
 */
@Module(subcomponents = YellowTagItemsActivityInjectorModule.YellowTagItemsActivitySubcomponent.class)
public abstract class YellowTagItemsActivityInjectorModule {
  private YellowTagItemsActivityInjectorModule() {}

  @Binds @IntoMap @ClassKey(YellowTagItemsActivity.class)
  abstract AndroidInjector.Factory<?> bindYellowTagItemsActivity(YellowTagItemsActivitySubcomponent.Factory factory);

  @Subcomponent(modules = {YellowTagModule.class, YellowTagApiModule.class})
  public interface YellowTagItemsActivitySubcomponent extends AndroidInjector<YellowTagItemsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<YellowTagItemsActivity> {}
  }

  /** The yellow tag service. */
  @Module
  public abstract static class YellowTagApiModule {
    private YellowTagApiModule() {}

    @Provides
    static YellowTagApi provideYellowTagApi(Retrofit retrofit) {
      Retrofit.Builder builder = retrofit.newBuilder();
      builder.converterFactories().clear();
      return builder.addConverterFactory(GsonConverterFactory.create()).build().create(YellowTagApi.class);
    }
  }
}
