package com.taltelin.mobile.components.recyclerview;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltelin.mobile.cart.domain.CartItem;
import com.taltelin.mobile.commons.viewmodel.ProductViewModel;
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction;

/**
 * A product row of a list, and what its adapter hears from it: taps on the row and its options,
 * the cart and list steppers, and the remove button.
 */
public abstract class ProductViewHolder extends RecyclerView.ViewHolder {

    protected ProductViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /** Told the row at a position was tapped. */
    public interface ItemPressListener {
        void onItemPressed(int position);
    }

    /** Told the options (modalities) of the row at a position were asked for. */
    public interface ViewOptionsListener {
        void onViewOptionsPressed(int position);
    }

    /** Told the cart quantity shown on the row at a position was tapped. */
    public interface TotalCartQuantityListener {
        void onTotalCartQuantityPressed(int position);
    }

    /** Told of the cart stepper of a row: a new quantity after an action, or the most allowed reached. */
    public interface ItemActionListener {
        void onItemAction(int cartQty, int position, ItemAction itemAction);

        void onMaxQuantityReached();
    }

    /** Asked for the row's product after its list quantity changed. */
    public interface ItemListActionListener {
        ProductViewModel updateListQuantity(int position);
    }

    /** Told the remove button of a cart row was tapped. */
    public interface DeleteProductListener {
        void onRemoveButtonClicked(CartItem cartItem, int position);
    }
}
