package com.taltelin.mobile.analytics

import android.os.Build
import com.taltelin.mobile.analytics.util.MetadataUtil
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.KeyValueItem

/*
 * Reads the metadata provider makes in call form.
 */

/** The device's model name. */
@Suppress("unused")
fun MetadataUtil.getBuildModel(): String = Build.MODEL

/** The Android release the device runs, e.g. "14". */
@Suppress("unused")
fun MetadataUtil.getBuildReleaseVersion(): String = Build.VERSION.RELEASE

/** The value this item sends. */
fun KeyValueItem.getValue(): Any? = value
