package com.taltelin.mobile.pharmacy.domain.ui;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltelin.mobile.pharmacy.domain.easyfill.HumanReadableMessage;

import java.util.List;

/**
 * Shows a prescription's messages in a layout, one line a message.
 */
public class PrescriptionMessagesView {

    private final LinearLayout messagesLayout;

    public PrescriptionMessagesView(LinearLayout messagesLayout) {
        this.messagesLayout = messagesLayout;
    }

    /** Replaces the lines shown with the messages; no layout, nothing shown. */
    public void bindPrescriptionMessages(List<HumanReadableMessage> messages) {
        if (messagesLayout == null) {
            return;
        }
        messagesLayout.removeAllViews();
        if (messages != null) {
            for (HumanReadableMessage message : messages) {
                TextView line = new TextView(messagesLayout.getContext());
                line.setText(message.getMessageText());
                messagesLayout.addView(line);
            }
        }
    }
}
