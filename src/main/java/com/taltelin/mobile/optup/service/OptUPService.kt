package com.taltelin.mobile.optup.service

import javax.inject.Inject

/**
 * Runs the OptUP nutrition calls through [optUPApi].
 */
class OptUPService @Inject constructor(
    private val optUPApi: OptUPApi
)
