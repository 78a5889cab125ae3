package com.taltelin.bedrock.telemetry

/**
 * A monitoring SDK registered with [Telemetry.agents].
 */
public interface Agent {

  public interface ProvidesRequestHeaders : Agent {
    /**
     * Headers to add to a request to [url] made within [scope].
     */
    public fun getRequestHeaders(scope: Telemetry.Scope?, url: String): List<Pair<String, String>>
  }

  public interface Flushable : Agent {
    /**
     * Sends what the agent holds now.
     */
    public fun flush()
  }
}
