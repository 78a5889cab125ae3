/*
 * Keeps the list of promotion images for the hero pager and publishes it as a HeroViewState. An
 * observer registered forever in init rebuilds the list from PromotionImageCache whenever the
 * notifier reports SUCCESS. onCleared removes that observer so the notifier stops holding this
 * view model. A new state is posted only when the cached list differs from the current one, and an
 * empty or missing cache becomes a single placeholder image.
 */
package com.taltelin.mobile.home.hero.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.taltelin.mobile.cache.PromotionImageCache
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.promotion.domain.PromotionImage
import com.taltelin.mobile.promotion.service.`is`.PromotionsDataNotifier
import javax.inject.Inject

internal class HeroViewModel @Inject constructor(
    private val taltelinContext: TaltelinContext,
    private val promotionsDataNotifier: PromotionsDataNotifier
) : ViewModel() {

    companion object {
        const val SCREEN_LIMIT_IMAGES = 3
    }
    private val mutableHeroLiveData: MutableLiveData<HeroViewState> = MutableLiveData()
    internal val heroLiveData: LiveData<HeroViewState>
        get() = mutableHeroLiveData

    private val promotions = ArrayList<PromotionImage>()

    private val offScreenLimit: Int
        get() = promotions.size.coerceAtMost(SCREEN_LIMIT_IMAGES)

    private val promotionsObserver = Observer<PromotionsDataNotifier.STATUS> {
        if (it == PromotionsDataNotifier.STATUS.SUCCESS) {
            createPromotionList()
        }
    }

    init {
        promotionsDataNotifier.getPromotionsNotifier().observeForever(promotionsObserver)
    }

    override fun onCleared() {
        promotionsDataNotifier.getPromotionsNotifier().removeObserver(promotionsObserver)
    }

    fun createPromotionList() {
        val tempImagesList = ArrayList<PromotionImage>()

        val promotionImages = PromotionImageCache.getInstance().getCachedData(taltelinContext)
        if (!arePromotionsTheSame(promotionImages)) {
            tempImagesList.clear()
            if (promotionImages.isNullOrEmpty()) {
                tempImagesList.add(
                    PromotionImage(
                        "",
                        "",
                        "",
                        ""
                    )
                )
            } else {
                tempImagesList.addAll(promotionImages)
            }

            promotions.clear()
            promotions.addAll(tempImagesList)
            val heroViewState = HeroViewState(
                promotions,
                offScreenLimit
            )

            mutableHeroLiveData.postValue(heroViewState)
        }
    }

    fun getHeroSize(): Int = promotions.size

    /**
     * Counts as the same only for a non-null, non-empty list of equal size whose items are all in
     * the current list. So [B, A] matches a current [A, B], while an empty cache never matches and
     * the placeholder is posted again on each SUCCESS.
     */
    private fun arePromotionsTheSame(imagesList: List<PromotionImage>?): Boolean {
        return imagesList != null &&
                imagesList.size == promotions.size &&
                promotions.containsAll(imagesList) &&
                !(imagesList.isNullOrEmpty())
    }
}
