package com.taltelin.mobile.abacus.configuration.togglesystem.firebase

import android.content.Context
import androidx.annotation.VisibleForTesting
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.taltelin.mobile.abacus.Environment
import com.taltelin.mobile.abacus.R

/**
 * Helper class for returning a FirebaseRemoteConfig instance.
 * Boolean flag disableCache can be set to true to shorten the Firebase minimum fetch interval.
 *
 * **For usage:**
 *
 *     lateinit var firebaseProvider: FirebaseProvider
 *     val firebase: FirebaseRemoteConfig = firebaseProvider.get()
 *
 * @param context Application context
 * @param environment Specify which environment to use: DEVELOPMENT, STAGE, TEST, PRODUCTION
 * @param disableCache Shorten the minimum fetch interval from 12 hours to 10 seconds (default false)
 * @param fetchAndActivate Optionally call fetchAndActivate() during get() invocation (default true);
 * pass 'false' to opt out of fetchAndActivate call
 * */
class FirebaseProvider
    /**
     * Each environment gets its own named FirebaseApp so several environments can coexist in one
     * process.
     */
    constructor(
        private val context: Context,
        private val environment: Environment,
        private val disableCache: Boolean = false,
        private val fetchAndActivate: Boolean = true
    ) {

        companion object {
            /**
             * 43200 seconds is 12 hours, the minimum fetch interval used when caching is on.
             */
            const val HOURS_12: Long = 43200L
            /**
             * Used when disableCache is true so fresh values can be fetched every 10 seconds.
             */
            const val SECONDS_10: Long = 10L
        }

        // Builds or reuses the FirebaseApp for the environment, applies fetch settings and
        // optionally starts a fetch; every call reapplies the settings.
        fun get(): FirebaseRemoteConfig {
            // Any environment not matched here, including PRODUCTION, falls back to the production
            // options.
            val option = when (environment) {
                Environment.DEVELOPMENT -> getDevEnvironment()
                Environment.STAGE -> getStageEnvironment()
                Environment.TEST -> getTestEnvironment()
                else -> getProdEnvironment()
            }

            // The name combines the resource prefix and the environment, e.g. a prefix "abacus"
            // with STAGE gives "abacus-STAGE".
            val instanceName = context.getString(R.string.firebase_instance_name) + "-" + environment

            // If the Firebase instance for this environment doesn't already exist,
            // instantiate it here
            val firebaseInstance = try {
                // getInstance throws IllegalStateException when no app of that name exists yet;
                // that case is used as the signal to create it.
                FirebaseApp.getInstance(instanceName)
            } catch (exception: IllegalStateException) {
                // Options are only built when the app is created, so a later call with different
                // resources reuses the first app.
                FirebaseApp.initializeApp(context, option.build(), instanceName)
            }

            // Instantiate our Firebase Remote Config for environment using the FirebaseInstance for
            // the environment just above
            val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance(firebaseInstance)

            val configSettings = FirebaseRemoteConfigSettings.Builder()

            // Set the fetch interval to SECONDS_10 if disableCache == true;
            // otherwise the fetch interval is set to HOURS_12
            val cacheEnabled = if (disableCache) {
                SECONDS_10
            } else {
                HOURS_12
            }

            val configSetting = configSettings.setMinimumFetchIntervalInSeconds(cacheEnabled)
            // Applied asynchronously; the returned task is not awaited, so the following fetch may
            // begin before the interval is in effect.
            firebaseRemoteConfig.setConfigSettingsAsync(configSetting.build())

            // Cache the parameters to your app when fetch was successful
            if (fetchAndActivate) {
                // Fire-and-forget: get() returns before the fetch finishes, so early reads may see
                // defaults or the last activated values.
                firebaseRemoteConfig.fetchAndActivate()
            }

            return firebaseRemoteConfig
        }

        @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
        internal fun getDevEnvironment(): FirebaseOptions.Builder {
            val options = FirebaseOptions.Builder()
                .setProjectId(context.getString(R.string.firebase_dev_project_id))
                .setApplicationId(context.getString(R.string.firebase_dev_application_id))
                .setApiKey(context.getString(R.string.firebase_dev_api_key))
            return options
        }

        @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
        internal fun getStageEnvironment(): FirebaseOptions.Builder {
            val options = FirebaseOptions.Builder()
                .setProjectId(context.getString(R.string.firebase_stage_project_id))
                .setApplicationId(context.getString(R.string.firebase_stage_application_id))
                .setApiKey(context.getString(R.string.firebase_stage_api_key))
            return options
        }

        @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
        internal fun getTestEnvironment(): FirebaseOptions.Builder {
            val options = FirebaseOptions.Builder()
                .setProjectId(context.getString(R.string.firebase_test_project_id))
                .setApplicationId(context.getString(R.string.firebase_test_application_id))
                .setApiKey(context.getString(R.string.firebase_test_api_key))
            return options
        }

        @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
        internal fun getProdEnvironment(): FirebaseOptions.Builder {
            val options = FirebaseOptions.Builder()
                .setProjectId(context.getString(R.string.firebase_prod_project_id))
                .setApplicationId(context.getString(R.string.firebase_prod_application_id))
                .setApiKey(context.getString(R.string.firebase_prod_api_key))
            return options
        }
    }
