package com.taltelin.mobile.dagger;

import android.app.Application;

import com.taltelin.mobile.MyApplication;
import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.cuckoo.settings.CuckooSettingsModule;
import com.taltelin.mobile.home.dagger.HomeScreenModule_ContributeHomeActivity;
import com.taltelin.mobile.http.NetworkModule;
import com.taltelin.mobile.krogerabacus.AbacusModule;
import com.taltelin.mobile.modality.di.ModalityModule;
import com.taltelin.mobile.productcatalog.dagger.EnrichedProductCatalogModule;
import com.taltelin.mobile.promotion.service.is.PromotionsModule;
import com.taltelin.mobile.store.StoreManagerModule;

import javax.inject.Singleton;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjectionModule;

/**
 * The app's component: the app-wide bindings, and an injector for each activity, fragment and
 * view that dagger-android injects.
 */
@Singleton
@Component(
    modules = {
        AndroidInjectionModule.class,
        AppModule.class,
        ApplicationModule.class,
        NetworkModule.class,
        AbacusModule.class,
        CuckooSettingsModule.class,
        ModalityModule.class,
        StoreManagerModule.class,
        PromotionsModule.class,
        EnrichedProductCatalogModule.class,
        HomeScreenModule_ContributeHomeActivity.class
    }
)
public interface AppComponent {

    void inject(MyApplication application);

    @Component.Factory
    interface Factory {
        AppComponent create(@BindsInstance Application application,
                @BindsInstance TaltelinContext taltelinContext);
    }
}
