package com.taltelin.mobile.abacus

import android.content.Context
import com.taltelin.mobile.abacus.configuration.Logger
import com.taltelin.mobile.abacus.configuration.Repo
import com.taltelin.mobile.abacus.configuration.ToggleSystem
import com.taltelin.mobile.abacus.configuration.repo.SharedPreferencesRepo
import com.taltelin.mobile.abacus.configuration.togglesystem.firebase.FirebaseProvider
import com.taltelin.mobile.abacus.configuration.togglesystem.firebase.FirebaseToggleSystem

/**
 * Creates a coordinator for experiment cleanup.
 *
 * This class will clean up locally saved experiments on a device that no
 * longer are valid in the toggle console.
 */
class ExperimentCleaner(
    private val context: Context,
    private val logger: Logger,
    private val disableCache: Boolean = false,
    private val environment: Environment = Environment.PRODUCTION,
    private val repo: Repo = SharedPreferencesRepo(context),
    private val toggleSystem: ToggleSystem = FirebaseToggleSystem(
        context,
        provider = FirebaseProvider(context, environment, disableCache),
        logger
    )
) {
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
    fun cleanupLocalExperiments(force: Boolean = false) {
        // Force mode skips the remote lookup entirely, so it works offline but also clears
        // assignments for experiments still running.
        if (force) {
            // The keys are copied before removal so the log lists what was deleted.
            val experimentsSaved = repo.getAll().keys.toList()
            val experimentsRemovedMessage =
                context.getString(R.string.experiment_cleanup_job_remove_experiment, experimentsSaved)
            logger.debug(experimentsRemovedMessage)
            repo.removeAll()
        } else {
            // Only RUNNING and PAUSED keep their saved variant; an experiment missing from this
            // list, for any reason, has its assignment removed.
            val experimentsWithRunningOrPausedStatus =
                toggleSystem.getExperimentsByStatuses(listOf(ExperimentStatus.RUNNING, ExperimentStatus.PAUSED))
            // The saved map is 'filterKeys'-ed to keep only the keys that do not exist in the
            // experimentsWithRunningOrPausedStatus list.
            val experimentsToRemove = repo.getAll().filterKeys { key ->
                experimentsWithRunningOrPausedStatus.none { it.id == key }
            // Then this map is filtered again to drop an empty key.
            }.filterKeys { key ->
                key != ""
            // Then the remaining keys (the experiment Ids) are converted to a List<String>
            }.keys.toList()
            // Logged before removal, so the message appears even if removal fails.
            val experimentsRemovedMessage =
                context.getString(
                    R.string.experiment_cleanup_job_remove_experiment,
                    experimentsToRemove
                )
            logger.debug(experimentsRemovedMessage)
            repo.removeAll(experimentsToRemove)
        }
    }
}
