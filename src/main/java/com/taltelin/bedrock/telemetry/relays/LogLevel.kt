package com.taltelin.bedrock.telemetry.relays

/**
 * The level of a log entry, as Android's log priorities.
 */
public enum class LogLevel {
  VERBOSE,
  DEBUG,
  INFO,
  WARN,
  ERROR,
  TERRIBLE_FAILURE
}
