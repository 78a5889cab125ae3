/*
 * Binds the three views of the fragment_sbg_terms_and_conditions layout (a stateful button, a text
 * view and an image) to typed fields under a ConstraintLayout root. inflate creates the tree and
 * passes its root to bind. bind finds each view by ID and either returns a binding holding all
 * three or throws naming the first missing one.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsStatefulButton;
import com.taltelin.mobile.R;

public final class FragmentSbgTermsAndConditionsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final KdsStatefulButton sbgTacButton;

    @NonNull
    public final TextView sbgTacInstruction;

    @NonNull
    public final ImageView sbgTacLogo;

    private FragmentSbgTermsAndConditionsBinding(@NonNull ConstraintLayout rootView,
            @NonNull KdsStatefulButton sbgTacButton, @NonNull TextView sbgTacInstruction,
            @NonNull ImageView sbgTacLogo) {
        this.rootView = rootView;
        this.sbgTacButton = sbgTacButton;
        this.sbgTacInstruction = sbgTacInstruction;
        this.sbgTacLogo = sbgTacLogo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSbgTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSbgTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the call returns the new root itself, which bind needs. When
        // attachToParent is true, parent must be non-null for the addView call.
        View root = inflater.inflate(R.layout.fragment_sbg_terms_and_conditions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSbgTermsAndConditionsBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be named in the error.
        int id;
        // A break jumps past the return to the throw, with id still holding the lookup that
        // failed. Lookups run in the order button, instruction, logo, so if several views are
        // missing, the earliest of these is the one reported.
        missingId: {
            id = R.id.sbg_tac_button;
            KdsStatefulButton sbgTacButton = rootView.findViewById(id);
            if (sbgTacButton == null) {
                break missingId;
            }

            id = R.id.sbg_tac_instruction;
            TextView sbgTacInstruction = rootView.findViewById(id);
            if (sbgTacInstruction == null) {
                break missingId;
            }

            id = R.id.sbg_tac_logo;
            ImageView sbgTacLogo = rootView.findViewById(id);
            if (sbgTacLogo == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so a root of any other type throws
            // ClassCastException even when all three views exist.
            return new FragmentSbgTermsAndConditionsBinding((ConstraintLayout) rootView,
                    sbgTacButton, sbgTacInstruction, sbgTacLogo);
        }
        // The numeric ID is converted to its resource name so the exception names the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
