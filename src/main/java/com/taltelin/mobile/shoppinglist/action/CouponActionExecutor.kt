package com.taltelin.mobile.shoppinglist.action

/** Carries out the coupon actions of shopping-list changes. */
class CouponActionExecutor
