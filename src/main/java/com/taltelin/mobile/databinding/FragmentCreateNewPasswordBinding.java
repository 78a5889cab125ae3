/*
 * Binds the create-new-password layout to typed fields: a header, two password inputs, a match
 * alert message and a save button. Either inflate overload inflates the layout and hands its root
 * to bind, and bind can also be called directly on an inflated view. bind resolves the five
 * children in order. It returns a binding holding them with the NonFocusingScrollView root, or
 * throws naming the first missing id.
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

import com.taltelin.design.components.KdsMessage;
import com.taltelin.design.components.input.KdsPasswordInput;
import com.taltelin.mobile.R;
import com.taltelin.mobile.components.NonFocusingScrollView;

public final class FragmentCreateNewPasswordBinding implements ViewBinding {
    @NonNull
    private final NonFocusingScrollView rootView;

    @NonNull
    public final TextView createPasswordHeader;

    @NonNull
    public final KdsPasswordInput newPasswordField;

    @NonNull
    public final KdsPasswordInput newPasswordField2;

    @NonNull
    public final KdsMessage passwordMatchAlertMessage;

    @NonNull
    public final Button saveNewPasswordButton;

    /**
     * Private, so bindings come only from bind with every argument already checked for null.
     */
    private FragmentCreateNewPasswordBinding(@NonNull NonFocusingScrollView rootView,
            @NonNull TextView createPasswordHeader, @NonNull KdsPasswordInput newPasswordField,
            @NonNull KdsPasswordInput newPasswordField2,
            @NonNull KdsMessage passwordMatchAlertMessage,
            @NonNull Button saveNewPasswordButton) {
        this.rootView = rootView;
        this.createPasswordHeader = createPasswordHeader;
        this.newPasswordField = newPasswordField;
        this.newPasswordField2 = newPasswordField2;
        this.passwordMatchAlertMessage = passwordMatchAlertMessage;
        this.saveNewPasswordButton = saveNewPasswordButton;
    }

    @Override
    @NonNull
    public NonFocusingScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCreateNewPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes from the XML are dropped and the
        // caller must attach the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCreateNewPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout's own root for bind, with parent
        // used only for layout params.
        View root = inflater.inflate(R.layout.fragment_create_new_password, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCreateNewPasswordBinding bind(@NonNull View rootView) {
        // Keeps the id being looked up so a missing view can be named in the error.
        int id;
        // Each failed lookup breaks out with id holding the failing id. The return runs only after
        // all five views are found.
        missingId: {
            id = R.id.create_password_header;
            TextView createPasswordHeader = rootView.findViewById(id);
            if (createPasswordHeader == null) {
                break missingId;
            }

            id = com.frysfood.mobile.R.id.new_password_field;
            KdsPasswordInput newPasswordField = rootView.findViewById(id);
            if (newPasswordField == null) {
                break missingId;
            }

            id = com.frysfood.mobile.R.id.new_password_field_2;
            KdsPasswordInput newPasswordField2 = rootView.findViewById(id);
            if (newPasswordField2 == null) {
                break missingId;
            }

            id = com.frysfood.mobile.R.id.password_match_alert_message;
            KdsMessage passwordMatchAlertMessage = rootView.findViewById(id);
            if (passwordMatchAlertMessage == null) {
                break missingId;
            }

            id = com.frysfood.mobile.R.id.save_new_password_button;
            Button saveNewPasswordButton = rootView.findViewById(id);
            if (saveNewPasswordButton == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a NonFocusingScrollView.
            return new FragmentCreateNewPasswordBinding((NonFocusingScrollView) rootView,
                    createPasswordHeader, newPasswordField, newPasswordField2,
                    passwordMatchAlertMessage, saveNewPasswordButton);
        }
        // Example: if the second password input is missing, the first two lookups pass and id ends
        // at new_password_field_2. Its full name goes into the message, and the message and save
        // button lookups never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
