/*
 * Gives typed access to the email-entry step of account recovery: an email input, a header and a
 * continue button under a NonFocusingScrollView root. The inflate overloads produce the root and
 * pass it to bind. bind finds the three children in order and builds the binding, or throws naming
 * the first missing id.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.input.KdsEmailInput;
import com.taltelin.mobile.R;
import com.taltelin.mobile.components.NonFocusingScrollView;

public final class FragmentEnterEmailAccountRecoveryBinding implements ViewBinding {
    @NonNull
    private final NonFocusingScrollView rootView;

    @NonNull
    public final KdsEmailInput accountRecoveryEmailField;

    @NonNull
    public final TextView accountRecoveryHeader;

    @NonNull
    public final Button enterEmailAccountRecoveryContinue;

    /**
     * Private, so instances come only from bind once all three children have been found.
     */
    private FragmentEnterEmailAccountRecoveryBinding(@NonNull NonFocusingScrollView rootView,
            @NonNull KdsEmailInput accountRecoveryEmailField,
            @NonNull TextView accountRecoveryHeader,
            @NonNull Button enterEmailAccountRecoveryContinue) {
        this.rootView = rootView;
        this.accountRecoveryEmailField = accountRecoveryEmailField;
        this.accountRecoveryHeader = accountRecoveryHeader;
        this.enterEmailAccountRecoveryContinue = enterEmailAccountRecoveryContinue;
    }

    @Override
    @NonNull
    public NonFocusingScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEnterEmailAccountRecoveryBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes are ignored and attaching is
        // left to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEnterEmailAccountRecoveryBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root rather than the parent.
        // Attaching happens separately below.
        View root = inflater.inflate(R.layout.fragment_enter_email_account_recovery, parent, false);
        if (attachToParent) {
            // parent must be non-null here, since attachToParent true leads straight to addView on
            // it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEnterEmailAccountRecoveryBinding bind(@NonNull View rootView) {
        // Keeps the id being looked up so a missing view can be named in the error.
        int id;
        // A null lookup breaks to the throw with id set to the id that failed. Otherwise the block
        // returns.
        missingId: {
            id = com.frysfood.mobile.R.id.account_recovery_email_field;
            KdsEmailInput accountRecoveryEmailField = rootView.findViewById(id);
            if (accountRecoveryEmailField == null) {
                break missingId;
            }

            id = R.id.account_recovery_header;
            TextView accountRecoveryHeader = rootView.findViewById(id);
            if (accountRecoveryHeader == null) {
                break missingId;
            }

            id = com.frysfood.mobile.R.id.enter_email_account_recovery_continue;
            Button enterEmailAccountRecoveryContinue = rootView.findViewById(id);
            if (enterEmailAccountRecoveryContinue == null) {
                break missingId;
            }

            // The root must be a NonFocusingScrollView, or this cast throws ClassCastException.
            return new FragmentEnterEmailAccountRecoveryBinding((NonFocusingScrollView) rootView,
                    accountRecoveryEmailField, accountRecoveryHeader,
                    enterEmailAccountRecoveryContinue);
        }
        // Example: if only the continue button is missing, the first two lookups pass and id ends
        // as enter_email_account_recovery_continue, whose full name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
