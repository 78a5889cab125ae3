package com.taltelin.bedrock.telemetry.facets

/**
 * The tag of a [LogEntry], as in logcat.
 */
public class Tag(public val value: String)
