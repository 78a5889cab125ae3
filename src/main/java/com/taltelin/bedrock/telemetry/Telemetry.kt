package com.taltelin.bedrock.telemetry

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration
import kotlin.time.TimeMark
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asContextElement
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * The app-wide telemeter. A record made while a [Scope] is open on this thread goes through that
 * scope; otherwise through [Telemeter.default]. It is also the coroutine context key of the open
 * [Scope].
 */
public object Telemetry : Telemeter, CoroutineContext.Key<Telemetry.Scope> {

  /**
   * The scope open on this thread, if any.
   */
  public val threadScope: ThreadLocal<Scope?> = ThreadLocal()

  public val relays: Registry<Relay> = Registry()

  public val agents: Registry<Agent> = Registry()

  private val setups = ConcurrentHashMap<Relay, Relay.ProcessingSetup>()

  /**
   * Records wait here for the relays, which take them in order off the recording thread.
   */
  private val metrons = Channel<Metron>(Channel.UNLIMITED)

  init {
    CoroutineScope(Dispatchers.IO).launch {
      for (metron in metrons) {
        val metroid = Metroid(metron)
        for (relay in relays) {
          val setup = setups.getOrPut(relay) { Relay.ProcessingSetup().also(relay::customizeProcessing) }
          val relayID = relay.javaClass.name
          // A relay that throws loses this record only; the others and later records still go.
          runCatching {
            setup.handlerFor(metron.value)?.invoke(relayID, metroid, metron.value)
              ?: relay.process(relayID, metroid)
          }
        }
      }
    }
  }

  override fun record(value: Any, vararg facets: Any) {
    (threadScope.get() ?: Telemeter.default).record(value, *facets)
  }

  /**
   * Hands the metron to every registered relay: to the handler the relay set up for the value's
   * class, or else to the relay's [Relay.process].
   */
  internal fun relay(metron: Metron) {
    metrons.trySend(metron)
  }

  public class Registry<T> : Iterable<T> {
    private val items = CopyOnWriteArrayList<T>()

    public fun register(item: T) {
      items += item
    }

    override fun iterator(): Iterator<T> = items.iterator()
  }

  /**
   * Where a record made through a telemeter belongs: the scope open on this thread before it, the
   * scope it nests in, and the telemeter that carries it.
   */
  public data class RuntimeContext(
    val oldThreadScope: Scope?,
    val parentScope: Scope?,
    val telemeter: Telemeter
  ) {
    public companion object {
      public operator fun invoke(receiver: Telemeter): RuntimeContext {
        val oldThreadScope = threadScope.get()
        val parentScope = receiver as? Scope ?: oldThreadScope
        val telemeter = when (receiver) {
          is Telemetry -> parentScope?.telemeter ?: Telemeter.default
          is Scope -> receiver.telemeter
          else -> receiver
        }
        return RuntimeContext(oldThreadScope, parentScope, telemeter)
      }
    }
  }

  /**
   * A named span of work. What is recorded through it goes to its [telemeter] with the scope as a
   * facet, so relays can tie it to the span.
   */
  public class Scope(
    public val scopeName: String,
    public val scopeParent: Scope?,
    public val telemeter: Telemeter,
    facets: Array<out Any>
  ) : Telemeter, Faceted, CoroutineContext.Element {

    override val facets: List<Any> = facets.toList()

    override val key: CoroutineContext.Key<*> get() = Telemetry

    override fun record(value: Any, vararg facets: Any) {
      telemeter.record(value, *facets, this)
    }

    public class Start(public val scope: Scope, public val mark: TimeMark)

    public class End(public val scope: Scope, public val duration: Duration)
  }
}

/**
 * Keeps [Telemetry.threadScope] set to this coroutine's scope on whichever thread it runs.
 */
public fun CoroutineScope.telemetryContext(): CoroutineContext =
  Telemetry.threadScope.asContextElement(coroutineContext[Telemetry])

/**
 * This scope with [context] added to its context, as kotlinx.coroutines' own plus.
 */
public operator fun CoroutineScope.plus(context: CoroutineContext): CoroutineScope =
  CoroutineScope(coroutineContext + context)
