/*
 * Registers MyAccountActivity's injector and puts its view model, its social account service and
 * its navigation action into the graph this module is installed in. The activity's subcomponent
 * has no modules, so the activity is injected from that graph's bindings alone.
 */
package com.taltelin.mobile.myaccount.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.taltelin.mobile.myaccount.R;
import com.taltelin.mobile.myaccount.action.MyAccountNavigationAction;
import com.taltelin.mobile.myaccount.service.SocialAccountApi;
import com.taltelin.mobile.myaccount.ui.MyAccountActivity;
import com.taltelin.mobile.myaccount.ui.MyAccountViewModel;
import com.taltelin.mobile.ui.dagger.ActivityScope;
import com.taltelin.mobile.ui.viewmodel.ViewModelKey;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import retrofit2.Retrofit;

/**
 * The my account screens: the subcomponent that injects MyAccountActivity, its view model, the
 * account service's social links, and what the screens need of the app (the web client id Google
 * sign-in asks an ID token for).
 */
@Module(subcomponents = MyAccountModule.MyAccountActivitySubcomponent.class)
public abstract class MyAccountModule {

  @ActivityScope
  @Subcomponent
  public interface MyAccountActivitySubcomponent extends AndroidInjector<MyAccountActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MyAccountActivity> {
    }
  }

  @Binds
  @IntoMap
  @ClassKey(MyAccountActivity.class)
  abstract AndroidInjector.Factory<?> bindMyAccountActivityInjectorFactory(MyAccountActivitySubcomponent.Factory factory);

  @Binds
  @IntoMap
  @ViewModelKey(MyAccountViewModel.class)
  abstract ViewModel bindMyAccountViewModel(MyAccountViewModel viewModel);

  /**
   * Unscoped, so each request creates a new service proxy on the shared Retrofit.
   */
  @Provides
  static SocialAccountApi provideSocialAccountApi(Retrofit retrofit) {
    return retrofit.create(SocialAccountApi.class);
  }

  @Provides
  static MyAccountNavigationAction provideMyAccountNavigationAction(Context context) {
    // Read once, when the action is provided, through the Context that ApplicationModule binds to
    // the Application.
    String webClientId = context.getString(R.string.google_web_client_id);
    // The lambda captures the string read above, so later calls return it without touching the
    // Context.
    return () -> webClientId;
  }
}
