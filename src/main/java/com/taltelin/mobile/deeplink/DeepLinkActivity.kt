package com.taltelin.mobile.deeplink

import android.app.Activity
import android.os.Bundle

/** Takes a link from outside the app (a browser, a message) and opens its screen with [DeepLinkLauncher]. */
class DeepLinkActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DeepLinkLauncher.launch(this, intent.dataString.orEmpty())
        finish()
    }
}
