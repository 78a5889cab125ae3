/*
 * Wraps an inflated product_view_cell layout whose root is a LinearLayout and whose one bound
 * child is the featured-tag TextView. bind looks that child up by id under the given root and
 * fails at once when it is absent, so a holder of the binding always has a non-null view; getRoot
 * hands back that same root to add to a parent or a list row.
 */
package com.taltelin.mobile.enrichedproductcatalog.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.enrichedproductcatalog.R;

/**
 * A view binding class for product_view_cell, a product's title, price, quantity and tags as
 * rows show them; its included cell is bound with {@link #bind}.
 */
public final class ProductViewCellBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView productViewFeaturedTag;

    private ProductViewCellBinding(@NonNull LinearLayout rootView, @NonNull TextView productViewFeaturedTag) {
        this.rootView = rootView;
        this.productViewFeaturedTag = productViewFeaturedTag;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductViewCellBinding bind(@NonNull View rootView) {
        int id = R.id.product_view_featured_tag;
        TextView productViewFeaturedTag = rootView.findViewById(id);
        // A layout without the tag view throws here, with the id's resource name in the message,
        // instead of failing later when the view is first used.
        if (productViewFeaturedTag == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast assumes the root is a LinearLayout; a root of any other type throws
        // ClassCastException.
        return new ProductViewCellBinding((LinearLayout) rootView, productViewFeaturedTag);
    }
}
