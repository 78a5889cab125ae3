package com.taltelin.mobile.abacus.configuration.togglesystem.firebase

import android.content.Context
import com.taltelin.mobile.abacus.ExperimentStatus
import com.taltelin.mobile.abacus.ExperimentStatusParseException
import com.taltelin.mobile.abacus.R
import com.squareup.moshi.FromJson
import java.util.Locale

/**
 * Translates [ExperimentStatus]es from Firebase into its respective type.
 *
 * An unknown status is reported as an [ExperimentStatusParseException].
 */
class ExperimentStatusAdapter(private val context: Context) {
    @FromJson
    fun fromJson(json: String): ExperimentStatus {
        return try {
            // Input is upper-cased with Locale.US so "active" matches ACTIVE regardless of the
            // device locale.
            ExperimentStatus.valueOf(json.toUpperCase(Locale.US))
        } catch (e: Throwable) {
            throw ExperimentStatusParseException(context.getString(R.string.unknown_experiment_status, json.toUpperCase(Locale.US)), e)
        }
    }
}
