package com.taltelin.bedrock.telemetry.facets

import com.taltelin.bedrock.telemetry.relays.LogLevel

/**
 * A log line, with the throwable it reports, if any.
 */
public class LogEntry(
  public val level: LogLevel,
  public val message: String,
  public val throwable: Throwable? = null
)
