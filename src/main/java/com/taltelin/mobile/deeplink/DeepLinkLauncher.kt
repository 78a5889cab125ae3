package com.taltelin.mobile.deeplink

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens a deep link, an app or web URL, with the screen that handles it.
 */
object DeepLinkLauncher {

    /**
     * Starts the viewer of [url]; from a context that is not an activity the screen opens in a new
     * task.
     */
    fun launch(context: Context, url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
