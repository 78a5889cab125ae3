package com.taltelin.mobile.modality

import javax.inject.Qualifier

/**
 * Qualifier for the [androidx.lifecycle.LifecycleOwner] of the whole app process, which resumes
 * when the app comes to the foreground and pauses when it leaves.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ProcessLifecycle
