package com.taltelin.mobile.telemetry.metrons

import com.taltelin.bedrock.telemetry.facets.Failure

/**
 * A [Failure] that describes application failures that have occurred.
 */
public class ApplicationFailure(
    throwable: Throwable
) : Failure {
    /**
     * Exposes the wrapped throwable unchanged as the failure's value.
     */
    override val value: Throwable = throwable
}
