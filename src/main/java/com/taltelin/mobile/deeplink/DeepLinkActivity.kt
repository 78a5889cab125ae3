package com.taltelin.mobile.deeplink

import android.app.Activity
import android.os.Bundle
import com.taltelin.mobile.home.HomeActivity

/**
 * Takes a link from outside the app (a browser, a message) and opens its screen with [DeepLinkLauncher]; a link
 * the app does not open itself, or none, opens the app's start screen (as a plain link it would come back here).
 */
class DeepLinkActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val url = intent.dataString.orEmpty()
        if (DeepLinkLauncher.matches(url)) DeepLinkLauncher.launch(this, url)
        else startActivity(HomeActivity.buildHomeActivityIntent(this))
        finish()
    }
}
