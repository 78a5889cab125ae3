/*
 * Lists the places from which a sign-in flow can be started, each as a singleton object that
 * carries the ComponentName reported for that place. The base class holds the single component
 * value. Every subclass is a parameterless object that passes one fixed constant to it, so a start
 * point can be sent through an Android Parcel and its component read afterwards. Because the class
 * is sealed, all subclasses are declared in this file, and a when expression over it can be
 * exhaustive without an else branch.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import android.os.Parcelable
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import kotlinx.android.parcel.Parcelize

/**
 * component is the only state and is fixed when each object is created. Adding an object here
 * makes every exhaustive when over this type fail to compile until it handles the new case.
 */
public sealed class SignInStartComponent(
    public val component: ComponentName
) : Parcelable {

    /**
     * Parcelize generates the Parcelable implementation for each object, so the type can go into a
     * Bundle or Intent extra without hand-written writeToParcel or CREATOR code.
     */
    @Parcelize
    public object HomeDash :
        SignInStartComponent(
            component = ComponentName.HomeDash
        )

    @Parcelize
    public object Home : SignInStartComponent(
        component = ComponentName.Home
    )

    @Parcelize
    public object SaleItems : SignInStartComponent(
        component = ComponentName.SaleItems
    )

    @Parcelize
    public object StartMyCart :
        SignInStartComponent(
            component = ComponentName.StartMyCart
        )

    @Parcelize
    public object ProductDetails :
        SignInStartComponent(
            component = ComponentName.ProductDetails
        )

    @Parcelize
    public object WeeklyAd : SignInStartComponent(
        component = ComponentName.WeeklyAd
    )

    @Parcelize
    public object WeeklyAdDetails :
        SignInStartComponent(
            component = ComponentName.WeeklyAdDetails
        )

    /**
     * HomeCoupons, Coupons, MyCoupons, CouponDetails, BrowseCoupons and AvailableCoupons are
     * separate objects with separate constants. Code that groups coupon entry points must list
     * each one explicitly.
     */
    @Parcelize
    public object HomeCoupons :
        SignInStartComponent(
            component = ComponentName.HomeCoupons
        )

    @Parcelize
    public object Coupons : SignInStartComponent(
        component = ComponentName.Coupons
    )

    @Parcelize
    public object MyCoupons : SignInStartComponent(
        component = ComponentName.MyCoupons
    )

    @Parcelize
    public object CouponDetails : SignInStartComponent(
        component = ComponentName.CouponDetails
    )

    @Parcelize
    public object Rewards : SignInStartComponent(
        component = ComponentName.Rewards
    )

    @Parcelize
    public object Cart : SignInStartComponent(
        component = ComponentName.Cart
    )

    @Parcelize
    public object ListDetails :
        SignInStartComponent(
            component = ComponentName.ListDetails
        )

    /**
     * The object is named MyRx, but the constant it passes is ComponentName.MyRX. The pairing
     * comes from the explicit argument, not from matching names, so a rename on either side must
     * keep the two in step.
     */
    @Parcelize
    public object MyRx :
        SignInStartComponent(
            component = ComponentName.MyRX
        )

    @Parcelize
    public object MyPrescriptions :
        SignInStartComponent(
            component = ComponentName.MyPrescriptions
        )

    @Parcelize
    public object Settings :
        SignInStartComponent(
            component = ComponentName.Settings
        )

    @Parcelize
    public object Payment :
        SignInStartComponent(
            component = ComponentName.Payment
        )

    @Parcelize
    public object ModifyOrder :
        SignInStartComponent(
            component = ComponentName.ModifyOrder
        )

    @Parcelize
    public object CreateAccount :
        SignInStartComponent(
            component = ComponentName.CreateAccount
        )

    @Parcelize
    public object CouponPromoModal :
        SignInStartComponent(
            component = ComponentName.CouponPromoModal
        )

    /**
     * Not every start point is an in-app screen. The launcher shortcut and the pharmacy widget
     * also get their own constants, so a sign-in begun outside the app can still be reported with
     * a distinct component.
     */
    @Parcelize
    public object AppShortcutLauncher :
        SignInStartComponent(
            component = ComponentName.AppShortcutLauncher
        )

    @Parcelize
    public object MyAccount :
        SignInStartComponent(
            component = ComponentName.MyAccount
        )

    @Parcelize
    public object SuggestedRecipes :
        SignInStartComponent(
            component = ComponentName.SuggestedRecipes
        )

    @Parcelize
    public object MyRecipes :
        SignInStartComponent(
            component = ComponentName.MyRecipes
        )

    @Parcelize
    public object RecipeDetails :
        SignInStartComponent(
            component = ComponentName.RecipeDetails
        )

    @Parcelize
    public object WelcomeScreen :
        SignInStartComponent(
            component = ComponentName.WelcomeScreen
        )

    @Parcelize
    public object ForgotPassword :
        SignInStartComponent(
            component = ComponentName.ForgotPassword
        )

    @Parcelize
    public object Onboarding :
        SignInStartComponent(
            component = ComponentName.Onboarding
        )

    @Parcelize
    public object PharmacyWidget :
        SignInStartComponent(
            component = ComponentName.PharmacyWidget
        )

    @Parcelize
    public object BrowseCoupons :
        SignInStartComponent(
            component = ComponentName.BrowseCoupons
        )

    @Parcelize
    public object InternalSearch :
        SignInStartComponent(
            component = ComponentName.InternalSearch
        )

    @Parcelize
    public object MyPurchases :
        SignInStartComponent(
            component = ComponentName.MyPurchases
        )

    @Parcelize
    public object GiftCardBalance :
        SignInStartComponent(
            component = ComponentName.GiftCardBalance
        )

    @Parcelize
    public object AvailableCoupons :
        SignInStartComponent(
            component = ComponentName.AvailableCoupons
        )

    /**
     * Cashback and CashbackDetails are distinct objects with distinct constants, so a list screen
     * and its detail screen stay apart in the reported data.
     */
    @Parcelize
    public object Cashback : SignInStartComponent(
        component = ComponentName.Cashback
    )

    @Parcelize
    public object CashbackDetails :
        SignInStartComponent(
            component = ComponentName.CashbackDetails
        )

    @Parcelize
    public object WalgreensSplash :
        SignInStartComponent(
            component = ComponentName.WalgreensSplash
        )

    @Parcelize
    public object CheckoutStep3OrderAheadFresh :
        SignInStartComponent(
            component = ComponentName.CheckoutStep3OrderAheadFresh
        )

    /**
     * Across all forty objects no ComponentName constant is used twice, so component maps back to
     * exactly one start point. A new start point should follow the same shape: a Parcelize object
     * passing one constant not already used above.
     */
    @Parcelize
    public object FreshFloridaOnBoarding :
        SignInStartComponent(
            component = ComponentName.FreshFloridaOnBoarding
        )
}
