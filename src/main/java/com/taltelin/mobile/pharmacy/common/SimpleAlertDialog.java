package com.taltelin.mobile.pharmacy.common;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import com.taltelin.mobile.R;

/**
 * A plain alert with one or two buttons that tells its host which button was tapped, handing on
 * the data set on it.
 */
public class SimpleAlertDialog {

    /** Told which button was tapped; may be null. */
    public SimpleAlertDialogHost host;

    private Bundle data;

    public void setData(Bundle data) {
        this.data = data;
    }

    /**
     * @param titleId the title, or -1 (or 0) for none
     * @param buttonId the button's text
     */
    public Dialog buildOneButtonDialog(Context context, int titleId, String message, int buttonId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(message)
                .setPositiveButton(buttonId, (dialog, which) -> onPositive(dialog));
        if (titleId > 0) {
            builder.setTitle(titleId);
        }
        return builder.create();
    }

    /**
     * @param positiveId the positive button's text, or 0 for OK
     * @param negativeId the negative button's text, or 0 for Cancel
     */
    public Dialog buildTwoButtonDialog(Context context, int titleId, String message, int positiveId,
            int negativeId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(message)
                .setPositiveButton(positiveId != 0 ? positiveId : R.string.common_ok,
                        (dialog, which) -> onPositive(dialog))
                .setNegativeButton(negativeId != 0 ? negativeId : R.string.common_cancel,
                        (dialog, which) -> {
                            if (host != null) {
                                host.alertButtonNegativeClick(dialog, data);
                            }
                        });
        if (titleId > 0) {
            builder.setTitle(titleId);
        }
        return builder.create();
    }

    private void onPositive(DialogInterface dialog) {
        if (host != null) {
            host.alertButtonPositiveClick(dialog, data);
        }
    }

    /**
     * Told which button of the alert was tapped, with the alert's data.
     */
    public interface SimpleAlertDialogHost {
        void alertButtonPositiveClick(DialogInterface dialog, Bundle data);

        void alertButtonNegativeClick(DialogInterface dialog, Bundle data);
    }
}
