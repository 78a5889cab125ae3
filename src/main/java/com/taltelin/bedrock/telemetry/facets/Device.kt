package com.taltelin.bedrock.telemetry.facets

/**
 * Facets about the device.
 */
public sealed class Device {
  /**
   * Where the device is.
   */
  public class Location(public val deviceLocation: android.location.Location) : Device()
}
