package com.taltelin.mobile

import android.app.Application
import android.content.Intent
import com.taltelin.mobile.bootstrap.BootstrapFeaturesIntentService
import org.robolectric.Shadows.shadowOf

/** The next service started, skipping the bootstrap that the app's start begins. */
fun nextStartedServiceAfterBootstrap(app: Application): Intent {
    var intent = shadowOf(app).nextStartedService
    while (intent?.component?.className == BootstrapFeaturesIntentService::class.java.name) {
        intent = shadowOf(app).nextStartedService
    }
    return checkNotNull(intent) { "no service started" }
}
