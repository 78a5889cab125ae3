package com.taltelin.bedrock.telemetry

/**
 * Carries facets that are added to everything recorded through it.
 */
public interface Faceted {
  public val facets: List<Any>
}
