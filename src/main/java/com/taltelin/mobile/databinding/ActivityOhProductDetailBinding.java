/*
 * Holds direct references to the views of the product detail layout, so the screen code reads them
 * as fields instead of looking them up again. Callers either inflate the layout, which hands the
 * new root to bind, or call bind on a root they already have. bind resolves every view under the
 * root and checks each one for null before it calls the private constructor, so a binding that is
 * returned never holds a null field. The object keeps no state beyond these final references.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsDivider;
import com.taltelin.design.components.KdsPrice;
import com.taltelin.design.components.KdsStepper;
import com.taltelin.design.components.input.KdsGenericInput;
import com.taltelin.mobile.R;
import com.taltelin.mobile.orderAhead.customView.CakeView;

/**
 * Instances come only from bind, because the constructor is private. The fields are public and
 * final, so callers can change the views' state but cannot change which views the binding points
 * to.
 */
public final class ActivityOhProductDetailBinding implements ViewBinding {
  /**
   * Outermost view of the layout. It is typed as ConstraintLayout because bind casts the root to
   * that class, and getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddToOrder;

  @NonNull
  public final Space cakeSpace;

  @NonNull
  public final KdsDivider dividerVariant;

  @NonNull
  public final KdsGenericInput etInstruction;

  @NonNull
  public final KdsGenericInput etMsg;

  @NonNull
  public final FrameLayout flProductImage;

  @NonNull
  public final FrameLayout flProgress;

  /**
   * The three fragment containers are held as plain views; the binding only stores them and adds
   * no fragments to them.
   */
  @NonNull
  public final FragmentContainerView fvIngredientContainer;

  @NonNull
  public final FragmentContainerView fvThicknessContainer;

  @NonNull
  public final FragmentContainerView fvWeightContainer;

  @NonNull
  public final Space imageSpace;

  @NonNull
  public final CakeView ivCake;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final LinearLayout llProductPrice;

  @NonNull
  public final LinearLayout llUnavailable;

  @NonNull
  public final KdsPrice productPrice;

  @NonNull
  public final KdsStepper quantityStepper;

  @NonNull
  public final RelativeLayout rlQuantity;

  @NonNull
  public final Spinner spVariant;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDepartmentTime;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvIngredientValidation;

  @NonNull
  public final TextView tvPriceUnit;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvServingSize;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvVariantGroupName;

  @NonNull
  public final View vPrice;

  @NonNull
  public final View vPriceUnavailable;

  /**
   * Stores references only. bind, its sole caller, has already checked every argument for null.
   */
  private ActivityOhProductDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddToOrder, @NonNull Space cakeSpace,
      @NonNull KdsDivider dividerVariant, @NonNull KdsGenericInput etInstruction,
      @NonNull KdsGenericInput etMsg, @NonNull FrameLayout flProductImage,
      @NonNull FrameLayout flProgress, @NonNull FragmentContainerView fvIngredientContainer,
      @NonNull FragmentContainerView fvThicknessContainer,
      @NonNull FragmentContainerView fvWeightContainer, @NonNull Space imageSpace,
      @NonNull CakeView ivCake, @NonNull ImageView ivProductImage,
      @NonNull LinearLayout llProductPrice, @NonNull LinearLayout llUnavailable,
      @NonNull KdsPrice productPrice, @NonNull KdsStepper quantityStepper,
      @NonNull RelativeLayout rlQuantity, @NonNull Spinner spVariant, @NonNull Toolbar toolbar,
      @NonNull TextView tvDepartmentTime, @NonNull TextView tvDescription,
      @NonNull TextView tvIngredientValidation, @NonNull TextView tvPriceUnit,
      @NonNull TextView tvQuantity, @NonNull TextView tvServingSize, @NonNull TextView tvTotal,
      @NonNull TextView tvVariantGroupName, @NonNull View vPrice, @NonNull View vPriceUnavailable) {
    this.rootView = rootView;
    this.btnAddToOrder = btnAddToOrder;
    this.cakeSpace = cakeSpace;
    this.dividerVariant = dividerVariant;
    this.etInstruction = etInstruction;
    this.etMsg = etMsg;
    this.flProductImage = flProductImage;
    this.flProgress = flProgress;
    this.fvIngredientContainer = fvIngredientContainer;
    this.fvThicknessContainer = fvThicknessContainer;
    this.fvWeightContainer = fvWeightContainer;
    this.imageSpace = imageSpace;
    this.ivCake = ivCake;
    this.ivProductImage = ivProductImage;
    this.llProductPrice = llProductPrice;
    this.llUnavailable = llUnavailable;
    this.productPrice = productPrice;
    this.quantityStepper = quantityStepper;
    this.rlQuantity = rlQuantity;
    this.spVariant = spVariant;
    this.toolbar = toolbar;
    this.tvDepartmentTime = tvDepartmentTime;
    this.tvDescription = tvDescription;
    this.tvIngredientValidation = tvIngredientValidation;
    this.tvPriceUnit = tvPriceUnit;
    this.tvQuantity = tvQuantity;
    this.tvServingSize = tvServingSize;
    this.tvTotal = tvTotal;
    this.tvVariantGroupName = tvVariantGroupName;
    this.vPrice = vPrice;
    this.vPriceUnavailable = vPriceUnavailable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOhProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes produce no layout params and the view is
    // attached nowhere; the caller has to place it, for example as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOhProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent is passed only so the root's layout attributes
    // can produce params for it. Attaching is done by hand below so that bind receives the layout
    // root rather than the parent, which LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.activity_oh_product_detail, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, because parent is
      // dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOhProductDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Any failed check breaks out of this labeled block and skips the return, so control reaches
    // the throw below with id still naming the missing view. Lookups run in field order, so only
    // the first absent view is reported: if both tv_total and v_price are missing, the message
    // names tv_total.
    missingId: {
      id = R.id.btn_add_to_order;
      // findViewById checks the root itself and then its descendants, and returns null when no
      // view carries the id. If the view found has another type, the assignment throws
      // ClassCastException instead.
      Button btnAddToOrder = rootView.findViewById(id);
      if (btnAddToOrder == null) {
        break missingId;
      }

      id = R.id.cake_space;
      Space cakeSpace = rootView.findViewById(id);
      if (cakeSpace == null) {
        break missingId;
      }

      id = R.id.divider_variant;
      KdsDivider dividerVariant = rootView.findViewById(id);
      if (dividerVariant == null) {
        break missingId;
      }

      id = R.id.et_instruction;
      KdsGenericInput etInstruction = rootView.findViewById(id);
      if (etInstruction == null) {
        break missingId;
      }

      id = R.id.et_msg;
      KdsGenericInput etMsg = rootView.findViewById(id);
      if (etMsg == null) {
        break missingId;
      }

      id = R.id.fl_product_image;
      FrameLayout flProductImage = rootView.findViewById(id);
      if (flProductImage == null) {
        break missingId;
      }

      id = R.id.fl_progress;
      FrameLayout flProgress = rootView.findViewById(id);
      if (flProgress == null) {
        break missingId;
      }

      id = R.id.fv_ingredient_container;
      FragmentContainerView fvIngredientContainer = rootView.findViewById(id);
      if (fvIngredientContainer == null) {
        break missingId;
      }

      id = R.id.fv_thickness_container;
      FragmentContainerView fvThicknessContainer = rootView.findViewById(id);
      if (fvThicknessContainer == null) {
        break missingId;
      }

      id = R.id.fv_weight_container;
      FragmentContainerView fvWeightContainer = rootView.findViewById(id);
      if (fvWeightContainer == null) {
        break missingId;
      }

      id = R.id.image_space;
      Space imageSpace = rootView.findViewById(id);
      if (imageSpace == null) {
        break missingId;
      }

      id = R.id.iv_cake;
      CakeView ivCake = rootView.findViewById(id);
      if (ivCake == null) {
        break missingId;
      }

      id = R.id.iv_product_image;
      ImageView ivProductImage = rootView.findViewById(id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.ll_product_price;
      LinearLayout llProductPrice = rootView.findViewById(id);
      if (llProductPrice == null) {
        break missingId;
      }

      id = R.id.ll_unavailable;
      LinearLayout llUnavailable = rootView.findViewById(id);
      if (llUnavailable == null) {
        break missingId;
      }

      // This id and the toolbar's id are read from a different R class than the other views. The
      // lookup succeeds only if the layout assigns the matching id value.
      id = com.frysfood.mobile.R.id.product_price;
      KdsPrice productPrice = rootView.findViewById(id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.quantity_stepper;
      KdsStepper quantityStepper = rootView.findViewById(id);
      if (quantityStepper == null) {
        break missingId;
      }

      id = R.id.rl_quantity;
      RelativeLayout rlQuantity = rootView.findViewById(id);
      if (rlQuantity == null) {
        break missingId;
      }

      id = R.id.sp_variant;
      Spinner spVariant = rootView.findViewById(id);
      if (spVariant == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_department_time;
      TextView tvDepartmentTime = rootView.findViewById(id);
      if (tvDepartmentTime == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_ingredient_validation;
      TextView tvIngredientValidation = rootView.findViewById(id);
      if (tvIngredientValidation == null) {
        break missingId;
      }

      id = R.id.tv_price_unit;
      TextView tvPriceUnit = rootView.findViewById(id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      TextView tvQuantity = rootView.findViewById(id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_serving_size;
      TextView tvServingSize = rootView.findViewById(id);
      if (tvServingSize == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_variant_group_name;
      TextView tvVariantGroupName = rootView.findViewById(id);
      if (tvVariantGroupName == null) {
        break missingId;
      }

      id = R.id.v_price;
      View vPrice = rootView.findViewById(id);
      if (vPrice == null) {
        break missingId;
      }

      id = R.id.v_price_unavailable;
      View vPriceUnavailable = rootView.findViewById(id);
      if (vPriceUnavailable == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; otherwise it throws
      // ClassCastException even though every child lookup succeeded.
      return new ActivityOhProductDetailBinding((ConstraintLayout) rootView, btnAddToOrder,
          cakeSpace, dividerVariant, etInstruction, etMsg, flProductImage, flProgress,
          fvIngredientContainer, fvThicknessContainer, fvWeightContainer, imageSpace, ivCake,
          ivProductImage, llProductPrice, llUnavailable, productPrice, quantityStepper, rlQuantity,
          spVariant, toolbar, tvDepartmentTime, tvDescription, tvIngredientValidation, tvPriceUnit,
          tvQuantity, tvServingSize, tvTotal, tvVariantGroupName, vPrice, vPriceUnavailable);
    }
    // getResourceName gives the full name in the form package:id/entry, for example one ending in
    // id/tv_total, so the message points at the layout id rather than at a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
