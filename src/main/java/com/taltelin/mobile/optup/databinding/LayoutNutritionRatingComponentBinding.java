/*
 * Binds a FrameLayout-rooted layout that holds a progress indicator and a rating TextView. inflate
 * builds the view tree and hands it to bind. bind looks up each required child by ID and wraps the
 * progress child in a LayoutDetermineProgressBarBinding. If either child is absent, it throws with
 * that ID's resource name.
 */
package com.taltelin.mobile.optup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.optup.R;

public final class LayoutNutritionRatingComponentBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    /**
     * Nested binding for the child with ID progress. That child must itself be a ProgressBar, or
     * the nested bind fails its cast.
     */
    @NonNull
    public final LayoutDetermineProgressBarBinding progress;

    @NonNull
    public final TextView rating;

    private LayoutNutritionRatingComponentBinding(
            @NonNull FrameLayout rootView,
            @NonNull LayoutDetermineProgressBarBinding progress,
            @NonNull TextView rating
    ) {
        this.rootView = rootView;
        this.progress = progress;
        this.rating = rating;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNutritionRatingComponentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNutritionRatingComponentBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.layout_nutrition_rating_component, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static LayoutNutritionRatingComponentBinding bind(@NonNull View rootView) {
        // Holds the ID currently being looked up, so the exception after the block names whichever
        // view was missing. For example, if rating is absent, id is R.id.rating at the break.
        int id;
        // Leaving this labeled block by break means a lookup failed. A successful run returns from
        // inside the block and never reaches the throw.
        missingId: {
            id = R.id.progress;
            View progress = rootView.findViewById(id);
            if (progress == null) break missingId;
            LayoutDetermineProgressBarBinding progressBinding = LayoutDetermineProgressBarBinding.bind(
                    progress);

            id = R.id.rating;
            TextView rating = rootView.findViewById(id);
            if (rating == null) break missingId;

            return new LayoutNutritionRatingComponentBinding(
                    (FrameLayout) rootView,
                    progressBinding,
                    rating
            );
        }
        // getResourceName turns the numeric ID into a readable name of the form package:type/entry
        // for the message.
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
