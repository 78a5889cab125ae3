package com.taltelin.mobile.esbg.dagger

import android.content.Context
import android.view.accessibility.AccessibilityManager
import dagger.Module
import dagger.Provides

/** Provides the system's [AccessibilityManager], which scan-bag-go asks whether TalkBack is on. */
@Module
class AccessibilityManagerModule {

    @Provides
    fun provideAccessibilityManager(context: Context): AccessibilityManager =
        context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
}
