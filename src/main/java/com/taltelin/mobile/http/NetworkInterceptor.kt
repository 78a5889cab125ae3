package com.taltelin.mobile.http

import javax.inject.Qualifier

/**
 * Qualifier annotation for network interceptors to allow for a
 * proper injection binding.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class NetworkInterceptor
