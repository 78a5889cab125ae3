package com.taltelin.mobile.dagger

import javax.inject.Qualifier

/**
 * Qualifies the coroutine dispatcher for blocking work (network, disk).
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class IoDispatcher
