/*
 * Binds the views of the fragment_sbg_transfer_to_sco_on_boarding_dialog layout to typed fields
 * under a ConstraintLayout root. inflate builds the tree and passes its root to bind. bind looks
 * up five views by ID and stores the root itself as scoOnBoardingContainer. It returns a binding
 * only when every lookup succeeds and otherwise throws a NullPointerException naming the first
 * missing ID.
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

public final class FragmentSbgTransferToScoOnBoardingDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final KdsStatefulButton btnSbgReturnBag;

    @NonNull
    public final KdsStatefulButton btnSbgTransferSco;

    @NonNull
    public final ImageView ivSbgTransferSco;

    /**
     * Same object as rootView; bind assigns the root here instead of looking it up by ID.
     */
    @NonNull
    public final ConstraintLayout scoOnBoardingContainer;

    @NonNull
    public final TextView tvSbgTransferScoDescription;

    @NonNull
    public final TextView tvSbgTransferScoTitle;

    private FragmentSbgTransferToScoOnBoardingDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull KdsStatefulButton btnSbgReturnBag,
            @NonNull KdsStatefulButton btnSbgTransferSco, @NonNull ImageView ivSbgTransferSco,
            @NonNull ConstraintLayout scoOnBoardingContainer,
            @NonNull TextView tvSbgTransferScoDescription,
            @NonNull TextView tvSbgTransferScoTitle) {
        this.rootView = rootView;
        this.btnSbgReturnBag = btnSbgReturnBag;
        this.btnSbgTransferSco = btnSbgTransferSco;
        this.ivSbgTransferSco = ivSbgTransferSco;
        this.scoOnBoardingContainer = scoOnBoardingContainer;
        this.tvSbgTransferScoDescription = tvSbgTransferScoDescription;
        this.tvSbgTransferScoTitle = tvSbgTransferScoTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSbgTransferToScoOnBoardingDialogBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSbgTransferToScoOnBoardingDialogBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns the dialog's root itself. When attachToParent
        // is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.fragment_sbg_transfer_to_sco_on_boarding_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSbgTransferToScoOnBoardingDialogBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be named in the error.
        int id;
        // A break skips the return and falls through to the throw, with id naming the lookup that
        // failed. Example: if tv_sbg_transfer_sco_title is the only missing view, all earlier
        // lookups succeed and the exception names that title resource.
        missingId: {
            id = R.id.btn_sbg_return_bag;
            KdsStatefulButton btnSbgReturnBag = rootView.findViewById(id);
            if (btnSbgReturnBag == null) {
                break missingId;
            }

            id = R.id.btn_sbg_transfer_sco;
            KdsStatefulButton btnSbgTransferSco = rootView.findViewById(id);
            if (btnSbgTransferSco == null) {
                break missingId;
            }

            id = R.id.iv_sbg_transfer_sco;
            ImageView ivSbgTransferSco = rootView.findViewById(id);
            if (ivSbgTransferSco == null) {
                break missingId;
            }

            // No lookup and no id update here: the root is cast directly, so a root of another
            // type throws ClassCastException. Any missing-ID error after this point comes from one
            // of the two text view lookups that follow.
            ConstraintLayout scoOnBoardingContainer = (ConstraintLayout) rootView;

            id = R.id.tv_sbg_transfer_sco_description;
            TextView tvSbgTransferScoDescription = rootView.findViewById(id);
            if (tvSbgTransferScoDescription == null) {
                break missingId;
            }

            id = R.id.tv_sbg_transfer_sco_title;
            TextView tvSbgTransferScoTitle = rootView.findViewById(id);
            if (tvSbgTransferScoTitle == null) {
                break missingId;
            }

            // The two stateful buttons share a type, as do the two text views and the two
            // ConstraintLayout arguments, so the argument order must match the constructor's
            // parameters exactly.
            return new FragmentSbgTransferToScoOnBoardingDialogBinding((ConstraintLayout) rootView,
                    btnSbgReturnBag, btnSbgTransferSco, ivSbgTransferSco, scoOnBoardingContainer,
                    tvSbgTransferScoDescription, tvSbgTransferScoTitle);
        }
        // getResourceName converts the numeric ID to its full resource name so the exception
        // message identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
