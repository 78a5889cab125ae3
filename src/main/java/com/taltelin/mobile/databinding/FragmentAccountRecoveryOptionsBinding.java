/*
 * Holds typed references to the account recovery options screen: a continue button, a profile
 * image, email and SMS radio buttons with their subheads, the radio group and two headers. Callers
 * get one either from an inflate overload or by calling bind on a view they have already inflated,
 * and both inflate overloads end in bind. bind looks up the children in a fixed order. It either
 * returns a binding holding all nine with the NonFocusingScrollView root, or throws naming the
 * first id it could not find.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;
import com.taltelin.mobile.components.NonFocusingScrollView;

/**
 * Every field is final and set once in the private constructor, so a binding can only come from
 * bind after all nine lookups have succeeded.
 */
public final class FragmentAccountRecoveryOptionsBinding implements ViewBinding {
    @NonNull
    private final NonFocusingScrollView rootView;

    @NonNull
    public final Button accountRecoveryOptionsContinueButton;

    @NonNull
    public final ImageView profileImage;

    @NonNull
    public final RadioButton radioButtonEmail;

    @NonNull
    public final TextView radioButtonEmailSubhead;

    @NonNull
    public final RadioButton radioButtonSms;

    @NonNull
    public final TextView radioButtonSmsSubhead;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final TextView recoveryOptionsHeader;

    @NonNull
    public final TextView recoveryOptionsSubHeader;

    /**
     * Private so that instances come only from bind, which passes only views it has already
     * checked for null.
     */
    private FragmentAccountRecoveryOptionsBinding(@NonNull NonFocusingScrollView rootView,
            @NonNull Button accountRecoveryOptionsContinueButton,
            @NonNull ImageView profileImage, @NonNull RadioButton radioButtonEmail,
            @NonNull TextView radioButtonEmailSubhead, @NonNull RadioButton radioButtonSms,
            @NonNull TextView radioButtonSmsSubhead, @NonNull RadioGroup radioGroup,
            @NonNull TextView recoveryOptionsHeader, @NonNull TextView recoveryOptionsSubHeader) {
        this.rootView = rootView;
        this.accountRecoveryOptionsContinueButton = accountRecoveryOptionsContinueButton;
        this.profileImage = profileImage;
        this.radioButtonEmail = radioButtonEmail;
        this.radioButtonEmailSubhead = radioButtonEmailSubhead;
        this.radioButtonSms = radioButtonSms;
        this.radioButtonSmsSubhead = radioButtonSmsSubhead;
        this.radioGroup = radioGroup;
        this.recoveryOptionsHeader = recoveryOptionsHeader;
        this.recoveryOptionsSubHeader = recoveryOptionsSubHeader;
    }

    @Override
    @NonNull
    public NonFocusingScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAccountRecoveryOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater drops the root element's layout_ attributes, and the
        // caller must attach the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAccountRecoveryOptionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the parent only supplies layout params and inflate
        // returns the layout's own root, which bind needs. With true it would return the parent
        // instead.
        View root = inflater.inflate(R.layout.fragment_account_recovery_options, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, because addView is called on
            // it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAccountRecoveryOptionsBinding bind(@NonNull View rootView) {
        // Keeps the id being looked up so a missing view can be named in the error.
        int id;
        // Labelled block: any failed lookup breaks out to the throw below with id still holding
        // the failing id. The return inside runs only when all nine lookups succeed.
        missingId: {
            // Some ids come from com.frysfood.mobile.R and others from com.taltelin.mobile.R; the
            // view is found only if its id matches the one in the inflated layout.
            id = com.frysfood.mobile.R.id.account_recovery_options_continue_button;
            Button accountRecoveryOptionsContinueButton = rootView.findViewById(id);
            if (accountRecoveryOptionsContinueButton == null) {
                break missingId;
            }

            id = R.id.profile_image;
            ImageView profileImage = rootView.findViewById(id);
            if (profileImage == null) {
                break missingId;
            }

            id = com.frysfood.mobile.R.id.radio_button_email;
            RadioButton radioButtonEmail = rootView.findViewById(id);
            if (radioButtonEmail == null) {
                break missingId;
            }

            id = R.id.radio_button_email_subhead;
            TextView radioButtonEmailSubhead = rootView.findViewById(id);
            if (radioButtonEmailSubhead == null) {
                break missingId;
            }

            id = com.frysfood.mobile.R.id.radio_button_sms;
            RadioButton radioButtonSms = rootView.findViewById(id);
            if (radioButtonSms == null) {
                break missingId;
            }

            id = com.frysfood.mobile.R.id.radio_button_sms_subhead;
            TextView radioButtonSmsSubhead = rootView.findViewById(id);
            if (radioButtonSmsSubhead == null) {
                break missingId;
            }

            id = com.frysfood.mobile.R.id.radio_group;
            RadioGroup radioGroup = rootView.findViewById(id);
            if (radioGroup == null) {
                break missingId;
            }

            id = R.id.recovery_options_header;
            TextView recoveryOptionsHeader = rootView.findViewById(id);
            if (recoveryOptionsHeader == null) {
                break missingId;
            }

            id = R.id.recovery_options_sub_header;
            TextView recoveryOptionsSubHeader = rootView.findViewById(id);
            if (recoveryOptionsSubHeader == null) {
                break missingId;
            }

            // Throws ClassCastException if the view passed in is not a NonFocusingScrollView, even
            // when every child was found.
            return new FragmentAccountRecoveryOptionsBinding((NonFocusingScrollView) rootView,
                    accountRecoveryOptionsContinueButton, profileImage, radioButtonEmail,
                    radioButtonEmailSubhead, radioButtonSms, radioButtonSmsSubhead, radioGroup,
                    recoveryOptionsHeader, recoveryOptionsSubHeader);
        }
        // Turns the numeric id into its full resource name, of the form package:id/entry.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing id in lookup order is reported. For example, if both subheads are
        // absent, only radio_button_email_subhead is named, since the lookups after it are never
        // reached.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
