package com.taltelin.mobile.krogerabacus

import com.taltelin.mobile.abacus.configuration.Logger
import javax.inject.Inject

/**
 * Sends Abacus logging to the [RemoteLogSystem]. An error is reported as a non-customer-facing
 * service error scenario carrying its [ErrorCode], once for each code and experiment until
 * [AbacusClient.housekeep] clears the [ErrorCache].
 */
class AbacusLogger @Inject constructor(
    private val remoteLogSystem: RemoteLogSystem,
    private val errorConverter: ErrorConverter,
    private val errorCache: ErrorCache,
    private val scenarioFactory: ScenarioFactory
) : Logger {

    override fun debug(message: String, metadata: Map<String, String>) {
        remoteLogSystem.debug(message)
    }

    override fun warning(message: String, metadata: Map<String, String>) {
        remoteLogSystem.warning(message)
    }

    override fun error(tr: Throwable, metadata: Map<String, String>) {
        val errorCode = errorConverter.convertToErrorCode(tr)
        // Errors outside any one experiment are cached and reported under an empty id.
        val experimentId = metadata[EXPERIMENT_ID].orEmpty()
        if (!errorCache.contains(errorCode.value, experimentId)) {
            errorCache.add(errorCode.value, experimentId)
            remoteLogSystem.error(scenarioFactory.getNonCustomerFacingServiceErrorScenario(errorCode, experimentId))
        }
    }

    private companion object {
        const val EXPERIMENT_ID = "experimentId"
    }
}
