/*
 * Binds the home screen hero layout: a ViewPager, a CirclePageIndicator and a CardView under a
 * RelativeLayout root. The fields only hold references, and nothing here connects the indicator to
 * the pager. The inflate overloads inflate the layout and hand its root to bind, which finds the
 * three children in order or throws naming the first missing id.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.taltelin.mobile.R;
import com.viewpagerindicator.CirclePageIndicator;

public final class FragmentHomeScreenHeroBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CirclePageIndicator heroProgressIndicator;

    @NonNull
    public final ViewPager homeHeroPager;

    @NonNull
    public final CardView homeHeroPagerCard;

    private FragmentHomeScreenHeroBinding(@NonNull RelativeLayout rootView,
            @NonNull CirclePageIndicator heroProgressIndicator, @NonNull ViewPager homeHeroPager,
            @NonNull CardView homeHeroPagerCard) {
        this.rootView = rootView;
        this.heroProgressIndicator = heroProgressIndicator;
        this.homeHeroPager = homeHeroPager;
        this.homeHeroPagerCard = homeHeroPagerCard;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeScreenHeroBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating without a parent leaves the root's layout_ attributes unapplied and attaching
        // to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeScreenHeroBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the RelativeLayout root itself, as bind
        // requires.
        View root = inflater.inflate(R.layout.fragment_home_screen_hero, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeScreenHeroBinding bind(@NonNull View rootView) {
        // Keeps the id being looked up so a missing view can be named in the error.
        int id;
        // A failed lookup breaks out with id holding the failing id. For example, a missing pager
        // stops at home_hero_pager and the card is never looked up.
        missingId: {
            id = com.frysfood.mobile.R.id.hero_progress_indicator;
            CirclePageIndicator heroProgressIndicator = rootView.findViewById(id);
            if (heroProgressIndicator == null) {
                break missingId;
            }

            id = com.frysfood.mobile.R.id.home_hero_pager;
            ViewPager homeHeroPager = rootView.findViewById(id);
            if (homeHeroPager == null) {
                break missingId;
            }

            id = R.id.home_hero_pager_card;
            CardView homeHeroPagerCard = rootView.findViewById(id);
            if (homeHeroPagerCard == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a RelativeLayout.
            return new FragmentHomeScreenHeroBinding((RelativeLayout) rootView,
                    heroProgressIndicator, homeHeroPager, homeHeroPagerCard);
        }
        // Full resource name of the first missing id, used in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
