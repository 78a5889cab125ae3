/*
 * Binds one cart row by pushing a CartProduct and an optional reorder flag onto the row's views:
 * image, calories, detail, instruction, price, price unit, special price, quantity stepper and
 * remove icon. Each setter stores its value, sets a dirty bit and asks for a rebind.
 * executeBindings later takes and clears those bits under the object's lock, and recomputes only
 * the views that depend on what changed. Bit 0x1 marks the product, 0x2 the reorder flag and 0x4 a
 * full invalidation, so a mask such as 0x5 reads "the product changed or everything did". Higher
 * bits only record which branch a derived value took during one pass.
 */
package com.taltelin.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.taltelin.mobile.R;
import com.taltelin.mobile.orderAhead.common.DataBindingAdapter;
import com.taltelin.mobile.orderAhead.model.CartProduct;
import com.taltelin.mobile.orderAhead.model.Product;

import java.util.List;
import java.util.Locale;

public class RowCartProductBindingImpl extends RowCartProductBinding {

    /**
     * No included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no binding expression, each mapped to its slot in the bindings
     * array. Slot 0 is the root and slots 1 to 9 are the data-bound views, so these take slots 10
     * to 15.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Held only so its binding tag can be cleared in the constructor; it never receives data.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cart_product_tv_name, 10);
        sViewsWithIds.put(R.id.cart_product_barrier_title_bottom, 11);
        sViewsWithIds.put(R.id.cart_product_fl_price, 12);
        sViewsWithIds.put(R.id.cart_product_barrier_bottom, 13);
        sViewsWithIds.put(R.id.cart_product_tv_instruction_lbl, 14);
        sViewsWithIds.put(R.id.cart_product_iv_instruction, 15);
    }

    
    /**
     * mapBindings walks the inflated hierarchy and fills a 16-slot array: the root, nine
     * data-bound views and the six id-only views listed in sViewsWithIds.
     */
    public RowCartProductBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot into the base-class field at the same position in the parameter list, so the
     * slot numbers here must match both the layout tags and sViewsWithIds.
     */
    private RowCartProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[13]
            , (androidx.constraintlayout.widget.Barrier) bindings[11]
            , (com.google.android.flexbox.FlexboxLayout) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[2]
            , (com.taltelin.design.components.KdsStepper) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        // mapBindings found these views by their binding tags; clearing the tags leaves them free
        // for other use.
        this.cartProductIvImage.setTag(null);
        this.cartProductIvRemove.setTag(null);
        this.cartProductQuantityStepper.setTag(null);
        this.cartProductTvCalories.setTag(null);
        this.cartProductTvDetail.setTag(null);
        this.cartProductTvInstruction.setTag(null);
        this.cartProductTvPrice.setTag(null);
        this.cartProductTvPriceUnit.setTag(null);
        this.cartProductTvSpecialPrice.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links the root view to this binding so it can be found from the view later.
        setRootTag(root);
        // Schedules the first full bind, so every view is set even before either variable is
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs. Dropping pending 0x1 or 0x2 bits is harmless because 0x4 is
        // part of every mask that executeBindings checks.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters and executeBindings use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 2 and 7 are the property ids that the two setters pass to notifyPropertyChanged. Any other
     * id returns false so the caller knows the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setCartProduct((CartProduct) variable);
        }
        else if (7 == variableId) {
            setIsReorder((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCartProduct(@Nullable CartProduct CartProduct) {
        // Only the flag update is guarded by the lock; the field itself is written before it.
        this.mCartProduct = CartProduct;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        // The rebind is deferred, so several setter calls in a row are applied in one
        // executeBindings pass.
        super.requestRebind();
    }
    @Override
    public void setIsReorder(@Nullable Boolean IsReorder) {
        // A null value is allowed and is later unboxed as false, i.e. not a reorder.
        this.mIsReorder = IsReorder;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags in one step, so a setter called while binding runs marks
        // new work instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once here so the whole pass uses one consistent pair of inputs.
        CartProduct cartProduct = mCartProduct;
        java.lang.Boolean isReorder = mIsReorder;
        // Defaults used when cartProduct is null: texts become null and the detail, calories,
        // special-price and stepper views end up GONE.
        int detailVisibility = 0;
        java.lang.String calories = null;
        java.lang.String priceUnit = null;
        int caloriesVisibility = 0;
        boolean hasQuantity = false;
        java.lang.String formattedIngredientWeightThickness = null;
        java.lang.String instruction = null;
        java.lang.String formattedSpecialPrice = null;
        int quantity = 0;
        int maxAllowQuantityPerOrder = 0;
        List<java.lang.String> imageLinks = null;
        java.lang.String specialPriceContentDescription = null;
        java.lang.String removeContentDescription = null;
        java.lang.String formattedPrice = null;
        int specialPriceVisibility = 0;
        boolean specialPriceAvailable = false;
        boolean notReorder = false;
        int removeVisibility = 0;
        java.lang.String priceContentDescription = null;
        java.lang.String priceOnSpecialContentDescription = null;
        java.lang.String priceDescription = null;
        int quantityStepperVisibility = 0;

        if ((dirtyFlags & 0x7L) != 0) {
            Product product = null;

            // Values read straight from the cart item. They are recomputed when the product
            // changed or on a full invalidation.
            if ((dirtyFlags & 0x5L) != 0) {
                if (cartProduct != null) {
                    formattedIngredientWeightThickness = cartProduct.getFormattedIngredientWeightThickness();
                    instruction = cartProduct.getInstruction();
                    formattedSpecialPrice = cartProduct.getFormattedSpecialPrice();
                    quantity = cartProduct.getQuantity();
                    specialPriceAvailable = cartProduct.isSpecialPriceAvailable();
                    formattedPrice = cartProduct.getFormattedPrice();
                }
                // Bit 0x4000 or 0x2000 later selects which price description string gets built.
                if (specialPriceAvailable) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x4000L;
                }
                else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x2000L;
                }
                boolean hasDetail = formattedIngredientWeightThickness != null;
                // Built even when formattedSpecialPrice is null; the string is then only shown if
                // the special-price view is visible.
                specialPriceContentDescription = cartProductTvSpecialPrice.getResources().getString(R.string.order_ahead_cart_tv_special_price_content_description, formattedSpecialPrice);
                specialPriceVisibility = specialPriceAvailable ? View.VISIBLE : View.GONE;
                if (hasDetail) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
                detailVisibility = hasDetail ? View.VISIBLE : View.GONE;
            }

            // The product is fetched outside the 0x5 block because hasQuantity is still needed
            // when only the reorder flag changed.
            if (cartProduct != null) {
                product = cartProduct.getProduct();
            }

            if ((dirtyFlags & 0x5L) != 0) {
                java.lang.String name = null;
                java.lang.String productPriceUnit = null;
                if (product != null) {
                    productPriceUnit = product.getPriceUnit();
                    calories = product.getCalories();
                    name = product.getName();
                    maxAllowQuantityPerOrder = product.maxAllowQuantityPerOrder();
                    imageLinks = product.getImageLinks();
                }
                // Lowercased with the device's default locale; a null unit stays null and clears
                // the text.
                if (productPriceUnit != null) {
                    priceUnit = productPriceUnit.toLowerCase(Locale.getDefault());
                }
                boolean hasCalories = calories != null;
                removeContentDescription = cartProductIvRemove.getResources().getString(R.string.order_ahead_cart_iv_delete_content_description, name);
                if (hasCalories) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
                caloriesVisibility = hasCalories ? View.VISIBLE : View.GONE;
            }

            if (product != null) {
                // A null product leaves hasQuantity false, which hides the stepper.
                hasQuantity = product.getHasQuantity();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                // Bit 0x10000 marks that the stepper depends on the reorder flag in this pass.
                if (hasQuantity) {
                    dirtyFlags |= 0x10000L;
                }
                else {
                    dirtyFlags |= 0x8000L;
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // safeUnbox turns a null Boolean into false, so a null flag shows the remove icon just
            // like an explicit false.
            notReorder = !ViewDataBinding.safeUnbox(isReorder);
            if (notReorder) {
                dirtyFlags |= 0x1000L;
            }
            else {
                dirtyFlags |= 0x800L;
            }
            removeVisibility = notReorder ? View.VISIBLE : View.GONE;
        }
        // Only one of the two price descriptions is built, chosen by the special-price bits set
        // above.
        if ((dirtyFlags & 0x2000L) != 0) {
            priceContentDescription = cartProductTvPrice.getResources().getString(R.string.order_ahead_cart_tv_price_content_description, formattedPrice);
        }
        if ((dirtyFlags & 0x4000L) != 0) {
            priceOnSpecialContentDescription = cartProductTvPrice.getResources().getString(R.string.order_ahead_cart_tv_price_on_special_content_description, formattedPrice);
        }
        if ((dirtyFlags & 0x10000L) != 0) {
            // When only the product changed, the 0x6 block above is skipped and notReorder would
            // still be false. Recomputing it here gives the stepper the current reorder state.
            notReorder = !ViewDataBinding.safeUnbox(isReorder);
            if ((dirtyFlags & 0x6L) != 0) {
                if (notReorder) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Example: with specialPriceAvailable true, the on-special description is used for the
            // struck-through regular price; otherwise the plain price description is used.
            priceDescription = specialPriceAvailable ? priceOnSpecialContentDescription : priceContentDescription;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // the stepper is only shown for products with a quantity outside of a reorder
            boolean showStepper = hasQuantity ? notReorder : false;
            if (showStepper) {
                dirtyFlags |= 0x100L;
            }
            else {
                dirtyFlags |= 0x80L;
            }
            quantityStepperVisibility = showStepper ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The image list, quantity and max quantity are applied through the app's adapters and
            // the stepper itself. With a null product, imageLinks is null and the max quantity is
            // 0.
            DataBindingAdapter.loadImage(this.cartProductIvImage, imageLinks);
            DataBindingAdapter.kdsStepperQuantity(this.cartProductQuantityStepper, quantity);
            this.cartProductQuantityStepper.setMaxQuantity(maxAllowQuantityPerOrder);
            TextViewBindingAdapter.setText(this.cartProductTvCalories, calories);
            this.cartProductTvCalories.setVisibility(caloriesVisibility);
            TextViewBindingAdapter.setText(this.cartProductTvDetail, formattedIngredientWeightThickness);
            this.cartProductTvDetail.setVisibility(detailVisibility);
            TextViewBindingAdapter.setText(this.cartProductTvInstruction, instruction);
            // The strike-through is set from the same flag that shows the special price, so the
            // regular price is crossed out exactly when the special one is visible.
            DataBindingAdapter.strikeThrough(this.cartProductTvPrice, specialPriceAvailable);
            TextViewBindingAdapter.setText(this.cartProductTvPrice, formattedPrice);
            TextViewBindingAdapter.setText(this.cartProductTvPriceUnit, priceUnit);
            TextViewBindingAdapter.setText(this.cartProductTvSpecialPrice, formattedSpecialPrice);
            this.cartProductTvSpecialPrice.setVisibility(specialPriceVisibility);
            // api target 4
            if (getBuildSdkInt() >= 4) {

                // Content descriptions are set together with the visible texts, so screen readers
                // get the same product name and prices.
                this.cartProductIvRemove.setContentDescription(removeContentDescription);
                this.cartProductTvPrice.setContentDescription(priceDescription);
                this.cartProductTvSpecialPrice.setContentDescription(specialPriceContentDescription);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Depends only on the reorder flag, so it runs for bit 0x2 or a full invalidation but
            // not when only the product changed.
            this.cartProductIvRemove.setVisibility(removeVisibility);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs on any change because stepper visibility depends on both inputs.
            this.cartProductQuantityStepper.setVisibility(quantityStepperVisibility);
        }
    }

    // flag mapping
        // flag 0 (0x1L): cartProduct
        // flag 1 (0x2L): isReorder
        // flag 2 (0x4L): null
}
