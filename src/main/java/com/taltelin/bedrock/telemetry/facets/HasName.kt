package com.taltelin.bedrock.telemetry.facets

/**
 * Names what is recorded with it.
 */
public class HasName(public val name: String)
