/*
 * Sorts the tag that equals relatedTag and is selected ahead of all others. Elements must be
 * EmpathyRelatedTag, or the casts fail.
 */
package com.taltelin.mobile.home.search.viewmodel

import com.taltelin.mobile.commons.data.model.EmpathyRelatedTag
import kotlin.comparisons.compareValues

/** Sorts the selected [relatedTag] first. */
class RelatedTagComparator<T>(private val relatedTag: EmpathyRelatedTag) : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val t1Bol = (o1 as EmpathyRelatedTag).isSelected && o1 == relatedTag
        val t2Bol = (o2 as EmpathyRelatedTag).isSelected && o2 == relatedTag
        // If only o1 matches, compareValues(false, true) is negative, so o1 comes first.
        return compareValues(t2Bol, t1Bol)
    }
}
