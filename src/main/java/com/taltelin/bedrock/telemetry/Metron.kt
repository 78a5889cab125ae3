package com.taltelin.bedrock.telemetry

import com.taltelin.bedrock.telemetry.facets.HasName

/**
 * One recorded value with the facets recorded with it.
 */
public class Metron(public val value: Any, public val facets: List<Any>) {

  /**
   * The name given by a [HasName] facet, else the simple name of the value's class.
   */
  public val name: String
    get() = findFacet<HasName>()?.name ?: value.javaClass.simpleName

  public inline fun <reified T : Any> findFacet(): T? = facets.filterIsInstance<T>().firstOrNull()
}
