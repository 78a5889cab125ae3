package com.taltelin.mobile.abacus.configuration.togglesystem.firebase

import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.taltelin.mobile.abacus.Experiment
import com.taltelin.mobile.abacus.ExperimentJsonParseException
import com.taltelin.mobile.abacus.ExperimentStatus
import com.taltelin.mobile.abacus.FirebaseToggleSystemInitException
import com.taltelin.mobile.abacus.R
import com.taltelin.mobile.abacus.configuration.JsonParser
import com.taltelin.mobile.abacus.configuration.Logger
import com.taltelin.mobile.abacus.configuration.ToggleSystem

/**
 * Class that provides access to Firebase-specific implementation of feature flags/config toggles.
 * See https://firebase.google.com/docs/remote-config for details.
 * */

internal class FirebaseToggleSystem(
    private val context: Context,
    provider: FirebaseProvider,
    private val logger: Logger,
    private val jsonParser: JsonParser = MoshiParser(context)
) : ToggleSystem {

    /**
     * Stays null when provider initialization failed; every method below checks for that.
     */
    var firebaseRemoteConfig: FirebaseRemoteConfig? = null

    /**
     * Initialization failures are logged rather than thrown so construction of this class never
     * fails.
     */
    init {
        kotlin.runCatching {
            firebaseRemoteConfig = provider.get()
        }.onFailure { error ->
            val exception = FirebaseToggleSystemInitException(
                message = context.getString(R.string.error_initializing_FirebaseToggleSystem),
                cause = error
            )
            logger.error(exception)
        }
    }

    /**
     * Throws when Firebase was never initialized, unlike getExperimentsByStatuses which then
     * returns an empty list.
     */
    override fun getExperiment(id: String): Experiment {
        // Get an experiment as a JSON String from firebase config, if there is an instance; otherwise throws
        val json = firebaseRemoteConfig?.getString(id) ?: throw FirebaseToggleSystemInitException(context.getString(R.string.error_initializing_FirebaseToggleSystem))

        // Parse the experiment from the json if it is not blank; a blank or missing json
        // yields a NOT_STARTED experiment
        val experiment = if (json.isNotBlank()) {
            // The key name overrides any id inside the JSON so the result always carries the
            // requested id.
            kotlin.runCatching {
                jsonParser.fromJson(
                    json,
                    FirebaseExperiment::class.java).copy(id = id).toExperiment()
            }.getOrElse {
                throw ExperimentJsonParseException(
                    message = context.getString(R.string.error_parsing_experiment_json),
                    id = id,
                    cause = it
                )
            }
        } else {
            // An empty value, which Remote Config returns for unknown keys, maps to a NOT_STARTED
            // experiment instead of an error.
            Experiment(id = id, status = ExperimentStatus.NOT_STARTED)
        }

        return experiment
    }

    /**
     * One malformed value aborts the whole call with ExperimentJsonParseException; no partial list
     * is returned.
     */
    override fun getExperimentsByStatuses(statuses: List<ExperimentStatus>): List<Experiment> {
        // If firebaseRemoteConfig has already been successfully initialized, return a list of experiments
        // from all keys with json stored in firebaseRemoteConfig; otherwise return an empty list
        val experiments = firebaseRemoteConfig?.all?.map {
                // Every stored key is parsed as an experiment, so any non-experiment value,
                // including a blank one, makes this call throw.
                runCatching {
                    jsonParser.fromJson(
                        it.value.asString(),
                        FirebaseExperiment::class.java
                    ).copy(id = it.key).toExperiment()
                }.getOrElse { error ->
                    throw ExperimentJsonParseException(
                        message = context.getString(R.string.error_parsing_experiment_json),
                        id = it.key,
                        cause = error
                    )
                }
            }?.filter {
                // Filtering happens after parsing, so non-matching experiments must still be valid
                // JSON.
                it.status in statuses
            }

        // filter through all retrieved experiments,
        // return the ones that match the provided statuses
        return experiments ?: emptyList()
    }
}
