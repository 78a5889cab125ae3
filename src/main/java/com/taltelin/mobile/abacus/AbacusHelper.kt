/*
 * Collects the running experiments that apply to this banner and have a stored version, and
 * returns them as string maps, as AnalyticsABTest objects or as a JSON header. Each public method
 * calls getExperiments and then reads each experiment's version from the repo. They all run inside
 * safeRun, so any failure is logged and turned into an empty result instead of being thrown.
 */
package com.taltelin.mobile.abacus

import android.content.Context

import com.taltelin.mobile.abacus.configuration.Logger
import com.taltelin.mobile.abacus.configuration.Repo
import com.taltelin.mobile.abacus.configuration.ToggleSystem
import com.taltelin.mobile.abacus.configuration.logger.ConsoleLogger
import com.taltelin.mobile.abacus.configuration.repo.SharedPreferencesRepo
import com.taltelin.mobile.abacus.configuration.togglesystem.firebase.FirebaseProvider
import com.taltelin.mobile.abacus.configuration.togglesystem.firebase.FirebaseToggleSystem
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * It returns a list of tests that are both running and have a version we care about
 */
class AbacusHelper(
    private val context: Context,
    private val logger: Logger = ConsoleLogger(),
    private val environment: Environment = Environment.PRODUCTION,
    private val banner: String,
    private val repo: Repo = SharedPreferencesRepo(context),
    private val toggleSystem: ToggleSystem = FirebaseToggleSystem(
        context,
        FirebaseProvider(context = context, environment = environment),
        logger
    )
) {
    /**
     * Secondary constructor for callers that pass only environment and banner. The logger and
     * toggle system keep their defaults, and the default toggle system is built from the given
     * environment.
     */
    constructor(
        context: Context,
        environment: Environment,
        banner: String
    ) : this(context, environment = environment, banner = banner, repo = SharedPreferencesRepo(context))

    fun analyticsMetadata(): List<Map<String, String>> {
        return safeRun(R.string.error_retrieving_experiments_for_analytics_metadata, emptyList()) {
            // The keys come from the companion constants, so each map holds testID, testOrigin and
            // testVersion.
            getExperiments().map { experiment ->
                mapOf(
                    TEST_ID to experiment.id,
                    TEST_ORIGIN to experiment.origin,
                    TEST_VERSION to repo.get(experiment.id)
                )
            }
        }
    }

    fun analyticsMetadataV2(): List<AnalyticsABTest> {
        return safeRun(R.string.error_retrieving_experiments_for_analytics_metadata, emptyList()) {
            getExperiments().map { experiment ->
                AnalyticsABTest(
                    testId = experiment.id,
                    testOrigin = experiment.origin,
                    testVersion = repo.get(experiment.id)
                )
            }
        }
    }

    /**
     * Returns the running experiments as a JSON list, or an empty string when there are none.
     */
    fun aLayerHeader(): String {
        // A failure returns an empty string, so callers cannot tell an error apart from having no
        // experiments.
        return safeRun(R.string.error_retrieving_experiments_for_header, "") {
            val alayerList =
                getExperiments().map { experiment ->
                    Alayer(
                        testOrigin = experiment.origin,
                        testID = experiment.id,
                        testVersion = repo.get(experiment.id)
                    )
                }
            // With one experiment of origin A, id 7 and version B, the result is
            // [{"testOrigin":"A","testID":"7","testVersion":"B"}], with the key order set by the
            // Alayer adapter.
            if (alayerList.isNotEmpty()) {
                val listType = Types.newParameterizedType(List::class.java, Alayer::class.java)
                // Moshi finds AbacusHelper_AlayerJsonAdapter because Alayer is marked
                // @JsonClass(generateAdapter = true). A new Moshi instance is built on every call.
                Moshi.Builder().build().adapter<List<Alayer>>(listType).toJson(alayerList)
            } else {
                ""
            }
        }
    }

    // Runs safeFun; on failure logs the given message and returns the fallback
    private fun <T> safeRun(errorMessageId: Int, fallback: T, safeFun: () -> T): T where T : Any {
        var result: T? = null
        // runCatching catches any Throwable from safeFun, and result stays null when safeFun
        // throws.
        runCatching { result = safeFun() }
            .onFailure {
                logger.error(
                    RetrieveExperimentListException(
                        context.getString(errorMessageId),
                        it
                    )
                )
            }
        // safeFun returns a non-null T, so a null here means only that the call failed.
        return result ?: fallback
    }

    @JsonClass(generateAdapter = true)
    data class Alayer(val testOrigin: String, val testID: String, val testVersion: String)

    data class AnalyticsABTest(val testId: String, val testOrigin: String, val testVersion: String)

    private fun getExperiments(): List<Experiment> {
        return toggleSystem
            .getExperimentsByStatuses(listOf(ExperimentStatus.RUNNING))
            .filter {
                // An empty banner list means the experiment applies to every banner. Experiments
                // whose id the repo lacks are dropped, so the callers' repo.get calls only receive
                // ids that passed repo.exists.
                repo.exists(it.id) && (it.banners.isEmpty() || it.banners.contains(banner))
            }
    }

    companion object {
        /**
         * These are the keys of the analyticsMetadata maps, and they match the JSON names written
         * for Alayer.
         */
        var TEST_ORIGIN = "testOrigin"; private set
        var TEST_ID = "testID"; private set
        var TEST_VERSION = "testVersion"; private set
    }
}
