/*
 * Binds a layout whose root is itself the ingredient groups RecyclerView, so no child lookups are
 * needed, and rootView and rvIngredientGroups refer to the same view.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class FragmentOhIngredientBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvIngredientGroups;

  private FragmentOhIngredientBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvIngredientGroups) {
    this.rootView = rootView;
    this.rvIngredientGroups = rvIngredientGroups;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOhIngredientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOhIngredientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the RecyclerView root; with attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_oh_ingredient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOhIngredientBinding bind(@NonNull View rootView) {
    // With no lookups that could fail, this explicit check gives a named exception for a null root
    // before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast to RecyclerView; a root of any other type throws ClassCastException here.
    RecyclerView rvIngredientGroups = (RecyclerView) rootView;

    return new FragmentOhIngredientBinding((RecyclerView) rootView, rvIngredientGroups);
  }
}
