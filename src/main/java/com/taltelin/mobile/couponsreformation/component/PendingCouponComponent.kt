/*
 * Exposes an injected PendingCouponPersistor through an application component that needs no other
 * components and does nothing on create or load.
 */
package com.taltelin.mobile.couponsreformation.component

import com.taltelin.mobile.context.TaltelinComponent
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.core.application.ApplicationComponent
import com.taltelin.mobile.digitalcoupons.helper.PendingCouponPersistor
import java.util.ArrayList
import javax.inject.Inject

/**
 * Object dependency component required for pending coupon functionality.
 */
class PendingCouponComponent : ApplicationComponent {
    /**
     * Filled by injection; reading it before injection runs throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var pendingCouponPersistor: PendingCouponPersistor

    override fun getComponentDependencies(): List<Class<out TaltelinComponent>> {
        // A new empty list each call, so no component must start first.
        return ArrayList<Class<out TaltelinComponent>>()
    }

    override fun onCreate(taltelinContext: TaltelinContext?) {
        // no-op
    }

    override fun onLoad(taltelinContext: TaltelinContext) {
        // no-op
    }
}
