package com.taltelin.mobile.ui.dagger

import javax.inject.Scope

/**
 * Scope Annotation that identifies objects that belong within the scope of an activity
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityScope
