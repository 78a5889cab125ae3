package com.taltelin.mobile.util.fraudcheck

import javax.inject.Inject
import javax.inject.Singleton

/**
 * The device fraud check the bootstrap service is handed; the ThreatMetrix profiling it fronts
 * is not part of this build, so it holds no profile.
 */
@Singleton
class ThreatMetrixFraudService @Inject constructor()
