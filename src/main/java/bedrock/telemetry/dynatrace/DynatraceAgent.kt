/*
 * Starts the Dynatrace SDK, registers itself as a telemetry agent, and holds the map from
 * telemetry scopes to open Dynatrace actions that DynatraceRelay fills and empties. Request
 * headers come from a scope's open action when there is one, and from the global Dynatrace tag
 * otherwise.
 */
package bedrock.telemetry.dynatrace

import android.app.Application
import com.dynatrace.android.agent.DTXAction
import com.dynatrace.android.agent.Dynatrace
import com.dynatrace.android.agent.conf.DynatraceConfigurationBuilder
import com.taltelin.bedrock.telemetry.Agent
import com.taltelin.bedrock.telemetry.Telemetry

object DynatraceAgent : Agent.ProvidesRequestHeaders, Agent.Flushable {

    var isInitialized = false
        private set

    internal val actions = mutableMapOf<Telemetry.Scope, DTXAction>()

    fun setup(app: Application, appID: String, providerBeaconUrl: String) {
        val configuration = DynatraceConfigurationBuilder(appID, providerBeaconUrl).buildConfiguration()
        Dynatrace.startup(app, configuration)
        Telemetry.agents.register(this)
        // This is set last, so the relay treats the agent as ready only after both startup and
        // registration have run.
        isInitialized = true
    }

    class NotInitializedException : Exception("Dynatrace Agent not initialized.")

    override fun flush() {
        Dynatrace.flushEvents()
    }

    override fun getRequestHeaders(scope: Telemetry.Scope?, url: String): List<Pair<String, String>> {
        // Before setup, no headers are added.
        if (!isInitialized) return listOf()
        val headerValue: Pair<String, String>
        val actionValue = scope?.let { actions[it] }
        headerValue = if (actionValue == null) {
            Pair( Dynatrace.getRequestTagHeader(), Dynatrace.getRequestTag() )
        } else {
            Pair( actionValue.requestTagHeader, actionValue.requestTag )
        }
        return listOf(headerValue)
    }
}
