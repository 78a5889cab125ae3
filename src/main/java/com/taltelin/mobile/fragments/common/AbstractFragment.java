package com.taltelin.mobile.fragments.common;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.context.TaltelinContextProvider;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;
import dagger.android.support.AndroidSupportInjection;

/**
 * Base of the app's older fragments: injects the members when the fragment attaches, inflates the
 * layout of {@link #getLayoutId()}, gives the application's {@link TaltelinContext}, and lets the
 * fragment set the action bar each time it resumes.
 */
public abstract class AbstractFragment extends Fragment implements HasAndroidInjector,
    TaltelinContextProvider {

  @Inject
  public DispatchingAndroidInjector<Object> androidInjector;

  @Override
  public void onAttach(@NonNull final Context context) {
    AndroidSupportInjection.inject(this);
    super.onAttach(context);
  }

  @Override
  public AndroidInjector<Object> androidInjector() {
    return androidInjector;
  }

  /**
   * The layout the fragment's view is inflated from; 0 (the default) when the fragment makes its
   * own view.
   */
  @LayoutRes
  protected int getLayoutId() {
    return 0;
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container,
      @Nullable final Bundle savedInstanceState) {
    final int layoutId = getLayoutId();
    return layoutId != 0 ? inflater.inflate(layoutId, container, false)
        : super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override
  public void onResume() {
    super.onResume();
    updateActionBar();
  }

  /**
   * Called on each resume to set the action bar for this fragment; nothing by default.
   */
  public void updateActionBar() {
  }

  /**
   * Sets the title of the hosting activity's action bar, when it has one.
   */
  protected void updateSupportActionBar(final String title) {
    if (getActivity() instanceof AppCompatActivity) {
      final ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
      if (actionBar != null) {
        actionBar.setTitle(title);
      }
    }
  }

  /**
   * The application's context object; the application provides it.
   */
  @Override
  public TaltelinContext getTaltelinContext() {
    return ((TaltelinContextProvider) requireContext().getApplicationContext()).getTaltelinContext();
  }
}
