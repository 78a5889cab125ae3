/*
 * Binds the layout for one hero item: a CoordinatorLayout root holding an ImageView that bind
 * looks up under the id heroImage. The inflate overloads inflate the layout and pass its root to
 * bind, which returns the binding or throws naming that id when the image is missing.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class FragmentHomeScreenHeroItemBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ImageView heroImage;

    private FragmentHomeScreenHeroItemBinding(@NonNull CoordinatorLayout rootView,
            @NonNull ImageView heroImage) {
        this.rootView = rootView;
        this.heroImage = heroImage;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeScreenHeroItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are dropped and the caller attaches the
        // view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeScreenHeroItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the CoordinatorLayout root for bind rather
        // than the parent.
        View root = inflater.inflate(R.layout.fragment_home_screen_hero_item, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeScreenHeroItemBinding bind(@NonNull View rootView) {
        // Keeps the id being looked up so a missing view can be named in the error.
        int id;
        // The single lookup either reaches the return or breaks to the throw with id set to
        // heroImage.
        missingId: {
            id = com.frysfood.mobile.R.id.heroImage;
            ImageView heroImage = rootView.findViewById(id);
            if (heroImage == null) {
                break missingId;
            }

            // Throws ClassCastException if the view given is not a CoordinatorLayout.
            return new FragmentHomeScreenHeroItemBinding((CoordinatorLayout) rootView, heroImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
