/*
 * Binds the sbg_bag_section_header layout, a ConstraintLayout root with one ImageView and one
 * TextView, to two final fields. Both inflate overloads lead into bind, which finds the two
 * children by id and throws if either is absent.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class SbgBagSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView attentionCategoryIcon;

  @NonNull
  public final TextView sbgBagAttentionNeedHeaderText;

  /**
   * The constructor is private, so instances come only from bind, which has already found every
   * argument in the tree.
   */
  private SbgBagSectionHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView attentionCategoryIcon,
      @NonNull TextView sbgBagAttentionNeedHeaderText) {
    this.rootView = rootView;
    this.attentionCategoryIcon = attentionCategoryIcon;
    this.sbgBagAttentionNeedHeaderText = sbgBagAttentionNeedHeaderText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SbgBagSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SbgBagSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sbg_bag_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SbgBagSectionHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup assigns id first. A null result breaks out of the block with that id intact, so
    // the constructor call is reached only when both views exist.
    missingId: {
      id = R.id.attentionCategoryIcon;
      ImageView attentionCategoryIcon = rootView.findViewById(id);
      if (attentionCategoryIcon == null) {
        break missingId;
      }

      id = R.id.sbg_bag_attention_need_header_text;
      TextView sbgBagAttentionNeedHeaderText = rootView.findViewById(id);
      if (sbgBagAttentionNeedHeaderText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, after both children were found.
      return new SbgBagSectionHeaderBinding((ConstraintLayout) rootView, attentionCategoryIcon,
          sbgBagAttentionNeedHeaderText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
