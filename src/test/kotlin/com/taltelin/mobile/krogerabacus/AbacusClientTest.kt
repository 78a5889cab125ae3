/*
 * Exercises how the experiment client picks a variant from bootstrap feature flags and remote
 * config, and how the logger holds back repeated errors. The logger and the client share one error
 * cache backed by shared preferences. A fake remote log system records every scenario passed to
 * its error method, so the tests read what was actually reported. Bootstrap features go into the
 * same configuration client that the experiment client reads, so each bootstrap call changes what
 * the next getVariant returns.
 */
package com.taltelin.mobile.krogerabacus

import android.content.Context
import com.taltelin.mobile.abacus.CoordinatorConfiguration
import com.taltelin.mobile.abacus.Environment
import com.taltelin.mobile.abacus.ExperimentJsonParseException
import com.taltelin.mobile.abacus.FirebaseToggleSystemInitException
import com.taltelin.mobile.abacus.Variant
import com.taltelin.mobile.abacus.configuration.togglesystem.firebase.FirebaseProvider
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.NonCustomerFacingServiceErrorScenario
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper.BootstrapFeature
import com.taltelin.mobile.configuration.ConfigurationClient
import com.taltelin.mobile.context.impl.SharedPreferencesManager
import com.taltelin.mobile.mobileserviceselector.client.dto.ConfigurationFeature
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AbacusClientTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * One cache is shared by the logger and the client, so after client.housekeep() the logger
     * lets an error it already reported through again.
     */
    private val errorCache = ErrorCache(SharedPreferencesManager(context))
    private val reported = mutableListOf<NonCustomerFacingServiceErrorScenario>()
    private val logger = AbacusLogger(
        object : RemoteLogSystem {
            override fun debug(message: String) = Unit
            override fun warning(message: String) = Unit
            override fun error(nonCustomerFacingServiceErrorScenario: NonCustomerFacingServiceErrorScenario) {
                reported += nonCustomerFacingServiceErrorScenario
            }
        },
        ErrorConverter(),
        errorCache,
        ScenarioFactory()
    )
    private val configuration = ConfigurationClient()
    private val client = AbacusClient(
        CoordinatorConfiguration(context, logger, environment = Environment.TEST, banner = "frys"),
        configuration,
        errorCache
    )

    /**
     * Hands the given features to the configuration client together with every possible bootstrap
     * configuration feature.
     */
    private fun bootstrap(vararg features: ConfigurationFeature) = configuration.updateBootstrapFeatures(
        features.toList(), BootstrapFeatureWrapper.getAllPossibleBootstrapConfigurationFeatures()
    )

    private val experiment = AbacusExperiment.WHAT_NEXT_CAROUSEL_EXPERIMENT

    /** The remote config stand-in is one per JVM: the experiment published here is taken back for the tests after. */
    @After
    fun unpublish() {
        FirebaseProvider(context, Environment.TEST, fetchAndActivate = false).get().setDefaultsAsync(emptyMap())
    }

    @Test
    fun onOffBootstrapFeatureChoosesBWhenOnAndAWhenOff() {
        val feature = BootstrapFeature.AB_TEST_WHAT_NEXT_CAROUSEL
        // An on/off feature with no value and no published experiment gives B when on and A when
        // off.
        bootstrap(ConfigurationFeature(feature.bootstrapKey, true))
        assertEquals(Variant.B, client.getVariant(experiment, feature))

        bootstrap(ConfigurationFeature(feature.bootstrapKey, false))
        assertEquals(Variant.A, client.getVariant(experiment, feature))
    }

    @Test
    fun valueBootstrapFeatureNamesTheVariantElseTheExperimentDecides() {
        // Publishes, as the remote config default under this experiment's id, a running experiment
        // whose only variant is B. The @After hook takes it back.
        FirebaseProvider(context, Environment.TEST, fetchAndActivate = false).get().setDefaultsAsync(
            mapOf(experiment.id to """{"status":"running","variants":[{"name":"B"}]}""")
        )
        val feature = BootstrapFeature.CHECKOUT_ALERT

        // A known variant name in the feature's value wins over the fallback A.
        bootstrap(ConfigurationFeature(feature.bootstrapKey, true, "B"))
        assertEquals(Variant.B, client.getVariant(experiment, feature, Variant.A))
        // With the unknown name "Q" the answer is A, even though the fallback passed is B and the
        // experiment offers B.
        bootstrap(ConfigurationFeature(feature.bootstrapKey, true, "Q"))
        assertEquals(Variant.A, client.getVariant(experiment, feature, Variant.B))
        // An empty value leaves the choice to the published experiment, which gives B over the
        // fallback A.
        bootstrap(ConfigurationFeature(feature.bootstrapKey, true, ""))
        assertEquals(Variant.B, client.getVariant(experiment, feature, Variant.A))
    }

    @Test
    fun eachErrorIsReportedOnceAnExperimentUntilHousekeeping() {
        val parseError = ExperimentJsonParseException("bad json", "exp")
        // Two identical parse errors for "exp" are reported once. The same error for "other" is
        // reported separately, so the holding back is per experiment id.
        logger.error(parseError, mapOf("experimentId" to "exp"))
        logger.error(parseError, mapOf("experimentId" to "exp"))
        logger.error(parseError, mapOf("experimentId" to "other"))
        // A toggle-system init failure still gets its own code when it is wrapped in a
        // RuntimeException.
        logger.error(RuntimeException(FirebaseToggleSystemInitException("no firebase")), mapOf("experimentId" to "exp"))

        // Each pair is the error code and its logSpecific field: 304 for the parse error under
        // each experiment id, then 303 for the init failure.
        assertEquals(
            listOf("304" to "exp", "304" to "other", "303" to "exp"),
            reported.map { it.errorObjects.single().let { error -> error.errorCode to error.logSpecific } }
        )

        // After housekeeping, the parse error for "exp" that was already reported gets through
        // again, which makes the fourth report.
        client.housekeep()
        logger.error(parseError, mapOf("experimentId" to "exp"))
        assertEquals(4, reported.size)
    }
}
