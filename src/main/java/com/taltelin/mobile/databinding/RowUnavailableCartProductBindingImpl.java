/*
 * Concrete binding for an unavailable cart product row. setCartProduct or invalidateAll marks a
 * dirty-flag word, and executeBindings later turns the CartProduct and its Product into texts,
 * visibilities, content descriptions, an image load and a strike-through on the regular price. The
 * flags are set and read under a lock on this object. executeBindings takes a copy, clears them,
 * and then adds bits of its own for the branches it takes. The 0x40 and 0x80 bits it adds choose
 * between the regular price description and the on-special price description.
 */
package com.taltelin.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.taltelin.mobile.R;
import com.taltelin.mobile.orderAhead.common.DataBindingAdapter;
import com.taltelin.mobile.orderAhead.model.CartProduct;
import com.taltelin.mobile.orderAhead.model.Product;

import java.util.List;
import java.util.Locale;

public class RowUnavailableCartProductBindingImpl extends RowUnavailableCartProductBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The price container is collected by id into slot 8, after slots 0 to 7, which hold the
        // tagged views.
        sViewsWithIds.put(R.id.unavailable_cart_product_fl_price, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RowUnavailableCartProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 is the root, 1 to 7 are the bound views and 8 is the price container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RowUnavailableCartProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not the array order. For example,
        // the name view is bindings[2] but is passed fifth.
        super(bindingComponent, root, 0
            , (com.google.android.flexbox.FlexboxLayout) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.unavailableCartProductIvImage.setTag(null);
        this.unavailableCartProductTvCalories.setTag(null);
        this.unavailableCartProductTvDetail.setTag(null);
        this.unavailableCartProductTvName.setTag(null);
        this.unavailableCartProductTvPrice.setTag(null);
        this.unavailableCartProductTvPriceUnit.setTag(null);
        this.unavailableCartProductTvSpecialPrice.setTag(null);
        setRootTag(root);
        // Schedules the first bind so the row is filled before it is shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x2, which the 0x3 checks treat the same as a product
                // change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 matches the id that setCartProduct passes to notifyPropertyChanged. Other ids
        // return false and change nothing.
        if (2 == variableId) {
            setCartProduct((CartProduct) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCartProduct(@Nullable com.taltelin.mobile.orderAhead.model.CartProduct cartProduct) {
        this.mCartProduct = cartProduct;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the copy and clearing happen under one lock, so a product set during this
            // pass marks the flags again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CartProduct cartProduct = mCartProduct;
        String formattedPrice = null;
        String formattedSpecialPrice = null;
        String weightThickness = null;
        boolean specialPriceAvailable = false;
        String priceUnitLowerCase = null;
        String productName = null;
        String calories = null;
        List<String> imageLinks = null;
        int specialPriceVisibility = 0;
        int detailVisibility = 0;
        int caloriesVisibility = 0;
        String nameContentDescription = null;
        String specialPriceContentDescription = null;

        // Either a new CartProduct (0x1) or a full invalidation (0x2) recomputes every value.
        // Otherwise all values keep their defaults and no view is updated below.
        if ((dirtyFlags & 0x3L) != 0) {
            Product product = null;
            // With a null CartProduct, product stays null and specialPriceAvailable stays false.
            // Every text is null, so calories and detail are hidden and the regular price
            // description is chosen.
            if (cartProduct != null) {
                formattedSpecialPrice = cartProduct.getFormattedSpecialPrice();
                weightThickness = cartProduct.getFormattedIngredientWeightThickness();
                specialPriceAvailable = cartProduct.isSpecialPriceAvailable();
                product = cartProduct.getProduct();
                formattedPrice = cartProduct.getFormattedPrice();
            }
            // 0x80: price description "on special", 0x40: regular price description
            if (specialPriceAvailable) {
                dirtyFlags |= 0x20L;
                dirtyFlags |= 0x80L;
            } else {
                dirtyFlags |= 0x10L;
                dirtyFlags |= 0x40L;
            }
            // Uses the special price view's resources to format a string resource around the
            // formatted special price.
            specialPriceContentDescription = this.unavailableCartProductTvSpecialPrice.getResources()
                    .getString(R.string.order_ahead_cart_tv_special_price_content_description, formattedSpecialPrice);
            // Only null counts as missing here, so an empty weight and thickness string still
            // leaves the detail view visible.
            boolean hasWeightThickness = weightThickness != null;
            specialPriceVisibility = specialPriceAvailable ? View.VISIBLE : View.GONE;
            dirtyFlags |= hasWeightThickness ? 0x200L : 0x100L;
            String priceUnit = null;
            if (product != null) {
                priceUnit = product.getPriceUnit();
                calories = product.getCalories();
                imageLinks = product.getImageLinks();
                productName = product.getName();
            }
            detailVisibility = hasWeightThickness ? View.VISIBLE : View.GONE;
            // Calories follow the same rule: only null hides the calories view.
            boolean hasCalories = calories != null;
            nameContentDescription = this.unavailableCartProductTvName.getResources()
                    .getString(R.string.order_ahead_cart_tv_name_content_description, productName);
            dirtyFlags |= hasCalories ? 0x8L : 0x4L;
            // Lower-cased with the device's default locale, so a unit "KG" becomes "kg". A null
            // unit stays null.
            priceUnitLowerCase = priceUnit != null ? priceUnit.toLowerCase(Locale.getDefault()) : null;
            caloriesVisibility = hasCalories ? View.VISIBLE : View.GONE;
        }
        String priceContentDescription = null;
        // At most one of the two price descriptions is built in a pass, because the recompute
        // above adds exactly one of 0x40 and 0x80.
        if ((dirtyFlags & 0x40L) != 0) {
            priceContentDescription = this.unavailableCartProductTvPrice.getResources()
                    .getString(R.string.order_ahead_cart_tv_price_content_description, formattedPrice);
        }
        String priceOnSpecialContentDescription = null;
        if ((dirtyFlags & 0x80L) != 0) {
            priceOnSpecialContentDescription = this.unavailableCartProductTvPrice.getResources()
                    .getString(R.string.order_ahead_cart_tv_price_on_special_content_description, formattedPrice);
        }
        // After a recompute, the on-special text replaces the regular text only when a special
        // price is available. Otherwise the regular text built above is kept.
        if ((dirtyFlags & 0x3L) != 0) {
            if (specialPriceAvailable) {
                priceContentDescription = priceOnSpecialContentDescription;
            }
        } else {
            // Without a recompute no view is touched, so this null is never applied.
            priceContentDescription = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The app's DataBindingAdapter does the image loading and receives the whole link
            // list, which may be null.
            DataBindingAdapter.loadImage(this.unavailableCartProductIvImage, imageLinks);
            TextViewBindingAdapter.setText(this.unavailableCartProductTvCalories, calories);
            this.unavailableCartProductTvCalories.setVisibility(caloriesVisibility);
            TextViewBindingAdapter.setText(this.unavailableCartProductTvDetail, weightThickness);
            this.unavailableCartProductTvDetail.setVisibility(detailVisibility);
            TextViewBindingAdapter.setText(this.unavailableCartProductTvName, productName);
            // The regular price is struck through in the same case that makes the special price
            // view visible.
            DataBindingAdapter.strikeThrough(this.unavailableCartProductTvPrice, specialPriceAvailable);
            TextViewBindingAdapter.setText(this.unavailableCartProductTvPrice, formattedPrice);
            TextViewBindingAdapter.setText(this.unavailableCartProductTvPriceUnit, priceUnitLowerCase);
            TextViewBindingAdapter.setText(this.unavailableCartProductTvSpecialPrice, formattedSpecialPrice);
            this.unavailableCartProductTvSpecialPrice.setVisibility(specialPriceVisibility);
            // Content descriptions are applied only when getBuildSdkInt() reports 4 or higher.
            if (getBuildSdkInt() >= 4) {
                this.unavailableCartProductTvName.setContentDescription(nameContentDescription);
                this.unavailableCartProductTvPrice.setContentDescription(priceContentDescription);
                this.unavailableCartProductTvSpecialPrice.setContentDescription(specialPriceContentDescription);
            }
        }
    }
    // 0x1: cartProduct changed, 0x2: everything invalidated
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
