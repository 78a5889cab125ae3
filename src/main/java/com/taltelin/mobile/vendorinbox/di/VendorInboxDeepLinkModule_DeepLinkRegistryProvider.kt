package com.taltelin.mobile.vendorinbox.di

import com.taltelin.deeplink.DeepLinkEntry
import com.taltelin.mobile.vendorinbox.ui.VendorInboxActivity

public fun <T : VendorInboxDeepLinkModule.DeepLinkRegistry> VendorInboxDeepLinkModule.createDeepLinkRegistry():
    VendorInboxDeepLinkModule.DeepLinkRegistry {
    val entries = mutableListOf<DeepLinkEntry>()
    entries.add(
        DeepLinkEntry(
        "vendor inbox",
        "banner://vendorinbox/mypurchases/pending/{SUB_ORDER_ID}/messages/{LOGISTIC_ORDER_NUMBER}",
        DeepLinkEntry.TargetType.METHOD,
        VendorInboxActivity.Companion::class,
        VendorInboxActivity.Companion::buildAppDeepLink,
        ""
    ))
    // Same path under the web host, but handled by buildWebDeepLink instead of buildAppDeepLink.
    entries.add(
        DeepLinkEntry(
        "vendor inbox",
        "https://www.banner.com/mypurchases/pending/{SUB_ORDER_ID}/messages/{LOGISTIC_ORDER_NUMBER}",
        DeepLinkEntry.TargetType.METHOD,
        VendorInboxActivity.Companion::class,
        VendorInboxActivity.Companion::buildWebDeepLink,
        ""
    ))

    return VendorInboxDeepLinkModule.DeepLinkRegistry(entries)
}
