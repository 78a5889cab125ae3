/*
 * Registers itself for SMS Retriever broadcasts when its lifecycle starts and unregisters when it
 * stops, so setContext and setOTPListener are called before it observes a lifecycle. The status in
 * each broadcast decides which listener method runs: success hands on the consent intent, a
 * timeout reports it, and anything else, a missing status included, reports the status message.
 */
package com.taltelin.mobile.otpverification.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * Listens for the SMS user-consent broadcast while its lifecycle is started, and tells its
 * listener: the consent prompt to show when a one-time code message arrived, or the error.
 */
class SMSVerificationReceiver : BroadcastReceiver(), LifecycleEventObserver {

    /** Told what became of the one-time code message. */
    interface OTPReceiveListener {
        /** @param intent the consent prompt, whose result holds the message */
        fun onOTPReceived(intent: Intent?)

        fun onOTPTimeOut()

        fun onOTPReceivedError(error: String?)
    }

    private var context: Context? = null
    private var listener: OTPReceiveListener? = null
    private var registered = false

    fun setContext(context: Context) {
        this.context = context
    }

    fun setOTPListener(listener: OTPReceiveListener) {
        this.listener = listener
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Without a context every event is ignored, so setContext must come before ON_START.
        val context = context ?: return
        if (event == Lifecycle.Event.ON_START && !registered) {
            // Registered with SmsRetriever.SEND_PERMISSION, so only senders holding that
            // permission can deliver to it.
            context.registerReceiver(
                this,
                IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                SmsRetriever.SEND_PERMISSION,
                null
            )
            // The flag keeps a second ON_START from registering twice and ON_STOP from
            // unregistering a receiver that is not registered, which Android rejects with an
            // exception.
            registered = true
        } else if (event == Lifecycle.Event.ON_STOP && registered) {
            context.unregisterReceiver(this)
            registered = false
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != SmsRetriever.SMS_RETRIEVED_ACTION) {
            return
        }
        @Suppress("DEPRECATION")
        val status = intent.extras?.get(SmsRetriever.EXTRA_STATUS) as? Status
        if (status != null && status.isSuccess) {
            @Suppress("DEPRECATION")
            listener?.onOTPReceived(intent.getParcelableExtra(SmsRetriever.EXTRA_CONSENT_INTENT))
        } else if (status != null && status.statusCode == CommonStatusCodes.TIMEOUT) {
            listener?.onOTPTimeOut()
        } else {
            // A missing status passes a null message.
            listener?.onOTPReceivedError(status?.statusMessage)
        }
    }
}
