/*
 * Wraps the acknowledgement_product_view layout, whose root is a CardView; no child views are
 * bound, so the binding exposes only that root.
 */
package com.taltelin.mobile.mypurchases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.mypurchases.R;

/**
 * The root of this type is {@link CardView}.
 */
public final class AcknowledgementProductViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private AcknowledgementProductViewBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AcknowledgementProductViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcknowledgementProductViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always done by hand after inflation; when attachToParent is true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.acknowledgement_product_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcknowledgementProductViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout's root to be a CardView; any other view type throws
    // ClassCastException.
    return new AcknowledgementProductViewBinding((CardView) rootView);
  }
}
