/*
 * Fills the cart product row from its CartProduct. setCartProduct stores the product, sets bit 0x1
 * and schedules a rebind, and executeBindings later reads the product and its nested Product once,
 * derives texts, visibilities and accessibility descriptions, then writes them all to the views.
 * mDirtyFlags is the state the two share, guarded by synchronizing on this: 0x1 marks a product
 * change and 0x2 a full invalidate, while higher bits live only inside executeBindings to choose
 * which price description to format. The constructor maps seventeen view slots and ends with
 * invalidateAll so the first pass binds everything.
 */
package com.taltelin.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.flexbox.FlexboxLayout;
import com.taltelin.mobile.R;
import com.taltelin.mobile.orderAhead.common.DataBindingAdapter;
import com.taltelin.mobile.orderAhead.model.CartProduct;
import com.taltelin.mobile.orderAhead.model.Product;

import java.util.List;
import java.util.Locale;

public class RowOrderCartProductBindingImpl extends RowOrderCartProductBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with ids take slots 8 to 16, while the root (slot 0) and slots 1 to 7 are found by
        // their binding tags in the layout, so the constructor's casts depend on both numberings.
        sViewsWithIds.put(R.id.order_cart_product_cl_main, 8);
        sViewsWithIds.put(R.id.order_cart_product_tv_name, 9);
        sViewsWithIds.put(R.id.order_cart_product_fl_price, 10);
        sViewsWithIds.put(R.id.order_cart_product_btn_edit, 11);
        sViewsWithIds.put(R.id.order_cart_product_btn_add_to_order, 12);
        sViewsWithIds.put(R.id.order_cart_product_barrier_bottom, 13);
        sViewsWithIds.put(R.id.order_cart_product_tv_instruction_lbl, 14);
        sViewsWithIds.put(R.id.order_cart_product_iv_instruction, 15);
        sViewsWithIds.put(R.id.order_cart_product_tv_unavailable, 16);
    }
    @NonNull
    private final FrameLayout mboundView0;

    public RowOrderCartProductBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private RowOrderCartProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Barrier) bindings[13]
            , (Button) bindings[12]
            , (Button) bindings[11]
            , (ConstraintLayout) bindings[8]
            , (FlexboxLayout) bindings[10]
            , (ImageView) bindings[1]
            , (ImageView) bindings[15]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[14]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[16]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Each view found by its binding tag has that tag cleared, so only the root keeps a tag,
        // which setRootTag sets below.
        this.orderCartProductIvImage.setTag(null);
        this.orderCartProductTvCalories.setTag(null);
        this.orderCartProductTvDetail.setTag(null);
        this.orderCartProductTvInstruction.setTag(null);
        this.orderCartProductTvPrice.setTag(null);
        this.orderCartProductTvPriceUnit.setTag(null);
        this.orderCartProductTvSpecialPrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit; because executeBindings tests the mask 0x3, it
                // rebinds every view just as a product change (0x1) does.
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
        // 2 is the binding id of the cartProduct variable
        if (2 == variableId) {
            setCartProduct((CartProduct) variable);
        }
        else {
            // Any other id is rejected, and the false result tells the caller that the variable
            // does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCartProduct(@Nullable CartProduct cartProduct) {
        this.mCartProduct = cartProduct;
        synchronized(this) {
            // OR-ing keeps a pending 0x2 invalidate intact, so a product set right after
            // invalidateAll still triggers a complete pass.
            mDirtyFlags |= 0x1L;
        }
        // Observers of cartProduct are notified before the rebind is requested; the views keep
        // showing the previous product until executeBindings runs.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a setCartProduct that arrives
            // during this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int cartProductFormattedIngredientWeightThicknessIsNotNullVISIBLEGONE = 0;
        int productCaloriesIsNotNullVISIBLEGONE = 0;
        int cartProductSpecialPriceAvailableVISIBLEGONE = 0;
        boolean cartProductSpecialPriceAvailable = false;
        String cartProductFormattedPrice = null;
        String priceUnit = null;
        String cartProductFormattedSpecialPrice = null;
        String specialPriceContentDescription = null;
        String cartProductFormattedIngredientWeightThickness = null;
        List<String> productImageLinks = null;
        String cartProductInstruction = null;
        String regularPriceContentDescription = null;
        String productCalories = null;
        String onSpecialPriceContentDescription = null;
        String priceUnitLowerCase = null;
        String priceContentDescription = null;
        Product cartProductProduct = null;
        CartProduct cartProduct = mCartProduct;

        // Everything in this block runs on either a product change or a full invalidate; with a
        // null product all reads are skipped and the values stay null or false, so texts are
        // cleared and the optional views are hidden.
        if ((dirtyFlags & 0x3L) != 0) {



                if (cartProduct != null) {
                    // read cartProduct.formattedSpecialPrice
                    cartProductFormattedSpecialPrice = cartProduct.getFormattedSpecialPrice();
                    // read cartProduct.formattedIngredientWeightThickness
                    cartProductFormattedIngredientWeightThickness = cartProduct.getFormattedIngredientWeightThickness();
                    // read cartProduct.specialPriceAvailable
                    cartProductSpecialPriceAvailable = cartProduct.isSpecialPriceAvailable();
                    // read cartProduct.product
                    cartProductProduct = cartProduct.getProduct();
                    // read cartProduct.instruction
                    cartProductInstruction = cartProduct.getInstruction();
                    // read cartProduct.formattedPrice
                    cartProductFormattedPrice = cartProduct.getFormattedPrice();
                }
            if((dirtyFlags & 0x3L) != 0) {
                // Only the local copy gets these bits: 0x80 on the special-price path and 0x40 on
                // the regular path later decide which single price description is formatted.
                if(cartProductSpecialPriceAvailable) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read android.getString(R.string.order_ahead_orders_tv_special_price_content_description, cartProduct.formattedSpecialPrice)
                specialPriceContentDescription = orderCartProductTvSpecialPrice.getResources().getString(R.string.order_ahead_orders_tv_special_price_content_description, cartProductFormattedSpecialPrice);

            // read cartProduct.formattedIngredientWeightThickness != null
            boolean cartProductFormattedIngredientWeightThicknessIsNotNull = (cartProductFormattedIngredientWeightThickness) != (null);
            // read cartProduct.specialPriceAvailable ? View.VISIBLE : View.GONE
            cartProductSpecialPriceAvailableVISIBLEGONE = ((cartProductSpecialPriceAvailable) ? (View.VISIBLE) : (View.GONE));

            // The special-price description above is formatted even when no special price applies;
            // its view is then GONE, so the text is not shown. Bits 0x200 and 0x100 record whether
            // the weight-thickness text exists, while its visibility below is taken from the
            // boolean directly.
            if ((dirtyFlags & 0x3L) != 0) {
                if(cartProductFormattedIngredientWeightThicknessIsNotNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }



                // Product fields are read only when a nested product exists; otherwise the unit,
                // calories and image links stay null, which hides the calories view and empties
                // the unit text.
                if (cartProductProduct != null) {
                    // read cartProduct.product.priceUnit
                    priceUnit = cartProductProduct.getPriceUnit();
                    // read cartProduct.product.calories
                    productCalories = cartProductProduct.getCalories();
                    // read cartProduct.product.imageLinks
                    productImageLinks = cartProductProduct.getImageLinks();
                }


                // read cartProduct.formattedIngredientWeightThickness != null ? View.VISIBLE : View.GONE
                cartProductFormattedIngredientWeightThicknessIsNotNullVISIBLEGONE = ((cartProductFormattedIngredientWeightThicknessIsNotNull) ? (View.VISIBLE) : (View.GONE));
                // read cartProduct.product.calories != null
                boolean productCaloriesIsNotNull = (productCalories) != (null);

            // Calories presence sets 0x8 or 0x4 in the local copy only, and the VISIBLE/GONE
            // choice below comes straight from the boolean.
            if ((dirtyFlags & 0x3L) != 0) {
                if(productCaloriesIsNotNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // Lower-casing uses the device's default locale, so a unit of "LB" becomes "lb"; a
                // null unit skips this and the unit view gets null text.
                if(priceUnit != null) {
                    // read cartProduct.product.priceUnit.toLowerCase()
                    priceUnitLowerCase = priceUnit.toLowerCase(Locale.getDefault());
                }
                // read cartProduct.product.calories != null ? View.VISIBLE : View.GONE
                productCaloriesIsNotNullVISIBLEGONE = ((productCaloriesIsNotNull) ? (View.VISIBLE) : (View.GONE));
        }

        // At most one of the two price descriptions is formatted per pass, both from the same
        // formatted price: this one when a special price exists, the next one otherwise.
        if((dirtyFlags & 0x80L) != 0) {
                // read android.getString(R.string.order_ahead_orders_tv_price_on_special_content_description, cartProduct.formattedPrice)
                onSpecialPriceContentDescription = orderCartProductTvPrice.getResources().getString(R.string.order_ahead_orders_tv_price_on_special_content_description, cartProductFormattedPrice);
        }
        if((dirtyFlags & 0x40L) != 0) {
                // read android.getString(R.string.order_ahead_orders_tv_price_content_description, cartProduct.formattedPrice)
                regularPriceContentDescription = orderCartProductTvPrice.getResources().getString(R.string.order_ahead_orders_tv_price_content_description, cartProductFormattedPrice);
        }
        // Example: with specialPriceAvailable true, only 0x80 was set, so the price view gets the
        // on-special description and regularPriceContentDescription stays null.
        if((dirtyFlags & 0x3L) != 0) {
            if(cartProductSpecialPriceAvailable) {
                    priceContentDescription = onSpecialPriceContentDescription;
            }
            else {
                    priceContentDescription = regularPriceContentDescription;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Image loading goes through the app's DataBindingAdapter, which receives the full
            // image link list, possibly null.
            DataBindingAdapter.loadImage(this.orderCartProductIvImage, productImageLinks);
            TextViewBindingAdapter.setText(this.orderCartProductTvCalories, productCalories);
            this.orderCartProductTvCalories.setVisibility(productCaloriesIsNotNullVISIBLEGONE);
            TextViewBindingAdapter.setText(this.orderCartProductTvDetail, cartProductFormattedIngredientWeightThickness);
            this.orderCartProductTvDetail.setVisibility(cartProductFormattedIngredientWeightThicknessIsNotNullVISIBLEGONE);
            TextViewBindingAdapter.setText(this.orderCartProductTvInstruction, cartProductInstruction);
            // The regular price is struck through exactly when the special-price view is VISIBLE,
            // because both read the same cartProductSpecialPriceAvailable value.
            DataBindingAdapter.strikeThrough(this.orderCartProductTvPrice, cartProductSpecialPriceAvailable);
            TextViewBindingAdapter.setText(this.orderCartProductTvPrice, cartProductFormattedPrice);
            TextViewBindingAdapter.setText(this.orderCartProductTvPriceUnit, priceUnitLowerCase);
            TextViewBindingAdapter.setText(this.orderCartProductTvSpecialPrice, cartProductFormattedSpecialPrice);
            this.orderCartProductTvSpecialPrice.setVisibility(cartProductSpecialPriceAvailableVISIBLEGONE);
        }
        // Content descriptions are written after the texts and only when the build SDK level is 4
        // or higher.
        if (getBuildSdkInt() >= 4) {
            if ((dirtyFlags & 0x3L) != 0) {
                this.orderCartProductTvPrice.setContentDescription(priceContentDescription);
                this.orderCartProductTvSpecialPrice.setContentDescription(specialPriceContentDescription);
            }
        }
    }
    /**
     * Starts with every bit set, so a binding is pending before the constructor's invalidateAll
     * replaces the value with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
