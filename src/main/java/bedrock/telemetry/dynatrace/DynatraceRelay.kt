/*
 * Forwards telemetry metrons to Dynatrace and tracks scope start and end events as Dynatrace
 * actions kept in DynatraceAgent.actions. process first sends a metron to its scope's open action.
 * Otherwise it reports the user identity, location and failures globally, and puts anything left
 * in a short-lived action named after the metron. Each processing entry point returns NotProcessed
 * until DynatraceAgent.setup has run.
 */
package bedrock.telemetry.dynatrace

import com.dynatrace.android.agent.DTXAction
import com.dynatrace.android.agent.Dynatrace
import com.taltelin.bedrock.telemetry.Metroid
import com.taltelin.bedrock.telemetry.Metron
import com.taltelin.bedrock.telemetry.ProcessingResult
import com.taltelin.bedrock.telemetry.Relay
import com.taltelin.bedrock.telemetry.Telemetry
import com.taltelin.bedrock.telemetry.facets.Device
import com.taltelin.bedrock.telemetry.facets.Failure
import com.taltelin.bedrock.telemetry.facets.HasName
import com.taltelin.bedrock.telemetry.facets.Reports
import com.taltelin.bedrock.telemetry.facets.UserIdentifier

class DynatraceRelay : Relay {

    /**
     * Reports a metron inside the given action. A Throwable value becomes an error. Otherwise the
     * user identifier, failure and numeric report facets are each sent. If none of these applied,
     * it falls back to a string from Reports, then the value under HasName, then a bare event.
     */
    private fun DTXAction.actionReport(metron: Metron) {
        val isReported = when (val metronValue = metron.value) {
            is Throwable -> reportError(metron.name, metronValue).let { true }
            else -> {
                var keepReporting = false

                metron.findFacet<UserIdentifier>()?.let {
                    Dynatrace.identifyUser(it.value, this)
                    keepReporting = true
                }

                metron.findFacet<Failure>()?.let {
                    reportError(metron.name, it.value)
                    keepReporting = true
                }

                val numberReport = metron.findFacet<Reports.Number>()?.let {
                    keepReporting = true
                    it.value
                }

                numberReport?.let {
                    when (numberReport) {
                        is Int -> reportValue(metron.name, numberReport)
                        else -> reportValue(metron.name, numberReport.toDouble())
                    }
                }

                keepReporting
            }
        }

        if (!isReported) {
            metron.findFacet<Reports>()?.let { reports ->
                reportValue(metron.name, reports.value.toString())
            } ?: metron.findFacet<HasName>()?.let {
                reportValue(metron.name, metron.value.toString())
            } ?: reportEvent(metron.name)
        }
    }

    override suspend fun process(relayID: String, metroid: Metroid): ProcessingResult {

        if (!DynatraceAgent.isInitialized) {
            return ProcessingResult.NotProcessed(DynatraceAgent.NotInitializedException())
        }

        with (metroid.metron) {
            // A metron whose scope has an open action is reported only within that action. It
            // returns at once and skips the global path below.
            this.findFacet<Telemetry.Scope>()?.let{ scope ->
                DynatraceAgent.actions[scope]?.let{ action ->
                    action.actionReport(this)
                    return ProcessingResult.Processed()
                }
            }

            val isReported = when (val metronValue = value) {
                is Throwable -> Dynatrace.reportError(name, metronValue).let { true }
                else -> {
                    var keepReporting = false

                    this.findFacet<UserIdentifier>()?.let {
                        Dynatrace.identifyUser(it.value)
                        keepReporting = true
                    }

                    // Location is handled only on this global path; actionReport ignores it.
                    this.findFacet<Device.Location>()?.let {
                        Dynatrace.setGpsLocation(it.deviceLocation)
                        keepReporting = true
                    }

                    this.findFacet<Failure>()?.let {
                        Dynatrace.reportError(name, it.value)
                        keepReporting = true
                    }

                    keepReporting
                }
            }
            // Nothing was reported globally, so report the metron within its own action
            if (!isReported) {
                val dtxAction = Dynatrace.enterAction(metroid.metron.name)
                dtxAction.actionReport(this)
                // The action is left right away and never stored in actions, so it cannot become
                // the parent of a scope.
                dtxAction.leaveAction()
            }
        }

        return ProcessingResult.Processed()
    }

    override fun customizeProcessing(setup: Relay.ProcessingSetup) {
        // Sends scope Start and End metroids to their own handlers, which open and close actions.
        setup.handle(Telemetry.Scope.Start::class to ::processStart)
        setup.handle(Telemetry.Scope.End::class to ::processEnd)
    }

    fun processStart(relayID: String, metroid: Metroid, start: Telemetry.Scope.Start): ProcessingResult {

        return if (!DynatraceAgent.isInitialized) {
            ProcessingResult.NotProcessed(DynatraceAgent.NotInitializedException())
        } else {
            // If the parent scope has an open action, the new action is nested under it; otherwise
            // it is a root action. Starting the same scope twice overwrites its map entry and does
            // not leave the earlier action.
            DynatraceAgent.actions[start.scope.scopeParent]?.let {
                DynatraceAgent.actions[start.scope] = Dynatrace.enterAction(start.scope.scopeName, it)
            } ?: run {
                DynatraceAgent.actions[start.scope] = Dynatrace.enterAction(start.scope.scopeName)
            }

            ProcessingResult.Processed()
        }
    }

    fun processEnd(relayID: String, metroid: Metroid, end: Telemetry.Scope.End): ProcessingResult {

        return if (!DynatraceAgent.isInitialized) {
            ProcessingResult.NotProcessed(DynatraceAgent.NotInitializedException())
        } else {

            // Ending a scope that has no open action changes nothing but still returns Processed.
            DynatraceAgent.actions[end.scope]?.let {
                it.leaveAction()
                DynatraceAgent.actions.remove(end.scope)
            }

            ProcessingResult.Processed()
        }
    }

}
