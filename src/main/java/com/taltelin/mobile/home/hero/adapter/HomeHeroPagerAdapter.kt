/*
 * Shows promotion images as pages of a ViewPager, one inflated hero item per promotion.
 * setFavoritesList replaces the data and notifies the pager. Because getItemPosition reports every
 * page as gone, the pager then destroys and re-instantiates all pages from the new list. Taps on
 * an image go to the listener supplied at construction.
 */
package com.taltelin.mobile.home.hero.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.taltelin.design.extensions.loadSpinner
import com.taltelin.mobile.R
import com.taltelin.mobile.promotion.domain.PromotionImage

/**
 * Provides the hero pager adapter
 */
class HomeHeroPagerAdapter(var listener: HeroPagerAdapterListener) : PagerAdapter() {
    private var listOfPromotions: List<PromotionImage> = ArrayList()

    fun setFavoritesList(items: List<PromotionImage>) {
        // Copies the items so the adapter's data changes only through this method.
        listOfPromotions = ArrayList(items)
        notifyDataSetChanged()
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // instantiateItem returns the inflated view itself as the page key, so a page matches only
        // its own view.
        return view == `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The modulo maps the pager position onto a list index, and the click callback reports
        // this index rather than the raw position.
        val promoPosition = position % listOfPromotions.size
        val promoImage = listOfPromotions[promoPosition]
        val view = LayoutInflater.from(container.context)
            .inflate(
                R.layout.fragment_home_screen_hero_item,
                container,
                false
            )

        val heroPromo = view.findViewById<ImageView>(R.id.heroImage)
        heroPromo.loadSpinner(promoImage.image ?: "")
        heroPromo.contentDescription = promoImage.caption

        heroPromo.setOnClickListener {
            listener.onPromoClicked(promoImage, promoPosition)
        }
        container.addView(view)
        return view
    }

    override fun getCount(): Int {
        return listOfPromotions.size
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    /**
     * Provides the unit for listening for clicks
     *
     */
    interface HeroPagerAdapterListener {
        /**
         * Provides the onclick for the Hero promo
         */
        fun onPromoClicked(promoImage: PromotionImage, position: Int)
    }
}
