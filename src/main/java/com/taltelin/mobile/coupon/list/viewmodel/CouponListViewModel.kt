package com.taltelin.mobile.coupon.list.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.R
import com.taltelin.mobile.coupon.common.model.CouponTabType
import com.taltelin.mobile.coupon.reformation.interactor.CouponAddInteractor
import com.taltelin.mobile.coupon.reformation.interactor.CouponRemoveInteractor
import com.taltelin.mobile.digitalcoupons.domain.Coupon
import com.taltelin.mobile.digitalcoupons.service.ws.CouponWebServiceAdapter
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * The coupons of a coupons tab or of a product, from the coupon service, and the shopper's clips:
 * a coupon is put on the card or taken off it (a signed-out shopper is told to sign in first).
 */
class CouponListViewModel @Inject constructor(
    private val couponWebServiceAdapter: CouponWebServiceAdapter,
    private val couponAddInteractor: CouponAddInteractor,
    private val couponRemoveInteractor: CouponRemoveInteractor,
    private val userManagerComponent: TaltelinUserManagerComponent
) : ViewModel() {

    private var tabType: CouponTabType? = null
    private var upc: String? = null

    private val _coupons = MutableLiveData<List<Coupon>>()

    /** The coupons shown: all of them, the clipped ones (my coupons), or a product's. */
    val coupons: LiveData<List<Coupon>> = _coupons

    private val _message = MutableLiveData<Int?>()

    /** What went wrong with the last load or clip, or null. */
    val message: LiveData<Int?> = _message

    /** Loads the coupons of [tabType], or of the product [upc] when given; my coupons ask a signed-out shopper to sign in. */
    fun load(tabType: CouponTabType?, upc: String? = null) {
        this.tabType = tabType
        this.upc = upc
        if (tabType == CouponTabType.MyCoupons && !userManagerComponent.isAuthenticated) {
            _message.value = R.string.coupon_sign_in_to_see_card
            return
        }
        viewModelScope.launch {
            try {
                val coupons = withContext(Dispatchers.IO) { couponWebServiceAdapter.getCoupons(upc) }
                _coupons.value = when (tabType) {
                    CouponTabType.MyCoupons -> coupons.filter { it.addedToCard }
                    CouponTabType.Browse -> coupons.sortedBy { it.categories?.firstOrNull().orEmpty() }
                    else -> coupons
                }
            } catch (e: Exception) {
                _message.value = R.string.coupon_list_unavailable
            }
        }
    }

    /** Puts [coupon] on the shopper's card, or takes it off when it is on already. */
    fun toggleClip(coupon: Coupon) {
        if (!userManagerComponent.isAuthenticated) {
            _message.value = R.string.coupon_sign_in_to_clip
            return
        }
        viewModelScope.launch {
            try {
                if (coupon.addedToCard) couponRemoveInteractor.execute(coupon) else couponAddInteractor.execute(coupon)
                _message.value = null
                load(tabType, upc)
            } catch (e: Exception) {
                _message.value = R.string.coupon_clip_failed
            }
        }
    }
}
