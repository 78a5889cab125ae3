package com.taltelin.mobile.deeplink

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.taltelin.deeplink.BaseDeepLinkRegistry
import com.taltelin.deeplink.DeepLinkEntry
import com.taltelin.mobile.home.search.BaseSearchActivity
import com.taltelin.mobile.vendorinbox.di.VendorInboxDeepLinkModule

/**
 * Opens a deep link, an app or web URL, with the screen that handles it: the app's own screen for
 * a link of [registry] or of the vendor inbox's registry, the device's viewer for any other.
 */
object DeepLinkLauncher {

    /** The links the app opens itself: a web search link opens the in-app search. */
    private val registry = BaseDeepLinkRegistry(
        listOf(
            DeepLinkEntry(
                "web search",
                "https://{HOST}/search",
                DeepLinkEntry.TargetType.METHOD,
                BaseSearchActivity.Companion::class,
                BaseSearchActivity.Companion::buildWebSearchDeepLinkIntent,
                ""
            )
        )
    )

    /** Whether [url] is a link of [registry] or of the vendor inbox's registry, which the app opens itself. */
    fun matches(url: String) = match(url) != null

    private fun match(url: String) = registry.match(url) ?: VendorInboxDeepLinkModule.deepLinkRegistry.match(url)

    /**
     * Starts the screen of [url], given the link's path and query parameters; from a context that
     * is not an activity the screen opens in a new task.
     */
    fun launch(context: Context, url: String) {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        val match = match(url)
        val intent = match?.let { (entry, parameters) ->
            val uri = link.data!!
            val values = parameters + uri.queryParameterNames.associateWith { uri.getQueryParameter(it).orEmpty() }
            // The screen's intent carries the link it opens.
            (entry.method!!.call(context, entry.name, values, link) as Intent).apply { data = uri }
        } ?: link
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
