/*
 * Wraps a layout whose root is a ProgressBar and gives typed access to it. Both inflate overloads
 * pass the inflated view to bind, which checks it for null and casts it. The one-argument inflate
 * produces a view with no parent.
 */
package com.taltelin.mobile.optup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.optup.R;

import java.util.Objects;

/**
 * A view binding for [R.layout.layout_determine_progress_bar].
 */
public final class LayoutDetermineProgressBarBinding implements ViewBinding {

    /**
     * The only view this binding keeps: whatever view bind receives is stored here.
     */
    @NonNull
    private final ProgressBar rootView;

    private LayoutDetermineProgressBarBinding(@NonNull ProgressBar rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ProgressBar getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDetermineProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDetermineProgressBarBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing parent while attachToRoot is false lets the parent supply layout params without
        // adding the view. When attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.layout_determine_progress_bar, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static LayoutDetermineProgressBarBinding bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        // Throws ClassCastException if the given view is not a ProgressBar.
        return new LayoutDetermineProgressBarBinding((ProgressBar) rootView);
    }
}
