package com.taltelin.mobile.dagger;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.banner.Banners;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.context.TaltelinPreferencesManager;
import com.taltelin.mobile.http.AuthenticationFailedInterceptor;
import com.taltelin.mobile.http.AuthorizationInterceptor;
import com.taltelin.mobile.http.CommonHeaderInterceptor;
import com.taltelin.mobile.ui.navigation.NavItem;
import com.taltelin.mobile.ui.navigation.drawer.NavigationMenu;
import com.taltelin.mobile.ui.viewmodel.ViewModelFactory;

import java.util.Map;
import java.util.Set;

import javax.inject.Singleton;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.Multibinds;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * Bindings of the application itself: its context, banner and app-wide components, the HTTP client
 * and base URL of the back end, the view model factory, and the sets and maps features bind into
 * (declared so they may be empty).
 */
@Module
public abstract class ApplicationModule {

    /** The system property that names the back end's base URL. */
    public static final String BASE_URL_PROPERTY = "taltelin.baseUrl";

    @Binds
    abstract Context bindContext(Application application);

    @Binds
    abstract ViewModelProvider.Factory bindViewModelFactory(ViewModelFactory factory);

    @Multibinds
    abstract Map<Class<? extends ViewModel>, ViewModel> viewModels();

    @Multibinds
    abstract Set<NavigationMenu.ProtoItem> navigationMenuItems();

    @Multibinds
    abstract Set<NavItem> navItems();

    /** This build is the Taltelin app (its resources are com.frysfood.mobile's). */
    @Provides
    static TaltelinBanner provideBanner() {
        return Banners.FRYS;
    }

    @Provides
    static TaltelinPreferencesManager providePreferencesManager(TaltelinContext taltelinContext) {
        return taltelinContext.getPreferencesManager();
    }

    @Provides
    static ConfigurationComponent provideConfigurationComponent(TaltelinContext taltelinContext) {
        return taltelinContext.getComponent(ConfigurationComponent.class);
    }

    @Provides
    @Singleton
    static OkHttpClient provideOkHttpClient(CommonHeaderInterceptor commonHeaderInterceptor,
            AuthorizationInterceptor authorizationInterceptor,
            AuthenticationFailedInterceptor authenticationFailedInterceptor) {
        return new OkHttpClient.Builder()
                .addInterceptor(commonHeaderInterceptor)
                .addInterceptor(authorizationInterceptor)
                .addInterceptor(authenticationFailedInterceptor)
                .build();
    }

    /**
     * The back end every Retrofit service is created against, from the {@value BASE_URL_PROPERTY}
     * setting; this machine when it is not set.
     */
    @Provides
    static HttpUrl provideBaseUrl() {
        return HttpUrl.get(System.getProperty(BASE_URL_PROPERTY, "http://localhost/"));
    }
}
