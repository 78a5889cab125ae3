/*
 * Each test publishes experiments, then asks a new CoordinatorConfiguration for a variant and
 * checks both the answer and what SharedPreferencesRepo keeps. The repo holds assignments by
 * experiment id across coordinator instances, so a saved value decides later calls.
 * RecordingLogger keeps only errors, which lets tests count and inspect failed lookups.
 * ExperimentCleaner is checked against the same repo.
 */
package com.taltelin.mobile.abacus

import android.content.Context
import com.taltelin.mobile.abacus.configuration.Logger
import com.taltelin.mobile.abacus.configuration.repo.SharedPreferencesRepo
import com.taltelin.mobile.abacus.configuration.togglesystem.firebase.FirebaseProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A/B assignment through the coordinator, reading experiments as JSON from the test
 * environment's remote config, as the app does.
 */
@RunWith(RobolectricTestRunner::class)
class CoordinatorTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Reads and seeds the same saved assignments the coordinator uses.
     */
    private val repo = SharedPreferencesRepo(context)
    private val logger = RecordingLogger()

    private class RecordingLogger : Logger {
        val errors = mutableListOf<Throwable>()
        override fun debug(message: String, metadata: Map<String, String>) = Unit
        override fun warning(message: String, metadata: Map<String, String>) = Unit
        override fun error(tr: Throwable, metadata: Map<String, String>) {
            errors += tr
        }
    }

    /** Publishes the experiments, id to JSON, in the test environment's remote config. */
    private fun publish(vararg experiments: Pair<String, String>) {
        // Published as defaults with fetching turned off, so these are the values the coordinator
        // reads.
        FirebaseProvider(context, Environment.TEST, fetchAndActivate = false).get()
            .setDefaultsAsync(mapOf(*experiments))
    }

    /**
     * A new coordinator on each call, so repeated calls share only what the repo saved. The
     * default banner is one that no experiment here lists.
     */
    private fun variant(id: String, default: Variant = Variant.A, banner: String = "frys") =
        CoordinatorConfiguration(context, logger, environment = Environment.TEST, banner = banner)
            .forExperiment(id, default)
            .getVariant()

    @Test
    fun runningExperimentAssignsOneOfItsVariantsAndKeepsIt() {
        // Lower-case status is accepted here and upper-case status in the next test.
        publish("exp" to """{"origin":"abacus","status":"running","variants":[{"name":"A"},{"name":"B"}]}""")

        val assigned = variant("exp")

        assertEquals(assigned.name, repo.get("exp"))
        // Ten more calls return the same saved draw.
        repeat(10) { assertEquals(assigned, variant("exp")) }
    }

    @Test
    fun savedAssignmentWinsOverANewDraw() {
        publish("exp" to """{"status":"RUNNING","variants":[{"name":"A"},{"name":"B"}]}""")
        // A saved B is returned every time, whatever a new draw would give.
        repo.save("exp", "B")

        repeat(10) { assertEquals(Variant.B, variant("exp")) }
    }

    @Test
    fun finishedExperimentGivesEveryoneItsWinnerElseTheDefault() {
        publish(
            "won" to """{"status":"finished","winningVariant":{"name":"B"},"variants":[{"name":"A"},{"name":"B"}]}""",
            "open" to """{"status":"finished","variants":[{"name":"A"},{"name":"B"}]}"""
        )
        // A saved A does not hold once the experiment is finished: its winner, B, is returned.
        repo.save("won", "A")

        assertEquals(Variant.B, variant("won"))
        // With no winning variant, the default is returned.
        assertEquals(Variant.A, variant("open", default = Variant.A))
    }

    @Test
    fun experimentNotRunningOrForAnotherBannerGivesTheDefaultAndSavesNothing() {
        publish(
            "paused" to """{"status":"paused","variants":[{"name":"A"}]}""",
            "elsewhere" to """{"status":"running","banners":["ralphs"],"variants":[{"name":"A"}]}""",
            "everywhere" to """{"status":"running","banners":[],"variants":[{"name":"A"}]}"""
        )

        assertEquals(Variant.B, variant("paused", default = Variant.B))
        assertEquals(Variant.B, variant("elsewhere", default = Variant.B))
        // An id absent from the config also gives the default.
        assertEquals(Variant.B, variant("unknown", default = Variant.B))
        // An empty banner list applies to every banner, so the running experiment assigns its only
        // variant, A, over the default B.
        assertEquals(Variant.A, variant("everywhere", default = Variant.B))
        // Only the assigned experiment is saved; default answers are not.
        assertEquals(setOf("everywhere"), repo.getAll().keys)
    }

    @Test
    fun savedVariantNoLongerConfiguredOrBadJsonGivesTheDefaultAndLogsTheError() {
        publish(
            "shrunk" to """{"status":"running","variants":[{"name":"B"}]}""",
            "broken" to """{"status":"running","variants":[{"name":"Z"}]}"""
        )
        // The saved A is no longer among the configured variants.
        repo.save("shrunk", "A")

        assertEquals(Variant.A, variant("shrunk"))
        // Z is no Variant, so the experiment's JSON fails to parse.
        assertEquals(Variant.A, variant("broken"))
        assertEquals(2, logger.errors.size)
        assertTrue(logger.errors.all { it is RetrieveExperimentException })
        // The second error, from the broken experiment, wraps the parse failure.
        assertTrue(logger.errors[1].cause is ExperimentJsonParseException)
        // The stale saved assignment is kept, not overwritten with the default.
        assertEquals("A", repo.get("shrunk"))
    }

    @Test
    fun cleanupForgetsAssignmentsOfExperimentsNoLongerRunningOrPausedUnlessForcedToForgetAll() {
        publish(
            "running" to """{"status":"running","variants":[{"name":"A"}]}""",
            "paused" to """{"status":"paused","variants":[{"name":"A"}]}""",
            "finished" to """{"status":"finished","variants":[{"name":"A"}]}"""
        )
        // The experiment "gone" has no entry in the config at all.
        listOf("running", "paused", "finished", "gone").forEach { repo.save(it, "A") }
        val cleaner = ExperimentCleaner(context, logger, environment = Environment.TEST, repo = repo)

        cleaner.cleanupLocalExperiments()
        // Finished and unconfigured experiments are forgotten; running and paused ones stay.
        assertEquals(setOf("running", "paused"), repo.getAll().keys)

        cleaner.cleanupLocalExperiments(force = true)
        assertTrue(repo.getAll().isEmpty())
    }
}
