package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * The user saved their pharmacy profile.
 */
class RxSaveProfileScenario : Scenario
