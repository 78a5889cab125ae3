/*
 * Shows an UnauthenticatedFragment to a signed-out user and passes its sign-in tap on to
 * AuthenticationActivity. Callers build the launching intent with
 * buildUnauthenticatedFragmentActivity, and this activity reads those extras back at different
 * times: title and instructions on first creation, the navigation item id when resuming signed in,
 * and the analytics values and breadcrumb on sign-in click. onAttachFragment sets the fragment's
 * host so that its click reaches onSignInClick. Every resume checks the user manager, and once the
 * user is authenticated the activity navigates and finishes.
 */
package com.taltelin.mobile.user.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SignInStartComponent
import com.taltelin.mobile.authentication.ui.AuthenticationActivity
import com.taltelin.mobile.fragments.common.AbstractMenuFragmentActivity
import com.taltelin.mobile.fragments.common.FragmentHelper
import com.taltelin.mobile.ui.navigation.Navigation
import com.taltelin.mobile.user.TaltelinUserManagerComponent

import javax.inject.Inject

class UnauthenticatedFragmentActivity :
    AbstractMenuFragmentActivity(), UnauthenticatedFragment.UnauthenticatedFragmentHost {

    @Inject
    internal lateinit var taltelinUserManagerComponent: TaltelinUserManagerComponent
    @Inject
    internal lateinit var navigation: Navigation

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Adds the fragment only on first creation, because after recreation the fragment manager
        // restores the existing one and adding again would stack a duplicate.
        if (savedInstanceState == null) {
            setTitle(intent.getIntExtra(EXTRA_ACTION_BAR_DESCRIPTION, 1))
            addFragment()
        }
        // Makes OK the default result, so any finish other than a back press, including the
        // signed-in finish in onResume, reports RESULT_OK.
        setResult(Activity.RESULT_OK)
    }

    override fun onBackPressed() {
        // Set before super, since super.onBackPressed can finish the activity and the result must
        // already be in place.
        setResult(RESULT_BACK_PRESSED) //Roll back to calling activity or dialog
        super.onBackPressed()
    }

    private fun addFragment() {
        FragmentHelper.addFragmentToActivity(this, createFragment(), "Primary")
    }

    private fun createFragment(): UnauthenticatedFragment {

        val instructions = intent.getIntExtra(
            EXTRA_INSTRUCTIONS,
            1
        )

        return UnauthenticatedFragment.buildUnauthenticatedFragment(
            instructions
        )
    }

    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        // Only UnauthenticatedFragment needs the back-reference; this also runs for a fragment
        // restored after recreation, so the host is set again.
        if (fragment is UnauthenticatedFragment) {
            fragment.host = this
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning signed in from AuthenticationActivity closes this
        // screen; the title line below still runs after finish().
        if (taltelinUserManagerComponent.isAuthenticated()) {
            launchOriginalApplicationNavigationItem()
            this.finish()
        }
        setTitle(intent.getIntExtra(EXTRA_ACTION_BAR_DESCRIPTION, 1))
    }

    private fun launchOriginalApplicationNavigationItem() {
        // Falls back to "HOME" when the intent lacks the extra.
        val applicationNavigationItemId = intent.getStringExtra(
            EXTRA_NAV_ITEM_ID) ?: "HOME"
        navigation.itemById(applicationNavigationItemId)
    }

    companion object {
        /**
         * Equals 1, distinct from Activity.RESULT_OK (-1), so the caller can tell a back press
         * from a normal finish.
         */
        const val RESULT_BACK_PRESSED = 1

        /**
         * Builds an intent to start the login fragment.
         * @param context The application context.
         * @param instructionsResId The resId for the user instructions.(Log in instructions)
         * @param actionBarDescription The string resource id for the Action bar description
         * @param applicationNavigationItemId The navigation identifier to reinitialize with launch
         * @param breadCrumb The class to redirect to upon a success
         * @param componentName The analytics component for the root of the flow
         * @param pageName The analytics page for the root of the flow
         * @return The intent with the parameters populated.
         */
        @JvmStatic
        fun buildUnauthenticatedFragmentActivity(
            context: Context,
            instructionsResId: Int,
            actionBarDescription: Int,
            applicationNavigationItemId: String,
            breadCrumb: Class<*>,
            componentName: SignInStartComponent?,
            pageName: AnalyticsPageName?
        ): Intent = Intent(context, UnauthenticatedFragmentActivity::class.java).apply {
            putExtra(EXTRA_INSTRUCTIONS, instructionsResId)
            putExtra(EXTRA_ACTION_BAR_DESCRIPTION, actionBarDescription)
            putExtra(EXTRA_NAV_ITEM_ID, applicationNavigationItemId)
            // Stores only the fully qualified class name under a literal key, which onSignInClick
            // reads back; the two strings must stay identical.
            putExtra("EXTRA_BREADCRUMB", breadCrumb.name)
            // Both analytics values may be null; onSignInClick then falls back to the Cart
            // component and the CartAndList.Cart page.
            putExtra(EXTRA_ANALYTICS_COMPONENT_NAME, componentName)
            putExtra(EXTRA_ANALYTICS_PAGE_NAME, pageName)
        }
        private const val EXTRA_NAV_ITEM_ID = "navItemId"
        private const val EXTRA_INSTRUCTIONS = "instructions"
        private const val EXTRA_ACTION_BAR_DESCRIPTION = "description"
        private const val EXTRA_ANALYTICS_COMPONENT_NAME = "EXTRA_ANALYTICS_COMPONENT_NAME"
        private const val EXTRA_ANALYTICS_PAGE_NAME = "EXTRA_ANALYTICS_PAGE_NAME"
    }

    override fun onSignInClick() {
        val analyticsComponentName: SignInStartComponent =
            intent.getParcelableExtra(EXTRA_ANALYTICS_COMPONENT_NAME) ?: SignInStartComponent.Cart
        val analyticsPage: AnalyticsPageName =
            intent.getParcelableExtra(EXTRA_ANALYTICS_PAGE_NAME) ?: AnalyticsPageName.CartAndList.Cart
        val postSignInClassName = intent.getStringExtra("EXTRA_BREADCRUMB")
        // A missing or blank name selects the builder without postAuthNavigationClassName; for
        // example, a breadcrumb class com.example.Foo yields "com.example.Foo", which takes the
        // breadcrumb branch.
        if (postSignInClassName.isNullOrBlank()) {
            startActivityWithOutBreadCrumb(analyticsComponentName, analyticsPage)
        } else {
            startActivityWithBreadCrumb(postSignInClassName, analyticsComponentName, analyticsPage)
        }
    }

    private fun startActivityWithBreadCrumb(
        postSignInClassName: String,
        analyticsComponentName: SignInStartComponent,
        analyticsPage: AnalyticsPageName
    ) {
        // Passes the breadcrumb as postAuthNavigationClassName together with the analytics values.
        startActivity(
            AuthenticationActivity.buildIntent(
                context = this,
                postAuthNavigationClassName = postSignInClassName,
                componentName = analyticsComponentName,
                analyticsPage = analyticsPage
            ))
    }

    private fun startActivityWithOutBreadCrumb(
        analyticsComponentName: SignInStartComponent,
        analyticsPage: AnalyticsPageName
    ) {
        // Same as the breadcrumb path, but no post-authentication class is given.
        startActivity(
            AuthenticationActivity.buildIntent(
                context = this,
                componentName = analyticsComponentName,
                analyticsPage = analyticsPage
            ))
    }
}
