package com.taltelin.analytics

/**
 * Data of one scenario sent through the V1 analytics API. Implementations are serialisable classes;
 * [Action] encodes them with the serializer of their own class.
 */
interface ScenarioData
