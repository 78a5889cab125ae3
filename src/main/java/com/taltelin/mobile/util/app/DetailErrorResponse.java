package com.taltelin.mobile.util.app;

/**
 * The error body of the monetized-content services: a {@link BaseDetailErrorResponse}, read from
 * the failed response by the service's call adapter.
 */
public class DetailErrorResponse extends BaseDetailErrorResponse {
}
