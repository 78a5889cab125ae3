/*
 * Binds one Ingredient to a multi-select row: a checkbox that carries the name and selected state,
 * a calories text, a price text and a help icon. setIngredient stores the model and sets dirty bit
 * 0x1, and invalidateAll replaces the flags with bit 0x2; both ask for a rebind. executeBindings
 * later copies and clears the flags under the object lock and, when either bit is set, reads every
 * property from the model and pushes it to the views. Calories, help text and price each set their
 * view to GONE when absent.
 */
package com.taltelin.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.taltelin.mobile.R;

public class RowIngredientMultiSelectBindingImpl extends RowIngredientMultiSelectBinding  {

    /**
     * Both tables stay null, so mapBindings gets no included layouts and no extra view ids to map.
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

    public RowIngredientMultiSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the size of the bindings array: slot 0 holds the root ConstraintLayout and
        // slots 1 to 4 hold the child views cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RowIngredientMultiSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that this layout observes no fields. Slot order is 1
        // checkbox, 4 help icon, 3 calories, 2 price.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The tag of each mapped view is reset to null once the bindings array has been read.
        this.ingredientMultiSelectCb.setTag(null);
        this.ingredientMultiSelectIvHelpText.setTag(null);
        this.ingredientMultiSelectTvCalories.setTag(null);
        this.ingredientMultiSelectTvPrice.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links this binding to the root view, so a later bind on the same view can find it.
        setRootTag(root);
        // The field initializer has already put all ones in mDirtyFlags by this point;
        // invalidateAll narrows that to 0x2 and schedules the first pass, so the row shows its
        // empty state before any setIngredient.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because executeBindings treats 0x1 and 0x2 alike
                // through its 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones start value that exists before the
            // constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 5 is accepted. An object of another type under that id fails the cast with
        // ClassCastException, and any other id returns false so the caller knows nothing was
        // stored.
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
            // Setting the bit under the lock means that if executeBindings has already copied and
            // cleared the flags, this bit survives for the pass requested below.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 5 before the rebind. A null ingredient is allowed and
        // binds the empty state.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the 0 field count passed to the base class leaves no observed
        // fields to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under one lock means a setIngredient that lands while the views are
        // being updated sets its bit again and gets another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ingredientTvPrice = null;
        java.lang.String ingredientHelpText = null;
        int ingredientPriceVisibility = 0;
        boolean ingredientHasPrice = false;
        java.lang.String ingredientName = null;
        // The model is read once into a local, so every view in this pass comes from the same
        // object even if the field is replaced meanwhile.
        com.taltelin.mobile.orderAhead.model.Ingredient ingredient = mIngredient;
        java.lang.String ingredientCalories = null;
        boolean ingredientIsSelected = false;
        boolean ingredientHasHelpText = false;
        boolean ingredientHasCalories = false;
        int ingredientHelpTextVisibility = 0;
        int ingredientCaloriesVisibility = 0;

        // Only bit 0x1 (ingredient) and bit 0x2 (invalidateAll) cause work; with neither set,
        // nothing is pushed to the views.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null ingredient every string stays null and every boolean false, so the
                // checkbox is unchecked with no text and all three optional views end up GONE.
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
            // Records the price branch in the local copy only: 0x8 when there is a price, 0x4 when
            // there is none.
            if((dirtyFlags & 0x3L) != 0) {
                if(ingredientHasPrice) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // read @string/r_ingredient_tv_price formatted with ingredient.formattedPrice
            ingredientTvPrice = this.ingredientMultiSelectTvPrice.getResources().getString(R.string.r_ingredient_tv_price, ingredientTvPrice);
            // read ingredient.helpText != null
            ingredientHasHelpText = (ingredientHelpText) != (null);
            // read ingredient.calories != null
            ingredientHasCalories = (ingredientCalories) != (null);
            // read ingredient.hasPrice? View.VISIBLE : View.GONE
            ingredientPriceVisibility = ingredientHasPrice ? android.view.View.VISIBLE : android.view.View.GONE;
        // The same branch record for help text: 0x80 when present, 0x40 when null.
        if((dirtyFlags & 0x3L) != 0) {
            if(ingredientHasHelpText) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
        // The same branch record for calories: 0x20 when present, 0x10 when null.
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
        // Example: selected, name Oat milk, calories 120, no help text and hasPrice false give a
        // checked box labelled Oat milk with calories shown and the help icon and price GONE. The
        // price string is still formatted from the resource, with a null argument if the
        // ingredient is null.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.ingredientMultiSelectCb, ingredientIsSelected);
            // The checkbox doubles as the name label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ingredientMultiSelectCb, ingredientName);
            this.ingredientMultiSelectIvHelpText.setVisibility(ingredientHelpTextVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ingredientMultiSelectTvCalories, ingredientCalories);
            this.ingredientMultiSelectTvCalories.setVisibility(ingredientCaloriesVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ingredientMultiSelectTvPrice, ingredientTvPrice);
            this.ingredientMultiSelectTvPrice.setVisibility(ingredientPriceVisibility);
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
