/*
 * Records values and times named spans of work. The span helpers find the parent scope and the
 * carrying telemeter (through Telemetry.RuntimeContext, or the same rules plus the coroutine
 * context in recordCoroutine) and build a Scope from the given facets followed by those of a
 * Faceted receiver. They then record a Start, run the block with the scope open, and record
 * exactly one End with the elapsed time, adding the exception when the block failed. Both go to
 * the parent scope when there is one, so the parent is attached as a facet. The log helpers wrap a
 * message in a LogEntry with a Tag.
 */
package com.taltelin.bedrock.telemetry

import com.taltelin.bedrock.telemetry.facets.HasName
import com.taltelin.bedrock.telemetry.facets.LogEntry
import com.taltelin.bedrock.telemetry.facets.Tag
import com.taltelin.bedrock.telemetry.relays.LogLevel
import kotlin.coroutines.coroutineContext
import kotlin.time.TimeMark
import kotlin.time.TimeSource
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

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
      // Copies the facets into a Metron and queues it; the relays handle it later on their own
      // coroutine.
      override fun record(value: Any, vararg facets: Any) {
        Telemetry.relay(Metron(value, facets.toList()))
      }
    }
  }
}

public inline fun <R> Telemeter.record(
  name: String,
  facets: Array<out Any>,
  block: (Telemetry.Scope) -> R
): R {
  val (oldThreadScope, parentScope, telemeter) = Telemetry.RuntimeContext(this)

  // Given facets come first: facets [A] on a receiver faceted with [B] give [A, B].
  val containedFacets = arrayOf(
    *facets,
    *(this as? Faceted)?.facets?.toTypedArray() ?: arrayOf()
  )

  val scope = Telemetry.Scope(name, parentScope, telemeter, containedFacets)

  // With no parent, Start and End go through the receiver itself.
  val source = parentScope ?: this

  val mark = TimeSource.Monotonic.markNow()

  // Start and the block both run inside runCatching, so either one failing still leads to an End
  // record.
  val result = runCatching {
    source.record(Telemetry.Scope.Start(scope, mark))
    Telemetry.threadScope.set(scope)
    block(scope)
  }

  result.exceptionOrNull()?.let { exception ->
    source.record(Telemetry.Scope.End(scope, mark.elapsedNow()), exception)
  }
  if (result.isSuccess) {
    source.record(Telemetry.Scope.End(scope, mark.elapsedNow()))
  }

  // This runs before the rethrow below, so a failed block still leaves the previous scope open on
  // this thread.
  Telemetry.threadScope.set(oldThreadScope)

  return result.getOrThrow()
}

@Suppress("UNCHECKED_CAST")
public suspend inline fun <R> Telemeter.recordCoroutine(
  name: String,
  facets: Array<out Any>,
  crossinline block: suspend CoroutineScope.() -> R
): R {
  // The receiver itself is checked first when it is a Scope, then the coroutine context, then
  // this thread's scope.
  val oldThreadScope = Telemetry.threadScope.get()

  // A Scope receiver wins over the coroutine context, and the coroutine context wins over this
  // thread's scope.
  val parentScope = this as? Telemetry.Scope ?: coroutineContext[Telemetry] ?: oldThreadScope

  val telemeter: Telemeter =
    if (this is Telemetry) parentScope?.telemeter ?: Telemeter.default
    else if (this is Telemetry.Scope) this.telemeter
    else this

  val containedFacets = arrayOf(
    *facets,
    *(this as? Faceted)?.facets?.toTypedArray() ?: arrayOf()
  )

  val scope: Telemetry.Scope =
    Telemetry.Scope(
      name,
      parentScope,
      telemeter,
      containedFacets
    )

  // The scope goes into the context under the Telemetry key, where nested recordCoroutine calls
  // find it as their parent.
  return withContext(scope + CoroutineName(name)) {
    val mark: TimeMark = TimeSource.Monotonic.markNow()

    val source = parentScope ?: telemeter

    val result = runCatching {
      source.record(Telemetry.Scope.Start(scope, mark), *facets, *scope.facets.toTypedArray())

      Telemetry.threadScope.set(scope)

      // Keeps threadScope set to this scope on whatever thread the block resumes on.
      val telemetryContext = telemetryContext()

      withContext(telemetryContext) {
        block()
      }
    }

    result.exceptionOrNull()?.let { exception ->
      source.record(
        Telemetry.Scope.End(scope, mark.elapsedNow()),
        *facets,
        exception,
        *scope.facets.toTypedArray()
      )
    }
    if (result.isSuccess) {
      source.record(Telemetry.Scope.End(scope, mark.elapsedNow()), *facets, *scope.facets.toTypedArray())
    }

    Telemetry.threadScope.set(oldThreadScope)

    result.getOrThrow()
  }
}

/**
 * Returns the Job at once; Start and End are recorded inside the launched coroutine. The mark is
 * taken here, so the duration includes any wait before the coroutine starts.
 */
public inline fun Telemeter.recordLaunch(
  scope: CoroutineScope,
  name: String,
  facets: Array<out Any>,
  crossinline block: suspend CoroutineScope.() -> Unit
): Job {
  val (_, parentScope, telemeter) = Telemetry.RuntimeContext(this)

  val containedFacets = arrayOf(
    *facets,
    *(this as? Faceted)?.facets?.toTypedArray() ?: arrayOf()
  )

  val ctxScope: Telemetry.Scope =
    Telemetry.Scope(
      name,
      parentScope,
      telemeter,
      containedFacets
    )

  val mark: TimeMark = TimeSource.Monotonic.markNow()

  val source = parentScope ?: telemeter

  val nestedScope = scope + ctxScope + CoroutineName(name)

  return nestedScope.launch {
    val result = runCatching {
      source.record(Telemetry.Scope.Start(ctxScope, mark), *facets, *ctxScope.facets.toTypedArray())

      withContext(telemetryContext()) {
        block()
      }
    }

    result.exceptionOrNull()?.let { exception ->
      source.record(
        Telemetry.Scope.End(ctxScope, mark.elapsedNow()),
        *facets,
        exception,
        *ctxScope.facets.toTypedArray()
      )
    }
    if (result.isSuccess) {
      source.record(Telemetry.Scope.End(ctxScope, mark.elapsedNow()), *facets, *ctxScope.facets.toTypedArray())
    }

    // Rethrowing fails the Job, so the error still reaches the launching scope after End is
    // recorded.
    result.getOrThrow()
  }
}

/**
 * The level helpers differ only in LogLevel, and each uses the tag Telemetry when none is given.
 */
public inline fun Telemeter.v(
  tag: String = "Telemetry",
  msg: String,
  tr: Throwable? = null,
) {
  record(LogEntry(LogLevel.VERBOSE, msg, tr), Tag(tag))
}

public inline fun Telemeter.d(
  tag: String = "Telemetry",
  msg: String,
  tr: Throwable? = null,
) {
  record(LogEntry(LogLevel.DEBUG, msg, tr), Tag(tag))
}

public inline fun Telemeter.i(
  tag: String = "Telemetry",
  msg: String,
  tr: Throwable? = null,
) {
  record(LogEntry(LogLevel.INFO, msg, tr), Tag(tag))
}

public inline fun Telemeter.w(
  tag: String = "Telemetry",
  msg: String,
  tr: Throwable? = null,
) {
  record(LogEntry(LogLevel.WARN, msg, tr), Tag(tag))
}

public inline fun Telemeter.e(
  tag: String = "Telemetry",
  msg: String,
  tr: Throwable? = null,
) {
  record(LogEntry(LogLevel.ERROR, msg, tr), Tag(tag))
}

public inline fun Telemeter.wtf(
  tag: String = "Telemetry",
  msg: String,
  tr: Throwable? = null,
) {
  record(LogEntry(LogLevel.TERRIBLE_FAILURE, msg, tr), Tag(tag))
}

public fun Telemeter.recordNamed(name: String, data: Any, vararg facets: Any) {
  // HasName goes last, and Metron.name takes the first HasName, so a HasName already among the
  // facets wins.
  record(data, *facets, HasName(name))
}

/**
 * Returns null when the receiver is not Faceted.
 */
public inline fun <reified T : Any> Telemeter.getFacet(): T? =
  (this as? Faceted)?.facets?.filterIsInstance<T>()?.firstOrNull()

public inline fun Telemeter.recordCatching(
  name: String,
  facets: Array<out Any>,
  block: (Telemetry.Scope) -> Unit
) {
  // Any failure of the block is dropped here, after record has already logged it in an End record.
  runCatching {
    record(name, facets) { block(it) }
  }
}
