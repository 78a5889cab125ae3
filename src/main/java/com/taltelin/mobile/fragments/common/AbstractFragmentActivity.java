package com.taltelin.mobile.fragments.common;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.context.TaltelinContextProvider;

import javax.inject.Inject;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

/**
 * Base of the app's older activities: injects the members before the activity is created, hands
 * the injector on to its fragments, and gives the application's {@link TaltelinContext}.
 */
public abstract class AbstractFragmentActivity extends AppCompatActivity
    implements HasAndroidInjector, TaltelinContextProvider {

  @Inject
  public DispatchingAndroidInjector<Object> androidInjector;

  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    AndroidInjection.inject(this);
    super.onCreate(savedInstanceState);
  }

  @Override
  public AndroidInjector<Object> androidInjector() {
    return androidInjector;
  }

  /**
   * The application's context object; the application provides it.
   */
  @Override
  public TaltelinContext getTaltelinContext() {
    return ((TaltelinContextProvider) getApplicationContext()).getTaltelinContext();
  }
}
