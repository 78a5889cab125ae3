package com.taltelin.bedrock.telemetry

import kotlin.reflect.KClass

/**
 * Takes what telemeters record to a destination (an analytics service, a monitoring agent…).
 */
public interface Relay {

  /**
   * Processes a metroid for which no handler was set up in [customizeProcessing].
   */
  public suspend fun process(relayID: String, metroid: Metroid): ProcessingResult =
    ProcessingResult.NotProcessed()

  /**
   * Sets up handlers for values of given classes.
   */
  public fun customizeProcessing(setup: ProcessingSetup) {}

  public class ProcessingSetup {
    private val handlers = mutableListOf<Pair<Class<*>, (String, Metroid, Any) -> ProcessingResult>>()

    /**
     * Values that are instances of the class go to the handler; the first matching handler wins.
     */
    public fun <T : Any> handle(handler: Pair<KClass<T>, (String, Metroid, T) -> ProcessingResult>) {
      val type = handler.first.java
      handlers += type to { relayID, metroid, value -> handler.second(relayID, metroid, type.cast(value)) }
    }

    internal fun handlerFor(value: Any): ((String, Metroid, Any) -> ProcessingResult)? =
      handlers.firstOrNull { it.first.isInstance(value) }?.second
  }
}
