/*
 * Single-method contract for anything able to supply a MetaData instance.
 */
package com.taltelin.analytics

import com.taltelin.analytics.definitions.MetaData

interface MetaDataProvider {
    fun getMetaData(): MetaData
}
