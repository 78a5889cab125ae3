/*
 * Wraps the inflated product availability message layout so callers reach its root LinearLayout
 * through typed fields instead of looking views up. Both inflate overloads lead into bind, which
 * casts the root and stores it in both fields, so the two fields always point to the same view.
 */
package com.taltelin.mobile.enrichedproductcatalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.enrichedproductcatalog.R;

import java.util.Objects;

/**
 * A view binding class for a {@link LinearLayout} that supports displaying a product's availability
 * messages; this view can be inflated by calling its static {@link #inflate} method.
 */
public final class ProductAvailabilityMessageViewBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the same object as availabilityMessagesView, because bind passes
     * one view for both.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout availabilityMessagesView;

    private ProductAvailabilityMessageViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout availabilityMessagesView) {
        this.rootView = rootView;
        this.availabilityMessagesView = availabilityMessagesView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductAvailabilityMessageViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProductAvailabilityMessageViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the parent still supplies layout parameters. It then
        // attaches only when asked. When attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.product_availability_message_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProductAvailabilityMessageViewBinding bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");

        // The root itself is the messages container, so one object fills both fields. A root that
        // is not a LinearLayout fails here with a ClassCastException.
        return new ProductAvailabilityMessageViewBinding((LinearLayout) rootView, (LinearLayout) rootView);
    }
}
