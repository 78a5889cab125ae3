package com.taltelin.mobile.alerts.network.contract

/**
 * The body of the alert messages endpoint; no caller reads its members yet.
 */
class AlertMessageResponse
