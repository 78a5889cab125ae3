package com.taltelin.mobile.postorder.util

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.purchasehistory.model.OrderSummary
import com.taltelin.mobile.purchasehistory.model.PurchaseDetails

/**
 * Helper interface for launching post order related navigation.
 */
public interface PostOrderNavHelper {

    /**
     * Launches a deeplink based on the url.
     */
    public fun launchDeepLink(context: Context, url: String)

    /**
     * Launches Check In related navigation for purchases with the given OrderId.
     */
    public fun launchCheckIn(orderID: String, activity: Activity)

    /**
     * Launches On My Way navigation for purchases with detailed [PurchaseDetails].
     */
    public fun launchOnMyWay(details: PurchaseDetails, activity: Activity)

    /**
     * Launches MyPurchases Details navigation for purchases with detailed [OrderSummary].
     */
    public fun launchPurchaseDetails(
        activity: Activity,
        summary: OrderSummary,
        analyticsData: MyPurchasesDetailsAnalyticScope? = null
    )

    /**
     * Launches PDP navigation for items that have been purchased, and have result launches.
     */
    public fun goToPdpFromPostOrder(
        fragment: Fragment,
        upc: String,
        position: Int,
        orderId: String? = null,
        divNumber: String? = null,
        storeNumber: String? = null,
        modalityType: ModalityType? = null
    )

    /**
     * Launches Cart navigation.
     */
    public fun launchCart(activity: Activity)

    /**
     * Request code for the PDP launched from goToPdpFromPostOrder. A fragment that handles the
     * result should compare against this value, and it must not clash with other request codes
     * that fragment uses.
     */
    public companion object {
        // Any Int is valid here; only distinctness from other request codes in the same host
        // matters.
        public const val POST_ORDER_PDP_NAVIGATE_RESULT: Int = 3324
    }
}
