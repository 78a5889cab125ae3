/*
 * One page of recent-items results, with its page number and size.
 */
package com.taltelin.mobile.recentitems.model

import com.taltelin.mobile.commons.domains.EnrichedProduct

class RecentItemsDTO(
    val items: List<EnrichedProduct>,
    val pageNo: Int,
    val pageSize: Int
)
