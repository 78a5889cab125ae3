/*
 * Resolves which variant this device should use for one experiment, and falls back to the default
 * variant when the experiment is not offered for this banner, is neither running nor finished, or
 * any lookup throws. getVariant fetches the experiment from the toggle system, checks its banner
 * list, then branches on status. A running experiment reuses the variant name stored in the repo,
 * or asks the assigner and stores the result. A finished one uses its winning variant. getStatus
 * and getAvailableVariants read the same toggle system but turn any failure into DOES_NOT_EXIST or
 * an empty list.
 */
package com.taltelin.mobile.abacus

import android.content.Context
import androidx.annotation.VisibleForTesting
import com.taltelin.mobile.abacus.configuration.Assigner
import com.taltelin.mobile.abacus.configuration.Logger
import com.taltelin.mobile.abacus.configuration.Repo
import com.taltelin.mobile.abacus.configuration.ToggleSystem

/**
 * Retrieves variants for an experiment.
 *
 * This class should configure once per screen or activity lifecycle and used to
 * retrieve the variant for a single experiment.
 *
 * @param experimentId The experiment's ID as displayed in the toggle console.
 * @param defaultVariant Fallback variant to return if the experiment is not configured.
 */
@Suppress("LongParameterList")
class Coordinator(
    private val context: Context,
    private val experimentId: String,
    private val defaultVariant: Variant,
    private val toggleSystem: ToggleSystem,
    private val repo: Repo,
    private val banner: String,
    private val logger: Logger,
    private val assigner: Assigner
) {
    /**
     * Built once on first use; each call adds its status and variant entries into new maps, so
     * this base map stays unchanged.
     */
    private val logMetadata by lazy {
        mapOf("experimentId" to experimentId, "banner" to banner)
    }

    /**
     * Retrieve the A/B/custom variant for this experiment.
     */
    fun getVariant(): Variant {
        try {
            val experiment = toggleSystem.getExperiment(experimentId)
            val status = experiment.status
            val logMetadataWithStatus = logMetadata + mapOf("status" to status.toString())

            // An empty banner list means the experiment applies to every banner; for example,
            // banners ["x"] with banner "y" returns the default without touching the repo or
            // assigner.
            if (experiment.banners.isNotEmpty() && !experiment.banners.contains(banner)) {
                val errorMessage = context.getString(
                    R.string.experiment_not_configured_for_banner,
                    experimentId,
                    banner
                )
                logger.warning(errorMessage, logMetadataWithStatus)
                return defaultVariant
            }

            // NOT_STARTED, PAUSED, CANCELED and DOES_NOT_EXIST all fall to the last branch and
            // return the default.
            return when (status) {
                ExperimentStatus.RUNNING -> {
                    val variant = coordinateVariantRetrieval(experiment = experiment)
                    val successMessage = context.getString(R.string.experiment_running, variant)
                    logger.debug(
                        successMessage,
                        logMetadataWithStatus + mapOf("variant" to variant.toString())
                    )
                    variant
                }

                ExperimentStatus.FINISHED -> {
                    val variant = getVariantForFinishedExperiment(experiment)
                    val successMessage = context.getString(R.string.experiment_finished, variant)
                    logger.debug(
                        successMessage,
                        logMetadataWithStatus + mapOf("variant" to variant.toString())
                    )
                    variant
                }

                else -> {
                    val successMessage = context.getString(
                        R.string.experiment_status_not_running,
                        experimentId,
                        status
                    )
                    logger.debug(
                        successMessage,
                        logMetadataWithStatus + mapOf("variant" to defaultVariant.toString())
                    )
                    defaultVariant
                }
            }
        } catch (error: Throwable) {
            // Any throwable from the toggle system, repo, assigner or variant parsing ends here,
            // is wrapped, and is logged with only the id and banner.
            val errorMessage = context.getString(R.string.error_retrieving_variant)
            logger.error(
                RetrieveExperimentException(errorMessage, error),
                logMetadata
            )
            return defaultVariant
        }
    }

    /**
     * Retrieves the status of this experiment from the toggle system.
     *
     * If this experiment is not configured locally, the status returned will
     * be [ExperimentStatus.DOES_NOT_EXIST]
     */
    fun getStatus(): ExperimentStatus {
        return try {
            val experiment = toggleSystem.getExperiment(experimentId)
            experiment.status
        } catch (error: Throwable) {
            ExperimentStatus.DOES_NOT_EXIST
        }
    }

    /**
     * Retrieves all variants configured for this experiment from the toggle system.
     *
     * If this experiment is not configured locally, a empty list will be returned.
     */
    fun getAvailableVariants(): List<Variant> {
        return try {
            val experiment = toggleSystem.getExperiment(experimentId)
            experiment.variants
        } catch (error: Throwable) {
            listOf()
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal fun getVariantForFinishedExperiment(experiment: Experiment): Variant {
        // A finished experiment with no winner returns the default; the variant saved on the
        // device is not consulted.
        return if (experiment.winningVariant != null) {
            experiment.winningVariant
        } else {
            val errorMessage = context.getString(
                R.string.default_variant_returned_finished_variant_not_set,
                experimentId
            )
            logger.warning(errorMessage)
            defaultVariant
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    @Throws(ExperimentVariantParseException::class)
    internal fun coordinateVariantRetrieval(experiment: Experiment): Variant {
        // A blank result (nothing stored, empty or whitespace) leads to a fresh assignment below.
        val savedVariantName = repo.get(experiment.id)
        return if (savedVariantName.isNotBlank()) {
            // The saved name must match one of the experiment's current variants; if none matches,
            // the null assertion throws and getVariant returns the default rather than
            // reassigning.
            experiment.variants.firstOrNull { it == savedVariantName.toVariant(context = context) }!!
        } else {
            // The assigned variant is saved so later calls take the saved-name branch and return
            // the same variant.
            val assignedVariant = assigner.assign(experiment)
            saveVariantNameInDevice(variant = assignedVariant)
            assignedVariant
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal fun saveVariantNameInDevice(variant: Variant) {
        // The name is stored as toString() and parsed back with toVariant on later reads, so both
        // forms must agree for the saved variant to be found.
        repo.save(experimentId, variant.toString())
        val successMessage = context.getString(R.string.saved_variant, variant.toString())
        logger.debug(successMessage, logMetadata)
    }
}
