/*
 * Wraps the on-my-way screen layout so callers reach its fourteen child views through typed final
 * fields instead of repeated lookups. Either inflate overload produces the layout's root and hands
 * it to bind. bind resolves each child by id in a fixed order and builds the instance, or throws a
 * NullPointerException naming the first id it cannot find. Nothing is copied: every field points
 * at a view inside the tree that was passed to bind.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

/**
 * Every field is final and set only by the private constructor, and only bind calls that
 * constructor, so bind is the single way to get an instance and its fields never change
 * afterwards.
 */
public final class OnMyWayFragmentBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; it is typed as LinearLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOnMyWaySubmit;

  @NonNull
  public final ImageView ivOnMyWayClose;

  @NonNull
  public final ImageView onMyWayBannerLogo;

  @NonNull
  public final TextView onMyWayBody;

  @NonNull
  public final View onMyWayBottomDivider;

  @NonNull
  public final TextView onMyWayDrivingWarning;

  @NonNull
  public final ImageView onMyWayPickupIcon;

  @NonNull
  public final TextView onMyWayStoreAddress;

  @NonNull
  public final ConstraintLayout onMyWayStoreInfoContainer;

  @NonNull
  public final TextView onMyWayStoreName;

  @NonNull
  public final TextView onMyWayTime;

  @NonNull
  public final TextView onMyWayTimeHeader;

  @NonNull
  public final View onMyWayTopDivider;

  @NonNull
  public final TextView tvOnMyWayLetUsKnow;

  /**
   * Reached only from bind after every lookup has returned a view, so none of these arguments is
   * null when an instance exists.
   */
  private OnMyWayFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button btnOnMyWaySubmit,
      @NonNull ImageView ivOnMyWayClose, @NonNull ImageView onMyWayBannerLogo,
      @NonNull TextView onMyWayBody, @NonNull View onMyWayBottomDivider,
      @NonNull TextView onMyWayDrivingWarning, @NonNull ImageView onMyWayPickupIcon,
      @NonNull TextView onMyWayStoreAddress,
      @NonNull ConstraintLayout onMyWayStoreInfoContainer, @NonNull TextView onMyWayStoreName,
      @NonNull TextView onMyWayTime, @NonNull TextView onMyWayTimeHeader,
      @NonNull View onMyWayTopDivider, @NonNull TextView tvOnMyWayLetUsKnow) {
    this.rootView = rootView;
    this.btnOnMyWaySubmit = btnOnMyWaySubmit;
    this.ivOnMyWayClose = ivOnMyWayClose;
    this.onMyWayBannerLogo = onMyWayBannerLogo;
    this.onMyWayBody = onMyWayBody;
    this.onMyWayBottomDivider = onMyWayBottomDivider;
    this.onMyWayDrivingWarning = onMyWayDrivingWarning;
    this.onMyWayPickupIcon = onMyWayPickupIcon;
    this.onMyWayStoreAddress = onMyWayStoreAddress;
    this.onMyWayStoreInfoContainer = onMyWayStoreInfoContainer;
    this.onMyWayStoreName = onMyWayStoreName;
    this.onMyWayTime = onMyWayTime;
    this.onMyWayTimeHeader = onMyWayTimeHeader;
    this.onMyWayTopDivider = onMyWayTopDivider;
    this.tvOnMyWayLetUsKnow = tvOnMyWayLetUsKnow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container, and the caller must place getRoot() into a view hierarchy itself.
   */
  @NonNull
  public static OnMyWayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnMyWayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is wanted: with true the inflater returns parent
    // instead of the new root, and bind must search the inflated root. Passing parent still lets
    // the inflater build layout params suited to it.
    View root = inflater.inflate(R.layout.on_my_way_fragment, parent, false);
    // Attaching afterwards adds the root as the parent's last child; parent must be non-null
    // whenever attachToParent is true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById checks rootView and all its descendants, so a view with the right id at any depth
   * satisfies a lookup. The first null in the order below is the one reported: if both the close
   * icon and the store name are absent, the message names iv_on_my_way_close because it is checked
   * earlier.
   */
  @NonNull
  public static OnMyWayFragmentBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block past the return and lands on the throw below;
    // the block itself always ends in a return, so the throw runs only after a break.
    missingId: {
      id = R.id.btn_on_my_way_submit;
      // findViewById is generic, so a view with this id but of another class fails here with a
      // ClassCastException instead of reaching the null check.
      Button btnOnMyWaySubmit = rootView.findViewById(id);
      if (btnOnMyWaySubmit == null) {
        break missingId;
      }

      id = R.id.iv_on_my_way_close;
      ImageView ivOnMyWayClose = rootView.findViewById(id);
      if (ivOnMyWayClose == null) {
        break missingId;
      }

      id = R.id.on_my_way_banner_logo;
      ImageView onMyWayBannerLogo = rootView.findViewById(id);
      if (onMyWayBannerLogo == null) {
        break missingId;
      }

      id = R.id.on_my_way_body;
      TextView onMyWayBody = rootView.findViewById(id);
      if (onMyWayBody == null) {
        break missingId;
      }

      id = R.id.on_my_way_bottom_divider;
      View onMyWayBottomDivider = rootView.findViewById(id);
      if (onMyWayBottomDivider == null) {
        break missingId;
      }

      id = R.id.on_my_way_driving_warning;
      TextView onMyWayDrivingWarning = rootView.findViewById(id);
      if (onMyWayDrivingWarning == null) {
        break missingId;
      }

      id = R.id.on_my_way_pickup_icon;
      ImageView onMyWayPickupIcon = rootView.findViewById(id);
      if (onMyWayPickupIcon == null) {
        break missingId;
      }

      id = R.id.on_my_way_store_address;
      TextView onMyWayStoreAddress = rootView.findViewById(id);
      if (onMyWayStoreAddress == null) {
        break missingId;
      }

      id = R.id.on_my_way_store_info_container;
      ConstraintLayout onMyWayStoreInfoContainer = rootView.findViewById(id);
      if (onMyWayStoreInfoContainer == null) {
        break missingId;
      }

      id = R.id.on_my_way_store_name;
      TextView onMyWayStoreName = rootView.findViewById(id);
      if (onMyWayStoreName == null) {
        break missingId;
      }

      id = R.id.on_my_way_time;
      TextView onMyWayTime = rootView.findViewById(id);
      if (onMyWayTime == null) {
        break missingId;
      }

      id = R.id.on_my_way_time_header;
      TextView onMyWayTimeHeader = rootView.findViewById(id);
      if (onMyWayTimeHeader == null) {
        break missingId;
      }

      id = R.id.on_my_way_top_divider;
      View onMyWayTopDivider = rootView.findViewById(id);
      if (onMyWayTopDivider == null) {
        break missingId;
      }

      id = R.id.tv_on_my_way_let_us_know;
      TextView tvOnMyWayLetUsKnow = rootView.findViewById(id);
      if (tvOnMyWayLetUsKnow == null) {
        break missingId;
      }

      // The root is cast only now, after all fourteen lookups, so a root that is not a
      // LinearLayout fails with a ClassCastException even when every child was found.
      return new OnMyWayFragmentBinding((LinearLayout) rootView, btnOnMyWaySubmit, ivOnMyWayClose,
          onMyWayBannerLogo, onMyWayBody, onMyWayBottomDivider, onMyWayDrivingWarning,
          onMyWayPickupIcon, onMyWayStoreAddress, onMyWayStoreInfoContainer, onMyWayStoreName,
          onMyWayTime, onMyWayTimeHeader, onMyWayTopDivider, tvOnMyWayLetUsKnow);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; it
    // throws Resources.NotFoundException if the id is unknown to the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
