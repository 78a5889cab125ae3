package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import android.os.Parcelable
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import kotlinx.android.parcel.Parcelize

/**
 * Scenario that identifies each potential component where the 'add to cart' event may originate
 */
sealed class AddToCartComponentName(val value: ComponentName) : Parcelable {

    /**
     * Product added from Internal Search
     */
    @Parcelize
    object InternalSearch : AddToCartComponentName(ComponentName.InternalSearch)

    /**
     * Product added from Predictive Search experience
     */
    @Parcelize
    object PredictiveSearch : AddToCartComponentName(ComponentName.PredictiveSearch)

    /**
     * Product added as a replacement from Replacement Search
     */
    @Parcelize
    object ReplacementSearch : AddToCartComponentName(ComponentName.ReplacementSearch)

    /**
     * Product added from the Scanned Items experience
     */
    @Parcelize
    object ScannedItems : AddToCartComponentName(ComponentName.ScannedItems)

    /**
     * Product added from the All Department Search experience
     */
    @Parcelize
    object AllDepartmentSearch : AddToCartComponentName(ComponentName.AllDepartmentSearch)

    /**
     * Product added from the Start My Cart experience
     */
    @Parcelize
    object StartMyCart : AddToCartComponentName(ComponentName.StartMyCart)

    /**
     * Product added from the Sale Items experience
     */
    @Parcelize
    object SaleItems : AddToCartComponentName(ComponentName.SaleItems)

    /**
     * Product added from the Start My List experience
     */
    @Parcelize
    object StartMyList : AddToCartComponentName(ComponentName.StartMyList)

    /**
     * Product added from the Ship To Home experience
     */
    @Parcelize
    object ShipToHome : AddToCartComponentName(ComponentName.ShipToHome)

    /**
     * Product added from the Coupon details experience
     */
    @Parcelize
    object CouponDetails : AddToCartComponentName(ComponentName.CouponDetails)

    /**
     * Product added from the coupon carousel experience
     */
    @Parcelize
    object CouponCarousel : AddToCartComponentName(ComponentName.CouponCarousel)

    /**
     * Product added from the Product Details experience
     */
    @Parcelize
    object ProductDetails : AddToCartComponentName(ComponentName.ProductDetails)

    /**
     * Product added from the Product carousel experience
     */
    @Parcelize
    object ProductCarousel : AddToCartComponentName(ComponentName.ProductCarousel)

    /**
     * Product added from the Browse Products experience
     */
    @Parcelize
    object BrowseProducts : AddToCartComponentName(ComponentName.BrowseProducts)

    /**
     * Product added from the Recommended Item Carousel experience
     */
    @Parcelize
    object RecommendedItemCarousel : AddToCartComponentName(ComponentName.RecommendedItemCarousel)

    /**
     * Product added from the Similar Item Carousel experience
     */
    @Parcelize
    object SimilarItemCarousel : AddToCartComponentName(ComponentName.SimilarItemCarousel)

    /**
     * Product added from the main cart experience
     */
    @Parcelize
    object Cart : AddToCartComponentName(ComponentName.Cart)

    /**
     * Product added from the Pickup cart experience
     */
    @Parcelize
    object PickupCart : AddToCartComponentName(ComponentName.PickupCart)

    /**
     * Product added from the Delivery cart experience
     */
    @Parcelize
    object DeliveryCart : AddToCartComponentName(ComponentName.DeliveryCart)

    /**
     * Product added from the Ship cart experience
     */
    @Parcelize
    object ShipCart : AddToCartComponentName(ComponentName.ShipCart)

    /**
     * Product added from the Order details experience
     */
    @Parcelize
    object OrderDetails : AddToCartComponentName(ComponentName.OrderDetails)

    /**
     * Product added from the Regulars experience
     */
    @Parcelize
    object Regulars : AddToCartComponentName(ComponentName.Regulars)

    /**
     * Product added from the Regulars Suggestions experience
     */
    @Parcelize
    object RegularsSuggestions : AddToCartComponentName(ComponentName.RegularsSuggestions)

    /**
     * Product added from the List Details experience
     */
    @Parcelize
    object ListDetails : AddToCartComponentName(ComponentName.ListDetails)

    /**
     * Product added from the Replacement Item Search experience
     */
    @Parcelize
    object ReplacementItemSearch : AddToCartComponentName(ComponentName.ReplacementItemSearch)

    /**
     * Product added from the Replacement Item Suggestions experience
     */
    @Parcelize
    object ReplacementItemSuggestions : AddToCartComponentName(ComponentName.ReplacementItemsSuggestions)

    /**
     * Product added from the Recipe Details experience
     */
    @Parcelize
    object RecipeDetails : AddToCartComponentName(ComponentName.RecipeDetails)

    /**
     * Indicates that this item was added from a grid, reported under the given grid name
     */
    @Parcelize
    data class AddFromGrid(val gridName: String) :
        AddToCartComponentName(ComponentName.Custom(gridName))

    /**
     * Indicates that this item was added from the Cart Summary experience
     */
    @Parcelize
    object CartSummary : AddToCartComponentName(ComponentName.CartSummary)

    /**
     * Indicates that this item was added from the Recent Items experience
     */
    @Parcelize
    object RecentItems : AddToCartComponentName(ComponentName.RecentItems)

    /**
     * Indicates that this item was added from the Modify Order experience
     */
    @Parcelize
    object ModifyOrder : AddToCartComponentName(ComponentName.ModifyOrder)

    /**
     * Indicates that this item was added from the Suggested For You experience
     */
    @Parcelize
    object SuggestedForYou : AddToCartComponentName(ComponentName.SuggestedForYou)

    /**
     * Indicates that this item was added from the Cashback Details experience
     */
    @Parcelize
    object CashbackDetails : AddToCartComponentName(ComponentName.CashbackDetails)

    /**
     * Indicates that this item was added from the Cashback Carousel experience
     */
    @Parcelize
    object CashbackCarousel : AddToCartComponentName(ComponentName.CashbackCarousel)

    /**
     * Indicates that this item was added from the Forgetting Something experience
     */
    @Parcelize
    object ForgettingSomething : AddToCartComponentName(ComponentName.ForgettingSomething)

    /**
     * Indicates that this item was added from the List search experience
     */
    @Parcelize
    object ListSearch : AddToCartComponentName(ComponentName.ListSearch)

    /**
     * This item was added from the details page of an Order Ahead Fresh product
     */
    @Parcelize
    object ProductDetailsOrderAheadFresh : AddToCartComponentName(ComponentName.ProductDetailsOrderAheadFresh)

    /**
     * This item was added from the Recent Orders section of Order Ahead Fresh product
     */
    @Parcelize
    object OrderAheadRecentOrders : AddToCartComponentName(ComponentName.OrderAheadRecentOrders)

    /**
     * This item was added from checkout step 3 of Order Ahead Fresh
     */
    @Parcelize
    object CheckoutStep3OrderAheadFresh : AddToCartComponentName(ComponentName.CheckoutStep3OrderAheadFresh)

    /**
     * This item was added from the Order Ahead Fresh cart
     */
    @Parcelize
    object OrderAheadCart : AddToCartComponentName(ComponentName.OrderAheadCart)

    /**
     * This item was added from the All Fresh Deals section of Order Ahead Fresh
     */
    @Parcelize
    object OrderAheadAllFreshDeals : AddToCartComponentName(ComponentName.OrderAheadAllFreshDeals)

    /**
     * This item was added from the Grab&Go experience
     */
    @Parcelize
    object GrabAndGo : AddToCartComponentName(ComponentName.GrabAndGo)

    /**
     * This item was added from the Starbucks details page
     */
    @Parcelize
    object StarbucksProductDetails :
        AddToCartComponentName(ComponentName.StarbucksProductDetails)

    /**
     * Product added from the Flash Sales experience
     */
    @Parcelize
    object FlashSales : AddToCartComponentName(ComponentName.FlashSales)

    /**
     * Product added from the Out Of Stock Product experience
     */
    @Parcelize
    object OutOfStockProduct : AddToCartComponentName(ComponentName.OutOfStockProduct)

    /**
     * Product added from the Top Sellers experience
     */
    @Parcelize
    object TopSellers : AddToCartComponentName(ComponentName.TopSellers)
}
