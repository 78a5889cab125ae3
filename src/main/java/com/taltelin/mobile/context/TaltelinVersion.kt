package com.taltelin.mobile.context

import com.taltelin.mobile.core.application.BuildInfoComponent
import javax.inject.Inject

/**
 * The app's version as it names itself to the services and analytics.
 */
class TaltelinVersion @Inject constructor(
    private val buildInfoComponent: BuildInfoComponent
) {

    /** @return the version for user agents, e.g. "33.2" */
    fun getUserAgentVersion(): String = buildInfoComponent.getVersionName()
}
