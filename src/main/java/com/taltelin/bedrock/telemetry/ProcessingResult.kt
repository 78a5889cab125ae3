package com.taltelin.bedrock.telemetry

/**
 * What a [Relay] did with a [Metroid].
 */
public sealed class ProcessingResult {
  public class Processed : ProcessingResult()

  public class NotProcessed(public val reason: Throwable? = null) : ProcessingResult()
}
