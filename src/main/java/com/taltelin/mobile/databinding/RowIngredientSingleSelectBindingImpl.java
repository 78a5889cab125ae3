/*
 * Binds one Ingredient to a single-select row, where a radio button shows the name and selected
 * state next to calories, price and a help icon. setIngredient sets dirty bit 0x1, and
 * invalidateAll replaces the flags with 0x2; each requests a rebind. executeBindings clears the
 * flags under the lock and, when either bit is present, reads all model properties and writes them
 * to the views. An absent price, help text or calories value sets that view to GONE.
 */
package com.taltelin.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.taltelin.mobile.R;

public class RowIngredientSingleSelectBindingImpl extends RowIngredientSingleSelectBinding {

    /**
     * With both tables null, mapBindings maps only the views that carry binding tags, with no
     * included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RowIngredientSingleSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root ConstraintLayout, and 1 to 4 are the views cast in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RowIngredientSingleSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. Slot order here differs from the parameter order: 4 help icon, 1
        // radio button, 3 calories, 2 price.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Each mapped view has its tag reset to null after the bindings array is read.
        this.ingredientSingleSelectIvHelpText.setTag(null);
        this.ingredientSingleSelectRb.setTag(null);
        this.ingredientSingleSelectTvCalories.setTag(null);
        this.ingredientSingleSelectTvPrice.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Associates the binding with the root view so bind on that view can return it later.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and schedules a first pass, which renders
        // the empty row before any ingredient is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough: any bit inside the 0x3 mask triggers the same full
                // pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means work is waiting, including the all-ones value present right after
            // construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 is the only one handled; a non-Ingredient object under it throws
        // ClassCastException, and other ids report false.
        if (5 == variableId) {
            setIngredient((com.taltelin.mobile.orderAhead.model.Ingredient) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIngredient(@Nullable com.taltelin.mobile.orderAhead.model.Ingredient Ingredient) {
        this.mIngredient = Ingredient;
        synchronized(this) {
            // A bit set here after executeBindings has taken its copy is kept for the rebind
            // requested below.
            mDirtyFlags |= 0x1L;
        }
        // Property 5 listeners hear of the change first; a null model is accepted.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no fields are observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // A single lock covers the copy and the reset, so a concurrent setIngredient either lands
        // in this pass or schedules the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ingredientTvPrice = null;
        java.lang.String ingredientHelpText = null;
        int ingredientPriceVisibility = 0;
        boolean ingredientHasPrice = false;
        java.lang.String ingredientName = null;
        // Snapshotting the field keeps every view in this pass on the same model.
        com.taltelin.mobile.orderAhead.model.Ingredient ingredient = mIngredient;
        java.lang.String ingredientCalories = null;
        boolean ingredientIsSelected = false;
        boolean ingredientHasHelpText = false;
        boolean ingredientHasCalories = false;
        int ingredientHelpTextVisibility = 0;
        int ingredientCaloriesVisibility = 0;

        // Nothing is written unless bit 0x1 or bit 0x2 is set.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null ingredient leaves every value at its default: unchecked, no name, and all
                // three optional views GONE.
                if (ingredient != null) {
                    // read ingredient.formattedPrice
                    ingredientTvPrice = ingredient.getFormattedPrice();
                    // read ingredient.helpText
                    ingredientHelpText = ingredient.getHelpText();
                    // read ingredient.calories
                    ingredientCalories = ingredient.getCalories();
                    // read ingredient.name
                    ingredientName = ingredient.getName();
                    // read ingredient.hasPrice
                    ingredientHasPrice = ingredient.hasPrice();
                    // read ingredient.isSelected
                    ingredientIsSelected = ingredient.isSelected();
                }
            // The local copy gets 0x8 for a price and 0x4 for none; only the 0x3 mask is tested
            // afterwards.
            if((dirtyFlags & 0x3L) != 0) {
                if(ingredientHasPrice) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // read @string/r_ingredient_tv_price formatted with ingredient.formattedPrice
            ingredientTvPrice = this.ingredientSingleSelectTvPrice.getResources().getString(R.string.r_ingredient_tv_price, ingredientTvPrice);
            // read ingredient.helpText != null
            ingredientHasHelpText = (ingredientHelpText) != (null);
            // read ingredient.calories != null
            ingredientHasCalories = (ingredientCalories) != (null);
            // read ingredient.hasPrice? View.VISIBLE : View.GONE
            ingredientPriceVisibility = ingredientHasPrice ? android.view.View.VISIBLE : android.view.View.GONE;
        // Help text branch: 0x80 when present, 0x40 when null.
        if((dirtyFlags & 0x3L) != 0) {
            if(ingredientHasHelpText) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
        // Calories branch: 0x20 when present, 0x10 when null.
        if((dirtyFlags & 0x3L) != 0) {
            if(ingredientHasCalories) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }

                // read ingredient.helpText != null? View.VISIBLE : View.GONE
                ingredientHelpTextVisibility = ingredientHasHelpText ? android.view.View.VISIBLE : android.view.View.GONE;
                // read ingredient.calories != null? View.VISIBLE : View.GONE
                ingredientCaloriesVisibility = ingredientHasCalories ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Example: hasPrice true, helpText null and calories null show the price and set the help
        // icon and calories view to GONE. The radio button takes both the checked state and the
        // name text.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ingredientSingleSelectIvHelpText.setVisibility(ingredientHelpTextVisibility);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.ingredientSingleSelectRb, ingredientIsSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ingredientSingleSelectRb, ingredientName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ingredientSingleSelectTvCalories, ingredientCalories);
            this.ingredientSingleSelectTvCalories.setVisibility(ingredientCaloriesVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ingredientSingleSelectTvPrice, ingredientTvPrice);
            this.ingredientSingleSelectTvPrice.setVisibility(ingredientPriceVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ingredient
        flag 1 (0x2L): null
        flag 2 (0x4L): ingredient.hasPrice? View.VISIBLE : View.GONE
        flag 3 (0x8L): ingredient.hasPrice? View.VISIBLE : View.GONE
        flag 4 (0x10L): ingredient.calories != null? View.VISIBLE : View.GONE
        flag 5 (0x20L): ingredient.calories != null? View.VISIBLE : View.GONE
        flag 6 (0x40L): ingredient.helpText != null? View.VISIBLE : View.GONE
        flag 7 (0x80L): ingredient.helpText != null? View.VISIBLE : View.GONE
    flag mapping end*/
}
