/*
 * Analytics wrapper that carries its payload as a ScenarioData value.
 */
package com.taltelin.analytics

interface ScenarioWrapper : AnalyticsWrapper {
    val scenario: ScenarioData
}
