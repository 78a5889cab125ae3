/*
 * Shows a screen where the user types a support ticket number and, once it is long enough, taps a
 * button that asks the injected presenter to build the log. The presenter answers through the View
 * callbacks. sendEmail hands an email intent, with the ticket number as subject and the log text
 * as body, to a chooser. showLogReadError shows a Snackbar instead. The presenter is attached in
 * onViewCreated after the widgets are found and wired, and detached in onDestroyView, so its view
 * attachment matches the fragment's view lifetime.
 */
package com.taltelin.mobile.settings.supportlog;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.taltelin.design.extensions.TextViewKt;
import com.taltelin.mobile.R;
import com.taltelin.mobile.dumplog.domain.DumpLogWrapper;
import com.taltelin.mobile.fragments.common.AbstractFragment;

import javax.inject.Inject;

/**
 * The Fragment that controls sending support email
 */
 public class SupportLogFragment extends AbstractFragment implements
        SupportLogContract.View {

    private static final String LOG_TAG = SupportLogFragment.class.getSimpleName();

    private Button sendEmailButton;
    /**
     * Its text decides whether the send button is enabled, and the same text becomes the email
     * subject.
     */
    private TextInputEditText supportTicketNumber;

    /**
     * Assigned by SupportLogFragment_MembersInjector.injectPresenter, which writes the field
     * directly, so it cannot be private.
     */
    @Inject
    SupportLogContract.SupportLogPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.support_log;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both widgets must be found before configureFragmentView installs listeners on them.
        // attachView comes last, so the presenter is attached only after the widgets are wired.
        sendEmailButton = view.findViewById(R.id.btnSendEmail);
        supportTicketNumber = view.findViewById(R.id.support_ticket_number);
        configureFragmentView();

        presenter.attachView(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    private void configureFragmentView() {
        //disable sendEmailButton as default
        toggleButton(Boolean.FALSE);

        // Set button click listener
        sendEmailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Build dump log
                presenter.buildLogFile();
            }
        });

        // Add controls to text field
        supportTicketNumber.addTextChangedListener(new TextWatcher() {

            // Make sure a support ticket number of some kind is entered
            // before allowing the email to be sent
            @Override
            public void afterTextChanged(Editable s) {
                // More than six characters are needed: "1234567" enables the button and "123456"
                // disables it. The check runs after every edit, so deleting back below seven
                // characters disables it again.
                if (s.length() > 6) {
                    toggleButton(Boolean.TRUE);
                } else {
                    toggleButton(Boolean.FALSE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });

    }

    /**
     * The boxed Boolean is auto-unboxed in the if, and callers pass only TRUE or FALSE.
     */
    private void toggleButton(Boolean enableTheButton) {
        if (enableTheButton) {
            TextViewKt.enable(sendEmailButton);
        } else {
            TextViewKt.disable(sendEmailButton);
        }
    }

    @Override
    public void sendEmail(DumpLogWrapper dumpLogWrapper) {
        // ACTION_SENDTO with a mailto URI targets email apps. The subject is read from the ticket
        // field at send time, and the body is the wrapper's toString.
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setType(getString(R.string.content_type_plain_text));
        intent.setData(Uri.parse(getString(R.string.mailto)));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[] {
                getString(R.string.dump_log_mailbox)
        });
        intent.putExtra(Intent.EXTRA_SUBJECT, supportTicketNumber.getText().toString());
        intent.putExtra(Intent.EXTRA_TEXT, dumpLogWrapper.toString());

        // Check for an on-device client to send the email and warn if
        // one is not installed
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivity(Intent.createChooser(intent, getString(R.string.send_dump_log)));
        } else {
            Snackbar.make(getView(), R.string.error_no_sharable_client,
                    Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public void showLogReadError() {
        // requireView throws IllegalStateException if the fragment has no view when the presenter
        // calls this.
        Snackbar.make(requireView(), R.string.support_log_read_error, Snackbar.LENGTH_LONG).show();
    }
}
