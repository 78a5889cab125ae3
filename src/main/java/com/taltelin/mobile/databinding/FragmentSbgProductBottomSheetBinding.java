/*
 * Holds typed references to the views of the fragment_sbg_product_bottom_sheet layout, so callers
 * reach them without repeated lookups. Callers get an instance through inflate, which inflates the
 * layout and hands the root to bind, or through bind called directly on a tree that is already
 * inflated. bind looks up every required ID in a fixed order. It either builds the binding from
 * all of them or throws a NullPointerException naming the first ID it could not find. The root
 * must be a CoordinatorLayout, and it is exposed both through getRoot and through the
 * sbgProductBottomSheetHallow field.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsMessage;
import com.taltelin.design.components.KdsPrice;
import com.taltelin.design.components.KdsStatefulButton;
import com.taltelin.design.components.KdsStepper;
import com.taltelin.mobile.R;
import com.taltelin.mobile.components.product_card_coupon.ProductCardCouponView;
import com.taltelin.mobile.components.product_price.ProductPromotionalBannerView;

/**
 * Every field is final and set once, so a binding stays tied to the one view tree it was built
 * from, and inflating again yields a new, separate binding.
 */
public final class FragmentSbgProductBottomSheetBinding implements ViewBinding {
    /**
     * Private root of the tree; callers read it through getRoot, and bind also stores the same
     * object in sbgProductBottomSheetHallow.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final Guideline bottomGuideline;

    @NonNull
    public final Guideline endGuideline;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final TextView itemQuantityInBag;

    @NonNull
    public final LinearLayout priceAndInBag;

    @NonNull
    public final KdsMessage sbgExceptionAlertMessage;

    @NonNull
    public final Barrier sbgImageBarrier;

    @NonNull
    public final ProgressBar sbgImagePb;

    @NonNull
    public final KdsStatefulButton sbgProduceAddToCartButton;

    @NonNull
    public final KdsStatefulButton sbgProduceWeighNow;

    @NonNull
    public final KdsStatefulButton sbgProductAddToCartButton;

    @NonNull
    public final ConstraintLayout sbgProductBottomSheet;

    /**
     * Not looked up by ID: bind stores the root itself here, so this field and getRoot refer to
     * the same CoordinatorLayout.
     */
    @NonNull
    public final CoordinatorLayout sbgProductBottomSheetHallow;

    @NonNull
    public final ImageButton sbgProductClose;

    @NonNull
    public final ConstraintLayout sbgProductContentLayout;

    @NonNull
    public final ProductCardCouponView sbgProductCouponView;

    @NonNull
    public final ImageView sbgProductImage;

    @NonNull
    public final ConstraintLayout sbgProductInfoContainer;

    @NonNull
    public final KdsPrice sbgProductKdsPrice;

    @NonNull
    public final TextView sbgProductName;

    @NonNull
    public final KdsStepper sbgProductStepper;

    @NonNull
    public final ConstraintLayout sbgProductStepperContainer;

    @NonNull
    public final ProductPromotionalBannerView sbgPromotionalBanner;

    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final Barrier topBarrier;

    @NonNull
    public final Guideline topGuideline;

    /**
     * Private, so bind is the only way to build a binding. bind passes the arguments only after
     * every lookup has returned non-null, and the constructor itself does no checking.
     */
    private FragmentSbgProductBottomSheetBinding(@NonNull CoordinatorLayout rootView,
                                                @NonNull Guideline bottomGuideline, @NonNull Guideline endGuideline,
                                                @NonNull Guideline guideline, @NonNull TextView itemQuantityInBag,
                                                @NonNull LinearLayout priceAndInBag,
                                                @NonNull KdsMessage sbgExceptionAlertMessage,
                                                @NonNull Barrier sbgImageBarrier, @NonNull ProgressBar sbgImagePb,
                                                @NonNull KdsStatefulButton sbgProduceAddToCartButton,
                                                @NonNull KdsStatefulButton sbgProduceWeighNow,
                                                @NonNull KdsStatefulButton sbgProductAddToCartButton,
                                                @NonNull ConstraintLayout sbgProductBottomSheet,
                                                @NonNull CoordinatorLayout sbgProductBottomSheetHallow,
                                                @NonNull ImageButton sbgProductClose,
                                                @NonNull ConstraintLayout sbgProductContentLayout,
                                                @NonNull ProductCardCouponView sbgProductCouponView,
                                                @NonNull ImageView sbgProductImage,
                                                @NonNull ConstraintLayout sbgProductInfoContainer,
                                                @NonNull KdsPrice sbgProductKdsPrice,
                                                @NonNull TextView sbgProductName,
                                                @NonNull KdsStepper sbgProductStepper,
                                                @NonNull ConstraintLayout sbgProductStepperContainer,
                                                @NonNull ProductPromotionalBannerView sbgPromotionalBanner,
                                                @NonNull Guideline startGuideline, @NonNull Barrier topBarrier,
                                                @NonNull Guideline topGuideline) {
        this.rootView = rootView;
        this.bottomGuideline = bottomGuideline;
        this.endGuideline = endGuideline;
        this.guideline = guideline;
        this.itemQuantityInBag = itemQuantityInBag;
        this.priceAndInBag = priceAndInBag;
        this.sbgExceptionAlertMessage = sbgExceptionAlertMessage;
        this.sbgImageBarrier = sbgImageBarrier;
        this.sbgImagePb = sbgImagePb;
        this.sbgProduceAddToCartButton = sbgProduceAddToCartButton;
        this.sbgProduceWeighNow = sbgProduceWeighNow;
        this.sbgProductAddToCartButton = sbgProductAddToCartButton;
        this.sbgProductBottomSheet = sbgProductBottomSheet;
        this.sbgProductBottomSheetHallow = sbgProductBottomSheetHallow;
        this.sbgProductClose = sbgProductClose;
        this.sbgProductContentLayout = sbgProductContentLayout;
        this.sbgProductCouponView = sbgProductCouponView;
        this.sbgProductImage = sbgProductImage;
        this.sbgProductInfoContainer = sbgProductInfoContainer;
        this.sbgProductKdsPrice = sbgProductKdsPrice;
        this.sbgProductName = sbgProductName;
        this.sbgProductStepper = sbgProductStepper;
        this.sbgProductStepperContainer = sbgProductStepperContainer;
        this.sbgPromotionalBanner = sbgPromotionalBanner;
        this.startGuideline = startGuideline;
        this.topBarrier = topBarrier;
        this.topGuideline = topGuideline;
    }

    /**
     * Declares CoordinatorLayout instead of View as the return type, so callers can use
     * coordinator methods on the root without a cast.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSbgProductBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes get no parent to build layout params from,
        // and the caller must add the returned root to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSbgProductBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout params for the root from the
        // parent's type. attachToRoot is always false, so the call returns the new root rather
        // than the parent, which is what bind needs.
        View root = inflater.inflate(R.layout.fragment_sbg_product_bottom_sheet, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly; the root is added as the parent's last child.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs whether or not the root was attached, so a layout missing a required view
        // throws even after it has already been added to the parent.
        return bind(root);
    }

    @NonNull
    public static FragmentSbgProductBottomSheetBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be named in the error.
        int id;
        // Each failed lookup breaks out of this labeled block to the throw below, and the return
        // at the end is reached only when all lookups succeed. Example: if sbg_image_pb is absent,
        // the seven lookups before it succeed, id still holds R.id.sbg_image_pb when the break
        // fires, and the exception message names that resource.
        missingId: {
            // id is set before each lookup, not after it, so at a break its value is the ID that
            // just failed.
            id = R.id.bottom_guideline;
            // findViewById searches the root and all its descendants. The result is cast to the
            // declared local type, so a view found under this ID but of another class raises
            // ClassCastException here instead of the missing-ID error.
            Guideline bottomGuideline = rootView.findViewById(id);
            if (bottomGuideline == null) {
                break missingId;
            }

            id = R.id.end_guideline;
            Guideline endGuideline = rootView.findViewById(id);
            if (endGuideline == null) {
                break missingId;
            }

            // Guidelines and barriers are required just like visible views, so removing any one of
            // them from the layout makes bind fail.
            id = R.id.guideline;
            Guideline guideline = rootView.findViewById(id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.item_quantity_in_bag;
            TextView itemQuantityInBag = rootView.findViewById(id);
            if (itemQuantityInBag == null) {
                break missingId;
            }

            id = R.id.price_and_in_bag;
            LinearLayout priceAndInBag = rootView.findViewById(id);
            if (priceAndInBag == null) {
                break missingId;
            }

            id = R.id.sbg_exception_alert_message;
            KdsMessage sbgExceptionAlertMessage = rootView.findViewById(id);
            if (sbgExceptionAlertMessage == null) {
                break missingId;
            }

            id = R.id.sbg_image_barrier;
            Barrier sbgImageBarrier = rootView.findViewById(id);
            if (sbgImageBarrier == null) {
                break missingId;
            }

            id = R.id.sbg_image_pb;
            ProgressBar sbgImagePb = rootView.findViewById(id);
            if (sbgImagePb == null) {
                break missingId;
            }

            // All three stateful buttons must exist in the layout whatever their visibility;
            // findViewById also finds views that are invisible or gone, so visibility never causes
            // a break.
            id = R.id.sbg_produce_add_to_cart_button;
            KdsStatefulButton sbgProduceAddToCartButton = rootView.findViewById(id);
            if (sbgProduceAddToCartButton == null) {
                break missingId;
            }

            id = R.id.sbg_produce_weigh_now;
            KdsStatefulButton sbgProduceWeighNow = rootView.findViewById(id);
            if (sbgProduceWeighNow == null) {
                break missingId;
            }

            id = R.id.sbg_product_add_to_cart_button;
            KdsStatefulButton sbgProductAddToCartButton = rootView.findViewById(id);
            if (sbgProductAddToCartButton == null) {
                break missingId;
            }

            // A child ConstraintLayout found by ID, distinct from the CoordinatorLayout root that
            // the next step stores.
            id = R.id.sbg_product_bottom_sheet;
            ConstraintLayout sbgProductBottomSheet = rootView.findViewById(id);
            if (sbgProductBottomSheet == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so no ID is recorded for it. A root that is
            // not a CoordinatorLayout fails here with ClassCastException, not with the missing-ID
            // message.
            CoordinatorLayout sbgProductBottomSheetHallow = (CoordinatorLayout) rootView;

            id = R.id.sbg_product_close;
            ImageButton sbgProductClose = rootView.findViewById(id);
            if (sbgProductClose == null) {
                break missingId;
            }

            id = R.id.sbg_product_content_layout;
            ConstraintLayout sbgProductContentLayout = rootView.findViewById(id);
            if (sbgProductContentLayout == null) {
                break missingId;
            }

            id = R.id.sbg_product_coupon_view;
            ProductCardCouponView sbgProductCouponView = rootView.findViewById(id);
            if (sbgProductCouponView == null) {
                break missingId;
            }

            id = R.id.sbg_product_image;
            ImageView sbgProductImage = rootView.findViewById(id);
            if (sbgProductImage == null) {
                break missingId;
            }

            id = R.id.sbg_product_info_container;
            ConstraintLayout sbgProductInfoContainer = rootView.findViewById(id);
            if (sbgProductInfoContainer == null) {
                break missingId;
            }

            id = R.id.sbg_product_kds_price;
            KdsPrice sbgProductKdsPrice = rootView.findViewById(id);
            if (sbgProductKdsPrice == null) {
                break missingId;
            }

            id = R.id.sbg_product_name;
            TextView sbgProductName = rootView.findViewById(id);
            if (sbgProductName == null) {
                break missingId;
            }

            id = R.id.sbg_product_stepper;
            KdsStepper sbgProductStepper = rootView.findViewById(id);
            if (sbgProductStepper == null) {
                break missingId;
            }

            id = R.id.sbg_product_stepper_container;
            ConstraintLayout sbgProductStepperContainer = rootView.findViewById(id);
            if (sbgProductStepperContainer == null) {
                break missingId;
            }

            id = R.id.sbg_promotional_banner;
            ProductPromotionalBannerView sbgPromotionalBanner = rootView.findViewById(id);
            if (sbgPromotionalBanner == null) {
                break missingId;
            }

            id = R.id.start_guideline;
            Guideline startGuideline = rootView.findViewById(id);
            if (startGuideline == null) {
                break missingId;
            }

            id = R.id.top_barrier;
            Barrier topBarrier = rootView.findViewById(id);
            if (topBarrier == null) {
                break missingId;
            }

            // Last lookup in the chain; control reaches the return only after it succeeds.
            id = R.id.top_guideline;
            Guideline topGuideline = rootView.findViewById(id);
            if (topGuideline == null) {
                break missingId;
            }

            // The argument order must match the constructor's parameter order exactly. Several
            // parameters share a type (five Guidelines, four ConstraintLayouts, three
            // KdsStatefulButtons), so a swapped pair would still compile and bind the wrong views.
            return new FragmentSbgProductBottomSheetBinding((CoordinatorLayout) rootView,
                    bottomGuideline, endGuideline, guideline, itemQuantityInBag, priceAndInBag,
                    sbgExceptionAlertMessage, sbgImageBarrier, sbgImagePb,
                    sbgProduceAddToCartButton, sbgProduceWeighNow, sbgProductAddToCartButton,
                    sbgProductBottomSheet, sbgProductBottomSheetHallow, sbgProductClose,
                    sbgProductContentLayout, sbgProductCouponView, sbgProductImage,
                    sbgProductInfoContainer, sbgProductKdsPrice, sbgProductName, sbgProductStepper,
                    sbgProductStepperContainer, sbgPromotionalBanner, startGuideline, topBarrier,
                    topGuideline);
        }
        // getResourceName turns the numeric ID into its full package:type/entry name, so the
        // message identifies the missing view by name rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is thrown, never returned as null, so callers of bind and inflate get either
        // a complete binding or an exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
