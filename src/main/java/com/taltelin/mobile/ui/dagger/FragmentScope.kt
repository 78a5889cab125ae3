package com.taltelin.mobile.ui.dagger

import javax.inject.Scope

/**
 * Scope Annotation that identifies objects that belong within the scope of a fragment
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class FragmentScope
