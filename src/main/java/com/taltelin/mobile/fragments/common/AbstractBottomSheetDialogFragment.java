package com.taltelin.mobile.fragments.common;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.context.TaltelinContextProvider;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

/**
 * Base of the app's bottom sheets. It has no injected members of its own; a subclass that has some
 * is injected when it attaches, by the nearest parent fragment, activity or application holding an
 * injector. A subclass the injector has no binding for is left as it is.
 */
public abstract class AbstractBottomSheetDialogFragment extends BottomSheetDialogFragment {

  @Override
  public void onAttach(@NonNull final Context context) {
    injectIfBound();
    super.onAttach(context);
  }

  /** The application's context of the app's services. */
  public TaltelinContext getTaltelinContext() {
    return ((TaltelinContextProvider) requireContext().getApplicationContext()).getTaltelinContext();
  }

  @SuppressWarnings("unchecked")
  private void injectIfBound() {
    Fragment parent = getParentFragment();
    while (parent != null && !(parent instanceof HasAndroidInjector)) {
      parent = parent.getParentFragment();
    }
    HasAndroidInjector host = null;
    if (parent != null) {
      host = (HasAndroidInjector) parent;
    } else if (getActivity() instanceof HasAndroidInjector) {
      host = (HasAndroidInjector) getActivity();
    } else if (getActivity() != null && getActivity().getApplication() instanceof HasAndroidInjector) {
      host = (HasAndroidInjector) getActivity().getApplication();
    }
    if (host == null) {
      return;
    }
    final AndroidInjector<Object> injector = host.androidInjector();
    if (injector instanceof DispatchingAndroidInjector) {
      ((DispatchingAndroidInjector<Object>) injector).maybeInject(this);
    } else {
      injector.inject(this);
    }
  }
}
