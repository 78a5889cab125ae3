/*
 * Wraps the home quick-links layout, whose ConstraintLayout root holds a single RecyclerView that
 * bind must find. The inflate overloads inflate that layout and end in bind, which returns the
 * binding or throws naming the missing id.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class FragmentHomeQuickLinksBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This is the only child bind looks up, so a layout without it cannot be bound at all.
     */
    @NonNull
    public final RecyclerView quickLinksRecycler;

    private FragmentHomeQuickLinksBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView quickLinksRecycler) {
        this.rootView = rootView;
        this.quickLinksRecycler = quickLinksRecycler;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeQuickLinksBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes are dropped and the caller attaches
        // the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeQuickLinksBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout's own root, not the parent, reaches bind.
        View root = inflater.inflate(R.layout.fragment_home_quick_links, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeQuickLinksBinding bind(@NonNull View rootView) {
        // Keeps the id being looked up so a missing view can be named in the error.
        int id;
        // With one lookup, the labelled block either returns at once or breaks straight to the
        // throw with the recycler's id.
        missingId: {
            id = com.frysfood.mobile.R.id.quick_links_recycler;
            RecyclerView quickLinksRecycler = rootView.findViewById(id);
            if (quickLinksRecycler == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new FragmentHomeQuickLinksBinding((ConstraintLayout) rootView, quickLinksRecycler);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
