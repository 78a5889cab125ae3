/*
 * Binds the seven views of the fragment_sbg_transfer_to_sco_confirmation layout to typed fields
 * under a ConstraintLayout root. Either inflate overload inflates the layout and forwards the root
 * to bind, and bind can also be called on a tree that already exists. bind checks the IDs one by
 * one in a fixed order and throws a NullPointerException carrying the resource name of the first
 * absent view. A binding, once returned, therefore never holds a null field.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsStatefulButton;
import com.taltelin.mobile.R;

public final class FragmentSbgTransferToScoConfirmationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * bind only checks that this container exists; it does not look at or require any children
     * inside it.
     */
    @NonNull
    public final FrameLayout sbgFeedbackContainer;

    @NonNull
    public final ImageView scoTaltelinLogo;

    @NonNull
    public final KdsStatefulButton scoTaltelinPay;

    @NonNull
    public final KdsStatefulButton scoReturnToStore;

    @NonNull
    public final TextView scoTransferSuccessInstruction;

    @NonNull
    public final ImageView scoTransferSuccessSoupIcon;

    @NonNull
    public final ImageView transferToScoQrCode;

    /**
     * Private; bind calls it only after all seven lookups have returned non-null views.
     */
    private FragmentSbgTransferToScoConfirmationBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout sbgFeedbackContainer, @NonNull ImageView scoTaltelinLogo,
            @NonNull KdsStatefulButton scoTaltelinPay, @NonNull KdsStatefulButton scoReturnToStore,
            @NonNull TextView scoTransferSuccessInstruction,
            @NonNull ImageView scoTransferSuccessSoupIcon, @NonNull ImageView transferToScoQrCode) {
        this.rootView = rootView;
        this.sbgFeedbackContainer = sbgFeedbackContainer;
        this.scoTaltelinLogo = scoTaltelinLogo;
        this.scoTaltelinPay = scoTaltelinPay;
        this.scoReturnToStore = scoReturnToStore;
        this.scoTransferSuccessInstruction = scoTransferSuccessInstruction;
        this.scoTransferSuccessSoupIcon = scoTransferSuccessSoupIcon;
        this.transferToScoQrCode = transferToScoQrCode;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSbgTransferToScoConfirmationBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and not attaching, so the root's own layout attributes
        // get no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSbgTransferToScoConfirmationBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the new root, not the parent. Attaching
        // happens in the next step, and it needs a non-null parent whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.fragment_sbg_transfer_to_sco_confirmation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSbgTransferToScoConfirmationBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be named in the error.
        int id;
        // Each break leaves this block with id still set to the failed lookup. Example: if
        // sco_return_to_store is absent, the first three lookups succeed, id is
        // R.id.sco_return_to_store when the break fires, and the exception names that resource.
        missingId: {
            id = R.id.sbg_feedback_container;
            // A view found under this ID but of another class fails the cast at assignment with
            // ClassCastException, not with the missing-ID error.
            FrameLayout sbgFeedbackContainer = rootView.findViewById(id);
            if (sbgFeedbackContainer == null) {
                break missingId;
            }

            id = R.id.sco_taltelin_logo;
            ImageView scoTaltelinLogo = rootView.findViewById(id);
            if (scoTaltelinLogo == null) {
                break missingId;
            }

            id = R.id.sco_taltelin_pay;
            KdsStatefulButton scoTaltelinPay = rootView.findViewById(id);
            if (scoTaltelinPay == null) {
                break missingId;
            }

            id = R.id.sco_return_to_store;
            KdsStatefulButton scoReturnToStore = rootView.findViewById(id);
            if (scoReturnToStore == null) {
                break missingId;
            }

            id = R.id.sco_transfer_success_instruction;
            TextView scoTransferSuccessInstruction = rootView.findViewById(id);
            if (scoTransferSuccessInstruction == null) {
                break missingId;
            }

            id = R.id.sco_transfer_success_soup_icon;
            ImageView scoTransferSuccessSoupIcon = rootView.findViewById(id);
            if (scoTransferSuccessSoupIcon == null) {
                break missingId;
            }

            id = R.id.transfer_to_sco_qr_code;
            ImageView transferToScoQrCode = rootView.findViewById(id);
            if (transferToScoQrCode == null) {
                break missingId;
            }

            // Three ImageViews share a type, as do the two stateful buttons, so the argument order
            // must match the constructor's parameters exactly; a swapped pair would still compile.
            // The root cast also fails if the layout's root is not a ConstraintLayout.
            return new FragmentSbgTransferToScoConfirmationBinding((ConstraintLayout) rootView,
                    sbgFeedbackContainer, scoTaltelinLogo, scoTaltelinPay, scoReturnToStore,
                    scoTransferSuccessInstruction, scoTransferSuccessSoupIcon, transferToScoQrCode);
        }
        // Reached only through a break, so id always holds an ID that was just looked up and not
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
