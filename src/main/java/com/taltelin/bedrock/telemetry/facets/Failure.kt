package com.taltelin.bedrock.telemetry.facets

/**
 * Marks a record as a failure, with the throwable behind it.
 */
public interface Failure {
  public val value: Throwable
}
