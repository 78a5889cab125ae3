package com.taltelin.bedrock.telemetry

/**
 * Records a value (a scenario, an error, a log entry…) together with facets that describe it.
 */
public interface Telemeter {
  public fun record(value: Any, vararg facets: Any)

  public companion object {
    /**
     * Hands each record, as a [Metron], to the relays registered with [Telemetry.relays].
     */
    public val default: Telemeter = object : Telemeter {
      override fun record(value: Any, vararg facets: Any) {
        Telemetry.relay(Metron(value, facets.toList()))
      }
    }
  }
}
