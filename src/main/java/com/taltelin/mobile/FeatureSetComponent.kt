package com.taltelin.mobile

import com.taltelin.mobile.context.TaltelinComponent
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.core.application.ApplicationComponent
import com.taltelin.mobile.mobileserviceselector.client.adapter.MobileServiceSelectorAdapter
import com.taltelin.mobile.mobileserviceselector.client.dto.Environment
import javax.inject.Inject

/**
 * Application component for modifying the list of feature sets
 */
internal class FeatureSetComponent : ApplicationComponent {
    private lateinit var adapter: MobileServiceSelectorAdapter

    /**
     * This constructor is used for injection; the no-argument constructor leaves adapter unset
     * until onCreate assigns it.
     */
    @Inject
    constructor(adapter: MobileServiceSelectorAdapter) {
        this.adapter = adapter
    }
    constructor()

    override fun onCreate(taltelinContext: TaltelinContext) {
        // onCreate replaces any injected adapter with a fresh one built from the application
        // context. Calling the getters before onCreate on a no-argument instance throws, because
        // adapter is still uninitialised.
        adapter = MobileServiceSelectorAdapter.newInstance(taltelinContext.applicationContext)
    }

    override fun onLoad(taltelinContext: TaltelinContext) {
    }

    /**
     * Returning null declares no component dependencies.
     */
    override fun getComponentDependencies(): MutableList<Class<out TaltelinComponent>>? {
        return null
    }

    /**
     * Get the list of features enabled in the mobile service selector
     *
     * @return the names of the features in the current selected feature set
     */
    fun getEnabledFeatures(): List<String> = adapter.getEnabledFeatures()

    /**
     * Get the current selected environment set
     * @return the current selected environment
    */
    fun getSelectedEnvironment(): Environment = adapter.getSelectedEnvironment()
}
