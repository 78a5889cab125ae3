/*
 * Binds one row layout for the FAQ list: a ConstraintLayout root holding a divider, an icon, a
 * topic label and a right-side navigation icon. inflate creates the row, optionally adds it to a
 * parent, and passes it to bind. bind resolves the four children in order and stops at the first
 * one absent. The result exposes each child as a final typed field for callers to fill per row.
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

public final class FaqListViewholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field is typed as a plain View, so only View methods such as visibility are available
   * without a cast.
   */
  @NonNull
  public final View faqDivider;

  @NonNull
  public final ImageView faqIcon;

  @NonNull
  public final TextView faqTopic;

  @NonNull
  public final ImageView navigationIconRight;

  private FaqListViewholderBinding(@NonNull ConstraintLayout rootView, @NonNull View faqDivider,
      @NonNull ImageView faqIcon, @NonNull TextView faqTopic,
      @NonNull ImageView navigationIconRight) {
    this.rootView = rootView;
    this.faqDivider = faqDivider;
    this.faqIcon = faqIcon;
    this.faqTopic = faqTopic;
    this.navigationIconRight = navigationIconRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqListViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * For RecyclerView rows, the usual call passes the list as parent with attachToParent false,
   * because the list adds rows itself and adding the row here as well would attach it twice.
   */
  @NonNull
  public static FaqListViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.faq_list_viewholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaqListViewholderBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // break jumps past the return to the throw, so id must be assigned before each lookup for the
    // message to name the right view.
    missingId: {
      id = R.id.faq_divider;
      View faqDivider = rootView.findViewById(R.id.faq_divider);
      if (faqDivider == null) {
        break missingId;
      }

      id = R.id.faq_icon;
      ImageView faqIcon = rootView.findViewById(R.id.faq_icon);
      if (faqIcon == null) {
        break missingId;
      }

      id = R.id.faq_topic;
      TextView faqTopic = rootView.findViewById(R.id.faq_topic);
      if (faqTopic == null) {
        break missingId;
      }

      id = R.id.navigation_icon_right;
      ImageView navigationIconRight = rootView.findViewById(R.id.navigation_icon_right);
      if (navigationIconRight == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a missing child is reported
      // before a wrong root type can surface as ClassCastException.
      return new FaqListViewholderBinding((ConstraintLayout) rootView, faqDivider, faqIcon,
          faqTopic, navigationIconRight);
    }
    // Example: if faq_topic and navigation_icon_right are both missing, only faq_topic is named,
    // because its lookup runs first and breaks out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
