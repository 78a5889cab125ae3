/*
 * An empty public interface that a class can implement without adding any members.
 */
package com.taltelin.analytics

public interface AnalyticsWrapper
