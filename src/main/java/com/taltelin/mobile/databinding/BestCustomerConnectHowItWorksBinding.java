/*
 * Ties a scrolling screen made of three nested step sections and two divider views to typed
 * fields, so callers reach them without their own lookups. Callers either call inflate, which
 * builds the layout and hands its root to bind, or call bind on a root that already exists. bind
 * finds each required view and binds each step section through that section's own bind method. It
 * builds the instance only when all five views are present, and the result holds final references
 * with no further lookups.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class BestCustomerConnectHowItWorksBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final BestCustomerConnectStep1Binding layoutStep1;

  @NonNull
  public final BestCustomerConnectStep2Binding layoutStep2;

  @NonNull
  public final BestCustomerConnectStep3Binding layoutStep3;

  @NonNull
  public final View viewDivider1;

  @NonNull
  public final View viewDivider2;

  private BestCustomerConnectHowItWorksBinding(@NonNull ScrollView rootView,
      @NonNull BestCustomerConnectStep1Binding layoutStep1,
      @NonNull BestCustomerConnectStep2Binding layoutStep2,
      @NonNull BestCustomerConnectStep3Binding layoutStep3, @NonNull View viewDivider1,
      @NonNull View viewDivider2) {
    this.rootView = rootView;
    this.layoutStep1 = layoutStep1;
    this.layoutStep2 = layoutStep2;
    this.layoutStep3 = layoutStep3;
    this.viewDivider1 = viewDivider1;
    this.viewDivider2 = viewDivider2;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BestCustomerConnectHowItWorksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BestCustomerConnectHowItWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params from it
    // while still returning this layout's own root rather than the parent, so bind always sees the
    // ScrollView. The root is then added by hand when asked, and a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.best_customer_connect_how_it_works, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BestCustomerConnectHowItWorksBinding bind(@NonNull View rootView) {
    // Look up each required view in order; the first one missing is reported.
    int id;
    // A break from this labeled block skips the constructor and leaves id set to the view that was
    // not found. For example, a missing step 2 section gives a message ending in the resource name
    // of layout_step_2, in package:type/entry form.
    missingId: {
      id = R.id.layout_step_1;
      BestCustomerConnectStep1Binding layoutStep1 = null;
      View layout_step_1 = rootView.findViewById(id);
      if (layout_step_1 != null) {
        // The found view is the root of the nested section, so that section's own lookups, such as
        // guideline_end, stay inside it; a missing child there throws from the nested bind with
        // that child's name.
        layoutStep1 = BestCustomerConnectStep1Binding.bind(layout_step_1);
      }
      else {
        break missingId;
      }

      id = R.id.layout_step_2;
      BestCustomerConnectStep2Binding layoutStep2 = null;
      View layout_step_2 = rootView.findViewById(id);
      if (layout_step_2 != null) {
        layoutStep2 = BestCustomerConnectStep2Binding.bind(layout_step_2);
      }
      else {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.layout_step_3;
      BestCustomerConnectStep3Binding layoutStep3 = null;
      View layout_step_3 = rootView.findViewById(id);
      if (layout_step_3 != null) {
        layoutStep3 = BestCustomerConnectStep3Binding.bind(layout_step_3);
      }
      else {
        break missingId;
      }

      id = R.id.view_divider_1;
      View viewDivider1 = rootView.findViewById(id);
      if (viewDivider1 == null) {
        break missingId;
      }

      id = R.id.view_divider_2;
      View viewDivider2 = rootView.findViewById(id);
      if (viewDivider2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ScrollView.
      return new BestCustomerConnectHowItWorksBinding((ScrollView) rootView, layoutStep1,
          layoutStep2, layoutStep3, viewDivider1, viewDivider2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
