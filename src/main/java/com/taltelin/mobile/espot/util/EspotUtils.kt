package com.taltelin.mobile.espot.util

import android.content.Context
import android.graphics.Rect
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import com.taltelin.mobile.espot.model.Espot
import com.taltelin.mobile.espot.network.ESpotApi.Companion.ESPOT_TYPE_BANNER
import com.taltelin.mobile.espot.network.ESpotApi.Companion.ESPOT_TYPE_CARD
import com.taltelin.mobile.util.LayoutTypeSpecifications

/**
 * Utilities for eSpots
 */
object EspotUtils {

    private const val SEARCH = "search"
    private const val ESPOT_NAME = "espotName"
    private const val ESPOT_ONLY = "espotOnly"
    private const val IS_FROM_REGULARS = "isFromRegulars"

    /**
     * Determines the Type of device.
     * @param context context
     * @return string equivalent
     */
    fun getCroppingType(context: Context): String {
        // The value returned here is what ESpotInteractor sends as filter.croppingType.
        return LayoutTypeSpecifications.deviceType(context)
    }

    @JvmStatic
    fun getDeepLinkUrl(espot: Espot): String {
        // Search parameters are added only when the eSpot has a mobile URL.
        if (espot.hasMobileUrl) {
            // Any URL containing "search" with a non-empty name gets the extra query parameters
            // appended.
            if (espot.url.contains(SEARCH) && !espot.name.isNullOrEmpty()) {
                // espot.url itself is left as it is, so every call gives the parameters once. The
                // "&" assumes the URL already has a query string.
                return espot.url + "&$ESPOT_NAME=" + espot.name + "&$ESPOT_ONLY=" + "true" + "&$IS_FROM_REGULARS=" + "false"
            }
        }

        return espot.url
    }

    /**
     * Check if a NestedScrollView intersects an ESpot CardView.
     *
     * @param scrollView NestedScrollView
     * @param espotView CardView of ESpot
     * @return true if the view is visibleand intersects the requesting view, otherwise false
     */
    fun nestedScrollViewIntersectsEspot(
        scrollView: NestedScrollView,
        espotView: CardView?
    ): Boolean {
        // getLocalVisibleRect writes into r, so the hit rect of the scroll view is replaced with
        // the eSpot's visible area.
        val r = Rect()
        scrollView.getHitRect(r)
        // A null espotView gives false.
        return (espotView?.getLocalVisibleRect(r) == true) == true
    }

    fun getHomeScreenTypes() : String {
        // Gives "CARD,BANNER" as one comma-separated filter.types value.
        return ESPOT_TYPE_CARD + "," + ESPOT_TYPE_BANNER
    }
}
