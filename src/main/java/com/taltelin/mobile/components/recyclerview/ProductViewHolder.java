package com.taltelin.mobile.components.recyclerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.taltelin.mobile.R;
import com.taltelin.mobile.cart.domain.CartItem;
import com.taltelin.mobile.commons.domains.EnrichedProduct;
import com.taltelin.mobile.commons.viewmodel.ProductViewModel;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.modality.ModalityType;
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction;
import com.taltelin.mobile.purchasehistory.model.OrderItem;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * A product row of a list, and what its adapter hears from it: taps on the row and its options,
 * the cart and list steppers, and the remove button.
 */
public abstract class ProductViewHolder extends RecyclerView.ViewHolder {

    private final boolean showsQuantityText;
    private final boolean priceHidden;
    private final boolean hideStoreBasedFeatures;
    /** The row's title, the product's name. */
    protected final TextView title;

    protected ProductViewHolder(@NonNull View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.product_view_title);
        showsQuantityText = false;
        priceHidden = false;
        hideStoreBasedFeatures = false;
    }

    /** A row made from the options of [builder]: the product's title, price and quantity above its layout. */
    protected ProductViewHolder(@NonNull Builder<?> builder) {
        super(builder.createView());
        title = itemView.findViewById(R.id.product_view_title);
        showsQuantityText = builder.showsQuantityText;
        priceHidden = builder.priceHidden;
        hideStoreBasedFeatures = builder.hideStoreBasedFeatures;
        ItemPressListener itemPressListener = builder.itemPressListener;
        if (itemPressListener != null) {
            itemView.setOnClickListener(view -> {
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    itemPressListener.onItemPressed(position);
                }
            });
        }
    }

    /** Shows the product of [productViewModel] for its modality, with the quantity the cart holds. */
    public void bind(@NonNull ProductViewModel productViewModel) {
        bind(productViewModel.getProduct(), productViewModel.getModalityType(), hideStoreBasedFeatures);
        TextView quantity = itemView.findViewById(R.id.product_view_quantity);
        if (quantity != null && showsQuantityText) {
            int cartQuantity = productViewModel.getCartQuantity();
            quantity.setVisibility(cartQuantity > 0 ? View.VISIBLE : View.GONE);
            quantity.setText(itemView.getContext().getString(R.string.product_view_quantity, cartQuantity));
        }
    }

    /** Shows [product] (nothing when null) with its price for [modality], unless prices or store features are hidden. */
    public void bind(@Nullable EnrichedProduct product, @Nullable ModalityType modality, boolean hideStoreBasedFeatures) {
        TextView price = itemView.findViewById(R.id.product_view_price);
        if (title != null) {
            title.setText(product != null ? product.getDisplayTitle() : "");
        }
        if (price != null) {
            boolean shown = product != null && !priceHidden && !hideStoreBasedFeatures;
            price.setVisibility(shown ? View.VISIBLE : View.GONE);
            price.setText(shown
                ? NumberFormat.getCurrencyInstance(Locale.US).format(product.getPromoPriceOrRegularPrice(modality))
                : "");
        }
        // An order's line shows how many were ordered.
        TextView quantity = itemView.findViewById(R.id.product_view_quantity);
        if (quantity != null && showsQuantityText && product instanceof OrderItem) {
            quantity.setVisibility(View.VISIBLE);
            quantity.setText(itemView.getContext().getString(R.string.product_view_quantity, ((OrderItem) product).getQuantity()));
        }
    }

    /** The text of the row's quantity. */
    protected TextView getQuantityText() {
        return itemView.findViewById(R.id.product_view_quantity);
    }

    /** The row's price. */
    protected PriceView getPriceView() {
        return new PriceView(itemView.findViewById(R.id.product_view_price));
    }

    /** Shows [tag] on the row: its text and icon. */
    public void bindTags(@NonNull KdsTagData tag) {
        TextView tags = itemView.findViewById(R.id.product_view_tag);
        if (tags != null) {
            tags.setVisibility(View.VISIBLE);
            tags.setText(tag.getLabel());
            tags.setCompoundDrawablesRelativeWithIntrinsicBounds(tag.getIcon(), 0, 0, 0);
        }
    }

    /** Shows no tag on the row. */
    public void hideTags() {
        View tags = itemView.findViewById(R.id.product_view_tag);
        if (tags != null) {
            tags.setVisibility(View.GONE);
        }
    }

    /** Shows no price on the row. */
    public void hidePrice() {
        View price = itemView.findViewById(R.id.product_view_price);
        if (price != null) {
            price.setVisibility(View.GONE);
        }
    }

    /** Names the marketplace seller of the row's product. */
    public void showSellerInformation(@NonNull String sellerName) {
        TextView seller = itemView.findViewById(R.id.product_view_seller);
        if (seller != null) {
            seller.setVisibility(View.VISIBLE);
            seller.setText(itemView.getContext().getString(R.string.product_view_sold_by, sellerName));
        }
    }

    /** The price of a row, as its holders change it. */
    public static final class PriceView {
        @Nullable
        private final TextView price;

        PriceView(@Nullable TextView price) {
            this.price = price;
        }

        /** Marks the price as the estimate of one unit of a product priced by weight. */
        public void showAboutEach() {
            if (price != null) {
                price.setText(price.getContext().getString(R.string.product_view_about_each, price.getText()));
            }
        }
    }

    /** Hides the row's remove button, if its layout has one. */
    public void hideDeleteIcon() {
        View remove = itemView.findViewById(R.id.cart_product_iv_remove);
        if (remove != null) {
            remove.setVisibility(View.GONE);
        }
    }

    /**
     * Options of a product row. Subclasses name their layout in {@link #getLayoutId()} and return
     * themselves from the {@code with…} calls.
     */
    public static class Builder<B extends Builder<B>> {
        final ConfigurationComponent config;
        final ViewGroup parent;
        final boolean hideStoreBasedFeatures;
        @LayoutRes
        private int layoutId;
        boolean showsQuantityText;
        boolean priceHidden;
        ItemPressListener itemPressListener;

        public Builder(ConfigurationComponent config, ViewGroup parent, boolean hideStoreBasedFeatures) {
            this.config = config;
            this.parent = parent;
            this.hideStoreBasedFeatures = hideStoreBasedFeatures;
        }

        @SuppressWarnings("unchecked")
        private B self() {
            return (B) this;
        }

        /** The layout under the product's title, price and quantity. */
        @LayoutRes
        protected int getLayoutId() {
            return layoutId;
        }

        public B withLayout(@LayoutRes int layoutId) {
            this.layoutId = layoutId;
            return self();
        }

        /** The row shows a cart line; it adds nothing to a plain row. */
        public B fromCart() {
            return self();
        }

        /** Whether the row says when the product cannot be had; a plain row never does. */
        public B withFulfillmentAvailabilityMessage(boolean show) {
            return self();
        }

        /** The row shows the quantity in the cart as text. */
        public B withQuantityText() {
            showsQuantityText = true;
            return self();
        }

        /** The row shows no price. */
        public B withPriceHidden() {
            priceHidden = true;
            return self();
        }

        /** Tells [listener] of taps on the row. */
        public B withItemPressListener(ItemPressListener listener) {
            itemPressListener = listener;
            return self();
        }

        /** The row's product cell shows no promotional banner; it has none. */
        public B excludePromotionalBanner() {
            return self();
        }

        /** A row of a past purchase: the product cell shows it like any other. */
        public B fromPastPurchaseFlow() {
            return self();
        }

        /** The row these options make. */
        public ProductViewHolder create() {
            return new Row(this);
        }

        View createView() {
            if (getLayoutId() != 0) {
                // A layout that holds the product's cell is the row itself.
                View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
                if (view.findViewById(R.id.product_view_title) != null) {
                    return view;
                }
            }
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setOrientation(LinearLayout.VERTICAL);
            row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            row.addView(textView(row, R.id.product_view_title));
            row.addView(textView(row, R.id.product_view_price));
            TextView quantity = textView(row, R.id.product_view_quantity);
            quantity.setVisibility(View.GONE);
            row.addView(quantity);
            if (getLayoutId() != 0) {
                LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), row, true);
            }
            return row;
        }

        private static TextView textView(ViewGroup row, int id) {
            TextView view = new TextView(row.getContext());
            view.setId(id);
            return view;
        }
    }

    /** A row with nothing beyond the product's title, price and quantity. */
    private static final class Row extends ProductViewHolder {
        Row(Builder<?> builder) {
            super(builder);
        }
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

        /** The remove button of the row at {@code position} was tapped. */
        void onDeleteProductPressed(int position);
    }
}
