package com.taltelin.bedrock.telemetry.facets

/**
 * A value to report with a record.
 */
public open class Reports(public open val value: Any) {
  /**
   * A numeric value to report.
   */
  public class Number(override val value: kotlin.Number) : Reports(value)
}
