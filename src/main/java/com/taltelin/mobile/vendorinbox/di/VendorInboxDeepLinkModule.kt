/*
 * Gives the vendor inbox one deep link registry, a BaseDeepLinkRegistry built over a list of
 * DeepLinkEntry values.
 */
package com.taltelin.mobile.vendorinbox.di

import com.taltelin.deeplink.BaseDeepLinkRegistry
import com.taltelin.deeplink.DeepLinkEntry
import com.taltelin.deeplink.DeepLinkRegistryProvider

public object VendorInboxDeepLinkModule : DeepLinkRegistryProvider<VendorInboxDeepLinkModule.DeepLinkRegistry> {
    /**
     * Built once, on first read, by createDeepLinkRegistry.
     */
    override val deepLinkRegistry: DeepLinkRegistry by lazy { createDeepLinkRegistry<DeepLinkRegistry>() }

    public open class DeepLinkRegistry(entries: List<DeepLinkEntry>) : BaseDeepLinkRegistry(entries)
}
