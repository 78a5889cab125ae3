/*
 * Exception carrying a title, a message and a list of related entities, each defaulting to empty.
 */
package com.taltelin.mobile.esbg.model

import com.taltelin.mobile.util.app.ApplicationException
import com.taltelin.mobile.util.app.RelevantEntity

class MaxQuantityItemException(val title: String = "", val errorMessage: String = "", val items: List<RelevantEntity> = listOf()) : ApplicationException(title, errorMessage)
