/*
 * Pairs the hero promotions with the pager's off-screen page limit.
 */
package com.taltelin.mobile.home.hero.viewmodel

import com.taltelin.mobile.promotion.domain.PromotionImage

data class HeroViewState(
    val promotions: List<PromotionImage>,
    val getOffScreenLimit: Int
)
