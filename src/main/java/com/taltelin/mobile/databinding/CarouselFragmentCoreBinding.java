/*
 * Binds the carousel core layout: a header text, an action text, an arrow image, a tab strip and a
 * view pager under a ConstraintLayout root. It is reached either through
 * CarouselFragmentBinding.bind, which passes the included root, or by inflating the layout
 * directly through inflate. bind checks the five ids in declared order and stops at the first
 * miss. That order decides which resource name appears in the thrown exception when several views
 * are missing.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.taltelin.mobile.R;

public final class CarouselFragmentCoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView carouselActionButton;

  /**
   * Held separately from carouselViewPager; nothing in this class connects the tabs to the pager,
   * so any linking must happen where the binding is used.
   */
  @NonNull
  public final TabLayout carouselTabs;

  @NonNull
  public final ViewPager carouselViewPager;

  @NonNull
  public final ImageView ctaArrow;

  @NonNull
  public final TextView headerText;

  private CarouselFragmentCoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView carouselActionButton, @NonNull TabLayout carouselTabs,
      @NonNull ViewPager carouselViewPager, @NonNull ImageView ctaArrow,
      @NonNull TextView headerText) {
    this.rootView = rootView;
    this.carouselActionButton = carouselActionButton;
    this.carouselTabs = carouselTabs;
    this.carouselViewPager = carouselViewPager;
    this.ctaArrow = ctaArrow;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarouselFragmentCoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarouselFragmentCoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; attaching happens only through addView below, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.carousel_fragment_core, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarouselFragmentCoreBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // Every id looked up in this method comes from a fully qualified R class, while inflate uses
      // the imported one; each id must still exist in the inflated layout or its lookup returns
      // null.
      id = com.frysfood.mobile.R.id.carousel_action_button;
      TextView carouselActionButton = rootView.findViewById(id);
      if (carouselActionButton == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.carousel_tabs;
      // findViewById is generic, so this assignment casts to TabLayout; a view of another type
      // under this id throws ClassCastException instead of taking the missing-view path.
      TabLayout carouselTabs = rootView.findViewById(id);
      if (carouselTabs == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.carousel_view_pager;
      ViewPager carouselViewPager = rootView.findViewById(id);
      if (carouselViewPager == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.cta_arrow;
      ImageView ctaArrow = rootView.findViewById(id);
      if (ctaArrow == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.header_text;
      TextView headerText = rootView.findViewById(id);
      if (headerText == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed, so every field of the new binding is
      // non-null.
      return new CarouselFragmentCoreBinding((ConstraintLayout) rootView, carouselActionButton,
          carouselTabs, carouselViewPager, ctaArrow, headerText);
    }
    // Resolving the name uses the root's resources, so the message shows the failing id's entry
    // name rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
