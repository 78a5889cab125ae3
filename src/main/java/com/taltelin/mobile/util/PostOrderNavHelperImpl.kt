/*
 * Turns each post-order navigation request into an Android activity launch: product details, cart,
 * purchase details, check-in, on-my-way or a deep link. Each method gets its Intent from the
 * target screen's own builder and starts it from the given Activity. Product details is the one
 * exception: it starts from the Fragment so that the result comes back to it, and it adds a slide
 * animation. No state is kept between calls, so the methods can be called in any order.
 */
package com.taltelin.mobile.util

import android.app.Activity
import android.content.Context

import androidx.fragment.app.Fragment

import com.taltelin.mobile.R
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.checkin.view.CheckInActivity
import com.taltelin.mobile.checkin.view.OnMyWayActivity
import com.taltelin.mobile.deeplink.DeepLinkLauncher
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.mypurchases.MyPurchasesActivity
import com.taltelin.mobile.newcart.ui.CartActivity
import com.taltelin.mobile.postorder.util.MyPurchasesDetailsAnalyticScope
import com.taltelin.mobile.postorder.util.PostOrderNavHelper
import com.taltelin.mobile.productcatalog.domain.ProductAnalytic
import com.taltelin.mobile.productcatalog.productdetails.ui.ProductDetailFragmentActivity
import com.taltelin.mobile.purchasehistory.model.OrderSummary
import com.taltelin.mobile.purchasehistory.model.PurchaseDetails
import com.taltelin.mobile.util.log.Log

import javax.inject.Inject

class PostOrderNavHelperImpl @Inject constructor() : PostOrderNavHelper {
    companion object {
        private val TAG: String = PostOrderNavHelperImpl::class.java.name
    }

    override fun goToPdpFromPostOrder(
        fragment: Fragment,
        upc: String,
        position: Int,
        orderId: String?,
        divNumber: String?,
        storeNumber: String?,
        modalityType: ModalityType?
    ) {
        // A fragment that is not attached has no activity; then only a warning is logged and
        // nothing is launched.
        val activity: Activity? = fragment.activity
        if (activity != null) {
            // The analytics record the tapped item's position and always mark the basket as
            // fulfillable.
            val productAnalytic = ProductAnalytic.Builder()
                .withItemPosition(position)
                .withBasketType(BasketType.FULFILLABLE)
                .build()
            // The result comes back to the fragment's onActivityResult with request code
            // POST_ORDER_PDP_NAVIGATE_RESULT.
            fragment.startActivityForResult(
                ProductDetailFragmentActivity.launchForProduct(
                    activity,
                    upc,
                    productAnalytic,
                    position,
                    null,
                    orderId,
                    divNumber,
                    storeNumber,
                    modalityType
                ),
                PostOrderNavHelper.POST_ORDER_PDP_NAVIGATE_RESULT
            )
            // This must follow the start call directly, so that the slide-in and slide-out
            // animations apply to the launch just made.
            activity.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
        } else {
            Log.w(TAG, "launchPDP called before Activity has been initialised")
        }
    }

    /**
     * Deep-link handling is left entirely to DeepLinkLauncher.
     */
    override fun launchDeepLink(context: Context, url: String) =
        DeepLinkLauncher.launch(context, url)

    /**
     * The Intent is built from the activity's base context, but it is started from the activity
     * itself.
     */
    override fun launchCart(activity: Activity) {
        activity.startActivity(
            CartActivity.buildIntent(activity.baseContext)
        )
    }

    override fun launchPurchaseDetails(
        activity: Activity,
        summary: OrderSummary,
        analyticsData: MyPurchasesDetailsAnalyticScope?
    ) {
        activity.startActivity(
            MyPurchasesActivity.buildIntentForDetailsScreen(
                activity,
                summary,
                analyticsData
            )
        )
    }

    override fun launchCheckIn(orderID: String, activity: Activity) {
        activity.startActivity(
            CheckInActivity.buildIntent(
                activity,
                orderID
            )
        )
    }

    override fun launchOnMyWay(details: PurchaseDetails, activity: Activity) {
        activity.startActivity(
            OnMyWayActivity.buildIntent(
                activity,
                details
            )
        )
    }
}
