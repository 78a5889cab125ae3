package com.taltelin.bedrock.telemetry

/**
 * A [Metron] as it is handed to a [Relay].
 */
public class Metroid(public val metron: Metron)
