/*
 * Checks each navigation visibility policy against the state it reads: bootstrap features and
 * their values, feature toggles, modality preferences, sign-in state, experiment variants and the
 * scan-bag-go setup of the shopper's store. The nested Configuration answers every lookup from
 * three plain collections, so a test changes what a policy sees by adding keys or values, then
 * reads visible again. Policies are built once and read after each change, which also shows that
 * they reread their inputs on every access instead of caching a result. Modality state is written
 * as JSON through prefsParser, which is where lafSelectors reads it from.
 */
package com.taltelin.mobile.navigation

import com.google.gson.JsonParser
import com.taltelin.mobile.FeatureSet.FeatureToggle
import com.taltelin.mobile.abacus.CoordinatorConfiguration
import com.taltelin.mobile.abacus.Environment
import com.taltelin.mobile.abacus.Variant
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper.BootstrapFeature
import com.taltelin.mobile.configuration.BootstrapKey
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.configuration.FeatureToggleKey
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.context.impl.SharedPreferencesManager
import com.taltelin.mobile.krogerabacus.AbacusClient
import com.taltelin.mobile.krogerabacus.AbacusExperiment
import com.taltelin.mobile.krogerabacus.AbacusLogger
import com.taltelin.mobile.krogerabacus.ErrorCache
import com.taltelin.mobile.krogerabacus.ErrorConverter
import com.taltelin.mobile.krogerabacus.RemoteLogSystem
import com.taltelin.mobile.krogerabacus.ScenarioFactory
import com.taltelin.mobile.BootstrapKeys
import com.taltelin.mobile.instore.utils.InStoreComponentUtils
import com.taltelin.mobile.instore.utils.InStoreSwitcher
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.utils.ModalityPrefsParser
import com.taltelin.mobile.user.TaltelinUser
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.NonCustomerFacingServiceErrorScenario
import com.taltelin.mobile.ui.navigation.AlwaysVisible
import com.taltelin.mobile.ui.navigation.CompositeVisibilityPolicy
import com.taltelin.mobile.ui.navigation.NeverVisible
import com.taltelin.mobile.ui.navigation.Operation
import com.taltelin.mobile.ui.navigation.VisibilityPolicy
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The visibility policies the navigation menu's items are shown by.
 */
@RunWith(RobolectricTestRunner::class)
class VisibilityPoliciesTest {

    /** Configuration holding the enabled bootstrap features, their values and the enabled toggles. */
    private class Configuration : ConfigurationComponent {
        /**
         * Keys of the bootstrap features that count as enabled; isBootstrapFeatureEnabled only
         * checks membership.
         */
        val enabledFeatures = mutableSetOf<String>()
        /**
         * Bootstrap feature values by key; a missing key gives null.
         */
        val values = mutableMapOf<String, String>()
        val enabledToggles = mutableSetOf<String>()
        override fun isFeatureToggleEnabled(key: String) = key in enabledToggles
        override fun isFeatureToggleEnabled(key: FeatureToggleKey) = isFeatureToggleEnabled(key.featureToggleKey)
        /**
         * Toggle values are always null, so no policy tested here can depend on a toggle's value,
         * only on whether it is on.
         */
        override fun getFeatureToggleValue(key: String): String? = null
        override fun getFeatureToggleValue(key: FeatureToggleKey): String? = null
        override fun getBootstrapFeatureValue(key: String) = values[key]
        /**
         * The BootstrapKey overloads go through the key's string, so both lookup forms read the
         * same collections.
         */
        override fun getBootstrapFeatureValue(key: BootstrapKey) = getBootstrapFeatureValue(key.bootstrapKey)
        override fun isBootstrapFeatureEnabled(key: String) = key in enabledFeatures
        override fun isBootstrapFeatureEnabled(key: BootstrapKey) = isBootstrapFeatureEnabled(key.bootstrapKey)
        /**
         * Lifecycle and dependency hooks do nothing; the component is used only through its
         * lookups.
         */
        override fun onCreate(taltelinContext: TaltelinContext?) = Unit
        override fun onLoad(taltelinContext: TaltelinContext?) = Unit
        override fun getComponentDependencies() = emptyList<Class<ConfigurationComponent>>()
    }

    private val configuration = Configuration()
    /**
     * Two distinct features so that the all-of and any-of forms give different answers when only
     * one is on.
     */
    private val first = BootstrapFeature.CHECKOUT_V2_DELIVERY
    private val second = BootstrapFeature.CHECKOUT_V2_PICKUP

    /**
     * Adds the features' keys to the enabled set; it never removes any, and each test starts from
     * an empty set because the class instance is new for each test.
     */
    private fun enable(vararg features: BootstrapFeature) =
        features.forEach { configuration.enabledFeatures += it.bootstrapKey }

    @Test
    fun compositeAndOrAndTheirEmptyIdentities() {
        // The default operation is AND: one NeverVisible makes the whole composite hidden.
        assertTrue(CompositeVisibilityPolicy(listOf(AlwaysVisible, AlwaysVisible)).visible)
        assertFalse(CompositeVisibilityPolicy(listOf(AlwaysVisible, NeverVisible)).visible)
        assertTrue(CompositeVisibilityPolicy(listOf(NeverVisible, AlwaysVisible), Operation.OR).visible)
        assertFalse(CompositeVisibilityPolicy(listOf(NeverVisible, NeverVisible), Operation.OR).visible)
        // An empty AND is visible and an empty OR is hidden, the usual identities of all-of and
        // any-of.
        assertTrue(CompositeVisibilityPolicy(emptyList()).visible)
        assertFalse(CompositeVisibilityPolicy(emptyList(), Operation.OR).visible)
    }

    @Test
    fun compositeRereadsItsPoliciesOnEveryAccess() {
        var shown = false
        val changing = object : VisibilityPolicy {
            // A getter rather than a stored value, so the composite sees the change to shown on
            // its next read.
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
        // With only first enabled, get() needs both and stays hidden, while getOr() needs either
        // and shows.
        assertFalse(factory.get(first, second).visible)
        assertTrue(factory.getOr(first, second).visible)
        enable(second)
        assertTrue(factory.get(first, second).visible)
    }

    @Test
    fun inverseBootstrapPolicyShowsOnlyWhileNoFeatureIsEnabled() {
        // Visible only while none of the given features is enabled; enabling just one of them is
        // enough to hide it.
        val policy = InverseBootstrapVisibilityPolicyFactory(configuration).get(first, second)
        assertTrue(policy.visible)
        enable(second)
        assertFalse(policy.visible)
    }

    @Test
    fun bootstrapValuePolicyNeedsANonBlankValueForEveryFeature() {
        val policy = BootstrapValueVisibilityPolicyFactory(configuration).get(first, second)
        configuration.values[first.bootstrapKey] = "https://example.test"
        // A value of only spaces counts as missing, so the policy stays hidden although both keys
        // have values.
        configuration.values[second.bootstrapKey] = "  "
        assertFalse(policy.visible)
        configuration.values[second.bootstrapKey] = "value"
        assertTrue(policy.visible)
    }

    @Test
    fun featureTogglePolicyAndItsInverse() {
        // Any toggle will do; the first enum constant is used so the test does not depend on a
        // particular one.
        val toggle = FeatureToggle.values().first()
        val policy = FeatureToggleVisibilityPolicyFactory(configuration).get(toggle)
        val inverse = InverseFeatureToggleVisibilityPolicyFactory(configuration).get(toggle)
        assertFalse(policy.visible)
        assertTrue(inverse.visible)
        configuration.enabledToggles += toggle.featureToggleKey
        assertTrue(policy.visible)
        assertFalse(inverse.visible)
    }

    @Test
    fun featureTogglePolicyWithOrNeedsAnyToggle() {
        val (one, other) = FeatureToggle.values().take(2)
        // Built directly with Operation.OR, so turning on either toggle, here other, is enough.
        val policy = FeatureToggleVisibilityPolicy(configuration, Operation.OR, one, other)
        assertFalse(policy.visible)
        configuration.enabledToggles += other.featureToggleKey
        assertTrue(policy.visible)
    }

    /** The user's modality preferences as the back end sends them, stored where the selectors read. */
    private val prefsParser = ModalityPrefsParser(SharedPreferencesManager(RuntimeEnvironment.getApplication()))
    /**
     * The selectors read modality state from the same parser storePreferences writes to, so each
     * write changes what the policies see on their next read.
     */
    private val lafSelectors = LAFSelectors(prefsParser)

    /**
     * Writes a single modality of the given type as the active and primary one, with the store's
     * hideStoreBasedFeatures flag set as given.
     */
    private fun storePreferences(activeModality: String, hideStoreBasedFeatures: Boolean) =
        prefsParser.setModalityPrefsObject(
            JsonParser.parseString(
                """{"data":{"modalityPreferences":{"activeModality":"$activeModality",
                "primaryModality":{"$activeModality":"m1"},"modalities":[{"id":"m1","modalityType":"$activeModality"}],
                "featureToggles":{"hideStoreBasedFeatures":$hideStoreBasedFeatures}}}}"""
            ).asJsonObject
        )

    @Test
    fun modalityPolicyShowsWhileTheCartIsEnabledAndItsInverseWhileInStore() {
        val policy = ModalityVisibilityPolicyFactory(lafSelectors).get()
        val inverse = InverseModalityVisibilityPolicyFactory(lafSelectors).get()
        storePreferences("PICKUP", hideStoreBasedFeatures = false)
        // A PICKUP modality leaves the cart enabled, so the modality policy shows and its inverse
        // hides; IN_STORE turns both round.
        assertTrue(policy.visible)
        assertFalse(inverse.visible)
        storePreferences("IN_STORE", hideStoreBasedFeatures = false)
        assertFalse(policy.visible)
        assertTrue(inverse.visible)
    }

    @Test
    fun storelessPoliciesFollowTheStoresHideStoreBasedFeatures() {
        val hideIfStoreless = HideIfStorelessVisibilityPolicy(lafSelectors)
        val showIfStoreless = ShowIfStorelessVisibilityPolicy(lafSelectors)
        // With the flag true the store counts as storeless: features that need a store hide and
        // storeless-only ones show.
        storePreferences("PICKUP", hideStoreBasedFeatures = true)
        assertFalse(hideIfStoreless.visible)
        assertTrue(showIfStoreless.visible)
        storePreferences("PICKUP", hideStoreBasedFeatures = false)
        assertTrue(hideIfStoreless.visible)
        assertFalse(showIfStoreless.visible)
    }

    @Test
    fun authenticatedPolicyShowsOnlyWhileSignedIn() {
        var signedIn = false
        val users = object : TaltelinUserManagerComponent {
            // getUser returns null throughout, so the policy can only be following
            // isAuthenticated.
            override fun getUser(): TaltelinUser? = null
            override fun isAuthenticated() = signedIn
            override fun onCreate(taltelinContext: TaltelinContext?) = Unit
            override fun onLoad(taltelinContext: TaltelinContext?) = Unit
            override fun getComponentDependencies() = emptyList<Class<TaltelinUserManagerComponent>>()
        }
        val policy = AuthenticatedVisibilityPolicy(users)
        assertFalse(policy.visible)
        signedIn = true
        assertTrue(policy.visible)
    }

    private fun abacus(): AbacusClient {
        val context = RuntimeEnvironment.getApplication()
        val errorCache = ErrorCache(SharedPreferencesManager(context))
        // Discards every log call, so the client can report errors without any remote logging
        // setup.
        val remote = object : RemoteLogSystem {
            override fun debug(message: String) = Unit
            override fun warning(message: String) = Unit
            override fun error(nonCustomerFacingServiceErrorScenario: NonCustomerFacingServiceErrorScenario) = Unit
        }
        val logger = AbacusLogger(remote, ErrorConverter(), errorCache, ScenarioFactory())
        // The client gets this test's Configuration, so the bootstrap values set in a test reach
        // the experiment lookups.
        return AbacusClient(
            CoordinatorConfiguration(context, logger, environment = Environment.TEST, banner = "frys"),
            configuration,
            errorCache
        )
    }

    @Test
    fun abacusPolicyMatchesTheVariantAnEnabledBootstrapFeatureNamesAndItsInverseDiffers() {
        val factory = AbacusVisibilityPolicyFactory(abacus(), configuration)
        val experiment = AbacusExperiment.WHAT_NEXT_CAROUSEL_EXPERIMENT
        val feature = BootstrapFeature.CHECKOUT_ALERT
        // The policy asks for Variant B and names CHECKOUT_ALERT as the feature that can carry the
        // variant; the inverse one is built from the same arguments.
        val forB = factory.get(experiment, Variant.B, feature)
        val forBInverse = factory.get(experiment, Variant.B, feature, inverse = true)
        enable(feature)
        // With the feature enabled, its value decides the variant: "B" matches the requested B.
        configuration.values[feature.bootstrapKey] = "B"
        assertTrue(forB.visible)
        assertFalse(forBInverse.visible)
        // A value that names no variant no longer matches B, so the policy hides and its inverse
        // shows.
        configuration.values[feature.bootstrapKey] = "not a variant"
        assertFalse(forB.visible)
        assertTrue(forBInverse.visible)
    }

    @Test
    fun abacusPolicyWithoutAnEnabledFeatureFollowsTheExperimentsDefaultA() {
        val factory = AbacusVisibilityPolicyFactory(abacus(), configuration)
        val experiment = AbacusExperiment.WHAT_NEXT_CAROUSEL_EXPERIMENT
        // With no feature enabled, the experiment's default of A applies, so the A policy shows
        // and the B policy, which names no feature, hides.
        assertTrue(factory.get(experiment, Variant.A, BootstrapFeature.CHECKOUT_ALERT).visible)
        assertFalse(factory.get(experiment, Variant.B).visible)
    }

    @Test
    fun sbgPolicyShowsWhereTheShoppersStoreOffersScanBagGoAndItsInverseElsewhere() {
        val switcher = InStoreSwitcher(InStoreComponentUtils(), lafSelectors, configuration)
        val policy = SbgVisibilityPolicy(switcher)
        val inverse = InverseSbgVisibilityPolicy(switcher)
        // Turning on the scan-bag-go feature alone is not enough: no in-store modality with a
        // store is stored yet, so the policy stays hidden.
        configuration.enabledFeatures += BootstrapKeys.SCAN_BAG_GO_FEATURE_ID_KEY
        assertFalse(policy.visible)
        assertTrue(inverse.visible)
        // Stores an in-store modality whose destination has a location id, giving the shopper a
        // store for the switcher to check.
        prefsParser.setModalityPrefsObject(
            JsonParser.parseString(
                """{"data":{"modalityPreferences":{"activeModality":"IN_STORE","primaryModality":{"IN_STORE":"m1"},
                "modalities":[{"id":"m1","modalityType":"IN_STORE","destination":{"locationId":"01400123"}}]}}}"""
            ).asJsonObject
        )
        assertTrue(policy.visible)
        assertFalse(inverse.visible)
        // Removing the feature hides the policy again while the in-store store is still set, so
        // both conditions are needed.
        configuration.enabledFeatures.clear()
        assertFalse(policy.visible)
    }
}
