/*
 * Binds an order-status card: a CardView root containing two guidelines, three ImageViews, four
 * TextViews and two plain views. inflate creates the tree unattached and passes its root to bind,
 * which first casts the root and then looks up the eleven children one at a time. The first lookup
 * that returns null breaks out of the labeled block with that child's ID still in id. That ID is
 * turned into a resource name for the thrown NullPointerException. rootView and cvMain end up as
 * the same CardView object.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class IncOhOrderStatusBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvMain;

  @NonNull
  public final Guideline guideLeft;

  @NonNull
  public final Guideline guideRight;

  @NonNull
  public final ImageView ivOrderConfirmed;

  @NonNull
  public final ImageView ivOrderPlaced;

  @NonNull
  public final ImageView ivOrderReceived;

  @NonNull
  public final TextView tvCompleted;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvPlaced;

  @NonNull
  public final TextView tvReceived;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  private IncOhOrderStatusBinding(@NonNull CardView rootView, @NonNull CardView cvMain,
      @NonNull Guideline guideLeft, @NonNull Guideline guideRight,
      @NonNull ImageView ivOrderConfirmed, @NonNull ImageView ivOrderPlaced,
      @NonNull ImageView ivOrderReceived, @NonNull TextView tvCompleted,
      @NonNull TextView tvOrderNumber, @NonNull TextView tvPlaced, @NonNull TextView tvReceived,
      @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.cvMain = cvMain;
    this.guideLeft = guideLeft;
    this.guideRight = guideRight;
    this.ivOrderConfirmed = ivOrderConfirmed;
    this.ivOrderPlaced = ivOrderPlaced;
    this.ivOrderReceived = ivOrderReceived;
    this.tvCompleted = tvCompleted;
    this.tvOrderNumber = tvOrderNumber;
    this.tvPlaced = tvPlaced;
    this.tvReceived = tvReceived;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncOhOrderStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncOhOrderStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the card itself rather than the parent, which is what
    // bind needs. Attaching is done afterwards by addView, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.inc_oh_order_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncOhOrderStatusBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // cvMain is the root itself, cast before any lookup, so a root that is not a CardView throws
      // ClassCastException ahead of every missing-view check.
      CardView cvMain = (CardView) rootView;

      // Children are checked in field order, and id is reassigned before each findViewById. After
      // a break it holds exactly the ID that failed: for example, guide_right when guide_left
      // exists but guide_right does not.
      id = R.id.guide_left;
      Guideline guideLeft = rootView.findViewById(id);
      if (guideLeft == null) {
        break missingId;
      }

      id = R.id.guide_right;
      Guideline guideRight = rootView.findViewById(id);
      if (guideRight == null) {
        break missingId;
      }

      id = R.id.iv_order_confirmed;
      ImageView ivOrderConfirmed = rootView.findViewById(id);
      if (ivOrderConfirmed == null) {
        break missingId;
      }

      id = R.id.iv_order_placed;
      ImageView ivOrderPlaced = rootView.findViewById(id);
      if (ivOrderPlaced == null) {
        break missingId;
      }

      id = R.id.iv_order_received;
      ImageView ivOrderReceived = rootView.findViewById(id);
      if (ivOrderReceived == null) {
        break missingId;
      }

      id = R.id.tv_completed;
      TextView tvCompleted = rootView.findViewById(id);
      if (tvCompleted == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = rootView.findViewById(id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_placed;
      TextView tvPlaced = rootView.findViewById(id);
      if (tvPlaced == null) {
        break missingId;
      }

      id = R.id.tv_received;
      TextView tvReceived = rootView.findViewById(id);
      if (tvReceived == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root is passed twice, once as rootView
      // and once as cvMain.
      return new IncOhOrderStatusBinding((CardView) rootView, cvMain, guideLeft, guideRight,
          ivOrderConfirmed, ivOrderPlaced, ivOrderReceived, tvCompleted, tvOrderNumber, tvPlaced,
          tvReceived, view1, view2);
    }
    // id still holds the failed lookup, so the message names that one child even if later ones are
    // also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
