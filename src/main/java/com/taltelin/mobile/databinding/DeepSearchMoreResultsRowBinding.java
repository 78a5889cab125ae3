/*
 * Wraps a row layout whose root is itself a TextView and exposes that view both through getRoot
 * and as moreResultHeader. bind looks up no children, so it cannot fail on a missing id; it only
 * checks for null and casts.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class DeepSearchMoreResultsRowBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView moreResultHeader;

  private DeepSearchMoreResultsRowBinding(@NonNull TextView rootView,
      @NonNull TextView moreResultHeader) {
    this.rootView = rootView;
    this.moreResultHeader = moreResultHeader;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DeepSearchMoreResultsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeepSearchMoreResultsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params; attachToParent true with a null parent throws
    // from addView.
    View root = inflater.inflate(R.layout.deep_search_more_results_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeepSearchMoreResultsRowBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so this check turns a null argument into an immediate
    // NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException unless the root is a TextView; both fields then refer to
    // this single view.
    TextView moreResultHeader = (TextView) rootView;

    return new DeepSearchMoreResultsRowBinding((TextView) rootView, moreResultHeader);
  }
}
