package com.taltelin.mobile.abacus

import android.content.Context
import com.taltelin.mobile.abacus.configuration.Assigner
import com.taltelin.mobile.abacus.configuration.Logger
import com.taltelin.mobile.abacus.configuration.Repo
import com.taltelin.mobile.abacus.configuration.ToggleSystem
import com.taltelin.mobile.abacus.configuration.assigner.RandomAssigner
import com.taltelin.mobile.abacus.configuration.repo.SharedPreferencesRepo
import com.taltelin.mobile.abacus.configuration.togglesystem.firebase.FirebaseProvider
import com.taltelin.mobile.abacus.configuration.togglesystem.firebase.FirebaseToggleSystem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Sets up and down the experiment coordinator.
 *
 * @param context The Android application context.
 * @param disableCache This boolean value identifies whether the API responses should be cached or not.
 * @param logger The [Logger] to be used.
 */
class CoordinatorConfiguration(
    private val context: Context,
    private val logger: Logger,
    private val disableCache: Boolean = false,
    private val environment: Environment = Environment.PRODUCTION,
    private val banner: String,
    private val assigner: Assigner = RandomAssigner(context, logger),
    private val repo: Repo = SharedPreferencesRepo(context),
    private val toggleSystem: ToggleSystem = FirebaseToggleSystem(
        context,
        provider = FirebaseProvider(context, environment, disableCache),
        logger
    )
) {
    /**
     * Retrieves a coordinator for an experiment ID.
     *
     * @param experimentId The ID for the experiment that the coordinator should return a variant for.
     * @param defaultVariant The default variant to return if the experiment is not configured.
     */
    fun forExperiment(experimentId: String, defaultVariant: Variant = Variant.A): Coordinator {
        // Every coordinator shares the same repo, toggle system, logger and assigner; only the
        // experiment ID and default vary.
        return Coordinator(
            context,
            experimentId,
            defaultVariant,
            toggleSystem,
            repo,
            banner,
            logger,
            assigner
        )
    }

    /**
     * Cleans up experiments.
     *
     * This function will remove all locally-saved experiments that are not running
     * or paused. Experiments that are running or paused will be kept to ensure
     * that returning users are assigned the correct variant.
     *
     * If `force` is true, then all experiments will be deleted in a single op.
     *
     * @param force `true` if all experiments should be deleted in a single operation, regardless of
     * their status from the remote toggle system. Be cautious; this may affect returning users.
     */
    fun cleanupExperiments(force: Boolean = false) {
        // Each call gets a new standalone Job, so the cleanup is not tied to any caller's
        // lifecycle and cannot be cancelled from outside.
        val job = Job()
        val coroutineScope = CoroutineScope(job + Dispatchers.IO)
        // The launch returns at once; the caller is not told when cleanup finishes or fails, only
        // the logger is.
        coroutineScope.launch {
            try {
                val jobStart = context.getString(R.string.local_cleanup_job_start)
                logger.debug(jobStart)
                // A fresh cleaner is built per call but shares this configuration's repo and
                // toggle system, so it clears the same saved assignments the coordinators read.
                val experimentCleaner = ExperimentCleaner(
                    context = context,
                    logger = logger,
                    disableCache = disableCache,
                    environment = environment,
                    repo = repo,
                    toggleSystem = toggleSystem
                )
                experimentCleaner.cleanupLocalExperiments(force)
                val jobSuccess = context.getString(R.string.local_cleanup_job_complete)
                logger.debug(jobSuccess)
            } catch (error: Throwable) {
                // Only a JSON parse failure carries an experiment ID; other errors are logged
                // without metadata.
                val errorMetadata =
                    if (error is ExperimentJsonParseException) {
                        mapOf("experimentId" to error.experimentId)
                    } else {
                        mapOf()
                    }
                val jobError = context.getString(R.string.local_cleanup_job_error)
                val jobException = ExperimentCleanupJobException(
                    message = jobError,
                    throwable = error
                )
                logger.error(jobException, errorMetadata)
            }
        }
    }
}
