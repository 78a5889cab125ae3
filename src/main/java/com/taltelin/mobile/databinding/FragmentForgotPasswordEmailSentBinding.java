/*
 * Binds the confirmation screen shown after a forgot-password email: an image, a header and
 * subheader, and three buttons to open a mail app, resend the email and return to sign-in. Both
 * inflate overloads inflate the layout and pass its root to bind. bind resolves the six children
 * in order. It returns a binding with the NonFocusingScrollView root, or throws naming the first
 * id it could not find.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;
import com.taltelin.mobile.components.NonFocusingScrollView;

/**
 * All fields are final and non-null once built, because the only construction path is bind after
 * every lookup has succeeded.
 */
public final class FragmentForgotPasswordEmailSentBinding implements ViewBinding {
    @NonNull
    private final NonFocusingScrollView rootView;

    @NonNull
    public final ImageView emailImage;

    @NonNull
    public final TextView emailSentHeader;

    @NonNull
    public final TextView emailSentSubHeader;

    @NonNull
    public final Button openMailAppButton;

    @NonNull
    public final Button resendForgotPasswordEmailButton;

    @NonNull
    public final Button returnToSignInButton;

    /**
     * Private, so only bind can build a binding, and only after each argument was checked for
     * null.
     */
    private FragmentForgotPasswordEmailSentBinding(@NonNull NonFocusingScrollView rootView,
            @NonNull ImageView emailImage, @NonNull TextView emailSentHeader,
            @NonNull TextView emailSentSubHeader, @NonNull Button openMailAppButton,
            @NonNull Button resendForgotPasswordEmailButton,
            @NonNull Button returnToSignInButton) {
        this.rootView = rootView;
        this.emailImage = emailImage;
        this.emailSentHeader = emailSentHeader;
        this.emailSentSubHeader = emailSentSubHeader;
        this.openMailAppButton = openMailAppButton;
        this.resendForgotPasswordEmailButton = resendForgotPasswordEmailButton;
        this.returnToSignInButton = returnToSignInButton;
    }

    @Override
    @NonNull
    public NonFocusingScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentForgotPasswordEmailSentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not applied, and the caller attaches
        // the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentForgotPasswordEmailSentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns this layout's own root for bind. The
        // parent, if any, only supplies layout params.
        View root = inflater.inflate(R.layout.fragment_forgot_password_email_sent, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentForgotPasswordEmailSentBinding bind(@NonNull View rootView) {
        // Keeps the id being looked up so a missing view can be named in the error.
        int id;
        // A null result breaks out with id holding that id. The return inside runs only when all
        // six are found.
        missingId: {
            id = R.id.email_image;
            ImageView emailImage = rootView.findViewById(id);
            if (emailImage == null) {
                break missingId;
            }

            id = com.frysfood.mobile.R.id.email_sent_header;
            TextView emailSentHeader = rootView.findViewById(id);
            if (emailSentHeader == null) {
                break missingId;
            }

            id = com.frysfood.mobile.R.id.email_sent_sub_header;
            TextView emailSentSubHeader = rootView.findViewById(id);
            if (emailSentSubHeader == null) {
                break missingId;
            }

            id = com.frysfood.mobile.R.id.open_mail_app_button;
            Button openMailAppButton = rootView.findViewById(id);
            if (openMailAppButton == null) {
                break missingId;
            }

            id = com.frysfood.mobile.R.id.resend_forgot_password_email_button;
            Button resendForgotPasswordEmailButton = rootView.findViewById(id);
            if (resendForgotPasswordEmailButton == null) {
                break missingId;
            }

            id = com.frysfood.mobile.R.id.return_to_sign_in_button;
            Button returnToSignInButton = rootView.findViewById(id);
            if (returnToSignInButton == null) {
                break missingId;
            }

            // Throws ClassCastException if the root passed in is not a NonFocusingScrollView.
            return new FragmentForgotPasswordEmailSentBinding((NonFocusingScrollView) rootView,
                    emailImage, emailSentHeader, emailSentSubHeader, openMailAppButton,
                    resendForgotPasswordEmailButton, returnToSignInButton);
        }
        // Example: if the resend button is absent, the image, headers and mail app button are
        // found first, then id stops at resend_forgot_password_email_button. That name is reported
        // and the return-to-sign-in lookup is skipped.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
