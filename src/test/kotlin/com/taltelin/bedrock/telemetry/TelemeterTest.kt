/*
 * Registers a relay on the shared Telemetry and checks which of its methods each recorded value
 * reaches, and in what order. The relay's processing setup routes Scenario values to
 * processScenario and everything else to process. Both push a label and the Metron onto a blocking
 * queue, which the test drains with next().
 */
package com.taltelin.bedrock.telemetry

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class TelemeterTest {

    private class Scenario(val page: String)

    private val handled = LinkedBlockingQueue<Pair<String, Metron>>()

    private val relay = object : Relay {
        override fun customizeProcessing(setup: Relay.ProcessingSetup) {
            // Values of type Scenario go to processScenario instead of process.
            setup.handle(Scenario::class to ::processScenario)
        }

        fun processScenario(relayID: String, metroid: Metroid, scenario: Scenario): ProcessingResult {
            handled += "scenario ${scenario.page}" to metroid.metron
            return ProcessingResult.Processed()
        }

        override suspend fun process(relayID: String, metroid: Metroid): ProcessingResult {
            handled += "other ${metroid.metron.name}" to metroid.metron
            return ProcessingResult.Processed()
        }
    }

    /**
     * Waits up to 5 s for the next handled value, and the !! fails the test if none comes.
     */
    private fun next() = handled.poll(5, TimeUnit.SECONDS)!!

    @Test
    fun handsWhatItRecordsToItsRelays() {
        Telemetry.relays.register(relay)

        Telemetry.record(Scenario("home"))
        assertEquals("scenario home", next().first)

        Telemetry.recordNamed("cartSize", 3)
        val (kind, metron) = next()
        assertEquals("other cartSize", kind)
        assertEquals(3, metron.value)

        // Inside a scope, the scope's start and end reach the relays too, and what is recorded
        // within carries the scope.
        Telemetry.record("checkout", arrayOf()) { scope -> scope.record(Scenario("checkout")) }
        // The scope's start comes first, as a Metron whose value is Scope.Start.
        val start = next().second.value as Telemetry.Scope.Start
        assertEquals("checkout", start.scope.scopeName)
        val inScope = next()
        assertEquals("scenario checkout", inScope.first)
        assertSame(start.scope, inScope.second.findFacet<Telemetry.Scope>())
        // The end comes last and names the same scope object.
        assertSame(start.scope, (next().second.value as Telemetry.Scope.End).scope)
    }
}
