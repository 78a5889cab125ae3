/*
 * Holds typed references to the push-enrollment layout: a CardView root with one button, one icon
 * and two text views. Both inflate overloads build the tree and pass its root to bind, which looks
 * up each child by id and hands them all to the private constructor. If the layout lacks any of
 * the four ids, bind throws instead of returning a partial holder.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class FragmentPushEnrollmentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button pushEnrollBtn;

  @NonNull
  public final ImageView pushEnrollIcon;

  @NonNull
  public final TextView pushEnrollShortDesc;

  @NonNull
  public final TextView pushEnrollmentLongDesc;

  private FragmentPushEnrollmentBinding(@NonNull CardView rootView, @NonNull Button pushEnrollBtn,
      @NonNull ImageView pushEnrollIcon, @NonNull TextView pushEnrollShortDesc,
      @NonNull TextView pushEnrollmentLongDesc) {
    this.rootView = rootView;
    this.pushEnrollBtn = pushEnrollBtn;
    this.pushEnrollIcon = pushEnrollIcon;
    this.pushEnrollShortDesc = pushEnrollShortDesc;
    this.pushEnrollmentLongDesc = pushEnrollmentLongDesc;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPushEnrollmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPushEnrollmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // while still returning the layout's own root, which bind needs; attaching is then done by
    // hand, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_push_enrollment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPushEnrollmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this labeled block, skipping the constructor and reaching the
    // throw with id still set to the lookup that failed.
    missingId: {
      id = com.frysfood.mobile.R.id.push_enroll_btn;
      Button pushEnrollBtn = rootView.findViewById(com.frysfood.mobile.R.id.push_enroll_btn);
      if (pushEnrollBtn == null) {
        break missingId;
      }

      id = R.id.push_enroll_icon;
      ImageView pushEnrollIcon = rootView.findViewById(R.id.push_enroll_icon);
      if (pushEnrollIcon == null) {
        break missingId;
      }

      id = R.id.push_enroll_short_desc;
      TextView pushEnrollShortDesc = rootView.findViewById(R.id.push_enroll_short_desc);
      if (pushEnrollShortDesc == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.push_enrollment_long_desc;
      TextView pushEnrollmentLongDesc = rootView.findViewById(com.frysfood.mobile.R.id.push_enrollment_long_desc);
      if (pushEnrollmentLongDesc == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a CardView, such as the root of another
      // layout.
      return new FragmentPushEnrollmentBinding((CardView) rootView, pushEnrollBtn, pushEnrollIcon,
          pushEnrollShortDesc, pushEnrollmentLongDesc);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
