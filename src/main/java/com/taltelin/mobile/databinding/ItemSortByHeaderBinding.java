/*
 * Wraps the inflated sort-by header layout in an object holding direct, non-null references to its
 * two radio buttons, radio group, header texts, inner linear layout and three guidelines. Callers
 * either inflate the layout through an inflate overload or pass an already inflated view to bind,
 * and both paths end in bind. bind looks up every child by id and builds the instance through the
 * private constructor, so the final fields always point into the tree it was given. A missing
 * child makes bind throw rather than return a partial binding.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class ItemSortByHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton alphabetical;

  @NonNull
  public final TextView filterHeader;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final RadioButton relevance;

  @NonNull
  public final TextView sortByHeader;

  @NonNull
  public final LinearLayout sortByLayout;

  @NonNull
  public final RadioGroup sortByRadioGroup;

  private ItemSortByHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton alphabetical, @NonNull TextView filterHeader,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull Guideline guidelineTop, @NonNull RadioButton relevance,
      @NonNull TextView sortByHeader, @NonNull LinearLayout sortByLayout,
      @NonNull RadioGroup sortByRadioGroup) {
    this.rootView = rootView;
    this.alphabetical = alphabetical;
    this.filterHeader = filterHeader;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
    this.relevance = relevance;
    this.sortByHeader = sortByHeader;
    this.sortByLayout = sortByLayout;
    this.sortByRadioGroup = sortByRadioGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSortByHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSortByHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes become params for that parent.
    // Attaching is done by hand below so this call returns the layout root rather than the parent,
    // which is the view bind needs.
    View root = inflater.inflate(R.layout.item_sort_by_header, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSortByHeaderBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // Each step assigns id before searching, so at a break id still names the view that was not
      // found. Checks run in field order and stop at the first missing view, so only that one is
      // reported.
      id = R.id.alphabetical;
      RadioButton alphabetical = rootView.findViewById(id);
      if (alphabetical == null) {
        break missingId;
      }

      id = R.id.filter_header;
      TextView filterHeader = rootView.findViewById(id);
      if (filterHeader == null) {
        break missingId;
      }

      id = R.id.guideline_left;
      Guideline guidelineLeft = rootView.findViewById(id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = rootView.findViewById(id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = rootView.findViewById(id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.relevance;
      RadioButton relevance = rootView.findViewById(id);
      if (relevance == null) {
        break missingId;
      }

      id = R.id.sort_by_header;
      TextView sortByHeader = rootView.findViewById(id);
      if (sortByHeader == null) {
        break missingId;
      }

      id = R.id.sort_by_layout;
      LinearLayout sortByLayout = rootView.findViewById(id);
      if (sortByLayout == null) {
        break missingId;
      }

      id = R.id.sort_by_radio_group;
      RadioGroup sortByRadioGroup = rootView.findViewById(id);
      if (sortByRadioGroup == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new ItemSortByHeaderBinding((ConstraintLayout) rootView, alphabetical, filterHeader,
          guidelineLeft, guidelineRight, guidelineTop, relevance, sortByHeader, sortByLayout,
          sortByRadioGroup);
    }
    // For example, if filter_header is absent, id still holds R.id.filter_header and the message
    // ends with its full resource name in the form package:id/filter_header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
