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

    /** Shows the auto refill messages of a prescription, each after its kind ("Alert", "Error"). */
    public void bindAutoRefillErrorPrescriptionMessages(List<HumanReadableMessage> messages) {
        bindPrescriptionMessages(messages);
        for (int i = 0; messages != null && messagesLayout != null && i < messagesLayout.getChildCount(); i++) {
            String alertType = messages.get(i).getAlertType();
            TextView line = (TextView) messagesLayout.getChildAt(i);
            line.setText(Character.toUpperCase(alertType.charAt(0)) + alertType.substring(1) + ": " + line.getText());
        }
    }
}
