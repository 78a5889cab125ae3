/*
 * Binds the fragment_validate_sms layout, whose root is a NonFocusingScrollView, to typed fields
 * for two header texts, two buttons and a KdsGenericInput. inflate builds the tree from the layout
 * resource and passes it to bind. bind looks each child up by id, using ids from two different R
 * classes. It returns a binding only when all five views are found, and otherwise throws a
 * NullPointerException naming the first missing id.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.input.KdsGenericInput;
import com.taltelin.mobile.R;
import com.taltelin.mobile.components.NonFocusingScrollView;

public final class FragmentValidateSmsBinding implements ViewBinding {
  @NonNull
  private final NonFocusingScrollView rootView;

  @NonNull
  public final TextView enterCodeHeader;

  @NonNull
  public final TextView enterCodeSubHeader;

  @NonNull
  public final Button requestNewCodeButton;

  @NonNull
  public final Button validateCodeButton;

  /**
   * bind requires the view at validate_sms_field to be a KdsGenericInput; any other class fails
   * with ClassCastException at the lookup.
   */
  @NonNull
  public final KdsGenericInput validateSmsField;

  private FragmentValidateSmsBinding(@NonNull NonFocusingScrollView rootView,
      @NonNull TextView enterCodeHeader, @NonNull TextView enterCodeSubHeader,
      @NonNull Button requestNewCodeButton, @NonNull Button validateCodeButton,
      @NonNull KdsGenericInput validateSmsField) {
    this.rootView = rootView;
    this.enterCodeHeader = enterCodeHeader;
    this.enterCodeSubHeader = enterCodeSubHeader;
    this.requestNewCodeButton = requestNewCodeButton;
    this.validateCodeButton = validateCodeButton;
    this.validateSmsField = validateSmsField;
  }

  @Override
  @NonNull
  public NonFocusingScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentValidateSmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentValidateSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's own top view even when a parent is given.
    View root = inflater.inflate(R.layout.fragment_validate_sms, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentValidateSmsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Checked first, so if the header id is absent the error names it even when later views are
      // also missing.
      id = R.id.enter_code_header;
      TextView enterCodeHeader = rootView.findViewById(id);
      if (enterCodeHeader == null) {
        break missingId;
      }

      // This and the following ids come from the com.frysfood.mobile R class while the header id
      // comes from com.taltelin.mobile.R; both must resolve to ids present in the inflated layout.
      id = com.frysfood.mobile.R.id.enter_code_sub_header;
      TextView enterCodeSubHeader = rootView.findViewById(id);
      if (enterCodeSubHeader == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.request_new_code_button;
      Button requestNewCodeButton = rootView.findViewById(id);
      if (requestNewCodeButton == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.validate_code_button;
      Button validateCodeButton = rootView.findViewById(id);
      if (validateCodeButton == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.validate_sms_field;
      KdsGenericInput validateSmsField = rootView.findViewById(id);
      if (validateSmsField == null) {
        break missingId;
      }

      // The root must be a NonFocusingScrollView; any other root class makes this cast throw
      // ClassCastException after all lookups have succeeded.
      return new FragmentValidateSmsBinding((NonFocusingScrollView) rootView, enterCodeHeader,
          enterCodeSubHeader, requestNewCodeButton, validateCodeButton, validateSmsField);
    }
    // If id is not a resource known to these Resources, getResourceName throws
    // Resources.NotFoundException instead of reaching the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
