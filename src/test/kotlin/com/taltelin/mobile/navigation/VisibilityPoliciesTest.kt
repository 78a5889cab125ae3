package com.taltelin.mobile.navigation

import com.taltelin.mobile.FeatureSet.FeatureToggle
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper.BootstrapFeature
import com.taltelin.mobile.configuration.BootstrapKey
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.configuration.FeatureToggleKey
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.ui.navigation.AlwaysVisible
import com.taltelin.mobile.ui.navigation.CompositeVisibilityPolicy
import com.taltelin.mobile.ui.navigation.NeverVisible
import com.taltelin.mobile.ui.navigation.Operation
import com.taltelin.mobile.ui.navigation.VisibilityPolicy
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The visibility policies the navigation menu's items are shown by.
 */
class VisibilityPoliciesTest {

    /** Configuration holding the enabled bootstrap features, their values and the enabled toggles. */
    private class Configuration : ConfigurationComponent {
        val enabledFeatures = mutableSetOf<String>()
        val values = mutableMapOf<String, String>()
        val enabledToggles = mutableSetOf<String>()
        override fun isFeatureToggleEnabled(key: String) = key in enabledToggles
        override fun isFeatureToggleEnabled(key: FeatureToggleKey) = isFeatureToggleEnabled(key.featureToggleKey)
        override fun getFeatureToggleValue(key: String): String? = null
        override fun getFeatureToggleValue(key: FeatureToggleKey): String? = null
        override fun getBootstrapFeatureValue(key: String) = values[key]
        override fun getBootstrapFeatureValue(key: BootstrapKey) = getBootstrapFeatureValue(key.bootstrapKey)
        override fun isBootstrapFeatureEnabled(key: String) = key in enabledFeatures
        override fun isBootstrapFeatureEnabled(key: BootstrapKey) = isBootstrapFeatureEnabled(key.bootstrapKey)
        override fun onCreate(taltelinContext: TaltelinContext?) = Unit
        override fun onLoad(taltelinContext: TaltelinContext?) = Unit
        override fun getComponentDependencies() = emptyList<Class<ConfigurationComponent>>()
    }

    private val configuration = Configuration()
    private val first = BootstrapFeature.CHECKOUT_V2_DELIVERY
    private val second = BootstrapFeature.CHECKOUT_V2_PICKUP

    private fun enable(vararg features: BootstrapFeature) =
        features.forEach { configuration.enabledFeatures += it.bootstrapKey }

    @Test
    fun compositeAndOrAndTheirEmptyIdentities() {
        assertTrue(CompositeVisibilityPolicy(listOf(AlwaysVisible, AlwaysVisible)).visible)
        assertFalse(CompositeVisibilityPolicy(listOf(AlwaysVisible, NeverVisible)).visible)
        assertTrue(CompositeVisibilityPolicy(listOf(NeverVisible, AlwaysVisible), Operation.OR).visible)
        assertFalse(CompositeVisibilityPolicy(listOf(NeverVisible, NeverVisible), Operation.OR).visible)
        assertTrue(CompositeVisibilityPolicy(emptyList()).visible)
        assertFalse(CompositeVisibilityPolicy(emptyList(), Operation.OR).visible)
    }

    @Test
    fun compositeRereadsItsPoliciesOnEveryAccess() {
        var shown = false
        val changing = object : VisibilityPolicy {
            override val visible get() = shown
        }
        val policy = CompositeVisibilityPolicy(listOf(AlwaysVisible, changing))
        assertFalse(policy.visible)
        shown = true
        assertTrue(policy.visible)
    }

    @Test
    fun bootstrapPolicyNeedsAllFeaturesAndItsOrFormAny() {
        val factory = BootstrapVisibilityPolicyFactory(configuration)
        enable(first)
        assertFalse(factory.get(first, second).visible)
        assertTrue(factory.getOr(first, second).visible)
        enable(second)
        assertTrue(factory.get(first, second).visible)
    }

    @Test
    fun inverseBootstrapPolicyShowsOnlyWhileNoFeatureIsEnabled() {
        val policy = InverseBootstrapVisibilityPolicyFactory(configuration).get(first, second)
        assertTrue(policy.visible)
        enable(second)
        assertFalse(policy.visible)
    }

    @Test
    fun bootstrapValuePolicyNeedsANonBlankValueForEveryFeature() {
        val policy = BootstrapValueVisibilityPolicyFactory(configuration).get(first, second)
        configuration.values[first.bootstrapKey] = "https://example.test"
        configuration.values[second.bootstrapKey] = "  "
        assertFalse(policy.visible)
        configuration.values[second.bootstrapKey] = "value"
        assertTrue(policy.visible)
    }

    @Test
    fun featureTogglePolicyAndItsInverse() {
        val toggle = FeatureToggle.values().first()
        val policy = FeatureToggleVisibilityPolicyFactory(configuration).get(toggle)
        val inverse = InverseFeatureToggleVisibilityPolicyFactory(configuration).get(toggle)
        assertFalse(policy.visible)
        assertTrue(inverse.visible)
        configuration.enabledToggles += toggle.featureToggleKey
        assertTrue(policy.visible)
        assertFalse(inverse.visible)
    }
}
