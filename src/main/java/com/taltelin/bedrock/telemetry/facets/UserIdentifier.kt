package com.taltelin.bedrock.telemetry.facets

/**
 * Identifies the user a record is about.
 */
public class UserIdentifier(public val value: String)
